/*
 * Wraps an updated UserInfoBean in a single mutable property.
 */
package com.video.videochat.home.event

import com.video.videochat.home.data.UserInfoBean

data class UserInfoUpdateEvent(var userInfo: UserInfoBean)
