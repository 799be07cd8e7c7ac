/*
 * Drives a full guest flow: register, log in and store the token, then send paid chat messages
 * until the wallet runs out. call blocks on each suspending request, and errorOf expects the
 * request to throw an AppException.
 */
package com.video.videochat.api

import com.video.basemodel.network.AppException
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.constants.UserConfig
import com.video.videochat.im.bean.PayForChatReqBean
import com.video.videochat.testing.JobTest
import com.video.videochat.user.bean.RegisterReqBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The app's own network code (NetworkApi with its interceptors and converter) against the backend stand-in. */
class NetworkApiTest : JobTest() {
    private fun <T> call(block: suspend () -> T): T = runBlocking { block() }

    /**
     * If the call succeeds, casting null to AppException throws and the test fails.
     */
    private fun errorOf(block: suspend () -> Any?): AppException =
        runCatching { call(block) }.exceptionOrNull() as AppException

    @Test
    fun newGuestIsRegisteredThenPaidChatDebitsTheWalletUntilCoinsRunShort() {
        val guest = RegisterReqBean(10, null, null)
        // Logging in before registering fails with -1280.
        assertEquals(-1280, errorOf { getApiService().login(ReqBean(guest)) }.errCode)
        val registered = call { getApiService().register(ReqBean(guest)) }.data
        val login = call { getApiService().login(ReqBean(guest)) }.data
        assertEquals(registered.getUserId(), login.getUserId())
        UserConfig.setToken(login.getToken())

        val chat = { ReqBean(PayForChatReqBean("800001", "hello")) }
        val wallet = { call { getApiService().getUserWalletInfo(ReqBean(BaseModel())) }.data!! }
        // The free messages are used up first, so the next message is paid.
        repeat(wallet().freeMessageTimes) { call { getApiService().payForChat(chat()) } }
        val before = wallet().goldNumber
        call { getApiService().payForChat(chat()) }
        // The price is measured from the wallet rather than assumed.
        val price = before - wallet().goldNumber
        assertTrue("a paid message debits the wallet", price > 0)
        // The count is taken once. Example: 700 coins left at 30 each allows 23 messages and
        // leaves 10, too few for the next one.
        repeat(wallet().goldNumber / price) { call { getApiService().payForChat(chat()) } }
        val short = errorOf { getApiService().payForChat(chat()) }
        // The message the balance cannot cover fails with -969 and a non-empty message.
        assertEquals(-969, short.errCode)
        assertTrue(short.errorMsg.isNotEmpty())
    }
}
