package com.video.videochat.jobs

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.video.videochat.R
import com.video.videochat.constants.CoinRefer
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.activity.MainActivity
import com.video.videochat.payUtils.PlatformActivity
import com.video.videochat.testing.JobTest
import com.video.videochat.utils.IapUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Jobs 51 and 55: a coin pack (through the payment-channel page) and the featured offer. One guest of this device (the same account in every
 * test, in name order) buys against the billing stand-in: a purchase flow ends cancelled (unpaid)
 * unless the test itself arms the stand-in with stubs.billing.PlayStore.deliverNextPurchase.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class PurchaseJobsTest : JobTest() {

    /** Each test is a new process of the app: the billing connection of an earlier one is gone. */
    @Before
    fun newProcess() {
        IapUtils.iap?.destroy()
        IapUtils.clearIap()
    }

    // ---- helpers ----

    private fun field(o: Any, name: String): Any? = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)

    private fun me(): Any = synchronized(server.state()) { (field(server.state(), "users") as Map<*, *>)[UserConfig.userId!!]!! }

    /** The user's balance at the backend stand-in, in coins. */
    private fun coins(): Long = synchronized(server.state()) { field(me(), "gold") as Long } / 100

    /** The stand-in's orders of this user for a store product id: channel to status (0 created, 1 paid). */
    private fun orders(sku: String): List<Pair<String, Int>> = synchronized(server.state()) {
        (field(server.state(), "orders") as Map<*, *>).values
            .filter { field(it!!, "userId") == UserConfig.userId && field(it, "sku") == sku }
            .map { field(it!!, "channel") as String to field(it, "status") as Int }
    }

    private fun toastText(): String? = ShadowToast.getLatestToast()?.let { toast ->
        ShadowToast.getTextOfLatestToast() ?: toast.view?.views()?.filterIsInstance<TextView>()?.firstOrNull()?.text?.toString()
    }

    private fun str(id: Int) = app.getString(id)

    private fun dialogView(): View = dialog()!!.window!!.decorView

    /** Taps the view [id] of the list row showing [text] (a row's texts lie over its buttons). */
    private fun tapRow(text: String, id: Int, root: View = current.window.decorView) {
        val shown = findText(text, root) ?: throw AssertionError("no visible \"$text\"; visible: ${visibleTexts(root)}")
        val row = generateSequence(shown) { it.parent as? View }.first { it.parent is RecyclerView }
        tap(row.findViewById<View>(id))
    }

    /** Logs in and waits until the app has stored the goods and connected to the store. */
    /** Logs in, closes the daily sign-in page the app opens once a day (job 10), and waits for the goods and the store. */
    private fun home(): MainActivity = loginGuest().also {
        waitUntil("the sign-in info") { UserConfig.signInfo != null }
        idle()
        if (shadowOf(app).peekNextStartedActivity()?.component?.className == CoinVipGiftActivity::class.java.name) {
            val sign = followTo(CoinVipGiftActivity::class.java)
            waitUntil("the daily sign-in") { dialog()?.findViewById<View>(R.id.iv_close) != null }
            tap(R.id.iv_close, dialog()!!.window!!.decorView)
            waitUntil("the sign-in page closes") { sign.isFinishing }
            reap()
        }
        waitUntil("the billing connection with the goods") { IapUtils.iap?.connectionEstablishStatus == true && IapUtils.purchasePriceMap != null }
    }

    /** Waits until the activity in front finished, and lets the app close what follows from it. */
    private fun waitClosed(activity: Activity) {
        waitUntil("${activity.javaClass.simpleName} closes") { activity.isFinishing }
        reap()
        settle(500)
        reap()
    }

    /** The activities the app created, in order (an order page may open and close again while it settles). */
    private val shown = mutableListOf<Activity>()

    @Before
    fun recordActivities() {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { shown += activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /** Follows the app until it has shown the payment-channel page, and returns that page. */
    private fun followToChannelPage(): PlatformActivity {
        follow("PlatformActivity") { shown.any { it is PlatformActivity } }
        return shown.last { it is PlatformActivity } as PlatformActivity
    }

    /** Starts the coin dialog as the shortfall screens do (call, chat, matching), and taps the pack of [amount] coins. */
    private fun buyCoinPack(main: MainActivity, amount: String): PlatformActivity {
        CoinVipGiftActivity.startActivity(main, CoinVipGiftType.COIN, payRefer = CoinRefer.JUMP_MAKE_CALL_7)
        followTo(CoinVipGiftActivity::class.java)
        val packs = visibleTexts(dialogView())
        assertTrue(packs.toString(), packs.containsAll(listOf("100", "550", "1200")))
        tapRow(amount, R.id.cl_coin, dialogView())
        return followToChannelPage()
    }

    // ---- jobs ----

    @Test
    fun j51a_coinPackEndsUnpaidAtTheStore() {
        val main = home()
        val before = coins()
        val platform = buyCoinPack(main, "550")
        // One channel (Google Play) for this country: the order is placed at once and the store opens.
        waitClosed(platform)
        assertEquals(listOf("google" to 0), orders("coins_550"))
        assertTrue(current is MainActivity)
        assertEquals(before, coins())
        assertNotEquals(str(R.string.text_payment_successful), toastText())
    }

    @Test
    fun j55_featuredOfferFromTheFloatingButton() {
        val main = home()
        waitUntil("the floating offer") { main.findViewById<View>(R.id.ic_item)?.isVisibleToUser() == true }
        tap(R.id.ic_item)
        tap(R.id.tv_continue, dialogView())
        followTo(CoinVipGiftActivity::class.java)
        val platform = followToChannelPage()
        waitClosed(platform)
        assertEquals(listOf("google" to 0), orders("coins_6500"))
        assertTrue(current is MainActivity)
    }
}
