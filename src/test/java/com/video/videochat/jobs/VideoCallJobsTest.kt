/*
 * Provides the shared base for video call tests plus three call jobs. VideoCallTest drives the
 * app's side through real taps. It plays the anchor's side by injecting IM custom notifications
 * and peer streams into the video engine. It reads and writes the test server's package-private
 * records by reflection under the lock on server.state(). A typical flow is start, then
 * tapCallOnCard or anchorCallShown, then anchorAnswers, then callRuns to move the main looper and
 * the server clock together. closeScreens tears every activity down after each test because the
 * call state outlives a single screen.
 */
package com.video.videochat.jobs

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import com.video.videochat.home.data.AnchorListWrapper
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.video.videochat.R
import com.video.videochat.constants.UserConfig
import com.video.videochat.constants.VideoNotificationConstant
import com.video.videochat.home.activity.MainActivity
import com.video.videochat.testing.JobTest
import com.video.videochat.video.VideoCallScene
import com.video.videochat.video.VideoHangUpCode
import com.video.videochat.video.activity.VideoCallActivity
import im.zego.zegoexpress.ZegoExpressEngine
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.im.ImInbox

/**
 * Jobs 43–50: video calls against the video, IM and backend stand-ins; the anchor is played by the
 * test. One class per run of the app (the call state is app-wide), the helpers in [VideoCallTest].
 */
abstract class VideoCallTest : JobTest() {
    /**
     * Read on every access, because the guest login inside start is what sets the user id.
     */
    val me get() = UserConfig.getUserId()

    // ---- the backend stand-in's records (package-private there) ----
    fun Any.field(name: String): Any? =
        generateSequence<Class<*>>(javaClass) { it.superclass }.firstNotNullOf { c -> c.declaredFields.firstOrNull { it.name == name } }
            .apply { isAccessible = true }.get(this)

    /** Sets a field of this user's record at the backend stand-in. */
    fun setOnServer(name: String, value: Any) = synchronized(server.state()) {
        // The !! throws when this user has no record yet, so call this only after start has
        // registered the guest.
        val user = (server.state().field("users") as Map<*, *>)[me]!!
        // getDeclaredField looks only at the record's own class, unlike the field extension, which
        // walks the superclasses.
        user.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(user, value)
    }

    fun onServer(name: String): Any? = synchronized(server.state()) { (server.state().field("users") as Map<*, *>)[me]!!.field(name) }

    /**
     * Copies the values into a list under the lock, but the records are the live objects, so later
     * field reads see the server's updates.
     */
    fun calls(): List<Any> = synchronized(server.state()) { (server.state().field("calls") as Map<*, *>).values.map { it!! } }
    /**
     * Picks the last non-induced call with this anchor in the map's order, or null if there is
     * none, as in the no-heartbeat rule.
     */
    fun callWith(anchor: String): Any? = calls().lastOrNull { it.field("anchorId") == anchor && it.field("induced") == false }

    // ---- the anchor's side over IM ----
    fun fromAnchor(anchor: String, tag: String, data: JSONObject? = null) {
        val notification = CustomNotification()
        notification.sessionId = anchor
        notification.fromAccount = anchor
        notification.sessionType = SessionTypeEnum.P2P
        // The content is JSON such as {"msgTypeCode": tag, "msgData": {...}}; msgData is left out
        // when data is null.
        notification.content = JSONObject().put("msgTypeCode", tag).apply { data?.let { put("msgData", it) } }.toString()
        // The inbox must report the delivery as true, so a notification nobody received fails
        // here.
        assertTrue(ImInbox.receiveCustomNotification(me, notification))
        // Lets the app react on the main looper before the caller goes on.
        idle()
    }

    /** The tags of the notifications the app sent to [anchor], oldest first. */
    fun sentTo(anchor: String): List<String> = ImInbox.sentCustomNotifications()
        .filter { it.sessionId == anchor }.map { JSONObject(it.content).getString("msgTypeCode") }

    /**
     * Throws ClassCastException when the current screen is not the call screen.
     */
    fun callScreen() = current as VideoCallActivity

    /** Ends this run of the app's screens, so the app-wide state (the resumed activity, the call in progress) is not left to the next test. */
    @org.junit.After
    fun closeScreens() {
        // Reads JobTest's private controllers map by reflection and closes the screens newest
        // first.
        val controllers = JobTest::class.java.getDeclaredField("controllers").apply { isAccessible = true }.get(this) as Map<*, *>
        controllers.values.reversed().forEach { c ->
            c as org.robolectric.android.controller.ActivityController<*>
            // Each lifecycle step is wrapped in runCatching, so a screen that is already paused or
            // destroyed does not stop the others from closing.
            runCatching { c.pause() }; runCatching { c.stop() }; runCatching { c.destroy() }
        }
    }

