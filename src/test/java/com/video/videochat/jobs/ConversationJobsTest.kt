/*
 * Three end-to-end tests of the messaging screens: the conversation list, the notice centre and
 * the stranger inbox. Each test seeds IM profiles, friendships and incoming messages through
 * ImInbox and fromPeer. It then opens the messages tab and checks what the rows show and what taps
 * and long presses do. The order is fixed: enter, then seed, then open the list, then act. After
 * each action the test calls idle or settle so that work posted to the main looper has run before
 * it asserts. Deletes are checked twice, once in the list's models and once in the ImInbox
 * history.
 */
package com.video.videochat.jobs

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.video.videochat.R
import com.video.videochat.constants.AppConstant
import com.video.videochat.home.activity.CoinBuyActivity
import com.video.videochat.im.activity.ChatMessageActivity
import com.video.videochat.im.activity.NotificationActivity
import com.video.videochat.im.activity.StrangerActivity
import com.video.videochat.im.model.MessageModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.time.Duration
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.im.ImInbox

// Jobs 31–33, each in its own class (its own JVM): the message tab, the notice centre, the stranger inbox.

/** Job 31: the conversation list with unread counts; select and delete. */
class ConversationListJobTest : MessagingTest() {

    @Test
    fun job31_conversationsWithUnreadCountsSelectAndDelete() {
        // Entering comes first, because the seeding below is keyed on me and the screens are read
        // from main and current.
        enter()
        // the peers' IM profiles, which the list shows
        ImInbox.putUserInfo(NimUserInfo("800001", "Luna", server.baseUrl() + "/files/avatar1.png"))
        ImInbox.putUserInfo(NimUserInfo("800002", "Sofia", server.baseUrl() + "/files/avatar2.png"))
        fromPeer("800001", "Luna", "hello")
        fromPeer("800001", "Luna", "are you there?")
        fromPeer("800002", "Sofia", "hi")
        val list = openMessagesTab(2)
        val rows = list.rows().map { it as MessageModel }
        // Rows are cast to MessageModel, and messageType tells the kinds apart: 0 is the notice
        // row at the top.
        assertEquals(0, rows[0].messageType) // the notice row first
        // Finds the peer's adapter position by userId and returns the item view bound there, so a
        // row is found by peer rather than by an assumed order.
        fun row(peer: String) = list.itemAt(list.rows().indexOfFirst { (it as MessageModel).userId == peer })
        // Reads the row's name, last message and unread count, in that order, as plain strings.
        fun shown(peer: String) = listOf(R.id.tv_dialogue_name, R.id.tv_dialogue_content, R.id.tv_dialogue_num)
            .map { row(peer).findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Sofia", "hi", "1"), shown("800002"))
        // Two messages from 800001 give its row an unread count of "2".
        assertEquals("2", shown("800001")[2])
        // The badge sums the unread counts of both chats: 2 + 1 = 3.
        assertEquals("3", main.findViewById<TextView>(R.id.tv_read_num).text.toString()) // the tab's badge
        // a long press selects the row and opens the delete bar; delete removes the conversation
        row("800001").findViewById<View>(R.id.ll_item).performLongClick()
        idle()
        val deleteBar = current.findViewById<View>(R.id.dsv_view)
        assertEquals(View.VISIBLE, deleteBar.visibility)
        deleteBar.findViewById<View>(R.id.tv_delete).performClick()
        idle()
        // Only rows of messageType 2, the per-peer chats, are compared, so the notice row does not
        // affect the result.
        assertEquals(listOf("800002"), list.rows().map { it as MessageModel }.filter { it.messageType == 2 }.map { it.userId })
        // The delete also empties the stored history with that peer, not just the row.
        assertTrue(ImInbox.history(me, "800001").isEmpty())
        settle(1000) // the list reloads from the IM store after the delete
        // The same check after the reload shows the deleted chat does not come back from the
        // store.
        assertEquals(listOf("800002"), list.rows().map { it as MessageModel }.filter { it.messageType == 2 }.map { it.userId })
    }
}

/** Job 32: the notice centre, from the notice row; a notice's button routes to the coin shop. */
class NoticeJobTest : MessagingTest() {

