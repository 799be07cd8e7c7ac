/*
 * Subclasses only name their binding type; initDataBind inflates it and keeps it in mViewBind.
 */
package com.video.basemodel.base.activity

import android.view.View
import androidx.viewbinding.ViewBinding
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.inflateBindingWithGeneric

/**
 * Activity base that builds its content from the ViewBinding class given as the second generic
 * argument; layoutId() is then unused.
 */
abstract class BaseVmVbActivity<VM : BaseViewModel, DB : ViewBinding> : BaseVmActivity<VM>() {

    lateinit var mViewBind: DB

    override fun layoutId(): Int = 0

    override fun initDataBind(): View? {
        // The binding is inflated without a parent. mViewBind is assigned only here, so reading it
        // before initDataBind runs throws.
        mViewBind = inflateBindingWithGeneric(this, layoutInflater, null, false)
        return mViewBind.root
    }
}
