/*
 * Drives the wallet screens through the helpers of PurchaseJobBase and JobTest: each test opens
 * its screen from the mine tab, then polls with waitUntil, because goods, prices and the balance
 * arrive from background work. The methods run in name order against the one StubServer kept for
 * the whole class, so j58 relies on the order placed in j54. The row helpers find a product by the
 * model its BindingAdapter holds rather than by position, and scroll that row into view before
 * reading its bound holder.
 */
package com.video.videochat.jobs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.google.android.material.tabs.TabLayout
import com.video.videochat.R
import com.video.videochat.home.RechargeSuccess
import com.video.videochat.home.activity.CoinBuyActivity
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.data.res.GoodsResBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import stubs.billing.PlayStore

/**
 * Jobs 52, 54 and 58: the wallet page, the coin subscription with today's subscription coins, and
 * my subscriptions. One guest of this device, in name order: the coin subscription bought in job 54
 * (the test arms the billing stand-in) is listed in job 58.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class WalletJobsTest : PurchaseJobBase() {

    /**
     * Goes through the mine tab's wallet row, then follows every activity the app starts until a
     * CoinBuyActivity is in front, and returns it.
     */
    private fun openWallet(): CoinBuyActivity {
        mineTab()
        mineRowPress(R.id.wallet_layout)
        return followTo(CoinBuyActivity::class.java)
    }

    /** Scrolls the wallet's coin list to the coin-subscription row (product type 3), as a user does, and taps it. */
    private fun tapCoinSubscriptionRow() {
        val list = current.findViewById<RecyclerView>(R.id.rlv_list)
        // The list fills only once the goods have loaded; without this wait, first below would
        // search an empty range and throw NoSuchElementException.
        waitUntil("the coin list") { list.adapter!!.itemCount > 0 }
        val adapter = list.adapter as BindingAdapter
        // Models that are not GoodsResBean.Product give null and are skipped; first throws if no
        // row has productType 3, so a catalogue without a coin subscription fails here rather than
        // tapping some other row.
        val position = (0 until adapter.itemCount).first { (adapter.getModelOrNull(it) as? GoodsResBean.Product)?.productType == 3 }
        list.scrollToPosition(position)
        // findViewHolderForAdapterPosition gives null for a row that has not been laid out, so the
        // scroll needs this time to bind the holder before the tap.
        settle(500)
        press(list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.cl_coin))
    }

    /**
     * Gives 0 when the current activity has no such list or the list has no adapter yet, so
     * waitUntil can poll it before the screen has built the list.
     */
    private fun count(id: Int) = current.findViewById<RecyclerView>(id)?.adapter?.itemCount ?: 0

    /** The price that the row of [productId] in the list [listId] shows, scrolled into view. */
    private fun shownPrice(listId: Int, productId: String, priceId: Int): String? {
        val list = current.findViewById<RecyclerView>(listId)
        val adapter = list.adapter as BindingAdapter
        val position = (0 until adapter.itemCount)
            .firstOrNull { (adapter.getModelOrNull(it) as? GoodsResBean.Product)?.platformProductId == productId } ?: return null
        list.scrollToPosition(position)
        // Lets the scroll lay out the row; otherwise the holder is null and so is the result.
        idle()
        return list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(priceId)?.text?.toString()
    }

    @Test
    fun j52_walletShowsBalanceCoinPacksAndVipPlans() {
        val wallet = openWallet()
        // The balance text must equal coins() exactly, so a formatted number such as one with
        // separators would never match.
        waitUntil("the balance") { wallet.findViewById<TextView>(R.id.tv_user_coin_num).text.toString() == coins().toString() }
        waitUntil("coin packs (${visibleTexts()})") { findText("100") != null && findText("550") != null }
        // The store quotes the seller's catalogue prices
        waitUntil("the price of 100 coins") { shownPrice(R.id.rlv_list, "coins_100", R.id.tv_price) == "$0.99" }
        // Index 1 is the second tab; the short settle lets the tab switch bring the VIP list on
        // screen before it is checked.
        wallet.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        settle(500)
        waitUntil("VIP plans") { count(R.id.rlv_vip_list) >= 3 && current.findViewById<View>(R.id.rlv_vip_list).isShown }
        waitUntil("the price of the VIP month") { shownPrice(R.id.rlv_vip_list, "vip_month", R.id.tv_vip_price) == "$19.99" }
    }

    @Test
    fun j54_coinSubscriptionAndTodaysCoins() {
        openWallet()
        // The coin-subscription row of the wallet opens its explain dialog.
        tapCoinSubscriptionRow()
        followTo(CoinVipGiftActivity::class.java)
        // The press below is only made once the dialog's pay button is enabled, so it is not lost
        // on a button that is still inactive.
        waitUntil("the coin subscription") { dialog()?.findViewById<View>(R.id.ll_coin_pay)?.isEnabled == true }
        // Kept from before the purchase so that the later lookups and presses act on this same
        // dialog's view.
        val explain = dialogView()
        val before = coins()
        // Set up before the press below, so the purchase that the press starts completes with
        // coin_sub_month.
        PlayStore.deliverNextPurchase("coin_sub_month")
        press(R.id.ll_coin_pay, explain)
        waitUntil("RechargeSuccess ($events)") { events.any { it is RechargeSuccess } }
        // The subscription adds 300 coins to the balance read before the purchase.
        waitUntil("the coins of the subscription") { coins() == before + 300 }
        // Exactly one order of coin_sub_month, the pair ("google", 1), may exist; a duplicated
        // order would fail this.
        assertEquals(listOf("google" to 1), orders("coin_sub_month"))
        // Subscribed: the same button now claims today's coins.
        waitUntil("the subscribed view") { findText(str(R.string.text_receive_icons), explain) != null }
        press(R.id.ll_coin_pay, explain)
        // Today's claim adds 30 more: 330 in all minus the 300 of the purchase.
        waitUntil("today's coins") { coins() == before + 330 }
        assertTrue(mine<String?>("coinSubClaimDay") != null)
        settle(1000)
        // After another second the balance is still before + 330, so the claim was not credited a
        // second time.
        assertEquals(before + 330, coins())
    }

    @Test
    fun j58_mySubscriptionsListsTheCoinSubscription() {
        openMySubscriptions()
        // Exactly one row; a second subscription would keep this waiting until it times out.
        waitUntil("my subscriptions (${visibleTexts()})") { count(R.id.rv) == 1 }
        // The visible texts serve as the failure message; "Gold" is looked for only inside the
        // list rv.
        assertTrue(visibleTexts().toString(), findText("Gold", current.findViewById(R.id.rv)) != null)
        assertFalse(current.findViewById<View>(R.id.users_love_layout).isShown)
    }
}
