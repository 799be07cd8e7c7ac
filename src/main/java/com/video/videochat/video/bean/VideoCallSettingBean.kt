/*
 * Plain mutable call options: camera on, front lens, mic unmuted by default.
 */
package com.video.videochat.video.bean

data class VideoCallSettingBean(
    var cameraOpen: Boolean = true,
    var muteMic: Boolean = false,
    var frontCamera: Boolean = true,
    var selfLarge: Boolean = false,
    var hangup: Boolean = false
)
