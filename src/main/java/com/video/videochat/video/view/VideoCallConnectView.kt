/*
 * Waiting screen for a video call that shows the other party's avatar, a blurred background, an
 * avatar frame, the name, and hang-up and answer buttons. startVideoCall fills these views and
 * wires the buttons. For an outgoing call (callOut) it hides the background, the answer controls
 * and the wave; for an incoming call it lets setCallState choose what to show from the state
 * number. In WAITING_RECEIVE a ripple wave and a repeating shake on the answer icon run until
 * cancelAnim stops them. Clicks reach mListener through safe calls, so they do nothing until
 * setListener has been called.
 */
package com.video.videochat.video.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

import com.blankj.utilcode.util.SizeUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.video.videochat.R
import com.video.videochat.databinding.ViewVideoCallConnectLayoutBinding
import com.video.videochat.ext.blurImageUrl
import com.video.videochat.ext.click
import com.video.videochat.ext.loadCircleImage
import com.video.videochat.ext.loadImage
import com.video.videochat.ext.shake
import com.video.videochat.utils.PermissionInterceptorImpl
import com.video.videochat.video.VideoCallParamsBean
import com.video.videochat.video.listener.OnVideoCallConnectListener

/**等待界面*/
class VideoCallConnectView :ConstraintLayout {

    val mViewBind:ViewVideoCallConnectLayoutBinding
    private val mWaveColor: Int
    constructor(context: Context):this(context,null)
    constructor(context:Context,attr: AttributeSet?):this(context,attr,0)
    constructor(context:Context,attr: AttributeSet?,def:Int):super(context,attr,def){
        mViewBind = ViewVideoCallConnectLayoutBinding.bind(View.inflate(context, R.layout.view_video_call_connect_layout, this))
        // Resolved once here and reused by each startWaveAnim.
        mWaveColor = ContextCompat.getColor(context,R.color.color_26DB99)
    }

    /**
     * @param state 当前video call 进行到的状态
     * */
    fun startVideoCall(videoCallParams: VideoCallParamsBean, state : Int = 0){
        isVisible = true
        mViewBind.ivHeadAvatar.loadCircleImage(videoCallParams.avatarUrl)
        // The background is a blurred copy of the same avatar image.
        mViewBind.ivVideoConnectBg.blurImageUrl(videoCallParams.avatarUrl, placeholder = 0)

        // The default state 0 matches no VideoCallState constant, so an incoming call started with
        // it only shows the background container and leaves everything else as it was.
        if(videoCallParams.callOut){
            mViewBind.ivVideoConnectBgContainer.isVisible = false
            mViewBind.callVideoAnswerLayout.isVisible = false
            mViewBind.waveView.isVisible = false
        }else{
            mViewBind.ivVideoConnectBgContainer.isVisible = true
            setCallState(videoCallParams,state)
        }

        mViewBind.ivHeadAvatarFrame.run {
            // The frame is hidden when the URL is null or "" and loaded otherwise.
            if(videoCallParams.pictureFrame.isNullOrEmpty()){
                isVisible = false
            }else{
                isVisible = true
                loadImage(videoCallParams.pictureFrame)
            }
        }
        mViewBind.tvAnchorName.run {
            // The name is hidden only when it is null; an empty string still leaves a visible,
            // blank text view.
            if(videoCallParams.nickName != null){
                isVisible = true
                text = videoCallParams.nickName
            }else{
                isVisible = false
            }
        }

        // Listeners are reassigned on every startVideoCall, so repeated calls replace the handlers
        // rather than adding to them.
        mViewBind.ivCallVideoHangUp.setOnClickListener {
            mListener?.onHangUpClick()
            cancelAnim()
        }
        mViewBind.callVideoAnswerLayout.click(5000L) // 5s 只能点击一次
        {
            // Answering needs both camera and microphone permission; if only some are granted, the
            // listener is not called and the animations keep running.
            XXPermissions.with(context)
                .permission(Permission.CAMERA, Permission.RECORD_AUDIO)
                .interceptor(PermissionInterceptorImpl())
                .request { _, all ->
                    if (all) {
                        mListener?.onAnswerVideoClick()
                        cancelAnim()
                    }
                }
        }
    }

    /**
     * State numbers passed to setCallState.
     */
    object VideoCallState {
        const val WAITING_RECEIVE = 1
        const val CONNECTING = 2
        const val CONNECTED = 3
    }

    fun setCallState(videoCallParams: VideoCallParamsBean, state: Int){
        // Values other than these three change nothing; CONNECTING and CONNECTED hide the same
        // views.
        when (state) {
            VideoCallState.WAITING_RECEIVE -> {
                mViewBind.ivVideoConnectBgContainer.isVisible = true
                mViewBind.ivVideoConnectBg.run {
                    // A null avatar hides the container even though startVideoCall made it
                    // visible.
                    if(videoCallParams.avatarUrl != null) {
                        blurImageUrl(videoCallParams.avatarUrl, placeholder = 0)
                        mViewBind.ivVideoConnectBgContainer.isVisible = true
                    } else {
                        mViewBind.ivVideoConnectBgContainer.isVisible = false
                    }
                }
                mViewBind.callVideoAnswerLayout.isVisible = true
                startWaveAnim()
                startCallAnim()
            }
            VideoCallState.CONNECTING -> {
                cancelAnim()
                mViewBind.ivVideoConnectBgContainer.isVisible = false
                mViewBind.waveView.isVisible = false
                mViewBind.callVideoAnswerLayout.isVisible = false
            }
            VideoCallState.CONNECTED -> {
                cancelAnim()
                mViewBind.ivVideoConnectBgContainer.isVisible = false
                mViewBind.waveView.isVisible = false
                mViewBind.callVideoAnswerLayout.isVisible = false
            }
        }
    }


    /**
     * Holds the running shake animator so cancelAnim can stop it.
     */
    private var mShake:ObjectAnimator? = null
    var mListener:OnVideoCallConnectListener? = null

    fun setListener(listener:OnVideoCallConnectListener?){
        mListener = listener
    }

    private fun startCallAnim(){
        // Listeners of the previous animator are cleared before the reference is replaced.
        mShake?.removeAllListeners()
        // If shake returns null, mShake becomes null and no shake runs; otherwise it repeats until
        // cancelAnim.
        mShake = mViewBind.ivCallVideoAnswer.shake(duration = 1400L)?.apply {
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
    }

    private fun startWaveAnim(){
        mViewBind.waveView.run {
            // The ripple grows from a 32dp to a 60dp radius over 5000, filled with mWaveColor.
            setDuration(5000)
            setInitialRadius(SizeUtils.dp2px(32f).toFloat())
            setStyle(Paint.Style.FILL)
            setColor(mWaveColor)
            setMaxRadius(SizeUtils.dp2px(60f).toFloat())
            setInterpolator(LinearOutSlowInInterpolator())
            start()
        }
    }

    fun cancelAnim(){
        mViewBind.waveView.stop()
        // Null-safe calls, so this also works when no shake was ever started.
        mShake?.removeAllListeners()
        mShake?.cancel()
    }

    /**
     * Called once the call connects: stops both animations and hides the whole waiting screen.
     */
    fun videoConnection(){
        cancelAnim()
        isVisible = false
    }
}
