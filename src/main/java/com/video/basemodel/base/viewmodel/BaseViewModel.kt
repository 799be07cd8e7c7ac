/*
 * Gives every view model a lazily built pair of LiveData channels that the page bases observe to
 * show a loading overlay with a message, or to hide it.
 */
package com.video.basemodel.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base of every view model. loadingChange tells the page (BaseVmActivity / BaseVmFragment) to
 * show or hide its loading overlay; request() drives it.
 */
open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    inner class UiLoadingChange {
        //显示加载框，值为提示文字
        val showDialog by lazy { MutableLiveData<String>() }

        //隐藏加载框
        val dismissDialog by lazy { MutableLiveData<Boolean>() }
    }
}