    @Test
    fun job32_noticeCentreShowsNoticesAndRoutesTheirButton() {
        enter()
        // The extension map carries the notice card's fields: title, content and button are the
        // three texts checked in the centre below.
        fromPeer(AppConstant.NOTICE_ID, "Notice", "Welcome", extension = mapOf("wangYiMsgType" to "newUserBoot",
            "title" to "Welcome gift", "content" to "Coins are waiting", "button" to "Get coins", "action" to "1", "redirectDetail" to "2"))
        val list = openMessagesTab(0)
        // A single notice gives the notice row an unread count of 1. The value is polled because
        // the count arrives after the list is first shown.
        waitUntil("the notice row's unread count") { (list.rows()[0] as MessageModel).readNum == 1 }
        list.itemAt(0).findViewById<View>(R.id.ll_item).performClick()
        val notices = followTo(NotificationActivity::class.java)
        val rows = notices.findViewById<RecyclerView>(R.id.rlv_notification_list)
        // The adapter's models stay null until it is bound, hence the safe call.
        waitUntil("the notice") { rows.models?.size == 1 }
        val row = rows.itemAt(0)
        assertEquals(listOf("Welcome gift", "Coins are waiting", "Get coins"), listOf(R.id.tv_title, R.id.tv_content, R.id.tv_match)
            .map { row.findViewById<TextView>(it).text.toString() })
        assertEquals(0, NIMClient.getService(MsgService::class.java).totalUnreadCount) // opening the centre read it
        row.findViewById<View>(R.id.tv_match).performClick()
        idle()
        // followTo fails unless the button's tap starts the coin shop activity.
        followTo(CoinBuyActivity::class.java)
    }
}

/** Job 33: five or more chats with non-friends gather in the stranger inbox; open one, delete several. */
class StrangerJobTest : MessagingTest() {

    @Test
    fun job33_strangerInboxOpensAChatAndDeletesSeveral() {
        enter()
        // The sixth peer is made a friend before any message arrives, so its chat is kept out of
        // the stranger inbox.
        ImInbox.addFriend(me, "800006")
        listOf("800001" to "Luna", "800002" to "Sofia", "800003" to "Priya", "800004" to "Elif", "800005" to "Layla")
            .forEach { (peer, nick) -> fromPeer(peer, nick, "hi from $nick") }
        fromPeer("800006", "Nour", "hi, friend")
        val list = openMessagesTab(1) // only the friend's chat is listed one by one
        // Three rows result: the notice row (0), the single row that gathers the strangers (1) and
        // the friend's chat (2).
        assertEquals(listOf(0, 1, 2), list.rows().map { (it as MessageModel).messageType })
        // The gathered row sums one unread message from each of the five strangers.
        assertEquals(5, (list.rows()[1] as MessageModel).readNum)
        list.itemAt(1).findViewById<View>(R.id.ll_item).performClick()
        val strangers = followTo(StrangerActivity::class.java)
        val rows = strangers.findViewById<RecyclerView>(R.id.rlv_strange_list)
        waitUntil("five strangers") { rows.models?.size == 5 }
        // a long press starts selecting; two rows are picked and deleted
        rows.itemAt(0).findViewById<View>(R.id.ll_item).performLongClick()
        idle()
        // The two ids are read before any tap, because the delete changes the list's order and
        // size.
        val picked = (0..1).map { (rows.rows()[it] as MessageModel).userId!! }
        (0..1).forEach { rows.itemAt(it).findViewById<View>(R.id.ll_item).performClick(); idle() }
        strangers.findViewById<View>(R.id.dsv_view).findViewById<View>(R.id.tv_delete).performClick()
        idle()
        // Five strangers minus two deleted leaves 3 rows.
        assertEquals(3, rows.models!!.size)
        assertTrue(picked.all { ImInbox.history(me, it).isEmpty() })
        // after cancelling the selection (and the list's 2 s click guard), a stranger's row opens the chat with them
        strangers.findViewById<View>(R.id.tv_btn_right).performClick()
        // Advances the main looper's clock by two seconds, so the next click is not swallowed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The id is captured before the tap, so the opened chat can be compared with the row that
        // was tapped.
        val next = (rows.rows()[0] as MessageModel).userId!!
        rows.itemAt(0).findViewById<View>(R.id.ll_item).performClick()
        idle()
        // The chat screen receives the tapped peer through the ANCHOR_ID extra.
        assertEquals(next, followTo(ChatMessageActivity::class.java).intent.getStringExtra(ChatMessageActivity.ANCHOR_ID))
    }
}
