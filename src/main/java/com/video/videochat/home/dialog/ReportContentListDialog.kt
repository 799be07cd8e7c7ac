/*
 * Shows a vertical list of strings in a bottom dialog. setModels or setSingleModel fills it once
 * initView has built the binding, and a row tap reports that row's position back.
 */
package com.video.videochat.home.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.video.videochat.R
import com.video.videochat.base.BaseDialog
import com.video.videochat.databinding.DialogReportContentBinding
import com.video.videochat.databinding.ItemReportContentListBinding

/**
 * Bottom list of choices (report reasons, block, unfollow, delete ...). A tap closes the dialog
 * and hands the tapped index to onSelect.
 */
class ReportContentListDialog(context: Context, private val onSelect: (Int) -> Unit) :
    BaseDialog(context) {
    private lateinit var mViewBind: DialogReportContentBinding

    override fun initView() {
        mViewBind = DialogReportContentBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mViewBind.root)
        mViewBind.cancel.setOnClickListener {
            dismiss()
        }
        mViewBind.rv.linear().setup {
            addType<String>(R.layout.item_report_content_list)
            onBind {
                getBinding<ItemReportContentListBinding>().reportContentItem.text = getModel<String>()
            }
            onClick(R.id.report_content_item) {
                dismiss()
                // modelPosition is the index in the models list, so for setModels it matches the
                // string array index; the dialog is dismissed before onSelect runs.
                onSelect(modelPosition)
            }
        }
    }

    override fun gravity(): Int {
        return BOTTOM
    }

    /** Shows the items of a string array. */
    fun setModels(@ArrayRes arrayId: Int) {
        // Replaces the current rows; both setters read mViewBind, so they need initView to have
        // run.
        mViewBind.rv.models = mContext.resources.getStringArray(arrayId).toList()
    }

    /** Shows a single item. */
    fun setSingleModel(@StringRes stringId: Int) {
        mViewBind.rv.models = listOf(mContext.getString(stringId))
    }
}
