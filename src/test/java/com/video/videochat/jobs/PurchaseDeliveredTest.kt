/*
 * Runs purchase flows end to end against stubs.billing.PlayStore and the test server: a delivered
 * coin pack, a VIP plan cancelled and then delivered, the channel choice for an Indian locale, and
 * a purchase paid but never confirmed that is restored at the next start. An unarmed flow ends
 * cancelled, so each test calls PlayStore.deliverNextPurchase just before the flow it wants paid.
 * Results are checked from three sides: the server's orders and balance through the
 * PurchaseJobBase helpers, the CoinVipGiftMsgEvent list, and UserConfig as the app holds it.
 * States the app reaches later are awaited with waitUntil, and final values are asserted after a
 * settle.
 */
package com.video.videochat.jobs

import androidx.recyclerview.widget.RecyclerView
import com.video.videochat.R
import com.video.videochat.WebActivity
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.RechargeSuccess
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.activity.MainActivity
import com.video.videochat.util.VipHelper
import com.video.videochat.utils.IapUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import stubs.billing.PlayStore

/** Job 51, paid: the test arms the billing stand-in, so the coin pack is paid, confirmed and credited. */
class PurchaseDeliveredTest : PurchaseJobBase() {

    @Test
    fun j51b_deliveredCoinPackIsConfirmedAndCredited() {
        // home() must come first: it returns only once the billing connection and the price map
        // are ready, and buyCoinPack needs the MainActivity it returns.
        val main = home()
        // Read before arming, in whole coins, so the later checks compare against before + 1200.
        val before = coins()
        // Armed before the tap, so the flow that buyCoinPack starts is paid; without it, this test
        // ends like j51a with a status-0 order.
        PlayStore.deliverNextPurchase("coins_1200")
        val platform = buyCoinPack(main, "1200")
        // googlePayOrder placed the order, the store delivered, confirmOrder credited it once.
        waitUntil("the paid order (${orders()})") { orders("coins_1200") == listOf("google" to 1) }
        // coins() divides the server's gold by 100, so a credit of 1200 coins means gold grew by
        // 120000.
        waitUntil("the credit") { coins() == before + 1200 }
        waitUntil("RechargeSuccess ($events)") { events.any { it is RechargeSuccess } }
        waitClosed(platform)
        // reap() runs inside the condition, so it repeats on every check until current is the very
        // same MainActivity instance (===) and not a new one.
        waitUntil("back home") { reap(); current === main }
        // RechargeSuccess: the home screen reloads the wallet.
        waitUntil("the new balance on the home screen") { UserConfig.userCoinBalance.toLong() == before + 1200 }
        // Waits a further second and checks again, so a second confirmation that credits the pack
        // twice would show up as before + 2400.
        settle(1000)
        assertEquals(before + 1200, coins())
    }
}

/** Job 53: a VIP plan from the Mine tab; the store cancels first, then (armed by the test) delivers. */
class PurchaseVipTest : PurchaseJobBase() {

    @Test
    fun j53_vipSubscriptionCancelledThenDelivered() {
        // Opens the VIP plans the way a user does: Mine tab, then the VIP row, then the
        // CoinVipGiftActivity dialog.
        mineTab()
        mineRowPress(R.id.vip_layout)
        val page = followTo(CoinVipGiftActivity::class.java)
        waitUntil("the VIP plans") { dialog()?.findViewById<android.view.View>(R.id.tv_subscribe) != null }
        val plans = dialogView()
        // First tap with PlayStore unarmed, so the store answers cancelled.
        press(R.id.tv_subscribe, plans)
        // Unpaid: the order is placed, the store answers "cancelled", the page stays for another try.
        waitUntil("the order of the plan") { orders().isNotEmpty() }
        settle(1000)
        // single() throws unless the user has exactly one order, so this also checks that one tap
        // placed one order. The sku is kept so the test does not name the plan itself.
        val (sku, channel, status) = orders().single()
        assertEquals("google" to 0, channel to status)
        // A cancelled flow leaves the plan page open and the user without VIP, both on the server
        // (vipUntil in the past) and in the app.
        assertFalse(page.isFinishing)
        assertTrue(vipUntil() < System.currentTimeMillis())
        assertFalse(VipHelper.isOpenVip())
        // Arms the store with the sku the plan really ordered, so the second tap's flow is paid.
        PlayStore.deliverNextPurchase(sku)
        // The same dialog is still on screen, so the second press uses the view found before the
        // first.
        assertTrue(plans.isShown)
        press(R.id.tv_subscribe, plans)
        waitUntil("RechargeSuccess ($events)") { events.any { it is RechargeSuccess } }
        waitClosed(page)
        // 6 × 86,400,000 ms = 518,400,000 ms. VIP must reach more than six days ahead, a lower
        // bound only.
        assertTrue(vipUntil() > System.currentTimeMillis() + 6L * 86_400_000)
        // The second tap placed a new order instead of reusing the cancelled one. Sorting by
        // status gives [0, 1] whatever the order of the server's map.
        assertEquals(listOf("google" to 0, "google" to 1), orders(sku).sortedBy { it.second })
        // Awaited because the app takes on VIP after the RechargeSuccess reload, not at the moment
        // the server's expiry changes.
        waitUntil("VIP in the app") { VipHelper.isOpenVip() }
    }
}

