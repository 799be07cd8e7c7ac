/*
 * Each job starts with enter(), then works the real chat screen under Robolectric: messages from a
 * peer are planted with fromPeer, the chat is opened, and input goes through its views. Sending,
 * paging and pushes finish asynchronously, so each check waits with waitUntil before comparing the
 * rows on screen with the stored IM history and with server state. Some tests change the server's
 * private state by reflection to set up cases the app cannot produce on its own.
 */
package com.video.videochat.jobs

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SnackbarUtils
import com.drake.brv.PageRefreshLayout
import com.google.gson.JsonObject
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.video.videochat.R
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.im.activity.ChatMessageActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.im.ImInbox

// Jobs 34–36, 39 and 41, and the VIP-only rule of job 35, each in its own class (its own JVM).

/** Job 34: a chat opens with the peer's header and the newest 100 messages; pulling loads the older ones. */
class ChatHistoryJobTest : MessagingTest() {

    @Test
    fun job34_openAChatWithThePeerAndItsHistoryHundredAtATime() {
        enter()
        // Message 0 is the oldest, so the first page of 100 holds messages 50 to 149 and the older
        // page adds messages 0 to 49.
        repeat(150) { fromPeer("800001", "Luna", "line $it") }
        openChat("800001")
        assertEquals("Luna", chat.findViewById<TextView>(R.id.tv_anchor_nick).text.toString())
        waitUntil("the first page") { chatRows().size == 100 }
        assertEquals("line 149", chatRows().first().content) // the newest at the bottom of the reversed list
        val page = chat.findViewById<PageRefreshLayout>(R.id.prl_refresh)
        // Load-more is triggered only once the refresh layout is idle; check fails the test if
        // autoLoadMore does not start.
        waitUntil("the list idle") { page.state == RefreshState.None }
        check(page.autoLoadMore()) { "no load-more: ${page.state}" }
        waitUntil("the older page") { chatRows().size == 150 }
        // The oldest message ends up last, at the top of the reversed list.
        assertEquals("line 0", chatRows().last().content)
    }
}

/** Job 35: text, a picked photo and a held voice message go out, each paid for (free quota) first. */
class SendJobTest : MessagingTest() {

    @Test
    fun job35_sendTextPhotoAndVoice() {
        enter()
        openChat("800001")
        // The wallet's three free messages must reach UserConfig first, so each of the three sends
        // below is paid from that quota.
        waitUntil("the free quota from the wallet") { UserConfig.freeMsgCount == 3 }
        send("hello Luna")
        waitUntil("the text sent") { sentOk("hello Luna") }
        // a photo from the picker (its own screens are not driven here)
        val input = chat.findViewById<View>(R.id.civ_view)
        // Only the request code of the picker launch is checked; the picker's result is injected
        // below.
        input.findViewById<View>(R.id.iv_pic).performClick()
        idle()
        val picker = shadowOf(chat).nextStartedActivityForResult
        assertEquals(188, picker.requestCode)
        // A real 40 x 30 PNG on disk, so the picked item points to a readable file.
        val photo = File(app.cacheDir, "photo.png").also { file ->
            file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val picked = arrayListOf(LocalMedia.generateLocalMedia(photo.path, "image/png").apply { sandboxPath = photo.path })
        // The result goes back to the chat through the same intent and request code it started the
        // picker with.
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked))
        waitUntil("the photo sent") { chatRows().firstOrNull()?.let { it.msgType == MsgTypeEnum.image.name && it.sentStatus == MsgStatusEnum.success.value } == true }
        // a voice message: hold the talk button for over a second, then let go
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Switches the input bar to voice mode, which makes the talk button visible.
        input.findViewById<View>(R.id.iv_audio).performClick()
        val talk = input.findViewById<View>(R.id.tv_audio_say)
        // The press is at y 10, inside the button, so the release later is not a cancel.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // More than a second must pass before the release, because stopRecord drops recordings
        // shorter than one whole second.
        settle(1300) // the user holds the button
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 1300, MotionEvent.ACTION_UP, 10f, 10f, 0))
        waitUntil("the voice sent") { chatRows().firstOrNull()?.let { it.msgType == MsgTypeEnum.audio.name && it.sentStatus == MsgStatusEnum.success.value } == true }
        // All three messages arrived, in the order they were sent.
        assertEquals(listOf(MsgTypeEnum.text, MsgTypeEnum.image, MsgTypeEnum.audio), ImInbox.history("800001", me).map { it.msgType })
        // The three sends used up the three free messages.
        assertEquals(0, serverUser("freeMessageTimes")) // each one was paid for from the free quota
    }
}

/** Job 36: a bubble that failed (the peer had blocked the user) is sent again with a tap once it can go. */
class ResendJobTest : MessagingTest() {

    /** Whom [userId] has blocked, in the backend stand-in. */
    @Suppress("UNCHECKED_CAST")
    private fun blocked(userId: String): MutableSet<String> = server.state().let { st ->
        val user = (st.javaClass.getDeclaredField("users").apply { isAccessible = true }.get(st) as Map<*, *>)[userId]!!
        // Reads the private users map and that user's blocked set by reflection. The set returned
        // is the server's own, so adding to it or removing from it changes what the server allows;
        // !! fails the test for an unknown user.
        user.javaClass.getDeclaredField("blocked").apply { isAccessible = true }.get(user) as MutableSet<String>
    }

