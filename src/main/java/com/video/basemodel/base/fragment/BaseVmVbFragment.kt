/*
 * Supplies a fragment base whose view comes from a ViewBinding found in its generic arguments:
 * initDataBind inflates the binding and returns its root, mViewBind reads it while the view
 * exists, and onDestroyView drops it again.
 */
package com.video.basemodel.base.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.inflateBindingWithGeneric

/**
 * Fragment base that builds its view from the ViewBinding class given as the second generic
 * argument. The binding is dropped in onDestroyView, so _binding is null while there is no view.
 */
abstract class BaseVmVbFragment<VM : BaseViewModel, DB : ViewBinding> : BaseVmFragment<VM>() {

    var _binding: DB? = null

    // The getter is renamed on the JVM so that getMViewBind() below can be declared as well.
    @get:JvmName("mViewBind")
    val mViewBind: DB get() = _binding!!

    /**
     * Like mViewBind, this throws NullPointerException if called before initDataBind or after
     * onDestroyView.
     */
    fun getMViewBind(): DB = _binding!!

    override fun layoutId(): Int = 0

    override fun initDataBind(inflater: LayoutInflater, container: ViewGroup?): View? {
        // attachToParent is false, so the returned root is not yet added to container.
        _binding = inflateBindingWithGeneric(this, inflater, container, false)
        return mViewBind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
