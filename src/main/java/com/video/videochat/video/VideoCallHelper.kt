/*
 * Runs one video call on a single shared Zego Express engine. The engine is created and configured
 * lazily, and the object logs into a room, publishes and plays streams, and turns engine callbacks
 * into calls on an IVideoEventHandler. Two pieces of state drive the callbacks: the call bean from
 * setVideoData and the current listener. Most callbacks skip their call-specific work while no
 * bean is set. The expected order is setVideoData, then setEventHandler, then loginRoom, because a
 * successful connection is what starts publishing. onDestroy stops the streams and leaves the
 * room, and onDestroyEngine drops the engine so that the next access builds a new one.
 */
package com.video.videochat.video

import android.view.TextureView
import com.blankj.utilcode.util.LogUtils
import com.video.basemodel.util.TimeManager
import com.video.videochat.App
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.UserConfig
import com.video.videochat.constants.VideoNotificationConstant
import com.video.videochat.utils.log.StatisticsAnswerPassRate
import com.video.videochat.utils.log.VideoCallFileLogHelper
import com.video.videochat.utils.log.ZegoFileLogHelper
import com.video.videochat.video.bean.VideoCallInteractBean
import com.video.videochat.video.listener.IVideoEventHandler
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoPlayerState
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoPublisherState
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel
import im.zego.zegoexpress.constants.ZegoTrafficControlMinVideoBitrateMode
import im.zego.zegoexpress.constants.ZegoTrafficControlProperty
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoEngineProfile
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser
import org.json.JSONObject

object VideoCallHelper {
    private const val TAG = "ZegoCall"

    /**
     * Receives every UI-facing event. All calls on it use ?., so while it is null the engine
     * callbacks still log but notify nobody.
     */
    private var mIVideoEventHandler: IVideoEventHandler? = null
    /**
     * Holds the current call's data, which the callbacks read when each event arrives. Two of them
     * also write to it: the first-frame flags are set on this object. Nothing here ever resets it
     * to null.
     */
    private var mVideoCallBean: VideoCallInteractBean? = null

    fun setVideoData(data: VideoCallInteractBean) {
        mVideoCallBean = data
    }

    /**
     * The local user id comes from UserConfig. isUserStatusNotify makes the engine report users
     * joining and leaving through onRoomUserUpdate, and that callback drives the remote-hangup
     * path. mZegoEngine never yields null because its getter creates the engine on demand, so this
     * login always reaches the SDK.
     */
    fun loginRoom(roomId: String?) {
        val zegoUser = ZegoUser(UserConfig.getUserId())
        val config = ZegoRoomConfig()
        config.isUserStatusNotify = true
        mZegoEngine?.loginRoom(roomId, zegoUser, config)
    }

    /**
     * Only swaps the listener object. The engine callbacks installed by setEventHandler stay in
     * place and begin notifying the new listener, or nobody if null is passed.
     */
    fun setVideoEventListener(listener: IVideoEventHandler?) {
        this.mIVideoEventHandler = listener
    }

