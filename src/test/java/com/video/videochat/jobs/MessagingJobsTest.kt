/*
 * Builds the shared fixture for the messaging tests, then runs four jobs on it: a paid photo, a
 * gift sent from the chat, the service chat that never charges, and operations popups from custom
 * notifications. enter must come first: it logs in, sets main, and fixes the user id that ImInbox
 * messages are delivered to. openChat then sets chat, which chatList, chatRows and sentOk read
 * from, so those need openChat, or a direct assignment to chat, before them. The server's user
 * records are read and changed by reflection on its private state.
 */
package com.video.videochat.jobs

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.video.basemodel.ext.lifecycle.KtxAppLifeObserver
import com.video.videochat.R
import com.video.videochat.WebActivity
import com.video.videochat.constants.AppConstant
import com.video.videochat.constants.UserConfig
import com.video.videochat.constants.VideoNotificationConstant
import com.video.videochat.constants.VipCoinRefer
import com.video.videochat.home.activity.CoinBuyActivity
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.activity.MainActivity
import com.video.videochat.home.fragment.MessageListFragment
import com.video.videochat.im.activity.ChatMessageActivity
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.im.model.MessageModel
import com.video.videochat.testing.JobTest
import com.video.videochat.user.ui.LoginActivity
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.im.ImInbox

/** What the messaging tests share: entering the app, peers' messages, the message tab and the chat. */
abstract class MessagingTest : JobTest() {

    /**
     * Set by enter; it is lateinit, so reading it before enter throws.
     */
    lateinit var main: MainActivity
    /**
     * Set by openChat, or directly by a test as job 40 does; chatList and chatRows read it.
     */
    lateinit var chat: ChatMessageActivity
    /**
     * A getter, so it reads the id again on each use and follows the guest that enter logs in.
     */
    val me get() = UserConfig.getUserId()

    /** Each test is a new device, so a new guest with a new wallet and IM store. */
    override fun storedSettings(): Map<String, Map<String, Any>> = super.storedSettings().let { settings ->
        settings + ("app_config_data" to settings["app_config_data"]!! + ("device_id" to UUID.randomUUID().toString()))
    }

    fun enter(): MainActivity {
        // take(16) gives a 16-character id, the length of ANDROID_ID's 64-bit hex form.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, UUID.randomUUID().toString().take(16))
        launch(launcherIntent())
        // The launcher can land on either screen; only the login case needs the visitor button
        // and, if shown, the confirm dialog.
        if (follow("LoginActivity or MainActivity") { it is LoginActivity || it is MainActivity } is LoginActivity) {
            press(R.id.visitor_login_layout)
            // dialog() is null when no confirmation appears, and then the tap is skipped.
            dialog()?.let { tap(R.id.tv_continue, it.window!!.decorView) }
        }
        // Waits for MainActivity and keeps it in main for openMessagesTab.
        return followTo(MainActivity::class.java).also { main = it }
    }

    /** A click on a view the skeleton layouts lay out 0 px high (containers without content). */
    fun press(id: Int, root: View = current.window.decorView) {
        // performClick is called on the view directly, with no size or visibility check; a missing
        // id fails here.
        root.findViewById<View>(id).performClick()
        idle()
    }

    fun fromPeer(peer: String, nick: String, text: String, type: MsgTypeEnum = MsgTypeEnum.text, extension: Map<String, Any>? = null,
                 attachment: ImageAttachment? = null) =
        IMMessage(peer, SessionTypeEnum.P2P, peer, nick, type, text, attachment)
            .also { it.remoteExtension = extension; ImInbox.receive(me, it) }

    /**
     * models can be null before the list has data; orEmpty turns that into an empty list.
     */
    fun RecyclerView.rows() = models.orEmpty()