/**
 * Job 56: a user in India, where a local wallet is offered beside Google Play. The local channel's
 * pay page opens in the web screen; Google Play from the grid goes to the store (unpaid).
 */
@Config(qualifiers = "en-rIN-w360dp-h800dp-xhdpi")
class PurchaseChannelTest : PurchaseJobBase() {

    /**
     * The payment-channel list on the current screen. j56b waits for two items in it (Google Play
     * and the local wallet) before tapping.
     */
    private fun channelGrid(): RecyclerView = current.findViewById(R.id.rv_list)

    @Test
    fun j56a_thirdPartyChannelOpensItsPageInTheWebScreen() {
        val main = home()
        // The @Config qualifier puts the device in the en-IN locale. This asserts the app took IN
        // as the user's country, the condition for the extra channel.
        assertEquals("IN", UserConfig.userCountryCode)
        val platform = buyCoinPack(main, "100")
        waitUntil("the channels (${visibleTexts()})") { findText("Local wallet") != null && findText("Google Play") != null }
        // Snapshot of this user's orders, so that the list difference below leaves only the order
        // this test places.
        val before = orders()
        tapRow("Local wallet", R.id.ll_platform)
        press(R.id.ll_confirm_button)
        val web = followTo(WebActivity::class.java)
        val extras = web.intent.extras!!
        // The key name of the extra is not fixed here, so any extra will do if its text starts
        // with the server's pay page URL carrying an orderNo query.
        assertTrue(extras.toString(), extras.keySet().any {
            extras.get(it)?.toString()?.startsWith(server.baseUrl() + "/files/h5/pay.html?orderNo=") == true
        })
        // Exactly one new order: coins_100 on channel "7", still status 0, since no payment
        // happened in the web screen.
        assertEquals("orders before: $before", listOf(Triple("coins_100", "7", 0)), orders() - before.toSet())
        // The channel page stays open under the web screen, unlike the Google Play path, which
        // closes it.
        assertFalse(platform.isFinishing)
    }

    @Test
    fun j56b_googlePlayFromTheGridEndsUnpaidAtTheStore() {
        val main = home()
        val before = coins()
        val platform = buyCoinPack(main, "550")
        // Waiting for two items, and not only for the Google Play text, makes sure the grid has
        // finished filling before a row is tapped.
        waitUntil("the channels") { findText("Google Play") != null && channelGrid().adapter!!.itemCount == 2 }
        tapRow("Google Play", R.id.ll_platform)
        press(R.id.ll_confirm_button)
        // With the store unarmed, the Google Play path ends cancelled and the channel page closes
        // on its own.
        waitClosed(platform)
        assertEquals(listOf("google" to 0), orders("coins_550"))
        assertEquals(before, coins())
        assertFalse(events.any { it is RechargeSuccess })
    }
}

/**
 * Job 57: a purchase paid at the store but never confirmed (the app was gone before its order page
 * heard of it) is found at the next start and confirmed.
 */
class PurchaseRestoreTest : PurchaseJobBase() {

    @Test
    fun j57_purchasePaidButNeverConfirmedIsConfirmedAtTheNextStart() {
        val main = home()
        val before = coins()
        // The store is armed by the test; the billing flow runs with no order page listening: the
        // home screen confirms only restored purchases, so this one stays unconfirmed.
        PlayStore.deliverNextPurchase("coins_100")
        // Starts billing directly through IapUtils with the order id "earlier-order", so no order
        // page listens for the result and nothing confirms it.
        IapUtils.getInstance(main)!!.purchase(main, "coins_100", UserConfig.userId!!, "earlier-order")
        settle()
        // The store has delivered, but nothing is credited yet.
        assertEquals(before, coins())
        // The next start of the app finds it at the store and confirms it.
        main.finish()
        reap()
        newProcess()
        val again = loginGuest()
        // A new MainActivity, so the restore below comes from the new start and not from the old
        // screen.
        assertTrue(again !== main)
        waitUntil("the restored purchase is credited") { coins() == before + 100 }
        waitUntil("the home screen's balance") { UserConfig.userCoinBalance.toLong() == before + 100 }
        // Consumed after the confirmation: a later start finds nothing to restore.
        settle()
        // Second restart. Had the purchase not been consumed after confirmation, this start would
        // credit it again.
        current.finish()
        reap()
        newProcess()
        loginGuest()
        // Waits for the new billing connection, so the restore check has had its chance to run
        // before the balance is compared.
        waitUntil("the billing connection") { IapUtils.iap?.connectionEstablishStatus == true }
        settle()
        assertEquals(before + 100, coins())
    }
}
