/*
 * Holds one MediaPlayer in a singleton, created on the first playSound and reused for every later
 * message. Each playSound resets it, applies speech attributes and the caller's completion
 * listener, then prepares the source on the calling thread and starts it. stop halts only a player
 * that is currently playing. release frees the player, so the next playSound builds a new one.
 */
package com.video.videochat.view.im

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.util.Log
import com.video.videochat.view.im.utils.PlayerModeManager

/**
 * Plays one voice message at a time; a new playSound replaces the one playing.
 */
object MediaManager {
    private var mMediaPlayer: MediaPlayer? = null

    fun playSound(url: String?, l: MediaPlayer.OnCompletionListener) {
        if (url.isNullOrEmpty()) return
        val player = mMediaPlayer ?: MediaPlayer().apply {
            // Returning false means the error is not handled, so MediaPlayer goes on to call the
            // completion listener after resetting.
            setOnErrorListener { mp, _, _ ->
                mp.reset()
                false
            }
        }.also { mMediaPlayer = it }
        try {
            // setDataSource is only allowed in the idle state, so a player that is playing or has
            // finished must be reset first.
            player.reset()
            player.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    // In receiver mode (PlayerModeManager) only the call usage reaches the earpiece.
                    .setUsage(if (PlayerModeManager.isReceiver()) AudioAttributes.USAGE_VOICE_COMMUNICATION else AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            player.setOnCompletionListener(l)
            player.setDataSource(url)
            // prepare blocks until the source is ready. An exception from setDataSource, prepare
            // or start is only logged, and nothing is played.
            player.prepare()
            player.start()
        } catch (e: Exception) {
            Log.i("MediaManager", "playSound failed: ${e.message}")
        }
    }

    fun stop() {
        try {
            if (mMediaPlayer?.isPlaying == true) {
                mMediaPlayer?.stop()
            }
        } catch (e: IllegalStateException) {
            Log.i("MediaManager", "stop failed: ${e.message}")
        }
    }

    fun release() {
        mMediaPlayer?.release()
        mMediaPlayer = null
    }
}
