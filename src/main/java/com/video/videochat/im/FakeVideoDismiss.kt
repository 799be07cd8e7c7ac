/*
 * Payload-free singleton InAppMessage; matching it needs no type check on fields.
 */
package com.video.videochat.im

object FakeVideoDismiss : InAppMessage()
