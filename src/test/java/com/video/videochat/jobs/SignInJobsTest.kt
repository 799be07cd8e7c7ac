/*
 * Drives the daily sign-in, the VIP bonus, free calls and My subscriptions. SignInJobsTest logs in
 * with the device id "seed-device-1" and makes user "900001" a VIP on the server before the Mine
 * tab loads. SignInRulesTest uses a new guest without VIP. Coins and free calls are checked both
 * on the server and in UserConfig, and the Google sign-in the bonus asks for is answered with
 * RESULT_CANCELED, so no account is bound.
 */
package com.video.videochat.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.video.videochat.R
import com.video.videochat.home.data.res.UserAttendanceValueResBean
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.util.VipHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Jobs 59 and 60 for a VIP: the stand-in's seeded returning guest of this device (Alice, device
 * "seed-device-1", a guest account bound to no Google account), made a VIP at the stand-in before
 * the app starts.
 */
class SignInJobsTest : PurchaseJobBase() {

    /**
     * Adds device_id to the stored app_config_data. The pair on the right replaces any earlier
     * device_id, so login finds the seeded guest of that device.
     */
    override fun storedSettings() = super.storedSettings().let { stores ->
        stores + ("app_config_data" to stores.getValue("app_config_data") + ("device_id" to "seed-device-1"))
    }

    private fun vipHome() {
        // VIP is set on the server before mineTab() logs in, so the app reads it during login.
        makeVip("900001", 30)
        mineTab()
        waitUntil("VIP in the app") { VipHelper.isOpenVip() }
    }

    @Test
    fun j59_dailySignInThenBonusAsksToBindAnAccount() {
        vipHome()
        val before = coins()
        mineRowPress(R.id.daily_rewards_layout)
        val page = followTo(CoinVipGiftActivity::class.java)
        waitUntil("the 7-day grid") { dialog()?.findViewById<View>(R.id.tv_button)?.isEnabled == true }
        val sign = dialogView()
        press(R.id.tv_button, sign)
        // A check-in adds 5 coins on the server.
        waitUntil("the day's coins") { coins() == before + 5 }
        // A VIP may then claim the VIP bonus: the stand-in wants a bound account first (-2026).
        // The page reloads the sign-in values: now the VIP bonus is due (button 2).
        waitUntil("the bonus due") { GsonUtils.fromJson(UserConfig.signInfo, UserAttendanceValueResBean::class.java).checkInButton == 2 }
        val bonus = sign.findViewById<TextView>(R.id.tv_button)
        waitUntil("the bonus button") { bonus.isEnabled && bonus.text.toString() == str(R.string.text_receive) }
        // The user's second tap on the button comes after the app's double-tap guard (600 ms of real time).
        settle(1000)
        press(bonus)
        waitUntil("the bind-account prompt") { dialog()?.findViewById<View>(R.id.tv_account_btn) != null }
        press(R.id.tv_account_btn, dialogView())
        // Google sign-in is not rebuilt: it ends without an account.
        val signIn = shadowOf(page).nextStartedActivityForResult
        // The package is read from the intent, or else from its component, so either form of the
        // Google sign-in intent passes.
        assertEquals("com.google.android.gms", signIn.intent.`package` ?: signIn.intent.component?.packageName)
        // A cancelled result with an empty intent: sign-in ended without an account.
        shadowOf(page).receiveResult(signIn.intent, Activity.RESULT_CANCELED, Intent())
        settle(1000)
        // The cancelled binding neither pays the bonus nor stores a googleOpenId.
        assertEquals(before + 5, coins())
        assertNull(mine<String?>("googleOpenId"))
    }

    @Test
    fun j60_vipClaimsAFreeVideoCall() {
        vipHome()
        val before = UserConfig.freeCallCount
        // Both counts are read before the claim, so each must grow by exactly one.
        val serverBefore = mine<Int>("vipFreeVideoTimes")
        mineRowPress(R.id.daily_free_calls_layout)
        waitUntil("the claim dialog") { dialog()?.findViewById<View>(R.id.tv_receive_free_video) != null }
        press(R.id.tv_receive_free_video, dialogView())
        waitUntil("the claimed call") { UserConfig.freeCallCount == before + 1 }
        assertEquals(serverBefore + 1, mine<Int>("vipFreeVideoTimes"))
    }
}

/** The reward states for a new guest (not VIP): checking in, then the VIP-only bonus, free calls and subscriptions. */
class SignInRulesTest : PurchaseJobBase() {

    @Test
    fun withoutVipCheckInOnceThenNothingMoreAndFreeCallsAskForVip() {
        mineTab()
        val before = coins()
        mineRowPress(R.id.daily_rewards_layout)
        val page = followTo(CoinVipGiftActivity::class.java)
        waitUntil("the check-in button") { dialog()?.findViewById<View>(R.id.tv_button)?.isEnabled == true }
        val sign = dialogView()
        press(R.id.tv_button, sign)
        waitUntil("the day's coins") { coins() == before + 5 }
        // Checked in; the VIP bonus is not for this user: the button reads "check in" and is off.
        val button = sign.findViewById<TextView>(R.id.tv_button)
        // Without VIP, the button turns off after the check-in instead of offering the bonus.
        waitUntil("checked in") { !button.isEnabled }
        assertEquals(str(R.string.text_check_in), button.text.toString())
        // Closes the sign-in dialog and waits for its page to finish before the next row is
        // pressed.
        press(R.id.iv_close, sign)
        waitClosed(page)
        // A free call is for VIPs: the VIP plans open instead.
        mineRowPress(R.id.daily_free_calls_layout)
        // For a user without VIP, the free-call row opens the VIP plans page.
        val vip = followTo(CoinVipGiftActivity::class.java)
        waitUntil("the VIP plans") { dialog()?.findViewById<View>(R.id.tv_subscribe) != null }
        assertFalse(vip.isFinishing)
        // No free call was granted on the server.
        assertEquals(0, mine<Int>("vipFreeVideoTimes"))
    }

    @Test
    fun withoutSubscriptionsMySubscriptionsOffersVipAndCoins() {
        openMySubscriptions()
        // With no subscription, the page shows the premium and coin offers.
        waitUntil("the offers") { current.findViewById<View>(R.id.premium_layout).isShown && current.findViewById<View>(R.id.gold_coin_layout).isShown }
        assertTrue(current.findViewById<View>(R.id.users_love_layout).isShown)
    }
}
