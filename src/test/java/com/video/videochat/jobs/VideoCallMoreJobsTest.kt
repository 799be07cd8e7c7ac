/*
 * Builds more call jobs on VideoCallTest. They cover answering an anchor's call while a second
 * caller is refused as busy, and the coin suspension of a free call with its two endings. They
 * also cover in-call chat with the follow, block, microphone and camera controls, and the refusals
 * before a call connects. Each class gets its own app run. VideoCallSuspendedTest shares one setup
 * that drives a call into suspension, which both the recharge case and the no-payment case start
 * from. callRuns sets the timing, so the seconds in each test are the call time both the app and
 * the server see.
 */
package com.video.videochat.jobs

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.video.videochat.R
import com.video.videochat.constants.UserConfig
import com.video.videochat.constants.VideoNotificationConstant
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.data.AnchorEntity
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.payUtils.PlatformActivity
import com.video.videochat.utils.IapUtils
import com.video.videochat.video.VideoCallScene
import com.video.videochat.video.VideoDialEntry
import com.video.videochat.video.VideoHangUpCode
import com.video.videochat.video.activity.VideoCallActivity
import com.video.videochat.video.bean.VideoCallSettingBean
import com.video.videochat.video.view.VideoCallSettingView
import im.zego.zegoexpress.ZegoExpressEngine
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.billing.PlayStore
import stubs.im.ImInbox

/** Job 44 and 48: an anchor's call answered, another answered busy meanwhile, the anchor hangs up. */
class VideoCallAnswerJobsTest : VideoCallTest() {
    @Test
    fun job44_answerAnAnchorsCall_busyForAnother_peerHangsUp() {
        start()
        val record = anchorCallShown("800007", "room-a")
        // The stream is published before the answer tap, so answering connects at once.
        ZegoExpressEngine.peerStream("800007", "800007", true)
        callScreen().findViewById<View>(R.id.call_video_answer_layout).performClick() // (laid out 0 px high here)
        idle()
        waitUntil("connected") { callScreen().mVideoConnectionBean != null }
        assertTrue(VideoNotificationConstant.RECEIVE_MSG in sentTo("800007"))
        val call = calls().first { it.field("callRecordId") == record }
        assertTrue(call.field("connectedAt") as Long > 0)
        // another anchor calls meanwhile: answered busy
        anchorCallsIn("800003", anchorCallRecord("800003", "room-b"), "room-b")
        waitUntil("busy answered") { VideoNotificationConstant.BUSY_REFUSE_MSG in sentTo("800003") }
        // the anchor hangs up after 4 s
        fromAnchor("800007", VideoNotificationConstant.HANG_UP_MSG, JSONObject().put("hangupType", VideoHangUpCode.TARGET_HANGUP.type).put("videoTime", 4).put("roomId", "room-a"))
        waitUntil("the call ended on the server") { call.field("endedAt") as Long > 0 }
        assertEquals(VideoHangUpCode.TARGET_HANGUP.type, call.field("hangupReason"))
        // The stored duration is 4 as a Long, matching the videoTime in the anchor's hang-up; no
        // callRuns time passed in this test.
        assertEquals(4L, call.field("duration"))
        assertTrue(callScreen().isFinishing)
    }
}

/** A free call with no coins: at the first full minute the call is suspended until the user pays. */
abstract class VideoCallSuspendedTest : VideoCallTest() {
    fun suspendedCall(): VideoCallActivity {
        start()
        // Zero coins and one free call at the server, so the call starts on the free minute.
        setOnServer("gold", 0L)
        setOnServer("freeVideoTimes", 1)
        // as the wallet fetch stores them (job 5)
        UserConfig.userCoinBalance = 0
        UserConfig.freeCallCount = 1
        tapCallOnCard("800007")
        followTo(VideoCallActivity::class.java)
        anchorAnswers("800007")
        val screen = callScreen()
        // 61 seconds crosses the first full minute; with no coins left, the app sends the recharge
        // notice and sets rechargeDownTime.
        callRuns(61)
        assertTrue(VideoNotificationConstant.MSG_USER_RECHARGE_TYPE in sentTo("800007"))
        assertTrue(screen.mVideoCallInfo.rechargeDownTime > 0)
        return screen
    }
}

