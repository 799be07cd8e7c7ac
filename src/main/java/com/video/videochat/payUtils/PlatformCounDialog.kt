/*
 * Shows a dialog that lists countries with name and flag, and reports the tapped country's code
 * through callback before closing. initView builds the view binding and the list adapter.
 * bindViewData and bindRvData then fill the title and the rows, so they can run only after
 * initView has assigned mViewBind.
 */
package com.video.videochat.payUtils

import android.content.Context
import android.view.LayoutInflater
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.video.videochat.R
import com.video.videochat.base.BaseDialog
import com.video.videochat.databinding.DialogPayCountryBinding
import com.video.videochat.databinding.ItemPayCountryBinding
import com.video.videochat.ext.linear
import com.video.videochat.home.data.res.CountryModel

class PlatformCounDialog(
    context: Context,
    var callback: ((desc:String) -> Unit)?

): BaseDialog(context) {

    /**
     * Reading this before initView assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var mViewBind: DialogPayCountryBinding

    override fun initView() {
        mViewBind = DialogPayCountryBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mViewBind.root)

        mViewBind.ivClose.setOnClickListener { dismiss() }

        mViewBind.rvList.linear().setup {
            addType<CountryModel> { R.layout.item_pay_country }
            onBind {
                val itemBind = this.getBinding<ItemPayCountryBinding>()
                val model= getModel<CountryModel>()
                itemBind.tvCountName.text = model.countryName
                // Runs for each row as it is bound, including recycled rows.
                itemBind.flagView.loadFlag(model.countryCode)
            }
            onClick(R.id.ll_country) {
                // A null countryCode is passed on as an empty string, so the callback never
                // receives null.
                callback?.invoke(getModel<CountryModel>().countryCode ?: "")
                dismiss()
            }
        }
    }

    fun bindViewData(desc: String) {
        mViewBind.tvTitle.text = desc
    }

    fun bindRvData(data: List<CountryModel>) {
        // Replaces the whole list with data, and an empty list shows no rows.
        mViewBind.rvList.setModels(data)
    }

}
