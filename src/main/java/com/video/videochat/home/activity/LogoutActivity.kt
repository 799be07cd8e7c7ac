/*
 * Screen whose only job is to start logout shortly after it opens, while initView sets nothing up.
 */
package com.video.videochat.home.activity

import android.os.Bundle
import com.blankj.utilcode.util.ThreadUtils
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.videochat.base.BaseActivity
import com.video.videochat.databinding.ActivityLogoutLayoutBinding
import com.video.videochat.utils.AppUtil

/**
 * Log out
 */
class LogoutActivity : BaseActivity<BaseViewModel, ActivityLogoutLayoutBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        // The logout call runs on the main thread 500 ms after initData, through a posted callback
        // that nothing here cancels.
        ThreadUtils.getMainHandler().postDelayed(
            { // Perform logout operation
                AppUtil.logoutUtils()
            },
            500
        )
    }

}