    /** Opens the app as a guest who allowed camera and microphone. */
    fun start(): MainActivity {
        // Camera and microphone are granted before the launch, so the call screen's permission
        // checks pass.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        launch(launcherIntent())
        // A fresh app run lands on Login, so this taps guest login and continues past the consent
        // dialog if it shows.
        if (follow("LoginActivity or MainActivity") { it is com.video.videochat.user.ui.LoginActivity || it is MainActivity } is com.video.videochat.user.ui.LoginActivity) {
            current.findViewById<View>(R.id.visitor_login_layout).performClick(); idle()
            dialog()?.let { it.window!!.decorView.findViewById<View>(R.id.tv_continue).performClick(); idle() }
        }
        return followTo(MainActivity::class.java).also {
            // Waits for a positive coin balance, so the later billing steps start from a fetched
            // wallet.
            waitUntil("the balance from Main's wallet fetch (job 5)") { UserConfig.userCoinBalance > 0 }
        }
    }

    /** Leaves the system's permission screens the app opened (answered by the grants of [start]) and resumes the app's screen in front. */
    fun backInApp() {
        nextInApp()
        reap()
    }

    /** The next screen of the app it asked to start, passing over the system's permission screens; null if none. */
    fun nextInApp(): android.content.Intent? {
        // Removes each queued intent whose component package is not the app's, including intents
        // with no component, because null != packageName is true. It stops at the app's own first
        // intent, which stays queued.
        while (shadowOf(app).peekNextStartedActivity()?.let { it.component?.packageName != app.packageName } == true) shadowOf(app).nextStartedActivity
        return shadowOf(app).peekNextStartedActivity()
    }

    /** Taps the call button on [anchor]'s card in the anchor list. */
    fun tapCallOnCard(anchor: String) {
        var list: RecyclerView? = null
        waitUntil("$anchor's card") {
            // Looks for a visible BRV list whose models include this anchor; waitUntil retries
            // until the list has loaded.
            list = current.window.decorView.views().filterIsInstance<RecyclerView>()
                .firstOrNull { rv -> rv.isVisibleToUser() && rv.adapter is com.drake.brv.BindingAdapter && rv.models.orEmpty().any { (it as? AnchorListWrapper)?.anchorEntity?.userId == anchor } }
            list != null
        }
        val position = list!!.models!!.indexOfFirst { (it as? AnchorListWrapper)?.anchorEntity?.userId == anchor }
        // Scrolls to the card first, because findViewHolderForAdapterPosition returns null for a
        // card that is not bound.
        list!!.scrollToPosition(position)
        waitUntil("$anchor's card on screen") { list!!.findViewHolderForAdapterPosition(position)?.itemView?.isVisibleToUser() == true }
        // (the card's button is laid out partly off its card here; the user's tap is its click)
        list!!.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.iv_video_call).performClick()
        idle()
    }

    /** The anchor answers: heartbeat back, the call screen shown, accepted, and the stream in the room. */
    fun anchorAnswers(anchor: String) {
        // The steps follow the order the app waits for: heartbeat out and back, then the
        // invitation, then the shown, stream and accepted steps.
        waitUntil("the heartbeat to the anchor") { VideoNotificationConstant.VIDEO_MSG_HEARTBEAT in sentTo(anchor) }
        fromAnchor(anchor, VideoNotificationConstant.VIDEO_MSG_HEARTBEAT)
        waitUntil("the call invitation") { VideoNotificationConstant.CALL_VIDEO_MSG in sentTo(anchor) }
        fromAnchor(anchor, VideoNotificationConstant.SHOW_ACTIVITY_MSG)
        // Puts the anchor's stream in the video engine before RECEIVE_MSG, so the stream is there
        // when the app accepts.
        ZegoExpressEngine.peerStream(anchor, anchor, true)
        fromAnchor(anchor, VideoNotificationConstant.RECEIVE_MSG)
        // A non-null mVideoConnectionBean is the connected state.
        waitUntil("the call connected") { callScreen().mVideoConnectionBean != null }
    }

    /** The server's record of a call the anchor places to this user (what the anchor's own app creates). */
    fun anchorCallRecord(anchor: String, room: String): String = synchronized(server.state()) {
        // Creates the server's nested Call record through its no-argument constructor by
        // reflection and fills its fields one by one.
        val record = Class.forName("stubs.server.State\$Call").getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        // The id is "7" followed by nanoTime mod 1,000,000,000; for example, nanoTime
        // 12345678901234 gives "7678901234".
        val id = "7" + System.nanoTime() % 1_000_000_000
        fun set(name: String, value: Any) = record.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(record, value)
        set("callRecordId", id); set("userId", me); set("anchorId", anchor); set("roomId", room)
        set("price", 2000); set("createdAt", System.currentTimeMillis())
        // Stores the record in the server's calls map under the same lock, keyed by its id.
        @Suppress("UNCHECKED_CAST") (server.state().field("calls") as MutableMap<String, Any>)[id] = record
        id
    }

    /** The anchor calls this user (CALL_VIDEO_MSG as the anchor's app sends it); the call screen opens as callee. */
    fun anchorCallsIn(anchor: String, record: String, room: String = "room-$record") {
        // msgData carries roomId and recodeId, and room defaults to "room-" plus the record id.
        fromAnchor(anchor, VideoNotificationConstant.CALL_VIDEO_MSG, JSONObject().put("roomId", room).put("recodeId", record)
            .put("userId", anchor).put("userNickName", "Maria").put("videoPrice", 2000).put("startCallTime", System.currentTimeMillis()))
    }

    /** [anchor] calls this user in [room]; waits until the call screen has told the anchor it is shown. Returns the call record. */
    fun anchorCallShown(anchor: String, room: String): String {
        val record = anchorCallRecord(anchor, room)
        anchorCallsIn(anchor, record, room)
        followTo(VideoCallActivity::class.java)
        // Waits for SHOW_ACTIVITY_MSG to the anchor, which marks the callee's screen as shown.
        waitUntil("the callee's screen shown to $anchor") { VideoNotificationConstant.SHOW_ACTIVITY_MSG in sentTo(anchor) }
        return record
    }

    /**
     * Places a call from the anchor list, to anchor 800007 by default, and returns once it has
     * connected.
     */
    fun placeConnectedCall(anchor: String = "800007"): VideoCallActivity {
        start()
        tapCallOnCard(anchor)
        followTo(VideoCallActivity::class.java)
        anchorAnswers(anchor)
        return callScreen()
    }

    /** Runs [seconds] of the call on the main looper (the timers and the call's handler); the backend stand-in's clock keeps step. */
    fun callRuns(seconds: Int) = repeat(seconds) {
        // The server clock moves 1000 per simulated second, so callRuns(41) moves both the server
        // and the main looper on by 41 seconds.
        server.state().clockOffset += 1000
        // idleFor fires the timers due within the second, and idle then runs whatever they posted.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); idle()
    }
}

