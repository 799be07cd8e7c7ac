/*
 * Plays the call ring through a one-stream SoundPool and restarts or stops it when the ringer mode
 * changes. playAudio records the type and, for type 1, calls playRing. playRing clears the
 * previous sound, registers the ringer-mode receiver and starts loading. Playback begins only in
 * the load-complete listener. stopRing undoes all three steps.
 */
package com.video.videochat.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.video.videochat.App
import com.video.videochat.R

object AudioPlayer {

    /**
     * 0 means no sound is loaded or no stream is playing; stopRing and the load listener both test
     * for it.
     */
    private var mSoundId: Int = 0
    private var mStreamId: Int = 0
    private var mAudioType: Int = 0

    private var mLoopAudio: Boolean = false
    private var isRingModeRegister = false
    private val mSoundPool: SoundPool by lazy {
        SoundPool.Builder().setMaxStreams(1).setAudioAttributes(AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_RING).build()).build().apply {
            setOnLoadCompleteListener(mLoadCompleteListener)
        }
    }
    private val mAudioManager: AudioManager by lazy {
        (App.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).also {
            mRingMode = it.ringerMode
        }
    }

    private val mRingModeChangeReceiver: RingModeChangeReceiver by lazy {
        RingModeChangeReceiver()
    }

    /**
     * Stays -1 until mAudioManager is first created and copies the current mode; the receiver
     * ignores broadcasts until then.
     */
    private var mRingMode: Int = -1

    @Synchronized
    fun playAudio(type: Int) {
        mAudioType = type
        // Any type but 1 plays nothing and leaves a ring that is already playing untouched.
        val ringId = if (type == 1) R.raw.video_calling_ring else null
        mLoopAudio = type == 1
        ringId?.let {
            playRing(it)
        }
    }

    fun stopRing() {
        if (mStreamId != 0) {
            mSoundPool.stop(mStreamId)
            mStreamId = 0
        }
        if (mSoundId != 0) {
            mSoundPool.unload(mSoundId)
            mSoundId = 0
        }
        if (isRingModeRegister) {
            registerReceiver(false)
        }
    }

    private fun playRing(ringId: Int) {
        // stopRing also unregisters the receiver, so the next line never registers it twice.
        stopRing()
        registerReceiver(true)
        // Outside normal mode nothing loads, so mSoundId stays 0 and the listener never plays.
        if (mAudioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL) {
            mSoundId = mSoundPool.load(App.context, ringId, 1)
        }
    }

    private var mLoadCompleteListener = SoundPool.OnLoadCompleteListener { soundPool, sampleId, status ->
        if (mSoundId != 0 && status == 0 && mAudioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL) {
            val streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_RING).toFloat()
            mStreamId = soundPool.play(mSoundId, streamVolume, streamVolume, 1, if (mLoopAudio) -1 else 0, 1f)
        }
    }

    private fun registerReceiver(registered: Boolean) {
        isRingModeRegister = registered
        val localBroadcastManager = LocalBroadcastManager.getInstance(App.context)
        if (registered) {
            val intentFilter = IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION)
            localBroadcastManager.registerReceiver(mRingModeChangeReceiver, intentFilter)
        } else {
            localBroadcastManager.unregisterReceiver(mRingModeChangeReceiver)
        }
    }

    private class RingModeChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == AudioManager.RINGER_MODE_CHANGED_ACTION) {
                val mode = mAudioManager.ringerMode
                // On a real change the ring restarts through playAudio, or just stops if the new
                // mode is not normal.
                if (mRingMode != -1 && mRingMode != mode) {
                    mRingMode = mode
                    playAudio(mAudioType)
                }
            }
        }
    }
}
