/*
 * A top-level const val, so Kotlin inlines it at each use site.
 */
package com.video.videochat.video.bean

const val BUSINESS_VIDEO_TYPE = 1 // 1：视频通话业务
