/*
 * Base activity over BaseVmVbActivity. On creation it locks the screen to portrait, except on API
 * 26, and applies the ImmersionBar setup unless a subclass opts out. It also wraps the base
 * context through MultiLanguages, sends toasts to ToastUtil and runs a Lottie loading overlay
 * whose container and view come from the parent class.
 */
package com.video.videochat.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.gyf.immersionbar.ImmersionBar
import com.hjq.language.MultiLanguages
import com.video.basemodel.base.activity.BaseVmVbActivity
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.videochat.R
import com.video.videochat.utils.ToastUtil

abstract class BaseActivity<VM : BaseViewModel, DB : ViewBinding> : BaseVmVbActivity<VM, DB>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 26 the platform throws when a translucent activity requests a fixed orientation,
        // so the portrait lock is skipped only on that version.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        if (immersionEnabled()) {
            immersion()
        }
    }

    fun showToast(@StringRes res: Int) {
        ToastUtil.showToast(res)
    }

    fun showToast(text: String) {
        ToastUtil.showToast(text)
    }

    /**
     * Checked once, after super.onCreate; returning false leaves the window unchanged.
     */
    protected open fun immersionEnabled(): Boolean {
        return true
    }

    private fun immersion() {
        // Gives dark status bar icons; the window pans rather than resizes for the keyboard, which
        // starts hidden.
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            .init()
    }

    /**
     * Reloads refresh_loading and restarts it only while the overlay is hidden. Together with
     * dismissLoading's check, repeated calls neither restart nor cancel the animation twice.
     */
    override fun showLoading(message: String) {
        getMLoadingContainer()?.apply {
            if (visibility != View.VISIBLE) {  //如果当前未可见才重置动画
                getMLoadingView()?.setAnimation(R.raw.refresh_loading)
                getMLoadingView()?.playAnimation()
                visibility = View.VISIBLE
            }
        }
    }

    override fun dismissLoading() {
        getMLoadingContainer()?.apply {
            if (visibility != View.GONE){ //如果当前已经为gone就不用重置了
                getMLoadingView()?.cancelAnimation()
                this.visibility = View.GONE
            }
        }
    }

    abstract override fun initView(savedInstanceState: Bundle?)

    override fun createObserver() {
    }

    /**
     * Runs before onCreate, so this activity's resources already resolve through the wrapped
     * context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(MultiLanguages.attach(newBase))
    }
}