    @Test
    fun job36_resendAFailedMessage() {
        enter()
        openChat("800001")
        // The peer now blocks this user, so the send below fails.
        blocked("800001").add(me)
        send("still there?")
        waitUntil("the failed bubble") { chatRows().firstOrNull()?.let { it.content == "still there?" && it.sentStatus == MsgStatusEnum.fail.value } == true }
        assertFalse(chatRows().first().showCoinHint == true) // not a coin problem: a tap resends it
        // The block is lifted before the tap so that the resend can succeed.
        blocked("800001").remove(me)
        // Row 0 is the newest bubble, the failed one.
        chatList().itemAt(0).findViewById<View>(R.id.iv_message_fail).performClick()
        idle()
        waitUntil("the message resent") { sentOk("still there?") }
        // There is still one bubble, because the resend reuses it instead of adding a row.
        assertEquals(1, chatRows().count { it.content == "still there?" })
        // The failed attempt never reached the peer; only the resend is stored.
        assertEquals(listOf("still there?"), ImInbox.history("800001", me).map { it.content })
    }
}

/** Job 39: a long press on a message offers copy and delete. */
class CopyDeleteJobTest : MessagingTest() {

    @Test
    fun job39_copyAndDeleteAMessage() {
        enter()
        fromPeer("800001", "Luna", "copy me")
        openChat("800001")
        waitUntil("the peer's message") { chatRows().size == 1 }
        send("mine")
        waitUntil("mine sent") { sentOk("mine") }
        // Long-presses a row and returns the content of the popup it opened.
        fun popup(row: Int): View {
            chatList().itemAt(row).findViewById<View>(R.id.ll_item).performLongClick()
            idle()
            return shadowOf(app).latestPopupWindow.contentView
        }
        // Row 1 is the peer's older message and row 0 the user's own.
        popup(1).findViewById<View>(R.id.long_click_message_copy_tv).performClick()
        idle()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("copy me", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Deleting the user's own message must remove it both from the screen and from the stored
        // history.
        popup(0).findViewById<View>(R.id.long_click_message_delete_tv).performClick()
        idle()
        assertEquals(listOf("copy me"), chatRows().map { it.content })
        assertEquals(listOf("copy me"), ImInbox.history(me, "800001").map { it.content })
    }
}

/** Job 41 in the foreground: a new message shows a banner at the top; a tap opens the chat. */
class MessageBannerJobTest : MessagingTest() {

    @Test
    fun job41_bannerForANewMessageOpensTheChat() {
        enter()
        // The user info is registered first so the banner can show the peer's nickname.
        ImInbox.putUserInfo(NimUserInfo("800001", "Luna", server.baseUrl() + "/files/avatar1.png"))
        fromPeer("800001", "Luna", "see you tonight")
        waitUntil("the banner") { SnackbarUtils.getView()?.findViewById<TextView>(R.id.tv_content)?.text?.toString() == "see you tonight" }
        val banner = SnackbarUtils.getView()!!
        assertEquals("Luna", banner.findViewById<TextView>(R.id.tv_nick_name).text.toString())
        // A tap made of a down and an up 80 ms apart at the same point.
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 80, MotionEvent.ACTION_UP, 20f, 20f, 0))
        idle()
        // The opened chat carries the peer's id as ANCHOR_ID.
        assertEquals("800001", followTo(ChatMessageActivity::class.java).intent.getStringExtra(ChatMessageActivity.ANCHOR_ID))
    }
}

/** Job 41 in the background: a new message becomes a system notification (through PushWorker) that opens the chat. */
class MessageNotificationJobTest : MessagingTest() {

    @Test
    fun job41_systemNotificationInTheBackground() {
        enter()
        // With the app in the background, the message has to take the notification path.
        home()
        // The avatar URL travels in the message's extension.
        fromPeer("800002", "Sofia", "missed you", extension = mapOf("sendMsgUserAvatarUrl" to server.baseUrl() + "/files/avatar2.png"))
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Allows more time, up to 30,000 ms, since the notification goes through PushWorker.
        waitUntil("the notification", 30_000) { notifications.allNotifications.isNotEmpty() }
        // single fails the test if more than one notification was posted.
        val notification = notifications.allNotifications.single()
        assertEquals("Sofia", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("missed you", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The content intent opens the chat with the sender's id.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(ChatMessageActivity::class.java.name, opens.component!!.className)
        assertEquals("800002", opens.getStringExtra(ChatMessageActivity.ANCHOR_ID))
    }
}

/** Job 35's VIP-only rule: with chat for VIPs only (−1278) the bubble fails and the VIP page opens. */
class VipOnlyChatRuleTest : MessagingTest() {

    @Test
    fun vipOnlyChatOpensTheVipPage() {
        enter()
        // With no free messages and forceVip set to 1 in the server config, the send runs into the
        // VIP rule.
        setServerUser("freeMessageTimes", 0)
        server.state().let { st -> (st.javaClass.getDeclaredField("config").apply { isAccessible = true }.get(st) as JsonObject).addProperty("forceVip", 1) }
        openChat("800001")
        // Waits until the client has seen the empty quota, so it does not try to send a free
        // message.
        waitUntil("no free messages in the wallet") { UserConfig.freeMsgCount == 0 }
        send("hi")
        waitUntil("the failed bubble") { chatRows().firstOrNull()?.let { it.content == "hi" && it.sentStatus == MsgStatusEnum.fail.value } == true }
        // Unlike the blocked case, this failure shows the coin hint.
        assertTrue(chatRows().first().showCoinHint == true)
        var page: android.content.Intent? = null
        // nextStartedActivity hands out started activities one at a time, so earlier ones are
        // passed over until the VIP page comes up.
        waitUntil("the VIP page") {
            page = shadowOf(app).nextStartedActivity
            page?.component?.className == CoinVipGiftActivity::class.java.name
        }
        assertEquals(CoinVipGiftType.VIP.value, page!!.getIntExtra("type", -1))
        // The refused message was never delivered.
        assertFalse(ImInbox.history("800001", me).any { it.content == "hi" })
    }
}
