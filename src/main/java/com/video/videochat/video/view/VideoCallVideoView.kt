/*
 * Hosts the two video surfaces of a call, a large texture and a small view, and places the local
 * camera preview and the remote stream on them through VideoCallHelper. The selfLarge flag of the
 * stored settings picks which surface shows the local preview, and the remote stream is placed on
 * the other one. setSettingData should run first, because switching, stream updates and the paused
 * state do nothing while the settings are null. cameraSwitch and pageHangs cover surfaces with
 * mask images for a closed camera or a paused page.
 */
package com.video.videochat.video.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.video.videochat.R
import com.video.videochat.databinding.ViewVideoCallViewLayoutBinding
import com.video.videochat.ext.blurImageBitmap
import com.video.videochat.ext.blurImageUrl
import com.video.videochat.video.VideoCallHelper
import com.video.videochat.video.VideoCallParamsBean
import com.video.videochat.video.bean.VideoCallSettingBean
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas

/**
 * 视频通话视频布局
 */
class VideoCallVideoView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    def : Int = 0
) : ConstraintLayout(context,attr,def){

    val mViewBind : ViewVideoCallViewLayoutBinding
    var mContext : Context
    private var mSettingData : VideoCallSettingBean? = null
    private var mVideoCallParamsBean : VideoCallParamsBean? = null

    init {
        mContext = context
        mViewBind = ViewVideoCallViewLayoutBinding.bind(View.inflate(context,R.layout.view_video_call_view_layout,this))
        mViewBind.textureSmallView.setOnClickListener {
            switchSizeScreen()
        }
    }

    /**
     * 转屏幕大小
     */
    private fun switchSizeScreen(){
        // Clicking the small view swaps the surfaces. selfLarge is flipped and the masks are
        // recomputed for the new layout. The preview is then stopped and restarted on the new
        // local surface before the remote user's stream is played on the other one.
        mSettingData?.let {
            it.selfLarge = !it.selfLarge
            cameraSwitch(it)
            mVideoCallParamsBean?.let { params ->
                if(it.selfLarge){
                    VideoCallHelper.stopPreview()
                    VideoCallHelper.startPreview(mViewBind.textureLargerView)
                    VideoCallHelper.startPlayingStream(params.userId,mViewBind.textureSmallView.getSmallTexture())
                }else{
                    VideoCallHelper.stopPreview()
                    VideoCallHelper.startPreview(mViewBind.textureSmallView.getSmallTexture())
                    VideoCallHelper.startPlayingStream(params.userId,mViewBind.textureLargerView)
                }
            }
        }
    }

    /**
     * 开始预览
     */
    fun startLargePreview(){
        visibility = View.VISIBLE
        VideoCallHelper.startPreview(mViewBind.textureLargerView)
    }

    fun showMineBadNetView(){
        mSettingData?.let {
            it.selfLarge
        }
    }

    /**
     * 更新播放流
     */
    fun updatePlayingStream(userId: String?){
        mSettingData?.let {
            // Picks the surface opposite the local preview: with selfLarge false the remote stream
            // goes to the large texture and fills it while keeping its aspect ratio.
            val texture = if(!it.selfLarge) mViewBind.textureLargerView else mViewBind.textureSmallView.getSmallTexture()
            val zegoCanvas = ZegoCanvas(texture)
            zegoCanvas.viewMode = ZegoViewMode.ASPECT_FILL
            VideoCallHelper.mZegoEngine?.updatePlayingCanvas(userId,zegoCanvas)
        }
    }

    fun videoConnect() {
        mViewBind.textureSmallView.videoConnect()
    }

    /**
     * Stores the given settings, turns the engine camera on or off, then sets the masks. An open
     * camera hides both masks. A closed camera with self large covers the large texture with a
     * solid color. A closed camera with self small hides the large mask and leaves the small view
     * to choose its own mask from the settings.
     */
    fun cameraSwitch(settingData: VideoCallSettingBean){
        mSettingData = settingData
        VideoCallHelper.mZegoEngine?.enableCamera(settingData.cameraOpen)
        if(settingData.cameraOpen){
            mViewBind.ivLargerMask.visibility = View.GONE
            mViewBind.textureSmallView.setMaskInVisible(true)
        }else{
            if(settingData.selfLarge){
                mViewBind.ivLargerMask.visibility = if(!settingData.cameraOpen) View.VISIBLE else View.GONE
                mViewBind.ivLargerMask.setImageResource(R.color.color_333333)
                mViewBind.textureSmallView.setMaskInVisible(true)
            }else{
                mViewBind.textureSmallView.setCameraMaskVisible(settingData)
                mViewBind.ivLargerMask.visibility = View.GONE
            }
        }
    }

    /**
     * 设置数据
     */
    fun setSettingData(paramsBean: VideoCallParamsBean,settingData: VideoCallSettingBean){
        mVideoCallParamsBean = paramsBean
        mSettingData = settingData
    }


    /**
     * 页面处于挂起状态
     */
    fun pageHangs(videoBitmap: Bitmap?){
        // Marks the call as paused, then blurs whichever surface shows the remote stream: the
        // small view when selfLarge is true, the large texture otherwise. It uses the supplied
        // frame, or the remote avatar URL when no frame is given.
        mSettingData?.hangup = true
        mSettingData?.let {
            mVideoCallParamsBean?.let { params ->
                if(it.selfLarge){
                    mViewBind.textureSmallView.getBindView().apply {
                        ivSmallVideoMask.visibility = View.VISIBLE
                        videoBitmap?.let {bitmap ->
                            ivSmallVideoMask.blurImageBitmap(bitmap)
                        }?: let {
                            ivSmallVideoMask.blurImageUrl(params.avatarUrl)
                        }
                    }
                }else{
                    mViewBind.ivLargerMask.visibility = View.VISIBLE
                    videoBitmap?.let {bitmap ->
                        mViewBind.ivLargerMask.blurImageBitmap(bitmap)
                    }?:let {
                        mViewBind.ivLargerMask.blurImageUrl(params.avatarUrl)
                    }
                }
            }
        }
    }

    fun cancelPageSuspension(settingData: VideoCallSettingBean){
        // Clears hangup on the currently stored settings; cameraSwitch then replaces them with the
        // given object and recomputes the masks.
        mSettingData?.hangup = false
        cameraSwitch(settingData)
    }

}
