/*
 * Callbacks through which ChatInputView hands over typed text, recorded voice files and mode
 * switches.
 */
package com.video.videochat.view.im

import java.io.File

interface ChatInputListener {
    fun sendText(content: String)

    /** recordTime is the recording length in seconds. */
    fun sendAudio(file: File, recordTime: Long)

    fun onChangeModel(inputModel: InputModel)
}
