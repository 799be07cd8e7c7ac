/*
 * Keeps one manager per string key in a static map, created on first request, so each keyed player
 * has its own media player. Release works for one key or for all keys at once.
 */
package com.video.videochat.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager
import com.video.videochat.R

/**
 * A video manager per key, so several players (MultiControlVideo) can play at the same time
 * instead of sharing the single GSYVideoManager.
 */
class CustomManager : GSYVideoBaseManager() {

    companion object {
        private val sMap = HashMap<String, CustomManager>()

        @Synchronized
        @JvmStatic
        fun getCustomManager(key: String): CustomManager {
            // Synchronized, so two threads asking for the same new key get the same manager.
            return sMap.getOrPut(key) { CustomManager() }
        }

        /** True when a player is shown full screen in the context's activity. */
        @JvmStatic
        fun backFromWindowFull(context: Context, key: String): Boolean {
            // Unwraps ContextWrappers to reach the activity. Without an activity, or without a
            // content view, the result is false.
            val activity = findActivity(context) ?: return false
            val content = activity.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT) ?: return false
            return content.findViewById<View>(R.id.custom_full_id) != null
        }

        @JvmStatic
        fun releaseAllVideos(key: String) {
            // getCustomManager creates a manager for a new key, so releasing an unknown key also
            // adds it to the map.
            getCustomManager(key).releaseMediaPlayer()
        }

        /** Releases every keyed player and forgets the managers. */
        @Synchronized
        @JvmStatic
        fun clearAllVideo() {
            // Copies the keys first. The keys all exist, so getCustomManager only looks them up
            // here.
            sMap.keys.toList().forEach { releaseAllVideos(it) }
            // After this, getCustomManager hands out fresh managers.
            sMap.clear()
        }

        private fun findActivity(context: Context?): Activity? {
            var current = context
            while (current is ContextWrapper) {
                if (current is Activity) return current
                current = current.baseContext
            }
            return null
        }
    }
}
