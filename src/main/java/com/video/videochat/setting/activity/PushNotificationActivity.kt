/*
 * Shows two notification switches backed by UserConfig flags. initData sets each switch from its
 * saved value before attaching its listener, so that first isChecked assignment does not trigger a
 * write back. Toggling the in-app switch only stores the flag, while toggling the push switch also
 * passes the stored flag to NIMClient.
 */
package com.video.videochat.setting.activity

import android.content.Context
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.netease.nimlib.sdk.NIMClient
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.util.startActivity
import com.video.videochat.R
import com.video.videochat.base.BaseActivity
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ActivityPushNotificationLayoutBinding

class PushNotificationActivity :
    BaseActivity<BaseViewModel, ActivityPushNotificationLayoutBinding>() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(PushNotificationActivity::class.java)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).titleBarMarginTop(mViewBind.titleLayout).init()
        mViewBind.titleLayout.onBackListener {
            finish()
        }
        mViewBind.titleLayout.setTitle(R.string.text_push_notification)
    }

    override fun initData() {
        mViewBind.switchInAppPush.isChecked = UserConfig.getInAppPushMessage()
        mViewBind.switchInAppPush.setOnCheckedChangeListener { _, isChecked ->
            UserConfig.setInAppPushMessage(isChecked)
        }

        mViewBind.switchPushNotification.isChecked = UserConfig.getPushNotification()
        mViewBind.switchPushNotification.setOnCheckedChangeListener { _, isChecked ->
            UserConfig.setPushNotification(isChecked)
            // The value is read back from UserConfig rather than using isChecked, so the SDK is
            // toggled with whatever the setter stored.
            NIMClient.toggleNotification(UserConfig.getPushNotification())
        }
    }
}
