/*
 * Field-free singleton InAppMessage; receivers can match it by identity alone.
 */
package com.video.videochat.im

object UploadLogEvent : InAppMessage()
