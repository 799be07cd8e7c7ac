/*
 * Fragment counterpart of BaseActivity over BaseVmVbFragment. It adds the toast helpers and the
 * same Lottie loading overlay. It also gives empty defaults for the data, observer and lazy-load
 * hooks, so subclasses override only initView and whatever else they need.
 */
package com.video.videochat.base

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.video.basemodel.base.fragment.BaseVmVbFragment
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.videochat.R
import com.video.videochat.utils.ToastUtil

abstract class BaseFragment<VM : BaseViewModel, DB : ViewBinding> : BaseVmVbFragment<VM, DB>() {
    fun showToast(@StringRes res: Int) {
        ToastUtil.showToast(res)
    }

    fun showToast(text: String) {
        ToastUtil.showToast(text)
    }

    /**
     * The overlay container and the Lottie view come from the parent; if it returns no container,
     * this method and dismissLoading do nothing.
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

    override fun initData() {
    }

    abstract override fun initView(savedInstanceState: Bundle?)

    override fun createObserver() {
    }

    override fun lazyLoadData() {
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Delay handed to the parent's lazy-load timing; lazyLoadData is empty here, so nothing loads
     * unless a subclass overrides it.
     */
    override fun lazyLoadTime(): Long {
        return 300
    }
}
