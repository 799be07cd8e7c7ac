/*
 * Shows a coin promotion offer with a looping, muted video. setData copies a
 * CoinPromotionInfoResBean into the views and prepares the player. show starts playback and
 * dismiss pauses it. Tapping continue dismisses the dialog and hands block a Product built from
 * the stored promotion's ids and coin count.
 */
package com.video.videochat.home.dialog

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.video.videochat.R
import com.video.videochat.base.BaseDialog
import com.video.videochat.databinding.DialogCoinPromotionBinding
import com.video.videochat.ext.loadImage
import com.video.videochat.home.data.res.CoinPromotionInfoResBean
import com.video.videochat.home.data.res.GoodsResBean.Product

class CoinPromotionDialog(mContext: Context, val block: (data: Product) -> Unit) :
    BaseDialog(mContext), View.OnClickListener {
    lateinit var mViewBind: DialogCoinPromotionBinding

    /**
     * Starts as an empty bean, so onClick still builds a Product if setData never received a
     * non-null bean.
     */
    private var mCoinPromotionInfosBean: CoinPromotionInfoResBean = CoinPromotionInfoResBean()

    override fun initView() {
        mViewBind = DialogCoinPromotionBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mViewBind.root)
        bindListener()
    }

    private fun bindListener() {
        mViewBind.ivClose.setOnClickListener(this)
        mViewBind.tvContinue.setOnClickListener(this)
    }


    /**
     * Uses mViewBind, so it must run after initView; a null argument leaves both the views and the
     * stored bean unchanged, and returning this allows chaining.
     */
    fun setData(coinPromotionInfoResBean: CoinPromotionInfoResBean?): CoinPromotionDialog {
        coinPromotionInfoResBean?.let {
            mCoinPromotionInfosBean = coinPromotionInfoResBean
            with(mViewBind) {
                tvContinue.text = it.button
                ivPromotionPic.loadImage(it.coinInfo?.coinUrl, 0)
                tvPromotionCoinAdd.text = it.coinInfo?.symbol
                tvPromotionCoinNum.text = it.coinInfo?.coinNumber.toString()
                tvPromotionCoins.text = it.coinInfo?.coinName
                // The nowPrice text is shown only when localizedPrice is exactly 0.0; otherwise
                // formattedPrice is shown.
                tvRealPrice.text = if (it.localizedPrice == 0.0) it.nowPrice else it.formattedPrice.toString()
                tvDiscountsPrice.text = it.price
                if (it.deleteLine==1){
                    // Assigning flags replaces every paint flag, so anti-aliasing is switched back
                    // on right after.
                    tvDiscountsPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    tvDiscountsPrice.paint.isAntiAlias = true
                }
                tvCoinDiscountsInfo.text = it.tag
                // The player is set up only when a video URL is present.
                it.videoUrl?.let { videoUrl->
                    videoPlayer.setUp(videoUrl, true, null)
                    videoPlayer.setLooping(true)
                    videoPlayer.setClipToOutline(true)
                    videoPlayer.setVideoAllCallBack(mVideoCallBackListener as VideoAllCallBack)
                    videoPlayer.onPrepared()
                }
            }

        }
        return this
    }

    override fun show() {
        super.show()
        // Playback starts only after the dialog's window is shown.
        mViewBind.videoPlayer.startPlayLogic()
    }

    override fun dismiss() {
        super.dismiss()
        mViewBind.videoPlayer.onVideoPause()
    }

    /**
     * Mutes through the GSYVideoManager singleton when the video is prepared, so the mute setting
     * is global rather than per view.
     */
    private val mVideoCallBackListener: GSYSampleCallBack by lazy {
        object : GSYSampleCallBack() {
            override fun onPrepared(url: String?, vararg objects: Any?) {
                GSYVideoManager.instance().isNeedMute = true
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> dismiss()
            R.id.tv_continue -> {
                dismiss()
                val productExtId = mCoinPromotionInfosBean.platformProductId
                val productId = mCoinPromotionInfosBean.productId
                // Integer division: a coinNumber of 250 gives 2, and a missing coinNumber gives 0.
                val number = mCoinPromotionInfosBean.coinInfo?.coinNumber?.let { it / 100 } ?: 0
                block(Product(id = productId, platformProductId = productExtId, amount = number))
            }
        }
    }
}
