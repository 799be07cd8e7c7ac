/*
 * Decides whether a video call or a guide may appear by checking the class name of the activity on
 * top against one of two lazily built name lists. A match means the action is blocked, so each
 * check returns the negation of the lookup. Entries are fully qualified class names and compare
 * exactly with javaClass.name of the top activity. Blocking another screen means adding its class
 * name to the matching list.
 */
package com.video.videochat.utils

import com.android.billingclient.api.ProxyBillingActivity
import com.blankj.utilcode.util.ActivityUtils
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity
import com.video.videochat.SplashActivity
import com.video.videochat.WebActivity
import com.video.videochat.home.activity.CoinBuyActivity
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.activity.FakeVideoActivity
import com.video.videochat.home.activity.VideoMatchingSuccessActivity
import com.video.videochat.im.activity.ChatMessageActivity
import com.video.videochat.im.activity.VideoPlayerActivity
import com.video.videochat.payUtils.PlatformActivity
import com.video.videochat.setting.activity.EnvSwitcherActivity
import com.video.videochat.user.ui.LoginActivity
import com.video.videochat.video.activity.VideoCallActivity

/**
 * 禁止帮助类
 */
object ProhibitHelper {
    /**
     * 禁止页面集合
     */
    private val mProhibitPageList by lazy {
        // Blocks canAnchorVideoCall only while the video call screen or the billing proxy screen
        // is on top.
        mutableListOf(
            VideoCallActivity::class.java.name,
            ProxyBillingActivity::class.java.name
        )
    }

    /**
     * 禁止视频聊天页面集合
     */
    private val mProhibitVideoCallList by lazy {
        // Broader list read by canShowGuide. Besides the call screen, it covers splash, login,
        // payment, chat, web, media picker, player and other screens.
        mutableListOf(
            SplashActivity::class.java.name,
            ProxyBillingActivity::class.java.name,
            CoinBuyActivity::class.java.name,
            CoinVipGiftActivity::class.java.name,
            VideoCallActivity::class.java.name,
            LoginActivity::class.java.name,
            PlatformActivity::class.java.name,
            ChatMessageActivity::class.java.name,
            WebActivity::class.java.name,
            VideoMatchingSuccessActivity::class.java.name,
            PictureSelectorSupporterActivity::class.java.name,
            PictureSelectorTransparentActivity::class.java.name,
            VideoPlayerActivity::class.java.name,
            EnvSwitcherActivity::class.java.name,
            FakeVideoActivity::class.java.name
        )
    }

    /**
     * 主播是否可以视频通话
     */
    fun canAnchorVideoCall(): Boolean {
        // The top activity is read at call time, so the answer reflects only the screen showing at
        // that moment.
        val topClassName = ActivityUtils.getTopActivity().javaClass.name
        return !mProhibitPageList.contains(topClassName)
    }

    /**
     * 是否可以显示指导页面
     */
    fun canShowGuide(): Boolean {
        val topClassName = ActivityUtils.getTopActivity().javaClass.name
        return !mProhibitVideoCallList.contains(topClassName)
    }
}
