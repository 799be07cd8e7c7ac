/*
 * switchModel shows each mode; MODEL_SERVICE also hides the voice and gift buttons.
 */
package com.video.videochat.view.im

/**
 * Input modes of the chat input bar: typing, holding to record a voice message, or the reduced
 * bar of the customer-service chat.
 */
enum class InputModel {
    MODEL_TEXT,
    MODEL_AUDIO,
    MODEL_SERVICE,
}