    /**
     * The row at [position] as the list shows it. The skeleton layouts give some lists no height,
     * so then the row is made and bound by the list's own adapter, as the list would do.
     */
    fun RecyclerView.itemAt(position: Int): View {
        // Scrolling first lets a laid-out list create the holder itself; the fallback below runs
        // only when it did not.
        scrollToPosition(position)
        idle()
        findViewHolderForAdapterPosition(position)?.let { return it.itemView }
        @Suppress("UNCHECKED_CAST")
        val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // createViewHolder and bindViewHolder are the adapter's public entry points, so the row
        // gets the same view type, layout and data, though it is not attached to the list.
        val holder = adapter.createViewHolder(this, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    /** The texts of a row as bound. */
    fun View.texts(): List<String> = views().filter { it is TextView }.map { (it as TextView).text.toString() }.toList()

    fun openMessagesTab(conversations: Int): RecyclerView {
        press(R.id.tab_4) // tab_4 lays out 0 px high
        val page = main.supportFragmentManager.fragments.filterIsInstance<MessageListFragment>().first().requireView()
        val list = page.findViewById<RecyclerView>(R.id.rv_message_list)
        waitUntil("the notice row and $conversations conversation rows") {
            // Counts rows whose messageType is 2 against the expected number; the list must also
            // be non-empty, so with 0 expected the wait still lasts until the first row appears.
            list.rows().let { rows -> rows.isNotEmpty() && rows.count { (it as MessageModel).messageType == 2 } == conversations }
        }
        return list
    }

    fun chatList(): RecyclerView = chat.findViewById(R.id.rv_list)
    fun chatRows(): List<MsgItemBean> = chatList().rows().map { it as MsgItemBean }

    fun openChat(peer: String): ChatMessageActivity {
        ChatMessageActivity.startActivity(current, peer)
        chat = followTo(ChatMessageActivity::class.java)
        // For any other peer, the test waits until the header nick is filled so later checks do
        // not run on a half-loaded chat.
        if (peer != AppConstant.SERVICE_ID) {
            waitUntil("the peer header") { chat.findViewById<TextView>(R.id.tv_anchor_nick).text.isNotEmpty() }
        }
        return chat
    }

    fun send(text: String) {
        // Both the text field and the send tap work on current, so the chat must be the resumed
        // activity.
        current.findViewById<EditText>(R.id.et_text).setText(text)
        tap(R.id.iv_send)
    }

    /**
     * A missing row gives null, which never equals the success value, so the result is false, not
     * an exception.
     */
    fun sentOk(text: String) = chatRows().firstOrNull { it.content == text }?.sentStatus == MsgStatusEnum.success.value

    /** A field of the user's account in the backend stand-in (gold in hundredths of coins, freeMessageTimes). */
    fun serverUser(field: String, userId: String = me): Any? = server.state().let { st ->
        val user = (st.javaClass.getDeclaredField("users").apply { isAccessible = true }.get(st) as Map<*, *>)[userId]!!
        user.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(user)
    }

    /**
     * Works like serverUser, but always on the current user, and it writes the field in place, so
     * the server sees the change at once; the value must fit the field's type or set throws.
     */
    fun setServerUser(field: String, value: Any) = server.state().let { st ->
        val user = (st.javaClass.getDeclaredField("users").apply { isAccessible = true }.get(st) as Map<*, *>)[me]!!
        user.javaClass.getDeclaredField(field).apply { isAccessible = true }.set(user, value)
    }

    /** The user leaves the app (home button): every activity stops. */
    @Suppress("UNCHECKED_CAST")
    fun home() {
        // controllers is a private field of JobTest, so it is looked up on JobTest's class object;
        // getDeclaredField on the subclass would not find it.
        val controllers = JobTest::class.java.getDeclaredField("controllers").apply { isAccessible = true }
            .get(this) as Map<Activity, ActivityController<*>>
        // Only resumed activities are paused and then stopped, in the order the lifecycle
        // requires; activities already stopped are left alone.
        controllers.values.filter { (it.get() as androidx.lifecycle.LifecycleOwner).lifecycle.currentState == Lifecycle.State.RESUMED }
            .forEach { it.pause().stop() }
        // The stops above are what move the app-level observer's flag to background; this waits
        // for it.
        waitUntil("the app in the background") { !KtxAppLifeObserver.mAppForeground }
    }
}

/** Jobs 31–42: conversations, notices, strangers, chat with pay-per-message, gifts, banners. */
class MessagingJobsTest : MessagingTest() {

    @Test
    fun job37_unlockAPaidPhoto() {
        enter()
        // An image message whose extension carries its id, m1, and its price, 20; the attachment
        // is a 200 × 300 file served by the test server.
        fromPeer("800001", "Luna", "", MsgTypeEnum.image, mapOf("id" to "m1", "price" to "20"),
            ImageAttachment(null, server.baseUrl() + "/files/avatar1.png", 200, 300))
        openChat("800001")
        waitUntil("the locked photo") { chatRows().size == 1 }
        // mediaIdPay is false, so the photo starts locked.
        assertFalse(chatRows()[0].mediaIdPay)
        // itemAt binds the row even when the list has no height, so the lock button can be
        // checked.
        val row = chatList().itemAt(0)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.cl_button).visibility)
        row.findViewById<View>(R.id.iv_pic).performClick()
        idle()
        // The unlock button sits in the dialog that the picture tap opened.
        tap(R.id.tv_unlock, dialog()!!.window!!.decorView)
        waitUntil("the photo unlocked") { chatRows()[0].mediaIdPay }
        // Unlocked media ids are kept as a comma-separated string, so it is split before the
        // check.
        assertTrue(UserConfig.media_resources_id_list!!.split(",").contains("m1"))
        // The row is bound again, and now the lock button is gone.
        assertEquals(View.GONE, chatList().itemAt(0).findViewById<View>(R.id.cl_button).visibility)
    }

