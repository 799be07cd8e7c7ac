package com.video.videochat.api.bean

/**
 * EventBus event of the video call flow, carrying one value.
 */
class EventBusVideoBean<T>(val value: T)