    /**
     * Clears any previous engine handler before installing a new one. The anonymous handler reads
     * mVideoCallBean and mIVideoEventHandler each time an event fires, so a later setVideoData
     * takes effect without reinstalling.
     */
    fun setEventHandler(listener: IVideoEventHandler) {
        this.mIVideoEventHandler = listener
        mZegoEngine?.setEventHandler(null)
        mZegoEngine?.setEventHandler(object : IZegoEventHandler() {

            override fun onRoomStreamUpdate(
                roomID: String,
                updateType: ZegoUpdateType,
                streamList: ArrayList<ZegoStream>?,
                extendedData: JSONObject
            ) {
                // Stream additions and removals are only logged here. Nothing in this callback
                // starts or stops playback.
                LogUtils.e(
                    TAG,
                    "onRoomStreamUpdate >>>> roomId = " + roomID + "   streamIDs = " + streamList?.joinToString(",") { it.streamID } + "   userIds = " +
                            streamList?.joinToString(",") { it.user.userID }
                )
                ZegoFileLogHelper.logFile("onRoomStreamUpdate:  < ZegoUpdateType = " + updateType.value() + "  jsonObject = $extendedData > ")

            }

            override fun onRoomStateUpdate(
                roomID: String,
                roomState: ZegoRoomState,
                errorCode: Int,
                jsonObject: JSONObject?
            ) {
                // Without a bean, room state changes are not even logged.
                mVideoCallBean?.let {
                    LogUtils.e(
                        TAG,
                        "onRoomStateUpdate >>>> roomID = " + roomID + "   code = " + errorCode + "   roomState = " + roomState
                    )
                    if (errorCode == 0) {
                        // Once the room connects with error code 0, the local user id doubles as
                        // the publish stream id. The player callback below replays the peer by
                        // otherUserId, which relies on the same convention.
                        if (roomState.value() == ZegoRoomState.CONNECTED.value()) {
                            startPublishingStream(it.userId)
                            mIVideoEventHandler?.startPublishingStream(it.userId)
                        }
                    }
                    // Only failing room states go to the pass-rate statistics. callOut is sent as
                    // 1 for the calling side and 0 for the called side.
                    if (errorCode != 0) {
                        StatisticsAnswerPassRate.logBehavior(
                            "room_state",
                            if (it.callOut) 1 else 0,
                            it.userId,
                            it.roomId,
                            TimeManager.getServiceTime(),
                            roomState.value(),
                            errorCode
                        )
                    }
                }
            }

            override fun onRoomUserUpdate(
                roomID: String,
                updateType: ZegoUpdateType,
                userList: ArrayList<ZegoUser>?
            ) {
                super.onRoomUserUpdate(roomID, updateType, userList)
                mVideoCallBean?.let {
                    LogUtils.e(
                        TAG,
                        "onRoomUserUpdate >>>> roomID = " + it.roomId + " updateType = " + updateType + "  userIds = " + userList?.joinToString(",") { it.userID }
                    )

                    // A hangup is raised only when three things hold: the event is for the bean's
                    // room, it is a DELETE, and it includes the other user. For example, a DELETE
                    // with users [a, b] and otherUserId b calls hangupVideo with the bean's time.
                    // A DELETE for someone else does nothing.
                    if (it.roomId == roomID) {
                        if (updateType.value() == ZegoUpdateType.DELETE.value() && userList?.any { user -> user.userID == it.otherUserId } == true) {
                            mIVideoEventHandler?.hangupVideo(
                                VideoNotificationConstant.HANG_UP_MSG,
                                it.time
                            )
                        }
                    }


                    // Every user update is recorded, whether it adds or removes users and even
                    // when the room id does not match.
                    StatisticsAnswerPassRate.logBehavior(
                        "room_user_state",
                        if (it.callOut) 1 else 0,
                        it.userId,
                        it.roomId,
                        TimeManager.getServiceTime(),
                        updateType.value()
                    )
                }
            }

            override fun onRoomStateChanged(
                roomID: String,
                reason: ZegoRoomStateChangedReason,
                errorCode: Int,
                jsonObject: JSONObject
            ) {
                ZegoFileLogHelper.logFile("onRoomStateChanged:  < ZegoRoomStateChangedReason = " + reason + "  errorCode = " + errorCode + "  jsonObject = " + jsonObject + "> ")
                // Only the LOGINED reason has a branch, and that branch just logs.
                when (reason) {
                    ZegoRoomStateChangedReason.LOGINED -> {
                        LogUtils.v("Log in to the room successfully")
                    }

                    else -> {}
                }
            }

            override fun onPublisherStateUpdate(
                streamID: String,
                state: ZegoPublisherState,
                errorCode: Int,
                extendedData: JSONObject
            ) {
                LogUtils.e(
                    TAG,
                    "onPublisherStateUpdate >>>> streamID = $streamID  + errorCode = $errorCode + value = ${state.value()}"
                )
                mVideoCallBean?.let {


                    // On the calling side, the first successful PUBLISHING state, while time is
                    // still 0, asks the listener to place the call to otherUserId in this room. If
                    // roomId is null the call is skipped silently.
                    if (it.callOut && errorCode == 0 && state.value() == ZegoPublisherState.PUBLISHING.value() && it.time == 0L) {
                        it.roomId?.let { it1 ->
                            mIVideoEventHandler?.videoCall(
                                it1,
                                it.otherUserId
                            )
                        }
                    } else if (!it.callOut && errorCode == 0) {
                        // On the called side, with openWaitVideo set, the same PUBLISHING and time
                        // 0 condition tells the listener to start the waiting video.
                        if (it.openWaitVideo && state.value() == ZegoPublisherState.PUBLISHING.value() && it.time == 0L) {
                            mIVideoEventHandler?.playerVideo(true)
                        }
                    }


                    // Stream-publish failures are counted with the publisher state and error code,
                    // just as room failures are.
                    if (errorCode != 0) {
                        StatisticsAnswerPassRate.logBehavior(
                            "publishing_stream", if (it.callOut) 1 else 0,
                            it.userId,
                            it.roomId,
                            TimeManager.getServiceTime(),
                            state.value(),
                            errorCode
                        )
                    }
                }
                ZegoFileLogHelper.logFile("onPublisherStateUpdate:  < ZegoPublisherState = " + state.value() + " streamID = " + streamID + "  errorCode = " + errorCode + "  extendedData = " + extendedData + " >")
                // This check sits outside the bean block, so it runs even with no call data. An
                // error together with NO_PUBLISH closes the page through the listener.
                if (errorCode != 0 && state == ZegoPublisherState.NO_PUBLISH) {
                    LogUtils.e(TAG, "stop streaming callback")
                    mIVideoEventHandler?.finishPage()
                }
            }

            override fun onPlayerStateUpdate(
                streamID: String,
                state: ZegoPlayerState,
                errorCode: Int,
                extendedData: JSONObject
            ) {
                LogUtils.e(
                    TAG,
                    "onPlayerStateUpdate >>>> streamID = $streamID  +  errorCode = $errorCode + value = $state"
                )
                mVideoCallBean?.let {



                    // Only applies on the called side once time is above 0. Any drop to NO_PLAY,
                    // whatever its error code, asks the listener to play otherUserId's stream
                    // again.
                    if (it.time > 0L && !it.callOut) {
                        if (state.value() == ZegoPlayerState.NO_PLAY.value()) {
                            LogUtils.e(TAG, "onPlayerStateUpdate >>>> Re-pull the flow")
                            mIVideoEventHandler?.startPlayingStream(it.otherUserId)
                        }
                    }


                    if (errorCode != 0) {
                        StatisticsAnswerPassRate.logBehavior(
                            "playing_stream", if (it.callOut) 1 else 0,
                            it.userId,
                            it.roomId,
                            TimeManager.getServiceTime(),
                            state.value(),
                            errorCode
                        )
                    }
                }

                ZegoFileLogHelper.logFile("onPlayerStateUpdate:  < ZegoPlayerState = " + state.value() + " streamID = " + streamID + "  errorCode = " + errorCode + "  extendedData = " + extendedData + " > ")
            }

            override fun onNetworkQuality(
                userID: String?,
                upstreamQuality: ZegoStreamQualityLevel,
                downstreamQuality: ZegoStreamQualityLevel
            ) {
                ZegoFileLogHelper.logFile("onNetworkQuality:  < userID = " + userID + "  upstreamQuality = " + upstreamQuality.value() + "   downstreamQuality = " + downstreamQuality.value() + " >")
                mVideoCallBean?.let {
                    // ZegoStreamQualityLevel is an enum, so < compares declaration order. Any
                    // upstream or downstream level declared after MEDIUM counts as poor.
                    if (ZegoStreamQualityLevel.MEDIUM < upstreamQuality || ZegoStreamQualityLevel.MEDIUM <
                        downstreamQuality
                    ) {
                        // The bad-network banner appears only when time is above 5. A null userID
                        // is treated as the local user and any other id as the peer.
                        // onNetworkQuality(false) is still sent when time is 5 or less.
                        if (it.time > 5) {
                            if (userID == null) {
                                mIVideoEventHandler?.showMineBadNetView()
                            } else {
                                mIVideoEventHandler?.showOtherBadNetView()
                            }
                        }
                        mIVideoEventHandler?.onNetworkQuality(false)
                    } else {
                        mIVideoEventHandler?.onNetworkQuality(true)
                    }
                }
            }

            override fun onPlayerRecvVideoFirstFrame(streamID: String?) {
                LogUtils.e(TAG, "onPlayerRecvVideoFirstFrame >>>> The first pull flow is successful")
                mVideoCallBean?.let {
                    // The flag lives on the bean, so startRenderReady fires once per bean no
                    // matter how many first-frame events arrive. It fires again only for a new
                    // bean whose flag is unset.
                    if (!it.receiveFirstFrame) {
                        it.receiveFirstFrame = true
                        mIVideoEventHandler?.startRenderReady(it.recordId)
                    }
                }
                ZegoFileLogHelper.logFile("onPlayerRecvVideoFirstFrame: streamID = $streamID")
            }

            override fun onPlayerRecvAudioFirstFrame(streamID: String?) {
                ZegoFileLogHelper.logFile("onPlayerRecvAudioFirstFrame: streamID = $streamID")
            }

            override fun onPublisherSendVideoFirstFrame(channel: ZegoPublishChannel?) {
                ZegoFileLogHelper.logFile("onPublisherSendVideoFirstFrame:  < ZegoPublishChannel = " + channel?.value() + "> ")
                mVideoCallBean?.let {
                    // Follows the same once-per-bean rule as the first received frame, but uses
                    // publishFirstFrame and startPublishFirstFrame.
                    if (!it.publishFirstFrame) {
                        it.publishFirstFrame = true
                        mIVideoEventHandler?.startPublishFirstFrame(it.recordId)
                    }

                }
            }

            override fun onPublisherQualityUpdate(
                streamID: String?,
                quality: ZegoPublishStreamQuality?
            ) {
                // Quality reports are written to the file log only when present and do not change
                // call state.
                if (quality != null) {
                    ZegoFileLogHelper.logFile(
                        "onPublisherQualityUpdate:  <" + "streamID = " + streamID +
                                "  videoCaptureFPS = " + quality.videoCaptureFPS +
                                "  videoEncodeFPS = " + quality.videoEncodeFPS +
                                "  videoSendFPS = " + quality.videoSendFPS +
                                "  videoKBPS = " + quality.videoKBPS +
                                "  audioCaptureFPS = " + quality.audioCaptureFPS +
                                "  audioSendFPS = " + quality.audioSendFPS +
                                "  audioKBPS = " + quality.audioKBPS +
                                "  rtt = " + quality.rtt +
                                "  packetLostRate = " + quality.packetLostRate +
                                "   ZegoStreamQualityLevel = " + quality.level.value() + "  > "
                    )
                }
            }

            // Playback quality is handled the same way: logged only, with nothing sent to the
            // listener.
            override fun onPlayerQualityUpdate(streamID: String?, quality: ZegoPlayStreamQuality?) {
                if (quality != null) {
                    ZegoFileLogHelper.logFile(
                        "onPlayerQualityUpdate:  <" + "streamID = " + streamID +
                                "  videoRecvFPS = " + quality.videoRecvFPS +
                                "  videoBreakRate = " + quality.videoBreakRate +
                                "  audioRecvFPS = " + quality.audioRecvFPS +
                                "  audioKBPS = " + quality.audioKBPS +
                                "  audioBreakRate = " + quality.audioBreakRate +
                                "  mos = " + quality.mos +
                                "  rtt = " + quality.rtt +
                                "  packetLostRate = " + quality.packetLostRate +
                                "  peerToPeerDelay = " + quality.peerToPeerDelay +
                                "   peerToPeerPacketLostRate = " + quality.peerToPeerPacketLostRate +
                                " ZegoStreamQualityLevel  = " + quality.level.value() + "  > "
                    )
                }
            }

            override fun onPublisherCapturedAudioFirstFrame() {
                ZegoFileLogHelper.logFile("onPublisherCapturedAudioFirstFrame: ")
            }

            override fun onRemoteCameraStateUpdate(
                streamID: String?,
                state: ZegoRemoteDeviceState?
            ) {
                // Remote device state changes are only logged, and null states are ignored.
                if (state != null) {
                    ZegoFileLogHelper.logFile("onRemoteCameraStateUpdate: < streamID = " + streamID + "  ZegoRemoteDeviceState = " + state.value())
                }
            }

            override fun onRemoteMicStateUpdate(streamID: String?, state: ZegoRemoteDeviceState?) {
                if (state != null) {
                    ZegoFileLogHelper.logFile("onRemoteCameraStateUpdate: < streamID = " + streamID + "  ZegoRemoteDeviceState = " + state.value())
                }
            }

            override fun onRemoteSpeakerStateUpdate(
                streamID: String?,
                state: ZegoRemoteDeviceState?
            ) {
                if (state != null) {
                    ZegoFileLogHelper.logFile("onRemoteSpeakerStateUpdate: < streamID = " + streamID + "  ZegoRemoteDeviceState = " + state.value())
                }
            }
        })
    }

