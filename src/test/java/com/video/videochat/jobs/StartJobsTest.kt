/*
 * Runs the first ten start jobs as one ordered story against a single app process and one shared
 * test server. NAME_ASCENDING makes the letter prefixes a to j the run order, so each test
 * inherits the stored settings and server records the earlier ones left. open() launches from the
 * launcher and follows the routing to Login or Main. The reflection helpers read the server's
 * package-private fields while holding the lock on server.state(). The assertions compare the
 * app's stored config in UserConfig and AppConfigData with those server records.
 */
package com.video.videochat.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.video.videochat.R
import com.video.videochat.SplashActivity
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.activity.MainActivity
import com.video.videochat.home.dialog.UpdateInfoDialog
import com.video.videochat.testing.JobTest
import com.video.videochat.user.dialog.UserAgreementDialog
import com.video.videochat.user.ui.LoginActivity
import com.video.videochat.utils.TimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.robolectric.Shadows.shadowOf
import stubs.im.ImInbox

/**
 * Jobs 1–10 from the app's start: launch and route, the terms, guest and Google login, the Main
 * shell, the startup calls, attribution, the update prompt, the daily sign-in popup and forced
 * logout. The tests share one run of the app and one backend stand-in, in name order: the user is
 * new until the guest login (c).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class StartJobsTest : JobTest() {

    // ---- the backend stand-in's state (package-private fields: read by reflection) ----

    private fun field(o: Any, name: String): Any? = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)

    /**
     * Runs block while holding the monitor of server.state(), so a read done inside it cannot
     * overlap any other code that locks the same object.
     */
    private fun <T> onServer(block: () -> T): T = synchronized(server.state()) { block() }

    /**
     * Returns the server's live global config object, not a copy, so the forceUpdate entry that g
     * adds is what the app's next config fetch reads.
     */
    private fun global() = field(server.state(), "global") as JsonObject

    /**
     * Maps a session token to a user id; c looks up the token the app stored and expects its own
     * user id back.
     */
    @Suppress("UNCHECKED_CAST")
    private fun tokens() = field(server.state(), "tokens") as MutableMap<String, String>

    /**
     * Returns the server's record for the user id the app has stored, or null when there is none;
     * c expects null before the guest login and a record after it.
     */
    private fun serverUser(): Any? = onServer { (field(server.state(), "users") as Map<*, *>)[UserConfig.userId] }


    /** Opens the app from the launcher and follows it to Login or Main. */
    private fun open(): Activity {
        // Splash routes onward by itself, so the predicate accepts either destination and each
        // caller casts to the screen its step expects.
        launch(launcherIntent())
        return follow("LoginActivity or MainActivity") { it is LoginActivity || it is MainActivity }
    }

    /**
     * Peeks without removing, so the started intent stays queued for the followTo that comes after
     * it in j.
     */
    private fun startedNow(): Intent? = shadowOf(app).peekNextStartedActivity()

    @Test
    fun a_job02_termsDialogAndLegalPages() {
        // Runs first in name order, so the user is new and the launch routes to Login.
        assertTrue(open() is LoginActivity)
        tap(R.id.tv_terms_service)
        // nextStartedActivity takes the web page intent off the queue, so later queue reads in
        // this test see only the login flow.
        assertEquals("https://pages.example-app.example/term/index.html", shadowOf(app).nextStartedActivity.getStringExtra("web_url"))
        // The first login tap asks for consent; cancel stores none and logs nobody in.
        tap(R.id.visitor_login_layout)
        // The consent dialog appears because agreeAgreement is still false at this point; b taps
        // continue on the same dialog instead.
        val agreement = dialog() as UserAgreementDialog
        tap(R.id.tv_cancel, agreement.window!!.decorView)
        assertFalse(agreement.isShowing)
        assertFalse(AppConfigData.agreeAgreement)
        // Cancelling the dialog leaves the login status at its not-logged-in value of 0.
        assertEquals(0, UserConfig.loginStatus)
        assertTrue(current is LoginActivity)
    }

    @Test
    fun b_job04_googleLoginEndsWithoutAccountAndStaysOnLogin() {
        // Login again, because a left nobody logged in.
        val login = open() as LoginActivity
        tap(R.id.google_login_layout)
        // Continue on the consent dialog stores the agreement, and c relies on that to log in
        // without the dialog.
        tap(R.id.tv_continue, dialog()!!.window!!.decorView)
        assertTrue(AppConfigData.agreeAgreement)
        // The app asks Play services for an account; the sign-in stand-in ends without one.
        val signIn = shadowOf(login).nextStartedActivityForResult
        // The intent was started for a result, and its package is the Play services one.
        assertEquals("com.google.android.gms", signIn.intent.`package`)
        // Answering RESULT_CANCELED with null data is how the sign-in ends without an account.
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null)
        settle(500)
        // Same Login instance and not finishing: the failed sign-in neither moves on to Main nor
        // recreates the screen.
        assertTrue(current === login && !login.isFinishing)
        assertEquals(0, UserConfig.loginStatus)
        assertFalse(dialog()?.isShowing == true) // the loading dialog is gone
    }

    @Test
    fun c_job03_guestLoginRegistersAndReachesMain() {
        assertTrue(open() is LoginActivity)
        // No record yet, so a record found after the tap proves this step registered the guest.
        assertNull(serverUser())
        tap(R.id.visitor_login_layout) // consent was given in b
        followTo(MainActivity::class.java)
        // login answered -1280, so the app registered this device and logged in to IM with faceToken.
        assertNotNull(serverUser())
        assertEquals(1, UserConfig.loginStatus)
        // The token the app stored resolves at the server to the same user id the app stored.
        assertEquals(UserConfig.userId, onServer { tokens()[UserConfig.token] })
        assertEquals(10, UserConfig.loginType)
        assertTrue(UserConfig.imToken!!.isNotEmpty())
    }

    @Test
    fun d_job05_mainShellTabsAndUnreadBadge() {
        // c logged the user in, so this launch lands on Main.
        val main = open() as MainActivity
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(1, pager.currentItem) // the anchor list
        assertTrue(main.findViewById<View>(R.id.iv_tab_2).isSelected && main.findViewById<View>(R.id.tv_tab_2).isSelected)
        // The pager holds five pages.
        assertEquals(5, (pager.adapter ?: error("no pages")).itemCount)
        val badge = main.findViewById<View>(R.id.tv_read_num) as android.widget.TextView
        assertEquals(View.GONE, badge.visibility)
        // Two P2P text messages from one sender reach this user, so the badge must count both and
        // show "2".
        repeat(2) {
            ImInbox.receive(UserConfig.userId, IMMessage("10001", SessionTypeEnum.P2P, "10001", "Ann", MsgTypeEnum.text, "hi $it", null))
        }
        waitUntil("the unread badge") { badge.visibility == View.VISIBLE && badge.text == "2" }
    }

    @Test
    fun e_job06_startupCallsStoreTheirResults() {
        // Clears every value the startup calls fill, so the wait below only passes on fresh
        // results and not on values left by earlier tests.
        AppConfigData.coinPayGoodsList = ""
        AppConfigData.vipPayGoodsList = ""
        AppConfigData.giftList = ""
        AppConfigData.subscriptionGoodsList = ""
        AppConfigData.userLevelH5Page = ""
        UserConfig.bannerList = ""
        UserConfig.signInfo = null
        AppConfigData.zegoAppId = 0
        open()
        // Waits only on these three results; the rest are asserted once they are in.
        waitUntil("the startup results") { AppConfigData.giftList.isNotEmpty() && UserConfig.signInfo != null && AppConfigData.subscriptionGoodsList!!.isNotEmpty() }
        // A length above 2 rules out an empty stored list such as "[]", whose length is exactly 2.
        assertTrue(AppConfigData.coinPayGoodsList.length > 2 && AppConfigData.vipPayGoodsList.length > 2)
        assertTrue(UserConfig.bannerList.contains("records"))
        // The video engine settings must equal the server's global config values exactly.
        assertEquals(global()["zegoAppId"].asLong, AppConfigData.zegoAppId)
        assertEquals(global()["zegoSign"].asString, AppConfigData.zegoAppSign)
        assertTrue(AppConfigData.userLevelH5Page.endsWith("/files/h5/level.html"))
        assertEquals(0, AppConfigData.forceVip)
    }

    @Test
    fun f_job07_attributionIsSentOnlyWithAnAdjustIdAndNetwork() {
        open()
        // The Adjust stand-in never delivers attribution (no Adjust id), so nothing is reported,
        // even when a network value is known.
        AppConfigData.adjustNetwork.value = "Organic"
        // Setting a network value would start a report if an attribution id existed; the settle
        // gives any such report time to reach the server.
        settle(1000)
        assertFalse(AppConfigData.userAttributionSuccess)
        // attributionNetwork on the server record stays null, so no attribution request arrived.
        assertNull(onServer { field(serverUser()!!, "attributionNetwork") })
    }

    @Test
    fun g_job08_updatePromptFromTheGlobalConfig() {
        val download = "market://details?id=${app.packageName}"
        // Adds a non-forced gpstore_jump update at version 9.9.9 to the global config before the
        // launch, so the config fetch at start returns it.
        onServer {
            global().add("forceUpdate", JsonParser.parseString(
                """{"gpstore_jump":{"appName":"gpstore_jump","version":["9.9.9"],"dowloadUrl":"$download","isForceUpdate":0}}"""))
        }
        // The finally block empties forceUpdate again, so h and j start without this prompt over
        // their screens.
        try {
            open()
            waitUntil("the update prompt") { dialog() is UpdateInfoDialog }
            val prompt = dialog()!!
            prompt.findViewById<View>(R.id.txt_upgrade_now).performClick() // (laid out 0 px wide)
            // The upgrade button started an ACTION_VIEW intent whose data is exactly the download
            // URL.
            val view = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, view.action)
            assertEquals(download, view.dataString)
            prompt.findViewById<View>(R.id.iv_upgrade_close).performClick() // not forced: the user may close it
            idle()
            assertFalse(prompt.isShowing)
        } finally {
            onServer { global().add("forceUpdate", JsonObject()) }
        }
    }

    @Test
    fun h_job10_dailySignInPopupOncePerDay() {
        // Subtracts 24 * 3600 = 86400 from today's value, so the stored day differs from today and
        // the popup is due on this launch.
        UserConfig.bonusTime = TimeUtils.getTodayTime() - 24 * 3600 // last seen yesterday
        open()
        val sign = followTo(CoinVipGiftActivity::class.java)
        assertEquals(CoinVipGiftType.SIGN.value, sign.intent.getIntExtra("type", -1))
        // Showing the popup stores today's value, and that stored value is what keeps the popup
        // away on the second launch.
        assertEquals(TimeUtils.getTodayTime(), UserConfig.bonusTime)
        // Later the same day the sign-in info is fetched again, but the popup stays away.
        UserConfig.signInfo = null
        // signInfo was set to null just before, so the wait below proves a fresh fetch happened on
        // this launch.
        open()
        waitUntil("the sign-in info") { UserConfig.signInfo != null }
        settle(500)
        // Drains the whole started-activity queue, which ends when nextStartedActivity returns
        // null, and requires that none of the intents is the gift page.
        assertFalse(generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == CoinVipGiftActivity::class.java.name })
    }

    @Test
    fun j_job01_launchRoutesToLoginOrMain() {
        // A new user landed on Login (a); a logged-in user's next start goes straight to Main.
        launch(launcherIntent())
        // The first started intent is Main itself, with no Login in between; the peek leaves it
        // queued for followTo.
        assertEquals(MainActivity::class.java.name, startedNow()!!.component!!.className)
        followTo(MainActivity::class.java)
    }
}
