package com.video.videochat.jobs

import android.view.View
import com.video.videochat.R
import com.video.videochat.home.RechargeSuccess
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters

/**
 * Jobs 51 and 55: a coin pack (through the payment-channel page) and the featured offer. One guest of this device (the same account in every
 * test, in name order) buys against the billing stand-in: a purchase flow ends cancelled (unpaid)
 * unless the test itself arms the stand-in with stubs.billing.PlayStore.deliverNextPurchase.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class PurchaseJobsTest : PurchaseJobBase() {

    @Test
    fun j51a_coinPackEndsUnpaidAtTheStore() {
        val main = home()
        val before = coins()
        val platform = buyCoinPack(main, "550")
        // One channel (Google Play) for this country: the order is placed at once and the store opens.
        waitClosed(platform)
        // Only the coins_550 orders are compared, so orders from earlier tests of the same account
        // do not count.
        assertEquals(listOf("google" to 0), orders("coins_550"))
        assertTrue(current is MainActivity)
        assertEquals(before, coins())
        assertFalse(events.any { it is RechargeSuccess })
    }

    @Test
    fun j55_featuredOfferFromTheFloatingButton() {
        val main = home()
        // Waits for the floating offer to be visible to the user, not just inflated.
        waitUntil("the floating offer") { main.findViewById<View>(R.id.ic_item)?.isVisibleToUser() == true }
        tap(R.id.ic_item)
        tap(R.id.tv_continue, dialogView())
        followTo(CoinVipGiftActivity::class.java)
        val platform = followToChannelPage()
        waitClosed(platform)
        // The offer places its order for coins_6500, again unpaid.
        assertEquals(listOf("google" to 0), orders("coins_6500"))
        assertTrue(current is MainActivity)
        assertFalse(events.any { it is RechargeSuccess })
    }
}
