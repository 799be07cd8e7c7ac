/*
 * Wraps one InAppMessage in msg, which is non-null but reassignable.
 */
package com.video.videochat.im

class InAppMessageEvent(var msg: InAppMessage)