    /**
     * A null id does nothing. A non-null id is used directly as the stream id.
     */
    fun startPublishingStream(userId: String?) {
        VideoCallFileLogHelper.logFile("start publishing stream")
        if (userId != null)
            mZegoEngine?.startPublishingStream(userId)
    }

    /**
     * With a null view the stream is played without a canvas. With a view, ASPECT_FILL fills the
     * TextureView while keeping the aspect ratio and cropping any overflow.
     */
    fun startPlayingStream(streamId: String?, playView: TextureView?) {
        VideoCallFileLogHelper.logFile("start play stream")
        if (playView == null) {
            mZegoEngine?.startPlayingStream(streamId, null)
        } else {
            val canvas = ZegoCanvas(playView)
            canvas.viewMode = ZegoViewMode.ASPECT_FILL
            mZegoEngine?.startPlayingStream(streamId, canvas)
        }
    }

    /**
     * The local camera preview uses the same ASPECT_FILL canvas setup as remote playback.
     */
    fun startPreview(playView: TextureView?) {
        val canvas = ZegoCanvas(playView)
        canvas.viewMode = ZegoViewMode.ASPECT_FILL
        mZegoEngine?.startPreview(canvas)
    }

    private fun stopPublishStream() {
        mZegoEngine?.stopPublishingStream()
    }

