package com.video.videochat.api.bean

import org.greenrobot.eventbus.EventBus

/**
 * 基类Model
 */
open class BaseModel {
    /**
     * Posts this object as an EventBus event.
     */
    fun post() {
        EventBus.getDefault().post(this)
    }
}
