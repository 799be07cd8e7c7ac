/*
 * Tracks the currently resumed activity and forwards lifecycle events to other components. On
 * resume it stores the activity in a weak reference and calls Adjust.onResume; on pause it calls
 * Adjust.onPause and clears that reference. On start it attaches FloatingView when
 * ProhibitHelper.canShowGuide() allows it, and on stop it detaches it. As a result, getActivity()
 * returns null between a pause and the next resume.
 */
package com.video.videochat

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.video.videochat.home.view.FloatingView
import com.video.videochat.utils.ProhibitHelper
import java.lang.ref.WeakReference

object AppLifecycle : Application.ActivityLifecycleCallbacks {
    /**
     * Weak, so holding it does not stop the activity from being garbage collected.
     */
    private var mWeakActivity: WeakReference<Activity>? = null

    fun getActivity(): Activity? {
        return mWeakActivity?.get()
    }

    // Property form of getActivity(), renamed on the JVM so both can be declared.
    @get:JvmName("activity")
    val activity: Activity? get() = getActivity()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        if (ProhibitHelper.canShowGuide()) {
            FloatingView.attach(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()
        mWeakActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
        mWeakActivity?.clear()
        mWeakActivity = null
    }

    override fun onActivityStopped(activity: Activity) {
        // Detach runs on every stop, even when canShowGuide() was false at start and nothing was
        // attached.
        FloatingView.detach(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