    fun stopPreview() {
        mZegoEngine?.stopPreview()
    }

    /**
     * Tears the call down in order: clears the video processor, stops the preview, stops
     * publishing, then stops playback for both ids. Each stopPlayingStream is wrapped on its own
     * so one exception cannot skip the later steps. Because mZegoEngine creates an engine on
     * access, calling this after onDestroyEngine builds a new engine just to tear it down.
     */
    fun onDestroy(userId: String?, toUserId: String?) {
        mZegoEngine?.setCustomVideoProcessHandler(null)
        mZegoEngine?.stopPreview()
        stopPublishStream()
        if (userId != null) {
            try {
                mZegoEngine?.stopPlayingStream(userId)
            } catch (e: Exception) {
            }
        }

        if (toUserId != null) {
            try {
                mZegoEngine?.stopPlayingStream(toUserId)
            } catch (e: Exception) {
            }
        }
        // This goes through ZegoExpressEngine.getEngine() instead of the property. It is skipped
        // when no engine exists, and it does not create one.
        ZegoExpressEngine.getEngine()?.setEventHandler(null)
        // Removes the global API-call callback, which is separate from the event handler.
        ZegoExpressEngine.setApiCalledCallback(null)
        // Puts the camera back on, the microphone back to unmuted and the front camera back in
        // use, so the next call starts from those states whatever this call changed.
        mZegoEngine?.enableCamera(true)
        mZegoEngine?.muteMicrophone(false)
        mZegoEngine?.useFrontCamera(true)
        mZegoEngine?.setEventHandler(null)
        // Logging out comes last, after the streams and handlers are released.
        mZegoEngine?.logoutRoom()
    }


