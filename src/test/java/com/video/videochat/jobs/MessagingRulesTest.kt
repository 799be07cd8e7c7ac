/*
 * Checks the pay-per-message rules both through the chat UI and through SendMessageUtils directly.
 * The UI test sends free messages until the wallet quota is gone, then paid ones until the coins
 * are gone, and then checks that the failed bubble offers the coin page. The direct test sets the
 * free count and the VIP flag in UserConfig and records whether validMsgSend calls the pay
 * callback or sends at once. startedPage and noPageStarted read the queue of started activities,
 * so each call consumes the intents it looks at.
 */
package com.video.videochat.jobs

import android.view.View
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.video.videochat.R
import com.video.videochat.constants.AppConstant
import com.video.videochat.constants.CustomNotificationConstant
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.im.listener.MsgStateListener
import com.video.videochat.im.utils.MsgUtils
import com.video.videochat.im.utils.SendMessageUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.im.ImInbox

/** The pay-per-message rules of jobs 35–37 and their error codes (−969 no coins, −1278 VIP only). */
class MessagingRulesTest : MessagingTest() {

    /** The page type of the next CoinVipGiftActivity the app starts. */
    private fun startedPage(): Int {
        // started is assigned inside the wait, so the intent that ended the wait is the one
        // returned.
        var started: android.content.Intent? = null
        waitUntil("the coin/VIP page") {
            // Each poll pops one started intent; intents for other activities are dropped until
            // the coin/VIP page turns up.
            started = shadowOf(app).nextStartedActivity
            started?.component?.className == CoinVipGiftActivity::class.java.name
        }
        // -1 when the intent carries no type extra.
        return started!!.getIntExtra("type", -1)
    }

    /**
     * Drains the whole queue and is true when no intent targets the coin/VIP page; a later call
     * sees an empty queue.
     */
    private fun noPageStarted() = generateSequence { shadowOf(app).nextStartedActivity }
        .none { it.component?.className == CoinVipGiftActivity::class.java.name }

    @Test
    fun freeMessagesThenCoinsThenTheRechargeTip() {
        enter()
        openChat("800001")
        // The free quota arrives asynchronously, so the test waits for the count of 3 before
        // sending.
        waitUntil("the free quota from the wallet") { UserConfig.freeMsgCount == 3 }
        (1..3).forEach { send("free $it"); waitUntil("free $it sent") { sentOk("free $it") } }
        assertEquals(0, serverUser("freeMessageTimes"))
        // Gold is in hundredths of coins: 3000 is 30 coins, unchanged by the free messages.
        assertEquals(3000L, serverUser("gold"))
        assertEquals(0, UserConfig.freeMsgCount)
        (1..3).forEach { send("paid $it"); waitUntil("paid $it sent") { sentOk("paid $it") } }
        // Three paid messages take 3000 to 0, so each costs 1000 hundredths, which is 10 coins.
        assertEquals(0L, serverUser("gold"))
        // no coins left (−969): the bubble stays unsent, marked failed with the recharge tip
        send("one more")
        // The newest row is first; waiting on its content shows the bubble was added even though
        // the send fails.
        waitUntil("the failed bubble") { chatRows().firstOrNull()?.content == "one more" }
        val failed = chatRows().first()
        assertEquals(MsgStatusEnum.fail.value, failed.sentStatus)
        assertTrue(failed.showCoinHint == true)
        // The peer's history lacks it, so the failed message never reached the IM side.
        assertFalse(ImInbox.history("800001", me).any { it.content == "one more" })
        val row = chatList().itemAt(0)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.ll_message_error).visibility)
        // The failure itself opens no page; only the tap on the fail icon below does.
        assertTrue(noPageStarted())
        row.findViewById<View>(R.id.iv_message_fail).performClick()
        idle()
        assertEquals(CoinVipGiftType.COIN.value, startedPage())
    }

    /** Who pays first: the service account never, free messages and non-VIP users through payForChat, a VIP directly. */
    @Test
    fun whoPaysBeforeSending() {
        enter()
        val sent = mutableListOf<String?>()
        // Only messages sent without the pay callback reach onMsgSendResult, so the list holds the
        // direct sends.
        val utils = SendMessageUtils().setSendListener(object : MsgStateListener {
            override fun onMsgSending(message: MsgItemBean, errorCode: Int) {}
            override fun onMsgSendResult(message: MsgItemBean) { sent += message.content }
        })
        // Sets the free count and the VIP flag, asks validMsgSend to send, and returns whether it
        // called the pay lambda; that lambda only sets paid and sends nothing.
        fun paysFirst(to: String, free: Int, vip: Int): Boolean {
            UserConfig.freeMsgCount = free
            UserConfig.isOpenVip = vip
            var paid = false
            utils.validMsgSend(MsgTypeEnum.text.value, to, "to $to") { paid = true }
            idle()
            return paid
        }
        assertFalse(paysFirst(AppConstant.SERVICE_ID, 0, 0))
        // Free messages left go through the pay path even for a VIP.
        assertTrue(paysFirst("800001", 2, 1))
        assertTrue(paysFirst("800001", 0, 0))
        // A VIP with no free messages sends directly.
        assertFalse(paysFirst("800001", 0, 1))
        // Two direct sends are expected, the service account and the VIP; the two pay cases sent
        // nothing.
        waitUntil("the direct sends") { sent.size == 2 }
        // The order follows the calls, so the service account's message comes first.
        assertEquals(listOf("to ${AppConstant.SERVICE_ID}", "to 800001"), sent)
    }

    /**
     * Tags decoded with the placeholder key stay undecoded (empty): a notification only reaches
     * them with an empty tag, which the observer drops; a gift message never matches the gift tag.
     */
    @Test
    fun placeholderKeyedTagsStayUndecoded() {
        enter()
        assertEquals("", CustomNotificationConstant.PAY_VIP_OTHER_SUCCESS)
        val notification = CustomNotification().apply {
            sessionId = "800001"; fromAccount = "800001"; sessionType = SessionTypeEnum.P2P
            content = """{"msgTypeCode":"","msgData":{"orderNo":"o1"}}"""
        }
        assertEquals("", MsgUtils.parseNotification2MsgItem(notification)!!.msgTag)
        assertTrue(ImInbox.receiveCustomNotification(me, notification))
        // settle gives any popup the observer might open time to show before dialog() is checked.
        settle(300)
        assertNull(dialog())
        val gift = MessageBuilder.createTextMessage("800001", SessionTypeEnum.P2P, "gift")
        gift.remoteExtension = mapOf("type" to "send_mine_gift", "wangYiMsgType" to "send_mine_gift", "giftName" to "Rose")
        // Even with the gift type in its extension, the message parses as plain user text.
        assertEquals(com.video.videochat.im.ImMessageType.UserText, MsgUtils.parseIMMessage2MsgItem(gift).type)
    }
}