    @Test
    fun job38_sendAGiftFromTheChat() {
        enter()
        val chat = openChat("800001")
        waitUntil("the gift button") { chat.findViewById<View>(R.id.iv_gift).visibility == View.VISIBLE }
        tap(R.id.iv_gift)
        // Peeking leaves the start in the queue for followTo; the intent is kept to hand the gift
        // page's result back later.
        val request = shadowOf(chat).peekNextStartedActivityForResult()
        val gifts = followTo(CoinVipGiftActivity::class.java)
        waitUntil("the gift picker") { dialog()?.findViewById<RecyclerView>(R.id.rlv_gift)?.rows()?.isNotEmpty() == true }
        tap(R.id.tv_send_gift, dialog()!!.window!!.decorView)
        // isFinishing turns true once the gift page has set its result and finished.
        waitUntil("the gift page closing") { gifts.isFinishing }
        // the system hands the gift page's result back to the chat
        shadowOf(chat).receiveResult(request.intent, shadowOf(gifts).resultCode, shadowOf(gifts).resultIntent)
        // The newest row is first; it must be marked sent and name the gift.
        waitUntil("the gift message") { chatRows().firstOrNull()?.let { it.sentStatus == MsgStatusEnum.success.value && it.content!!.contains("Rose") } == true }
        // The peer's stored history ends with the gift message, whose extension carries the gift
        // name.
        assertEquals("Rose", ImInbox.history("800001", me).last().remoteExtension["giftName"])
    }

    @Test
    fun job40_customerServiceChatNeverPays() {
        enter()
        // the wallet's "contact us" (the Mine tab's customer icon opens the same chat)
        CoinBuyActivity.startActivity(main, VipCoinRefer.JUMP_NOTIFICATION)
        followTo(CoinBuyActivity::class.java)
        press(R.id.tv_contact_us)
        chat = followTo(ChatMessageActivity::class.java)
        // Gold is read before sending so it can be compared after the five messages.
        val gold = serverUser("gold")
        repeat(5) { send("help $it") } // more than the free messages, with no coins spent
        waitUntil("five sent") { (0 until 5).all { sentOk("help $it") } }
        // takeLast(5) leaves out anything the service chat held before these five.
        assertEquals((0 until 5).map { "help $it" }, ImInbox.history(AppConstant.SERVICE_ID, me).map { it.content }.takeLast(5))
        assertEquals(gold, serverUser("gold"))
    }

    @Test
    fun job42_operationsPopupFromItsCustomNotification() {
        enter()
        // linkType 1 with url "1" leads to the coin purchase page, as the followTo below checks.
        val content = """{"msgTypeCode":"${VideoNotificationConstant.MARKET_SPACE}","msgData":{"title":"Weekend offer",""" +
            """"content":"Double coins","button":"Buy","linkType":1,"url":"1","closeButtonStatus":0}}"""
        assertTrue(ImInbox.receiveCustomNotification(me, CustomNotification().apply {
            sessionId = "800001"; fromAccount = "800001"; sessionType = SessionTypeEnum.P2P; this.content = content
        }))
        waitUntil("the popup") { dialog()?.findViewById<TextView>(R.id.tv_operation_title)?.text == "Weekend offer" }
        tap(R.id.tv_confirm, dialog()!!.window!!.decorView)
        followTo(CoinBuyActivity::class.java)
        back()
        // link type 5: the in-app web page with the user's data
        val web = content.replace("Weekend offer", "Lucky wheel").replace(""""linkType":1,"url":"1"""", """"linkType":5,"url":"https://h5.test/wheel"""")
        assertTrue(ImInbox.receiveCustomNotification(me, CustomNotification().apply {
            sessionId = "800001"; fromAccount = "800001"; sessionType = SessionTypeEnum.P2P; this.content = web
        }))
        waitUntil("the second popup") { dialog()?.findViewById<TextView>(R.id.tv_operation_title)?.text == "Lucky wheel" }
        tap(R.id.tv_confirm, dialog()!!.window!!.decorView)
        val page = followTo(WebActivity::class.java)
        assertEquals("https://h5.test/wheel", page.intent.getStringExtra("web_url"))
        // Only the presence of the userInfo extra is checked, not its content.
        assertNotNull(page.intent.extras!!.get("userInfo"))
    }
}
