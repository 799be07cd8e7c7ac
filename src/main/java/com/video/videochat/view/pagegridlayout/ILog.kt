/*
 * Writes info-level messages under one fixed tag, for a single logcat filter.
 */
package com.video.videochat.view.pagegridlayout

import android.util.Log

/**
 * App-wide debug log.
 */
object ILog {
    private const val TAG = "ILog"

    fun i(msg: String) {
        Log.i(TAG, msg)
    }
}