/** Jobs 43, 48, 49: a call placed from an anchor card, its safety snapshots, and the user's hang-up. */
class VideoCallJobsTest : VideoCallTest() {
    @Test
    fun job43_48_49_placeCall_snapshotsChecked_userHangsUp() {
        val screen = placeConnectedCall()
        val call = callWith("800007")!!
        // The call was placed from a card, so the server records the ANCHOR_LIST scene.
        assertEquals(VideoCallScene.ANCHOR_LIST.value, call.field("triggerType"))
        assertEquals(screen.mVideoCallInfo.roomId, call.field("roomId"))
        // The room and the record id must match between the server record and the app's call info
        // in both directions.
        assertEquals(call.field("callRecordId"), screen.mVideoCallInfo.recodeId)
        // Runs 41 seconds of call time before waiting for the server to count a snapshot check.
        callRuns(41)
        waitUntil("the snapshot checked") { call.field("photoChecks") as Int > 0 }
        tap(R.id.iv_close_view)
        // Closing the call asks for confirmation in a dialog, and the hang-up happens only on
        // confirm.
        tap(R.id.tv_confirm, dialog()!!.window!!.decorView)
        waitUntil("the call ended on the server") { call.field("endedAt") as Long > 0 }
        assertEquals(VideoHangUpCode.CALLER_HANGUP.type, call.field("hangupReason"))
        assertTrue(VideoNotificationConstant.HANG_UP_MSG in sentTo("800007"))
        // The events arrive after the end of the call, so they are waited for separately.
        waitUntil("the events reported") { call.field("events") != null }
        assertTrue(screen.isFinishing)
    }
}

/** Job 44: an anchor's call declined. */
class VideoCallDeclineJobsTest : VideoCallTest() {
    @Test
    fun job44_declineAnAnchorsCall() {
        start()
        // Anchor 800007 places the call, and the app's screen opens as callee.
        val record = anchorCallShown("800007", "room-d")
        // The hang-up button on the incoming screen declines the call.
        tap(R.id.iv_call_video_hang_up)
        waitUntil("the call ended on the server") { calls().first { it.field("callRecordId") == record }.field("endedAt") as Long > 0 }
        assertTrue(VideoNotificationConstant.REFUSE_MSG in sentTo("800007"))
        // refused while the stream was already being played: VIDEO_CONNECTING_REFUSE
        assertEquals(VideoHangUpCode.VIDEO_CONNECTING_REFUSE.type, calls().first { it.field("callRecordId") == record }.field("hangupReason"))
        waitUntil("the events reported") { calls().first { it.field("callRecordId") == record }.field("events") != null }
    }
}

/** Job 50: the induced call float, closed. */
class VideoCallInducedJobsTest : VideoCallTest() {
    @Test
    fun job50_inducedCallFloat_closedSendsHangupVideo() {
        start()
        // NOTIFICATION_SYSTEM_CALL carries the anchor's id, name, price and an avatar served by
        // the test server.
        fromAnchor("800007", VideoNotificationConstant.NOTIFICATION_SYSTEM_CALL, JSONObject().put("userId", "800007").put("nick", "Maria")
            .put("price", 2000).put("avatarUrl", server.baseUrl() + "/files/avatar1.png"))
        waitUntil("the floating call") { com.video.videochat.home.view.FloatingView.getView() != null }
        tap(R.id.iv_close, com.video.videochat.home.view.FloatingView.getView()!!)
        // Closing the float records an induced call with the anchor; callWith skips induced calls,
        // so calls() is searched directly.
        waitUntil("hangupVideo") { calls().any { it.field("induced") == true && it.field("anchorId") == "800007" } }
    }
}
