/*
 * Callbacks a host page forwards to one of its views: resume, pause and destroy.
 */
package com.video.videochat.user.listener

/**
 * Lifecycle callbacks a view receives from its host page.
 */
interface ILifeListener {
    fun onResume()

    fun onPause()

    fun onDestroy()
}
