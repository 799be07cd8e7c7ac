/*
 * A banner pager of BannerInfo items with 8 dp rounded corners, an 800 ms page scroll and no
 * indicator. It passes each page click's position to a callback set through setListener.
 */
package com.video.videochat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.video.videochat.home.adapter.CommonBannerAdapter
import com.video.videochat.home.data.BannerInfo
import com.zhpan.bannerview.BannerViewPager

class CommonBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BannerViewPager<BannerInfo>(context, attrs, defStyleAttr) {
    lateinit var mContext: Context
    init {
        mContext = context
        adapter = CommonBannerAdapter()
        setRoundCorner(SizeUtils.dp2px(8F))
        setScrollDuration(800)
        setIndicatorVisibility(View.GONE)
        setOnPageClickListener({ _view, position ->
            itemClick(position)
        }, true)
    }
    /**
     * Null by default, so page clicks are ignored until setListener supplies a callback.
     */
    var mCallback: ((position: Int) -> Unit)? = null
    private fun itemClick(position: Int) {
        mCallback?.invoke(position)
    }
    fun setListener(callback: ((position: Int) -> Unit)?){
        mCallback = callback
    }
}