/** Job 45: the suspended call resumes once the user has bought coins (rechargeReserving). */
class VideoCallRechargeJobsTest : VideoCallSuspendedTest() {
    @Test
    fun job45_minuteBilling_suspendedWithoutCoins_resumesAfterBuyingCoins() {
        val screen = suspendedCall()
        val call = callWith("800007")!!
        // Waits until the billing client is connected and the price map is loaded before queueing
        // a purchase.
        waitUntil("the billing connection with the goods") { IapUtils.iap?.connectionEstablishStatus == true && IapUtils.purchasePriceMap != null }
        // Queues the purchase of product coins_550 for the store sheet to return.
        PlayStore.deliverNextPurchase("coins_550")
        tap(R.id.tv_confirm, dialog()!!.window!!.decorView)
        followTo(CoinVipGiftActivity::class.java)
        waitUntil("the coin packs") { dialog()?.let { findText("550", it.window!!.decorView) } != null }
        val pack = findText("550", dialog()!!.window!!.decorView)!!
        // Climbs from the "550" text to the item view directly under the RecyclerView, then taps
        // its cl_coin.
        tap(generateSequence(pack) { it.parent as? View }.first { it.parent is RecyclerView }.findViewById<View>(R.id.cl_coin))
        // the channel page: one channel (Google Play) for this country, the store sheet delivers the pack
        waitUntil("the channel page") { nextInApp()?.component?.className == PlatformActivity::class.java.name }
        // Launches the queued channel page intent, so that screen runs and completes the purchase.
        launch(shadowOf(app).nextStartedActivity)
        waitUntil("the call resumed") { VideoNotificationConstant.MSG_USER_RECHARGE_SUCCESS_TYPE in sentTo("800007") }
        waitUntil("rechargeReserving paid the next minute") { call.field("chargedMinutes") as Int >= 1 }
        waitUntil("the suspension countdown stopped") { !screen.mHandler.hasMessages(10013) }
        // the 55 s of the suspension pass and the next full minute, checked against the balance fetched after the top-up: the call goes on
        callRuns(66)
        // An endedAt of 0 means the server still has the call open.
        assertEquals(0L, call.field("endedAt"))
        assertFalse(screen.isFinishing)
        assertFalse("suspended again", screen.mHandler.hasMessages(10013))
    }
}

/** Rule of job 45: nobody pays within 55 s: hung up for insufficient funds, the suspended seconds not counted. */
class VideoCallFundsRulesTest : VideoCallSuspendedTest() {
    @Test
    fun job45_rules_suspendedCallEndsAfter55sWithoutPayment() {
        val screen = suspendedCall()
        val call = callWith("800007")!!
        // Runs the 55 seconds of suspension with no payment.
        callRuns(55)
        waitUntil("hung up") { call.field("endedAt") as Long > 0 }
        assertEquals(VideoHangUpCode.NOT_SUFFICIENT_FUNDS.type, call.field("hangupReason"))
        // The duration stays near one minute: the 61 seconds before the suspension count, the 55
        // seconds during it do not, and 59 to 61 allows one second of timer slack each way.
        assertTrue("duration ${call.field("duration")}", (call.field("duration") as Long) in 59L..61L)
        assertTrue(VideoNotificationConstant.HANG_UP_MSG in sentTo("800007"))
        assertTrue(screen.isFinishing)
    }
}

/** Jobs 46, 47 and the follow / block menu of the call screen. */
class VideoCallChatSettingsJobsTest : VideoCallTest() {
    /**
     * Reads the lazy mSettingData through its Kotlin delegate field mSettingData$delegate and
     * forces its value.
     */
    private fun settings(screen: VideoCallActivity) = (screen.field("mSettingData\$delegate") as Lazy<*>).value as VideoCallSettingBean

    private fun openSettings() {
        val panel = current.findViewById<VideoCallSettingView>(R.id.setting_view)
        // Waits until the panel is closed first, so the tap below opens it instead of closing it.
        waitUntil("the settings panel closed") { !panel.isShowing() }
        tap(R.id.iv_setting_view)
        // translationY 0 with the camera control visible means the panel has finished sliding in.
        waitUntil("the settings panel") { panel.translationY == 0f && panel.findViewById<View>(R.id.camera_view).isVisibleToUser() }
    }

    private fun menu(item: String) {
        openSettings()
        // The report button opens a dialog of text items, and tapText picks one by its label.
        tap(R.id.report_view)
        tapText(item, dialog()!!.window!!.decorView)
    }

    /**
     * Copies the server's set under the lock into a list, so checks never run over a collection
     * the server is changing.
     */
    @Suppress("UNCHECKED_CAST")
    private fun serverSet(name: String) = synchronized(server.state()) { (onServer(name) as Collection<String>).toList() }

