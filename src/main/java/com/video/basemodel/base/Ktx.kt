/*
 * This is a process-wide holder; reading app before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package com.video.basemodel.base

import android.app.Application

/**
 * Holds the application for code that has no Context at hand (see appContext). BaseApp sets it
 * in onCreate, so it must not be read before the application starts.
 */
object Ktx {
    lateinit var app: Application
}