    /**
     * Backing field for mZegoEngine. It is null before first use and after onDestroyEngine.
     */
    private var mEngine: ZegoExpressEngine? = null

    /**
     * Created on first access, so the first caller pays for engine creation and the
     * traffic-control setup. After onDestroyEngine the next access creates a new engine.
     */
    val mZegoEngine: ZegoExpressEngine?
        @Synchronized get() = mEngine ?: createZegoEngine()

    /**
     * The engine is created with no event handler. Callbacks are attached later by
     * setEventHandler, so events raised before that call are not handled.
     */
    private fun createZegoEngine(): ZegoExpressEngine {
        // Initialize SDK
        val profile = ZegoEngineProfile()
        // App id and sign are read from AppConfigData each time an engine is built.
        profile.appID = AppConfigData.zegoAppId
        profile.appSign = AppConfigData.zegoAppSign
        profile.scenario = ZegoScenario.STANDARD_VIDEO_CALL
        profile.application = App.application
        val zegoExpressEngine = ZegoExpressEngine.createEngine(
            profile,
            null
        )

        // Adaptive resolution lets the SDK lower the resolution when bandwidth drops.
        zegoExpressEngine.enableTrafficControl(
            true,
            ZegoTrafficControlProperty.ADAPTIVE_RESOLUTION.value()
        )
        // When the estimated bandwidth falls below 200 kbps, ULTRA_LOW_FPS keeps video going at a
        // very low frame rate rather than stopping it.
        zegoExpressEngine.setMinVideoBitrateForTrafficControl(
            200,
            ZegoTrafficControlMinVideoBitrateMode.ULTRA_LOW_FPS
        )
        // Storing the engine before returning means later getter calls reuse it instead of
        // creating another.
        mEngine = zegoExpressEngine
        return zegoExpressEngine
    }

    /**
     * Creates the engine first if none exists, then asks it to upload its logs.
     */
    fun uploadLog() {
        mZegoEngine?.uploadLog()
    }

    /**
     * This destroys the SDK engine and drops the reference, so mZegoEngine creates a new one for
     * later calls.
     */
    @Synchronized
    fun onDestroyEngine() {
        // Passing null means no completion callback is waited on. The field is cleared right away,
        // so the next mZegoEngine access builds a fresh engine.
        ZegoExpressEngine.destroyEngine(null)
        mEngine = null
    }
}
