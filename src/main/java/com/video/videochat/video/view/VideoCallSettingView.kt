/*
 * Slide-down overlay of call controls for camera, microphone, camera switching and reporting.
 * showSettingUI stores the given settings object, shows its camera and mic state in the icons and
 * labels, and animates the view in from above the screen. dismissSettingUI runs the reverse
 * animation and sets the view GONE only when that animation ends. A click on a control passes the
 * stored settings to mListener and then dismisses, so setListener and showSettingUI should both
 * run before the user can act.
 */
package com.video.videochat.video.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.video.videochat.R
import com.video.videochat.databinding.ViewVideoCallSettingLayoutBinding
import com.video.videochat.ext.alpha
import com.video.videochat.ext.playTogether
import com.video.videochat.ext.translationY
import com.video.videochat.video.bean.VideoCallSettingBean
import com.video.videochat.video.listener.OnVideoCallSettingListener

/**
 * 视频通话顶部父空间
 */
class VideoCallSettingView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    def : Int = 0
) : ConstraintLayout(context,attr,def),View.OnClickListener {

    val mViewBind: ViewVideoCallSettingLayoutBinding

    var mContext : Context
    /**
     * Held by reference, so the muteMic toggle in onClick also changes the caller's object. It
     * stays null until showSettingUI runs, and until then the camera, mic and switch clicks only
     * dismiss.
     */
    private var mSettingData : VideoCallSettingBean? = null

    var mListener : OnVideoCallSettingListener? = null
    init {
        mContext = context
        mViewBind = ViewVideoCallSettingLayoutBinding.bind(View.inflate(context,R.layout.view_video_call_setting_layout,this))
        bindListener()
    }

    private fun bindListener(){
        mViewBind.cameraView.setOnClickListener(this)
        mViewBind.micView.setOnClickListener(this)
        mViewBind.switchCameraView.setOnClickListener(this)
        mViewBind.reportView.setOnClickListener(this)
        mViewBind.settingBottomLayout.setOnClickListener(this)
        mViewBind.settingTopLayout.setOnClickListener(this)
    }


    /**
     * 显示设置布局
     */
    fun showSettingUI(data: VideoCallSettingBean){
        // Made visible before the animation starts, so isShowing is already true during the
        // slide-in.
        visibility = View.VISIBLE
        bindData(data)
        // Slides from one screen height above down to the laid-out position while fading from 0 to
        // 1. For example, on a 2000 px tall screen translationY goes from -2000 to 0, using the
        // 300 ms values passed here.
        playTogether(
            translationY(this, floatArrayOf(
                -ScreenUtils.getScreenHeight().toFloat(),0f
            ), 300),
            alpha(this,floatArrayOf(0f,1f),300)
        ,300).start()

    }

    private fun bindData(data: VideoCallSettingBean?){
        mSettingData = data
        data?.let {
            mViewBind.apply {
                ivCameraView.isSelected = data.cameraOpen
                tvCameraText.text = if(data.cameraOpen)mContext.getString(R.string.text_camera_on) else mContext.getString(R.string.text_camera_off)
                // Selected means the mic is live: muteMic false selects the icon and shows the
                // mic-on text.
                ivMicView.isSelected = !data.muteMic
                tvMicText.text = if(!data.muteMic)mContext.getString(R.string.text_mic_on) else mContext.getString(R.string.text_mic_off)
            }
        }
    }

    fun dismissSettingUI(){
        val animatorSet = playTogether(translationY(this, floatArrayOf(
            0f,-ScreenUtils.getScreenHeight().toFloat()
        ), 300),
            alpha(this,floatArrayOf(1f,0f),300)
            ,300)
        animatorSet.start()
        animatorSet.addListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                // GONE is set only when the slide-out ends, so isShowing stays true while the
                // overlay is still animating away.
                visibility = View.GONE
            }
            override fun onAnimationCancel(animator: Animator) {
            }
            override fun onAnimationRepeat(animator: Animator) {
            }

        })
    }

    fun isShowing() = visibility == View.VISIBLE


    /**
     * 监听
     */
    fun setListener(listener: OnVideoCallSettingListener?){
        mListener = listener
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.camera_view -> {
                // Camera state is not flipped here; the listener gets the settings unchanged and
                // decides what to do with them.
                mSettingData?.let {
                    mListener?.onCameraSwitch(it)
                }
                dismissSettingUI()
            }
            R.id.mic_view -> {
                mSettingData?.let {
                    // Mute is flipped before the callback, so the listener receives the new state.
                    it.muteMic = !it.muteMic
                    mListener?.onMicSwitch(it)
                }
                dismissSettingUI()

            }
            R.id.switch_camera_view -> {
                mSettingData?.let {
                    mListener?.onSwitchClick(it)
                }
                dismissSettingUI()
            }
            R.id.setting_bottom_layout -> {
                dismissSettingUI()
            }
            // The panel itself has a click listener, so taps on it are consumed without
            // dismissing, unlike taps on the bottom area.
            R.id.setting_top_layout -> {

            }
            R.id.report_view -> {
                mListener?.onReportClick()
                dismissSettingUI()
            }
        }
    }


}
