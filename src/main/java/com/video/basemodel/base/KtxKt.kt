package com.video.basemodel.base

import android.app.Application

/**
 * 获取全局ApplicationContext
 */
val appContext: Application by lazy { Ktx.app }
