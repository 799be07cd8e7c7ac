/*
 * Setup and helpers shared by the purchase and sign-in tests, built on JobTest. Before each test
 * it drops any billing connection, makes frames advance the clock, subscribes a listener for
 * CoinVipGiftMsgEvent and records every activity the app creates in shown; after each test it
 * unsubscribes. Server state is read by reflection from server.state() while holding its lock, so
 * coins(), vipUntil() and orders() show the user as the backend sees them. The driving helpers
 * build on each other: home() underlies mineTab(), which underlies mineRowPress() and
 * openMySubscriptions(), and buyCoinPack() ends in followToChannelPage().
 */
package com.video.videochat.jobs

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.video.videochat.R
import com.video.videochat.constants.CoinRefer
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.CoinVipGiftMsgEvent
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.activity.MainActivity
import com.video.videochat.payUtils.PlatformActivity
import com.video.videochat.setting.activity.MySubscriptionActivity
import com.video.videochat.setting.activity.SettingActivity
import com.video.videochat.testing.JobTest
import com.video.videochat.utils.IapUtils
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * What the tests of jobs 51–60 share: a user who buys against the billing stand-in (a purchase flow
 * ends cancelled, i.e. unpaid, unless the test itself arms stubs.billing.PlayStore.deliverNextPurchase),
 * the backend stand-in's state of that user, and the events the purchase pages post.
 */
abstract class PurchaseJobBase : JobTest() {

    /** Each test is a new process of the app: the billing connection of an earlier one is gone. */
    @Before
    fun newProcess() {
        // The old connection is destroyed before the static reference is cleared. Tests also call
        // this mid-test to simulate a restart before loginGuest().
        IapUtils.iap?.destroy()
        IapUtils.clearIap()
    }

