/*
 * Collects a typed report reason in a cancel/confirm dialog and passes it on trimmed.
 */
package com.video.videochat.home.dialog

import android.content.Context
import android.view.LayoutInflater
import com.video.videochat.base.BaseDialog
import com.video.videochat.databinding.DialogReportEditContentBinding

/**
 * Free-text report reason. Confirm hands the typed text to onContent; an empty text is not sent.
 */
class ReportEditContentDialog(context: Context, private val onContent: (String) -> Unit) :
    BaseDialog(context) {
    private lateinit var mViewBind: DialogReportEditContentBinding

    override fun initView() {
        mViewBind = DialogReportEditContentBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mViewBind.root)
        mViewBind.cancel.setOnClickListener {
            dismiss()
        }
        mViewBind.confirm.setOnClickListener {
            val content = mViewBind.reportContent.text.toString().trim()
            // Input made only of whitespace trims to empty, so confirm does nothing and the dialog
            // stays open; the text passed on has no leading or trailing blanks.
            if (content.isNotEmpty()) {
                dismiss()
                onContent(content)
            }
        }
    }
}
