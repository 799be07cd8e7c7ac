/*
 * Keeps one process-wide floating view and moves it into whichever activity's content root is
 * attached. Call add to build the view from the notification factory, attach to move it into an
 * activity's android.R.id.content frame, and detach or remove to take it out. The current root is
 * held weakly so the view never keeps a finished activity alive. Failures while moving views are
 * swallowed.
 */
package com.video.videochat.home.view

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import java.lang.ref.WeakReference

object FloatingView {
    const val FLOAT_VIEW_SHOW_TIME = 30
    private var mFloatingView: BaseFloatView? = null
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Weak reference to the root the view currently lives in, or the root waiting for a view.
     */
    private var mContainer: WeakReference<FrameLayout?>? = null
    private val container: FrameLayout?
        get() = mContainer?.get()

    private var mVideoCallView: IVideoCallView = VideoCallViewFactory.mNotificationView

    /**
     * Creates the view only if none exists yet. It shows at once only when a root is already
     * attached, otherwise it waits for attach.
     */
    fun add(context: Context, type: Int) {
        getFloatingView(context, type)
    }

    fun attach(activity: Activity) {
        attach(getActivityRoot(activity))
    }

    private fun attach(container: FrameLayout?) {
        if (container != null && mFloatingView != null) {
            try {
                // A view can have only one parent, so it is taken out of any old root before being
                // added here.
                if (mFloatingView?.parent != container) {
                    if (mFloatingView?.parent != null) {
                        (mFloatingView?.parent as ViewGroup).removeView(mFloatingView)
                    }
                    mContainer = WeakReference(container)
                    container.addView(mFloatingView)
                }
            } catch (e: Exception) {
            }
        } else {
            // With no view yet, the root is remembered so a later add places the view straight
            // into it.
            mContainer = WeakReference(container)
        }
    }

    fun detach(activity: Activity) {
        detach(getActivityRoot(activity))
    }

    private fun detach(container: FrameLayout?) {
        try {
            mFloatingView?.let {
                container?.removeView(it)
            }
        } catch (e: Exception) {
        }
        // The field is cleared only when this was the held root. A late detach of an older
        // activity therefore leaves a newer root in place.
        if (this.container == container) {
            mContainer = null
        }
    }

    fun getView(): BaseFloatView? {
        return mFloatingView
    }

    fun remove(activity: Activity) {
        if (mFloatingView != null) {
            // Removal from the root runs on a later main-loop turn, so the view and its root are
            // captured before the fields are cleared.
            val view = mFloatingView
            val root = container
            mHandler.post {
                root?.removeView(view)
            }
        }
        // The immediate detach and the null field mean the next add builds a fresh view.
        detach(activity)
        mFloatingView = null
    }

    fun openPage() {
        mFloatingView?.openPage()
    }

    fun closePage() {
        mFloatingView?.closePage()
    }

    private fun getFloatingView(context: Context, type: Int) {
        if (mFloatingView == null) {
            // The factory may return null. Then nothing is added and the next add tries again.
            mFloatingView = mVideoCallView.getView(context, type)?.apply {
                addViewToWindow(this)
            }
        }
    }

    private fun getActivityRoot(activity: Activity): FrameLayout? {
        var group: FrameLayout? = null
        try {
            // If the lookup or the cast fails, null is returned, and attach then just records a
            // null root.
            group =
                activity.window.decorView.findViewById<View>(android.R.id.content) as FrameLayout
        } catch (e: Exception) {
        }
        return group
    }

    private fun addViewToWindow(view: View?) {
        container?.addView(view)
    }

    fun listener(viewListener: IViewListener?) {
        mFloatingView?.setListener(viewListener)
    }
}
