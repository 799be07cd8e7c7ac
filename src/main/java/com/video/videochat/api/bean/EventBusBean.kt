package com.video.videochat.api.bean

/**
 * EventBus event: key tells what happened, value carries its data.
 */
class EventBusBean<T>(val key: String, val value: T?)