    @Before
    fun framesTakeTime() {
        // Frames move the clock on (16 ms) instead of running at once: the Mine tab's shake
        // animation restarts without end, so with instant frames the main looper never idles.
        ShadowChoreographer.setPaused(true)
        // Each frame moves the clock on by 16 ms instead of running at once.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    /** The events the purchase pages post (RechargeSuccess, CloseCoinVipGift, ...), as other screens hear them. */
    val events = CopyOnWriteArrayList<CoinVipGiftMsgEvent>()

    /**
     * Inner, so each received event lands in the events list of the test instance that registered
     * it.
     */
    inner class Listener {
        @Subscribe
        fun onEvent(event: CoinVipGiftMsgEvent) {
            // events is a CopyOnWriteArrayList, so tests can iterate it with any { } while new
            // posts are appended.
            events += event
        }
    }

    /**
     * One instance per test, so unregister removes exactly the object that listen() registered.
     */
    private val listener = Listener()

    @Before
    fun listen() {
        EventBus.getDefault().register(listener)
    }

    @After
    fun stopListening() {
        // EventBus.getDefault() is process-wide, so without this a finished test's listener would
        // keep collecting events.
        EventBus.getDefault().unregister(listener)
    }

    /** The activities the app created, in order (an order page may open and close again while it settles). */
    val shown = mutableListOf<Activity>()

    @Before
    fun recordActivities() {
        // Only creation is recorded. shown keeps finished activities too, so readers filter on
        // isFinishing or take the last match.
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

    // ---- the backend stand-in's state (read and set by reflection: its fields are package-private) ----

    fun field(o: Any, name: String): Any? = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)

    fun setField(o: Any, name: String, value: Any?) = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(o, value)

    /**
     * Looks the user up by id in the server's users map under the state lock. The !! throws when
     * the id is unknown.
     */
    fun serverUser(id: String): Any = synchronized(server.state()) { (field(server.state(), "users") as Map<*, *>)[id]!! }

    /**
     * Keyed by UserConfig.userId, so this is valid only after login.
     */
    fun me(): Any = serverUser(UserConfig.userId!!)

    /**
     * The cast to T is unchecked and erased, so a wrong T fails where the caller uses the value,
     * not here.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> mine(name: String): T = synchronized(server.state()) { field(me(), name) as T }

    /** The user's balance at the backend stand-in, in coins. */
    fun coins(): Long = mine<Long>("gold") / 100

    fun vipUntil(): Long = mine("vipExpiredAt")

    /** The stand-in's orders of this user: store product id, channel, status (0 created, 1 paid). */
    fun orders(): List<Triple<String, String, Int>> = synchronized(server.state()) {
        (field(server.state(), "orders") as Map<*, *>).values
            .filter { field(it!!, "userId") == UserConfig.userId }
            .map { Triple(field(it!!, "sku") as String, field(it, "channel") as String, field(it, "status") as Int) }
    }

    /** The stand-in's orders of this user for a store product id: channel to status. */
    fun orders(sku: String): List<Pair<String, Int>> = orders().filter { it.first == sku }.map { it.second to it.third }

    /** Makes the seeded user [id] a VIP for [days] days at the backend stand-in. */
    fun makeVip(id: String, days: Int) = synchronized(server.state()) {
        // days × 86_400_000L is computed in Long: 30 days give 2,592,000,000 ms, which is more
        // than an Int holds.
        setField(serverUser(id), "vipExpiredAt", System.currentTimeMillis() + days * 86_400_000L)
    }

    // ---- driving the app ----

    fun str(id: Int) = app.getString(id)

    /**
     * The !! fails when no dialog is showing or it has no window.
     */
    fun dialogView(): View = dialog()!!.window!!.decorView

    /**
     * A tap as [tap] does, on a shown view; without its check that the view has a size on screen,
     * which the placeholder layouts' empty containers (e.g. the Mine tab's rows) do not have here.
     */
    fun press(view: View) {
        check(view.isShown) { "not shown: $view" }
        // Climbs from the view to the first clickable ancestor, the view itself included, and
        // clicks that. first throws when none is clickable. idle() then runs what the click
        // posted.
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        idle()
    }

    /**
     * A missing id raises an AssertionError that names the resource.
     */
    fun press(id: Int, root: View = current.window.decorView) =
        press(root.findViewById<View>(id) ?: throw AssertionError("no view ${app.resources.getResourceEntryName(id)}"))

    /** Taps the view [id] of the list row showing [text] (a row's texts lie over its buttons). */
    fun tapRow(text: String, id: Int, root: View = current.window.decorView) {
        val shown = findText(text, root) ?: throw AssertionError("no visible \"$text\"; visible: ${visibleTexts(root)}")
        // Climbs from the matching text to the direct child of a RecyclerView, the row, and then
        // taps the view [id] inside that row. first throws when the text is not inside a list.
        val row = generateSequence(shown) { it.parent as? View }.first { it.parent is RecyclerView }
        tap(row.findViewById<View>(id))
    }

    /** Logs in, closes the daily sign-in page the app opens once a day (job 10), and waits for the goods and the store. */
    fun home(): MainActivity = loginGuest().also {
        // The sign-in info decides whether the app opens the daily sign-in page, so it must be
        // present before checking for that start.
        waitUntil("the sign-in info") { UserConfig.signInfo != null }
        idle()
        // The sign-in page is closed only when the app actually queued it, so the login works
        // whether or not it appears.
        if (shadowOf(app).peekNextStartedActivity()?.component?.className == CoinVipGiftActivity::class.java.name) {
            val sign = followTo(CoinVipGiftActivity::class.java)
            waitUntil("the daily sign-in") { dialog()?.findViewById<View>(R.id.iv_close) != null }
            tap(R.id.iv_close, dialog()!!.window!!.decorView)
            waitUntil("the sign-in page closes") { sign.isFinishing }
            reap()
        }
        // Both the connection and the price map are needed before a pack can be bought.
        waitUntil("the billing connection with the goods") { IapUtils.iap?.connectionEstablishStatus == true && IapUtils.purchasePriceMap != null }
    }

    /** The home screen on the Mine tab. */
    fun mineTab(): MainActivity = home().also {
        // Then half a second of frames for the tab to show.
        press(R.id.tab_5)
        settle(500)
    }

    /** Presses the row [id] of the Mine tab's VIP panel (the force-VIP panel, hidden here, has rows of the same ids). */
    fun mineRowPress(id: Int) {
        // Searching inside vip_view picks the visible panel's row, not the same id in the hidden
        // force-VIP panel.
        waitUntil("the Mine tab's VIP panel") { current.findViewById<View>(R.id.vip_view)?.isShown == true }
        press(id, current.findViewById(R.id.vip_view))
    }

    /** Mine tab → settings → My subscriptions, as a user goes there. */
    fun openMySubscriptions() {
        mineTab()
        mineRowPress(R.id.setting_layout)
        followTo(SettingActivity::class.java)
        press(R.id.subscript_layout)
        followTo(MySubscriptionActivity::class.java)
    }

    /** Waits until [activity] finished, and lets the app close what follows from it. */
    fun waitClosed(activity: Activity) {
        waitUntil("${activity.javaClass.simpleName} closes") { activity.isFinishing }
        // reap, settle and reap again: closing one page may start or finish others that need
        // another pass.
        reap()
        settle(500)
        reap()
    }

    /** Follows the app until it has shown the payment-channel page, and returns that page. */
    fun followToChannelPage(): PlatformActivity {
        follow("PlatformActivity") { shown.any { it is PlatformActivity } }
        // last picks the newest channel page, since shown may still hold an earlier one from this
        // test.
        return shown.last { it is PlatformActivity } as PlatformActivity
    }

    /** Starts the coin dialog as the shortfall screens do (call, chat, matching), and taps the pack of [amount] coins. */
    fun buyCoinPack(main: MainActivity, amount: String): PlatformActivity {
        // JUMP_MAKE_CALL_7 is passed as the referrer, as the shortfall screens pass theirs.
        CoinVipGiftActivity.startActivity(main, CoinVipGiftType.COIN, payRefer = CoinRefer.JUMP_MAKE_CALL_7)
        followTo(CoinVipGiftActivity::class.java)
        val packs = visibleTexts(dialogView())
        // The dialog must list the 100, 550 and 1200 packs before one is tapped.
        assertTrue(packs.toString(), packs.containsAll(listOf("100", "550", "1200")))
        tapRow(amount, R.id.cl_coin, dialogView())
        return followToChannelPage()
    }
}