    @Test
    fun job46_47_inCallChat_followAndBlock_micAndVipGatedCamera() {
        val screen = placeConnectedCall()
        // 46: a message to the anchor, and the anchor's reply in the overlay
        tap(R.id.iv_message_view)
        current.findViewById<EditText>(R.id.et_text_input).setText("hi there")
        current.findViewById<View>(R.id.iv_send_message).performClick()
        // The message sent from the call screen appears in the IM history with this anchor.
        waitUntil("the message to the anchor") { ImInbox.history(me, "800007").any { it.content == "hi there" } }
        ImInbox.receive(me, IMMessage("800007", SessionTypeEnum.P2P, "800007", "Maria", MsgTypeEnum.text, "hola", null))
        waitUntil("the reply in the overlay") {
            // Every model in the chat overlay is cast to MsgItemBean.
            current.findViewById<RecyclerView>(R.id.chat_message_view).models.orEmpty().any { (it as MsgItemBean).content == "hola" }
        }
        // follow from the call screen, unfollow, block and unblock from its menu
        tap(R.id.iv_follow_btn)
        // Following shows on both sides: the anchor is in the server's following set and the
        // follow button is gone.
        waitUntil("followed") { "800007" in serverSet("following") && current.findViewById<View>(R.id.iv_follow_btn).visibility == View.GONE }
        menu("Unfollow")
        waitUntil("unfollowed") { "800007" !in serverSet("following") && current.findViewById<View>(R.id.iv_follow_btn).visibility == View.VISIBLE }
        menu("Block")
        // Blocking updates both the server's blocked set and inBlacklist on the screen's user
        // info.
        waitUntil("blocked") { "800007" in serverSet("blocked") && screen.mUserInfo!!.inBlacklist == 1 }
        menu("Remove from block list")
        waitUntil("unblocked") { "800007" !in serverSet("blocked") && screen.mUserInfo!!.inBlacklist == 0 }
        // 47: the microphone is the user's; the camera is VIP-gated
        openSettings()
        // The microphone toggle flips muteMic with no VIP check.
        tap(R.id.mic_view)
        assertTrue(settings(screen).muteMic)
        openSettings()
        tap(R.id.camera_view)
        val vipPage = nextInApp()!!
        assertEquals(CoinVipGiftActivity::class.java.name, vipPage.component!!.className)
        assertEquals(CoinVipGiftType.VIP.value, vipPage.getIntExtra("type", -1))
        // For a user without VIP, the camera tap opens the VIP page and leaves the camera on.
        assertTrue(settings(screen).cameraOpen)
        // a VIP turns the camera off, with no VIP page
        shadowOf(app).nextStartedActivity
        // Takes the VIP page intent off the queue so the later nextInApp sees an empty queue, then
        // makes the user a VIP.
        UserConfig.isOpenVip = 1
        openSettings()
        tap(R.id.camera_view)
        assertFalse(settings(screen).cameraOpen)
        assertNull(nextInApp())
        // None of the menu or settings actions ended the call.
        assertEquals(0L, callWith("800007")!!.field("endedAt"))
    }
}

/** Rules of job 43: -970 gives the invite tip and closes; no heartbeat closes after 5 s; -969 opens the coin page, closing it ends the call screen. */
class VideoCallRulesTest : VideoCallTest() {
    private fun callFromProfile(id: String, name: String): VideoCallActivity {
        val anchor = AnchorEntity().apply { userId = id; nickname = name; price = 2000 }
        // Clears the permission screens and restores the app's screen, so startCall runs from a
        // resumed activity.
        backInApp()
        // Dials from the profile scene with empty callbacks, as the profile screen would.
        VideoDialEntry.startCall(current, VideoDialEntry.getVideoCallModel(anchor), {}, {}, VideoCallScene.ANCHOR_INFORMATION)
        idle()
        return followTo(VideoCallActivity::class.java)
    }

    @Test
    fun job43_rules_offlineAnchor_noHeartbeat_notEnoughCoins() {
        start()
        // -970: the anchor is offline at the server
        val offline = callFromProfile("800010", "Putri")
        // Anchor 800010 is offline at the server, which answers -970 once the heartbeat returns.
        waitUntil("the heartbeat") { VideoNotificationConstant.VIDEO_MSG_HEARTBEAT in sentTo("800010") }
        fromAnchor("800010", VideoNotificationConstant.VIDEO_MSG_HEARTBEAT)
        waitUntil("-970 closes the call") { offline.isFinishing }
        waitUntil("the invite tip in the chat") { ImInbox.history(me, "800010").isNotEmpty() }
        reap()
        // no heartbeat answer: the screen closes after 5 s as "anchor not online"
        val silent = callFromProfile("800009", "Camila")
        // Six seconds is one more than the 5 second heartbeat timeout.
        callRuns(6)
        assertTrue(silent.isFinishing)
        // No call record was created, because the call never got past the heartbeat.
        assertNull(callWith("800009"))
        reap()
        // -969: the server finds no coins for the first minute; the coin page opens, and closing it closes the call
        // the anchor's price rose since the card was loaded: the user's coins no longer cover a minute
        synchronized(server.state()) { (server.state().field("users") as Map<*, *>)["800007"]!!.let { a -> a.javaClass.getDeclaredField("price").apply { isAccessible = true }.set(a, 5000) } }
        // The price of 800007 was raised to 5000 at the server just before this call, so the
        // user's coins no longer cover the first minute.
        val poor = callFromProfile("800007", "Maria")
        waitUntil("the heartbeat") { VideoNotificationConstant.VIDEO_MSG_HEARTBEAT in sentTo("800007") }
        fromAnchor("800007", VideoNotificationConstant.VIDEO_MSG_HEARTBEAT)
        val coins = followTo(CoinVipGiftActivity::class.java)
        assertEquals(CoinVipGiftType.COIN.value, coins.intent.getIntExtra("type", -1))
        // The screen marks that the recharge came before the call connected.
        assertTrue(poor.mVideoCallInfo.rechargeBeforeCalling)
        assertNull(callWith("800007"))
        waitUntil("the coin dialog") { dialog() != null }
        // Back on the coin dialog closes it, and that in turn finishes the waiting call screen.
        @Suppress("DEPRECATION") dialog()!!.onBackPressed()
        waitUntil("the call screen closes") { poor.isFinishing }
    }
}
