package com.video.videochat.api.bean

/**
 * 基类Model
 */
open class BaseModel
