/*
 * Floating call prompt on the home screen that plays a looping, muted preview video of the other
 * party, or shows their blurred avatar when there is no video, with a pulsing wave behind the call
 * button. It fills BaseFloatView's hooks: getLayoutId supplies the layout, initView binds it,
 * wires the close and call buttons and starts the wave, and bindData stores the activity and
 * message item. openPage scales and fades the view in. closePage reverses that and then releases
 * the player and asks the listener to remove the view. bindData has to run before the call button
 * or the closing animation's end, since both use the stored activity and item.
 */
package com.video.videochat.home.view

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.blankj.utilcode.util.SizeUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.video.videochat.R
import com.video.videochat.constants.CoinRefer
import com.video.videochat.databinding.ViewVideoCallCenterLayoutBinding
import com.video.videochat.ext.alpha
import com.video.videochat.ext.blurImageUrl
import com.video.videochat.ext.playTogether
import com.video.videochat.ext.scaleX
import com.video.videochat.ext.scaleY
import com.video.videochat.im.bean.MsgItemBean

/**
 * 首页视频通话弹框
 */
class VideoCallCenterView : BaseFloatView {

    /**
     * Set in initView.
     */
    lateinit var mViewBind: ViewVideoCallCenterLayoutBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    constructor(context: Context, attr: AttributeSet?, def: Int) : super(context, attr, def)

    override fun initView(view: View) {
        mViewBind = ViewVideoCallCenterLayoutBinding.bind(view)
        mViewBind.ivClose.setOnClickListener {
            // Disabled on the first tap so repeated taps while closing don't call closeView again;
            // openPage enables it again.
            mViewBind.ivClose.isEnabled = false
            mListener?.closeView()
        }
        mViewBind.videoCallBtnLayout.setOnClickListener {
            // Passes the activity and item stored by bindData.
            mListener?.videoCall(mActivity, mMsgItem, CoinRefer.JUMP_MAKE_CALL_1)
        }
        mViewBind.videoPlayer?.tag = "video_call_center_tag"
        mViewBind.videoPlayer?.setPlayPosition(2)
        initWaveAnim()
    }

    override fun bindData(activity: Activity, msgItem: MsgItemBean) {
        mMsgItem = msgItem
        mActivity = activity

        val videoUrl = msgItem.videoUrl
        // Without a video URL, the avatar is blurred into the mask view, with the mask image as
        // placeholder. With a URL, the video plays and the plain mask image is laid over it.
        if (videoUrl.isNullOrEmpty()) {
            mViewBind.ivVideoMask.blurImageUrl(msgItem.anchorAvatarUrl, placeholder = R.mipmap.icon_video_call_video_mask)
        } else {
            mViewBind.videoPlayer?.let {
                it.setUp(videoUrl, false, null)
                it.isLooping = true
                it.clipToOutline = true
                // Both settings go through GSYVideoManager's shared state, so they reach other GSY
                // players too, not only this one.
                GSYVideoType.setShowType(4)
                GSYVideoManager.instance().setNeedMute(true)
                it.startPlayLogic()
            }
            mViewBind.ivVideoMask.setImageResource(R.mipmap.icon_video_call_video_mask)
        }
    }

    override fun getLayoutId(): Int = R.layout.view_video_call_center_layout

    /**
     * Filled rings pulse outward from a 35dp to a 50dp radius over 5 seconds and start
     * immediately, from initView.
     */
    private fun initWaveAnim() {
        mViewBind.waveView.apply {
            setDuration(5000)
            setInitialRadius(SizeUtils.dp2px(35f).toFloat())
            setStyle(Paint.Style.FILL)
            setColor(ContextCompat.getColor(context, R.color.color_f05f59))
            setMaxRadius(SizeUtils.dp2px(50f).toFloat())
            setInterpolator(LinearOutSlowInInterpolator())
            start()
        }
    }

    /**
     * Grows from 0.6 through 0.8 to full size while fading in over 400 ms.
     */
    override fun openPage() {
        val scaleXAnim = scaleX(this, floatArrayOf(0.6f, 0.8f, 1f), 400L)
        val scaleYAnim = scaleY(this, floatArrayOf(0.6f, 0.8f, 1f), 400L)
        val alphaAnim = alpha(this, floatArrayOf(0f, 1f), 400L)
        mViewBind.ivClose.isEnabled = true
        playTogether(arrayOf(scaleXAnim, scaleYAnim, alphaAnim), 400L).start()
    }

    /**
     * Shrinks from full size to 0.6 and fades out in 200 ms. The listener is attached right after
     * start and still gets the end callback, because that comes later on the main thread.
     */
    override fun closePage() {
        val scaleXAnim = scaleX(this, floatArrayOf(1f, 0.8f, 0.6f), 200L)
        val scaleYAnim = scaleY(this, floatArrayOf(1f, 0.8f, 0.6f), 200L)
        val alphaAnim = alpha(this, floatArrayOf(1f, 0f), 200L)
        playTogether(arrayOf(scaleXAnim, scaleYAnim, alphaAnim), 200L).apply {
            start()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                }

                // Cleanup happens only once the animation ends: hide the view, release the player,
                // then let the listener detach it from the stored activity.
                override fun onAnimationEnd(animator: Animator) {
                    visibility = View.GONE
                    mViewBind.videoPlayer?.release()
                    mListener?.removeView(mActivity)
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            })
        }
    }
}
