package com.video.videochat.user.bean

/**
 * login returns the same fields as register.
 */
typealias LoginResBean = RegisterResBean
