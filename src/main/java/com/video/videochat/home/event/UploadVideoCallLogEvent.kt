/*
 * Has no fields, so the type alone carries the signal.
 */
package com.video.videochat.home.event

class UploadVideoCallLogEvent()
