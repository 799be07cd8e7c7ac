/*
 * Runs the app's real API service against one MockWebServer that lasts for the whole JVM. Each
 * reply is AES-encrypted JSON, queued in the order the requests will arrive. The tests decrypt the
 * recorded request bodies to read the header fields the client sent, accessToken and reqTime.
 * takeRequest returns recorded requests in send order, so each test reads back its own bodies one
 * per call, in sequence. One test swaps in a dispatcher that picks each reply from the request
 * itself, then restores the queue.
 */
package com.video.videochat.api

import com.google.gson.JsonParser
import com.video.basemodel.network.AppException
import com.video.videochat.AppEnvConfig
import com.video.videochat.AppKey
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.ReqBean
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.activity.LogoutActivity
import com.video.videochat.testing.JobTest
import com.video.videochat.utils.AESUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.QueueDispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Rules of the app's network layer that the backend stand-in never exercises: the token refresh
 * on code -4 and the server-aligned request time. A scripted server answers each call in turn.
 */
class ApiRulesTest : JobTest() {
    companion object {
        /** One for the JVM, like the app's API service, which reads its URL once. */
        private val scripted = MockWebServer().apply { start() }
    }

    @Before
    fun pointTheApiAtTheScriptedServer() {
        AppEnvConfig.API_ENV_URL = scripted.url("/").toString() // read once, on the first call
    }

    /**
     * The body is encrypted with the app key because the client decrypts responses. A date given
     * in epoch millis becomes an RFC 1123 Date header in UTC: for example, 0 gives "Thu, 1 Jan
     * 1970 00:00:00 GMT".
     */
    private fun answer(json: String, date: Long? = null) = scripted.enqueue(
        MockResponse().setBody(AESUtils.encrypt(json, AppKey.AES_KEY)).apply {
            if (date != null) setHeader("Date", RFC_1123_DATE_TIME.format(Instant.ofEpochMilli(date).atZone(ZoneOffset.UTC)))
        }
    )

    /**
     * A successful wallet reply. Tests compare goldNumber with 700 to prove that the call finally
     * succeeded.
     */
    private val wallet = """{"code":0,"msg":"ok","data":{"goldNumber":700,"freeVideoTimes":0,"vipFreeVideoTimes":0,"freeMessageTimes":0}}"""

    /**
     * Blocks the test thread until the suspend call returns. A missing data field fails with a
     * NullPointerException, and an AppException from the call reaches the caller.
     */
    private fun walletCall() = runBlocking { getApiService().getUserWalletInfo(ReqBean(BaseModel())) }.data!!

    private fun sentBody(): String = scripted.takeRequest().body.readUtf8()

    /**
     * Decrypts a recorded body and returns header.accessToken, the token the client attached to
     * that request.
     */
    private fun sentToken(body: String): String =
        JsonParser.parseString(AESUtils.decodeBody(body, AppKey.AES_KEY)).asJsonObject["header"].asJsonObject["accessToken"].asString

    @Test
    fun expiredTokenIsRefreshedOnceThenTheRequestIsRetried() {
        UserConfig.setToken("old-token")
        answer("""{"code":-4,"msg":"expired","header":{"accessToken":"old-token"}}""")
        answer("""{"code":0,"msg":"ok","data":{"token":"new-token"}}""")
        answer(wallet)
        assertEquals(700, walletCall().goldNumber)
        assertEquals("new-token", UserConfig.token)
        // The requests are recorded in this order: the wallet call, then the refresh (which still
        // carries the old token), then the retry. The first is skipped and the other two are
        // checked.
        sentBody()
        assertEquals("old-token", sentToken(sentBody()))
        assertEquals("the request is sent again with the new token", "new-token", sentToken(sentBody()))

        // Another request already refreshed (the server echoes a token that is no longer ours): only the retry.
        val sent = scripted.requestCount
        answer("""{"code":-4,"msg":"expired","header":{"accessToken":"old-token"}}""")
        answer(wallet)
        assertEquals(700, walletCall().goldNumber)
        assertEquals("new-token", UserConfig.token)
        // Two requests means the expired call plus one retry with the current token. A refresh
        // would have made three.
        assertEquals(2, scripted.requestCount - sent)
        // Consumes both recorded bodies so that later takeRequest calls start at the next
        // requests.
        repeat(2) { sentBody() }
    }

    @Test
    fun expiredCallsThatFillTheHostsSlotsAreAllAnswered() {
        UserConfig.setToken("old-token")
        val calls = 5 // OkHttp's requests per host: all of them wait on the refresh
        val allExpired = CountDownLatch(calls)
        // Five concurrent calls arrive in no fixed order, so each reply is chosen from the
        // request's path and token rather than taken from a queue.
        scripted.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val token = sentToken(request.body.readUtf8())
                val json = when {
                    request.path!!.endsWith("/Knza") -> """{"code":0,"msg":"ok","data":{"token":"new-token"}}""" // refreshToken
                    token == "new-token" -> wallet
                    else -> """{"code":-4,"msg":"expired","header":{"accessToken":"$token"}}""".also {
                        // Each expired reply holds its server thread until all five calls have
                        // arrived, or for at most 5 s. This way every call is in flight at once
                        // when the refresh has to get through.
                        allExpired.countDown()
                        allExpired.await(5, TimeUnit.SECONDS)
                    }
                }
                return MockResponse().setBody(AESUtils.encrypt(json, AppKey.AES_KEY))
            }
        }
        try {
            val coins = runBlocking {
                // After 20 s the result is null instead of the test hanging if the calls block one
                // another, and null then fails the equality below.
                withTimeoutOrNull(20_000) { List(calls) { async(Dispatchers.IO) { getApiService().getUserWalletInfo(ReqBean(BaseModel())).data!!.goldNumber } }.awaitAll() }
            }
            assertEquals(List(calls) { 700 }, coins)
            assertEquals("new-token", UserConfig.token)
        } finally {
            // Restores the queue-based dispatcher so that later answer calls are served in order
            // again.
            scripted.dispatcher = QueueDispatcher()
        }
    }

    @Test
    fun refusedRefreshLogsTheUserOut() {
        UserConfig.setToken("old-token")
        answer("""{"code":-4,"msg":"expired","header":{"accessToken":"old-token"}}""")
        // The refresh itself is refused with code -1.
        answer("""{"code":-1,"msg":"refused"}""")
        val error = runCatching { walletCall() }.exceptionOrNull()
        assertEquals("the caller gets the original -4", -4, (error as? AppException)?.errCode)
        // The logout screen is started from the application and recorded by its Robolectric
        // shadow.
        assertEquals(LogoutActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        repeat(2) { sentBody() }
    }

    @Test
    fun requestTimeFollowsTheServerClock() {
        // The server's clock is one day (86,400,000 ms) ahead of the device's clock.
        val serverNow = System.currentTimeMillis() + 86_400_000L
        // Only the first reply carries a Date header; the second request must already be stamped
        // on the server's clock.
        answer(wallet, serverNow)
        answer(wallet)
        walletCall()
        walletCall()
        // The first request was sent before any Date header had been seen, so only the second one
        // is checked.
        sentBody()
        val header = JsonParser.parseString(AESUtils.decodeBody(sentBody(), AppKey.AES_KEY)).asJsonObject["header"].asJsonObject
        val reqTime = header["reqTime"].asLong
        // A reqTime from the device clock would be about 86,400,000 ms off, far outside the 60 s
        // tolerance.
        assertTrue("reqTime $reqTime is on the server's clock ($serverNow)", Math.abs(reqTime - serverNow) < 60_000)
    }
}
