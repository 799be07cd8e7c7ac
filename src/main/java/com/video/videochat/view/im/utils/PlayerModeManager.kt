/*
 * Keeps the chosen route in mSpeakerOn, true by default, and applies it to the system AudioManager
 * around playback: onPlay before a message plays and onStop after it.
 */
package com.video.videochat.view.im.utils

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager

/**
 * Routes voice-message playback to the loudspeaker or to the earpiece (receiver).
 */
@SuppressLint("StaticFieldLeak")
object PlayerModeManager {
    private var mAudioManager: AudioManager? = null
    private var mSpeakerOn = true

    fun init(context: Context) {
        // The service is taken from the application context, so no Activity is held; before init,
        // onPlay and onStop do nothing.
        mAudioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    fun isSpeakerOn(): Boolean = mSpeakerOn

    fun isReceiver(): Boolean = !mSpeakerOn

    fun setSpeakerOn(on: Boolean) {
        mSpeakerOn = on
    }

    /** Applies the chosen route before a voice message starts playing. */
    fun onPlay() {
        mAudioManager?.apply {
            // Earpiece means communication mode with speakerphone off; speaker means normal mode
            // with speakerphone on.
            mode = if (mSpeakerOn) AudioManager.MODE_NORMAL else AudioManager.MODE_IN_COMMUNICATION
            isSpeakerphoneOn = mSpeakerOn
        }
    }

    /** Gives the audio route back once playback has stopped. */
    fun onStop() {
        mAudioManager?.apply {
            mode = AudioManager.MODE_NORMAL
            isSpeakerphoneOn = false
        }
    }
}
