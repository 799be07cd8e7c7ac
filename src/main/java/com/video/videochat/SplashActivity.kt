/*
 * Launch screen that sets the app language and then routes the user to MainActivity when
 * UserConfig.loginStatus is 1, or to LoginActivity otherwise, finishing itself in both cases. When
 * it is started from the launcher into a task that already has a root activity, it finishes at
 * once without routing. A forced-VIP user also gets a different root background.
 */
package com.video.videochat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.hjq.language.MultiLanguages
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.util.startActivity
import com.video.videochat.base.BaseActivity
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ActivityLauncherLayoutBinding
import com.video.videochat.home.activity.MainActivity
import com.video.videochat.user.ui.LoginActivity
import com.video.videochat.util.VipHelper
import java.util.Locale

class SplashActivity : BaseActivity<BaseViewModel, ActivityLauncherLayoutBinding>() {

    //登录结果
    private var mLoginStatus = false

    override fun initView(mSavedInstanceState: Bundle?) {
        setLanguage()
        if (VipHelper.isForceVip()) {
            mViewBind.rootLayout.setBackgroundResource(R.color.color_393934)
        }
    }

    //初始化系统语言
    private fun setLanguage() {
        // The whole step is skipped when AppConfigData.changeLanguage is true, which leaves the
        // stored language values untouched.
        if (!AppConfigData.changeLanguage) {
            val language = MultiLanguages.getSystemLanguage(mContext)
            if (language != null) {
                var languageStr = language.language
                // transLanguage stores the raw system language code, taken before the fallback
                // below is applied.
                AppConfigData.transLanguage = languageStr
                // Only ar, en, hi, pt and tr are kept. For example, a system language of "fr"
                // gives appLanguage "en", while "pt" stays "pt".
                languageStr = if (!listOf(
                        "ar",//阿拉伯语
                        Locale.ENGLISH.language,
                        "hi",//印地语
                        "pt",//葡萄牙语
                        "tr"//土耳其语
                    ).contains(languageStr)
                ) {
                    Locale.ENGLISH.language
                } else languageStr
                AppConfigData.appLanguage = languageStr
                language.language.apply {
                    MultiLanguages.setAppLanguage(mActivity as Context, Locale(this))
                }
            }
        }
    }

    override fun initData() {
        // 如果当前 Activity 不是任务栈的根，且通过 Launcher 启动，则结束当前 Activity
        if (!isTaskRoot() && intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action) {
            finish()
        } else {
            //验证登录状态
            mLoginStatus = (UserConfig.loginStatus == 1)
            if (mLoginStatus) {
                MainActivity.startActivity(mContext)
            } else {
                LoginActivity.startActivity(mContext)
            }
            // Finishing after the next screen is started takes the splash off the back stack, so
            // Back does not return to it.
            finish()
        }
    }

    companion object {
        /**
         * Starts this activity through the basemodel startActivity extension on Context.
         */
        fun startActivity(context: Context) {
            context.startActivity(SplashActivity::class.java)
        }
    }

}
