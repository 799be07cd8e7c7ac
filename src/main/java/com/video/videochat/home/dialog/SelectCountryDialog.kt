/*
 * Presents a two-column grid of countries and reports the tapped index and model through callback.
 * initView builds the adapter and attaches it to the RecyclerView, and setData then pushes the
 * selected position and the list into that adapter.
 */
package com.video.videochat.home.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.video.videochat.base.BaseDialog
import com.video.videochat.databinding.DialogSelectCountryLayoutBinding
import com.video.videochat.ext.init
import com.video.videochat.home.adapter.SelectCountryAdapter
import com.video.videochat.home.data.CountryListModel
import com.video.videochat.home.decoration.FilterCountryDecoration

class SelectCountryDialog(context: Context,var callback: ((Int, CountryListModel) -> Unit)?) :
    BaseDialog(context) {

    var mAdapter: SelectCountryAdapter? = null
    override fun gravity(): Int {
        return 3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        val mViewBind = DialogSelectCountryLayoutBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mViewBind.root)
        // The lambda reads callback at tap time, so a callback assigned after construction still
        // receives the taps.
        this.mAdapter =
            SelectCountryAdapter { i, model -> this@SelectCountryDialog.callback?.invoke(i, model) }
        // The first argument matches the grid's two spans, and both spacings are converted from dp
        // to pixels for the current screen.
        val dividerItemDecoration = FilterCountryDecoration(
            2,
            SizeUtils.dp2px(15.0f),
            SizeUtils.dp2px(6.0f)
        )
        val countryAdapter = this.mAdapter
        if (countryAdapter != null) {
            mViewBind.recyclerview.init(
                GridLayoutManager(mContext, 2),
                countryAdapter,
                dividerItemDecoration,
                false
            )
        }
    }

    /**
     * Does nothing when data is null, or while mAdapter is still null before initView; the
     * selection is handed over before the list.
     */
    fun setData(data: List<CountryListModel>?, position: Int) {
        if(data != null) {
            mAdapter?.setSelectPosition(position)
            mAdapter?.setData(data)
        }
    }

}
