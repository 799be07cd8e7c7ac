/*
 * Detects the soft keyboard by listening to global layouts of a view and comparing the window's
 * visible frame with the decor view's height. The last height is kept in mKeyboardHeight, so
 * listeners hear only changes: a show with the new height, or a hide with the old one. The layout
 * listener unregisters itself when the view is detached.
 */
package com.video.videochat.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Tells when the soft keyboard opens or closes, from the visible height of the activity's window.
 */
class SoftKeyboardHelper(private val activity: Activity) {

    interface SoftKeyboardListener {
        fun onSoftKeyboardShow(softKeyboardHeight: Int)

        fun onSoftKeyboardHide(softKeyboardHeight: Int)
    }

    /**
     * 0 means no keyboard; otherwise it holds the height last passed to onSoftKeyboardShow.
     */
    private var mKeyboardHeight = 0

    /**
     * Watches layout passes of view (any view of the activity) and reports keyboard changes to
     * listener until the view is detached.
     */
    fun setKeyboardListener(view: View, listener: SoftKeyboardListener) {
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rootView = activity.window.decorView
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            // Example: a decor height of 2400 and a visible bottom of 1500 give 900. That is above
            // 2400 / 6 = 400, so a keyboard of 900 is reported. A 120 px bar stays 0.
            val heightDiff = rootView.height - rect.bottom
            // Differences below a sixth of the screen are bars (e.g. navigation), not a keyboard.
            val keyboardHeight = if (heightDiff > rootView.height / 6) heightDiff else 0
            if (keyboardHeight != mKeyboardHeight) {
                if (keyboardHeight > 0) {
                    listener.onSoftKeyboardShow(keyboardHeight)
                } else {
                    // Passes the previous height, since the new one is 0.
                    listener.onSoftKeyboardHide(mKeyboardHeight)
                }
                mKeyboardHeight = keyboardHeight
            }
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                // Both listeners are gone after one detach, so the view must go through
                // setKeyboardListener again to be watched.
                v.removeOnAttachStateChangeListener(this)
            }
        })
    }
}
