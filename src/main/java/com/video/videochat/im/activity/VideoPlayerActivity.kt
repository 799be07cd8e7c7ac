/*
 * A full-screen activity that loops one video whose URL comes from the launching intent, with the
 * status bar set up by ImmersionBar. startActivity puts the URL into an extra, and initView sets
 * up the player and starts playback. The lifecycle callbacks then pause, resume and finally
 * release the media player.
 */
package com.video.videochat.im.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.videochat.base.BaseActivity
import com.video.videochat.databinding.ActivityVideoPlayerBinding
import com.video.videochat.view.pagegridlayout.ILog

class VideoPlayerActivity() :
    BaseActivity<BaseViewModel, ActivityVideoPlayerBinding>() {
    companion object {
        /**
         * Although it is named ANCHOR_ID, this key holds the video URL; the anchorId argument of
         * startActivity is read back in initView as that URL.
         */
        private const val ANCHOR_ID = "videoUrl"

        fun startActivity(context: Context, anchorId: String) {
            val intent = Intent(context, VideoPlayerActivity::class.java)
            intent.putExtra(ANCHOR_ID, anchorId)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).init()
        val videoUrl = intent.getStringExtra(ANCHOR_ID)
        // If the URL extra is missing, all of this setup is skipped, but startPlayLogic below
        // still runs.
        videoUrl?.let { url ->
            val videoPlayer = mViewBind.videoPlayer

            // 设置视频源
            videoPlayer.setUp(url, true, null)

            // 设置循环播放
            videoPlayer.setLooping(true)

            // 设置圆角
            videoPlayer.setClipToOutline(true)

            // 设置视频播发可以假装是加载，完成这个就可以播放了
            videoPlayer.onPrepared()

            // 设置返回键
            videoPlayer.backButton.setOnClickListener {
                onBackPressed()
            }
        }
        mViewBind.videoPlayer.startPlayLogic()
    }

    override fun onResume() {
        super.onResume()
        mViewBind.videoPlayer.onVideoResume()
    }

    /**
     * onPause and onResume work as a pair, so playback stops while the activity is out of the
     * foreground and continues when it returns.
     */
    override fun onPause() {
        super.onPause()
        mViewBind.videoPlayer.onVideoPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 释放视频播放器
        mViewBind.videoPlayer.gsyVideoManager.releaseMediaPlayer()
    }

    override fun initData() {
        ILog.i("initData")
    }
}
