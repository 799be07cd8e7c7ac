/*
 * In-call settings callbacks; the mic, camera and switch toggles receive the current
 * VideoCallSettingBean, and report takes no data.
 */
package com.video.videochat.video.listener

import com.video.videochat.video.bean.VideoCallSettingBean

interface OnVideoCallSettingListener {
    fun onMicSwitch(data: VideoCallSettingBean)
    fun onCameraSwitch(data: VideoCallSettingBean)
    fun onSwitchClick(data: VideoCallSettingBean)
    fun onReportClick()
}
