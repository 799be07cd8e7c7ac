/*
 * Singleton InAppMessage without payload; identity and equality coincide for it.
 */
package com.video.videochat.im

object SysDismiss : InAppMessage()
