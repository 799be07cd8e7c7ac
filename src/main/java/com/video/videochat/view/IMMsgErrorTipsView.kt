/*
 * A tip bar for a failed chat message that offers a way to pay, with its layout chosen once in
 * init from VipHelper.isForceVip(). In force-VIP mode only a subscribe tip is shown, and its
 * clickable part calls onVipPayClick. Otherwise the coin-pay button and the VIP-pay text are wired
 * up. Clicks are passed to a MsgErrorTipsListener set afterwards with setListener.
 */
package com.video.videochat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.video.videochat.R
import com.video.videochat.databinding.ViewImMsgErrorTipsLayoutBinding
import com.video.videochat.util.VipHelper
import com.video.videochat.utils.TextUtil

class IMMsgErrorTipsView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attr, defStyle) {

    lateinit var mViewBind: ViewImMsgErrorTipsLayoutBinding

    lateinit var mContext: Context

    /**
     * Null until setListener is called, so clicks before that do nothing.
     */
    private var mListener : MsgErrorTipsListener? = null

    init {
        mContext = context
        mViewBind = ViewImMsgErrorTipsLayoutBinding.bind(
            View.inflate(context,
                R.layout.view_im_msg_error_tips_layout,
                this)
        )
        mViewBind.tvCoinPay.setOnClickListener {
            mListener?.onCoinPayClick()
        }

        // This is checked only at construction, so a later change to the VIP mode does not change
        // an existing view.
        if (VipHelper.isForceVip()) {
            mViewBind.vipPayLayout.visibility = View.GONE
            mViewBind.tvCoinPay.visibility = View.GONE
            mViewBind.tvInsufficientCoin.setText(R.string.text_subscribe_privileges)
            mViewBind.tvInsufficientCoin.setTextColor(
                mContext.resources.getColor(R.color.color_c4000000)
            )
            // TextUtil formats the tip text, and its click lambda calls onVipPayClick.
            TextUtil.vipPayTips(mContext, mViewBind.tvInsufficientCoin) {
                mListener?.onVipPayClick()
            }
        } else {
            // vipPayLayout is hidden in both branches, and only tvVipPay is given a click handler
            // here.
            mViewBind.vipPayLayout.visibility = View.GONE
            //订购隐私权
            mViewBind.tvVipPay.setOnClickListener {
                mListener?.onVipPayClick()
            }
        }
    }

    fun setListener(listener : MsgErrorTipsListener)
    {
        this.mListener = listener
    }

    interface MsgErrorTipsListener
    {
        fun onCoinPayClick()

        fun onVipPayClick()
    }
}
