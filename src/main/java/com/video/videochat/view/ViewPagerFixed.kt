/*
 * Wraps both touch entry points of ViewPager so that an IllegalArgumentException from a
 * multi-touch gesture is swallowed instead of crashing the app.
 */
package com.video.videochat.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager that drops the "pointerIndex out of range" IllegalArgumentException a multi-touch
 * gesture can raise inside ViewPager's touch handling.
 */
class ViewPagerFixed @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // The failed event is reported as not consumed.
            false
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // Not intercepting leaves the event with the children.
            false
        }
    }
}
