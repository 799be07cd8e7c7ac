/*
 * Checks the tab-0 video match end to end, as a user drives it from the app's start. MatchingTest
 * pauses Choreographer frames so animations advance the clock, and gives reflection helpers that
 * read and write the server's user and config records under the state's monitor. It also has waits
 * that add the page's state to failure messages, and openMatching and waitMatch to log in and
 * reach a match. Each job is its own subclass, so each runs in a fresh app with its own app-wide
 * matching state.
 */
package com.video.videochat.jobs

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.google.gson.JsonObject
import com.video.basemodel.state.ResultState
import com.video.videochat.R
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.activity.VideoMatchingSuccessActivity
import com.video.videochat.home.data.AnchorListWrapper
import com.video.videochat.home.data.res.VideoMatchingBean
import com.video.videochat.home.fragment.VideoMatchingFragment
import com.video.videochat.home.view.VideoMatchingStateView
import com.video.videochat.testing.JobTest
import com.video.videochat.video.activity.VideoCallActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import stubs.im.ImInbox

/**
 * Jobs 11–13, the video match of tab 0, as a user does them from the app's start. One class per
 * run of the app: the match, its freeze and the success screen keep app-wide state (the matching
 * page, the server's minimum interval between matches), so each job has its own JVM.
 */
// A tall screen: the reconstructed layouts stack their views, so the pages need the height.
@Config(qualifiers = "w360dp-h4000dp-xhdpi")
abstract class MatchingTest : JobTest() {

    /**
     * Runs before every job, ahead of any activity start, so the success screen's endless
     * animations cannot stop the looper from idling.
     */
    @Before
    fun framesTakeTime() {
        // Frames move the clock on (16 ms) instead of running at once: the success screen's
        // animations repeat without end, so with instant frames the main looper never idles.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    // ---- the backend stand-in's state (its fields are package-private: read and set by reflection) ----

    fun field(o: Any, name: String): Any? = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)

    /**
     * Like field, this sees only fields declared on the object's own runtime class.
     */
    fun setField(o: Any, name: String, value: Any?) = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(o, value)

    /**
     * Every server read and write goes through the state's monitor, so a change of several fields
     * lands as one for the server's threads.
     */
    fun <T> onServer(block: () -> T): T = synchronized(server.state()) { block() }

    /**
     * Returns the server's live map, so entries changed through it change the server.
     */
    fun users(): MutableMap<String, Any> = @Suppress("UNCHECKED_CAST") (field(server.state(), "users") as MutableMap<String, Any>)

    /**
     * Fails with a NullPointerException for an id the server does not know.
     */
    fun serverUser(id: String): Any = onServer { users()[id]!! }

    /**
     * Needs a login first, since it reads the id the app stored in UserConfig.
     */
    fun me(): Any = serverUser(UserConfig.userId!!)

    @Suppress("UNCHECKED_CAST")
    fun myIds(name: String): MutableCollection<String> = field(me(), name) as MutableCollection<String>

    fun nickname(id: String) = onServer { field(serverUser(id), "nickname") as String }

    /**
     * Gold counts 100 per coin: 1500 is 15 coins.
     */
    fun gold(): Long = onServer { field(me(), "gold") as Long }

    /** Every anchor's match layout ([remark] 0 normal, 1/2 the other side likes back, 3 exploding lights). */
    fun allRemarks(remark: Int) = onServer { users().values.forEach { setField(it, "remark", remark) } }

    /**
     * addProperty replaces any value already stored under the same name.
     */
    fun serverConfig(name: String, value: Int) = onServer { (field(server.state(), "config") as JsonObject).addProperty(name, value) }

    // ---- app helpers ----

    /** The text of the latest toast (the app's toasts carry their text in a custom view). */
    fun toastText(): String? = ShadowToast.getLatestToast()?.let { toast ->
        ShadowToast.getTextOfLatestToast() ?: toast.view?.views()?.filterIsInstance<TextView>()?.firstOrNull()?.text?.toString()
    }

    /** [waitUntil], with what the page shows at the time of a failure. */
    fun waitOn(what: String, fragment: VideoMatchingFragment?, timeoutMs: Long = 60_000, more: () -> String = { "" }, done: () -> Boolean) = try {
        // A failed wait is rethrown with the page state and the extra text appended, and the
        // original error is kept as the cause.
        waitUntil(what, timeoutMs, done)
    } catch (e: AssertionError) {
        throw AssertionError("${e.message}; ${fragment?.let { state(it) }} ${more()}", e)
    }

    fun state(fragment: VideoMatchingFragment): String {
        // Without a page view it reports only that, since every other part reads views.
        val root = fragment.view ?: return "no page view"
        return "page=${root.findViewById<VideoMatchingStateView>(R.id.video_matching_state_view).mPageState} " +
            "anchor=${fragment.mVideoMatchingBean?.anchorId} frozen=${fragment.mFreezing} resumed=${fragment.isResumed} " +
            "info=${matchView(fragment).findViewById<View>(R.id.user_info_layout).visibility} matchShown=${matchView(fragment).isShown} " +
            "toast=${toastText()} inFront=${current.javaClass.simpleName} next=${shadowOf(app).peekNextStartedActivity()}" +
            (fragment.childFragmentManager.findFragmentByTag(VideoMatchingFragment.FREEZE_TAG)?.view?.let { overlay ->
                val rv = overlay.findViewById<RecyclerView>(R.id.recyclerview)
                " overlay=${overlay.height}px list=${rv.height}px/${rv.childCount} rows=${rv.bindingAdapter.models?.size} " +
                    "clock=${overlay.findViewById<TextView>(R.id.tv_freeze_min)?.text}:${overlay.findViewById<TextView>(R.id.tv_freeze_second)?.text}"
            } ?: "")
    }

    /** The next activity of the app it starts (not followed; others, such as the system's permission dialog, are passed over). */
    fun nextStarted(timeoutMs: Long = 30_000): Intent {
        // nextStartedActivity removes each intent it returns, so starts of other packages are
        // consumed and dropped until one of the app's own appears.
        var next: Intent? = null
        waitUntil("an activity to start", timeoutMs) {
            shadowOf(app).nextStartedActivity?.also { next = it }?.component?.packageName == app.packageName
        }
        return next!!
    }

    /** Logs in a guest who allowed camera and microphone, sets the server state of its matching ([prepare]), and opens the matching tab. */
    fun openMatching(prepare: () -> Unit = {}): VideoMatchingFragment {
        // Both permissions are granted so the own preview runs and no prompt interrupts the match.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val main = loginGuest()
        // Resets skips, sets ten matches and clears the freeze start, then runs prepare, all under
        // one lock and before the tab opens. The first match request therefore sees the whole
        // setup.
        onServer {
            myIds("matchSkipped").clear()
            setField(me(), "remainingMatches", 10)
            setField(me(), "freezeStart", 0L)
            prepare()
        }
        tap(R.id.tab_1)
        // single() fails unless exactly one matching fragment is attached.
        return main.supportFragmentManager.fragments.filterIsInstance<VideoMatchingFragment>().single()
    }

    fun matchView(fragment: VideoMatchingFragment): View = fragment.requireView().findViewById(R.id.video_match_view)

    /** Waits for a matched anchor other than [other] to be shown; returns its id. */
    fun waitMatch(fragment: VideoMatchingFragment, other: String? = null, timeoutMs: Long = 60_000): String {
        // With other at its default of null, any matched anchor ends the wait.
        waitOn("a matched anchor other than $other", fragment, timeoutMs) {
            fragment.mVideoMatchingBean?.anchorId.let { it != null && it != other } &&
                matchView(fragment).findViewById<View>(R.id.user_info_layout).isShown
        }
        val id = fragment.mVideoMatchingBean!!.anchorId!!
        // The shown nickname must equal the server's record for the matched id.
        assertEquals(nickname(id), matchView(fragment).findViewById<TextView>(R.id.tv_nick_name).text.toString())
        settle(400) // a user's next tap comes later than the server's minimum interval between matches
        return id
    }

    /**
     * Keeps only anchor rows (itemType 1) and skips headers and other row types.
     */
    fun anchorIds(rv: RecyclerView) = (rv.bindingAdapter.models ?: emptyList())
        .mapNotNull { (it as? AnchorListWrapper)?.takeIf { w -> w.itemType == 1 }?.anchorEntity?.userId }
}

/** Job 11: a match with the own camera preview; like, skip, the countdown's auto-next, and a too-fast skip. */
class MatchingJobsTest : MatchingTest() {
    @Test
    fun job11_matchShowsAnchorWithPreview_likeSkipAndTimeoutLoadNext_tooFastToasts() {
        allRemarks(0) // the normal layout: the other side does not like back by itself
        val fragment = openMatching()
        val first = waitMatch(fragment)
        // camera granted: the own preview runs on the texture, the camera hint is hidden
        assertTrue(matchView(fragment).findViewById<View>(R.id.texture_mine_side).isShown)
        assertEquals(View.GONE, matchView(fragment).findViewById<View>(R.id.tv_to_authorize).visibility)
        // The heart tap shows the you-like-her mark at once, with no server round trip awaited.
        tap(R.id.video_matching_heart_layout, matchView(fragment))
        assertTrue(matchView(fragment).findViewById<View>(R.id.iv_you_like_her).isShown)

        tap(R.id.tv_skip, matchView(fragment))
        val second = waitMatch(fragment, first)
        // The skip counts as reported once the first id is in the server's skip set.
        waitOn("the skip reported as unlike", fragment) { onServer { first in myIds("matchSkipped") } }

        // no tap: the 10 s countdown runs out, the anchor is reported as unliked and the next one loads
        waitMatch(fragment, second)
        waitOn("the timeout reported as unlike", fragment) { onServer { second in myIds("matchSkipped") } }

        // two skips within the server's minimum interval between matches: the second answers -1249, a toast only
        serverConfig("matchMinIntervalMillis", 60_000)
        tap(R.id.tv_skip, matchView(fragment))
        tap(R.id.tv_skip, matchView(fragment))
        waitOn("the too-fast toast", fragment) { toastText() == "too fast, try again" }
        settle(500)
        // The too-fast answer must not switch to the error page; the current match stays shown.
        assertFalse(fragment.requireView().findViewById<View>(R.id.video_matching_error).isShown)
        assertTrue(fragment.requireView().findViewById<View>(R.id.video_match_view).isShown)
    }
}

/** Job 12: no matches left, the freeze overlay with its countdown and suggested anchors; unfreezing with coins. */
class MatchingFreezeJobsTest : MatchingTest() {
    @Test
    fun job12_frozenMatchingCountsDownAndListsAnchors_unfreezeWithCoins_noCoinsOpensPurchase() {
        allRemarks(0)
        // No matches left and 1500 gold, that is 15 coins, which is less than the 30 the unfreeze
        // costs.
        val fragment = openMatching { setField(me(), "remainingMatches", 0); setField(me(), "gold", 1500L) } // none left, 15 coins
        waitOn("the freeze overlay", fragment) { fragment.childFragmentManager.findFragmentByTag(VideoMatchingFragment.FREEZE_TAG)?.view?.isShown == true }
        assertEquals(30 * 60_000L, UserConfig.freezeTime) // the server's 30 minutes, kept in ms
        val overlay = fragment.childFragmentManager.findFragmentByTag(VideoMatchingFragment.FREEZE_TAG)!!.requireView()
        val rv = overlay.findViewById<RecyclerView>(R.id.recyclerview)
        waitOn("suggested anchors", fragment) { anchorIds(rv).isNotEmpty() }
        // Every suggested anchor has an onlineState of at least 2 on the server.
        assertTrue(anchorIds(rv).all { onServer { field(serverUser(it), "onlineState") as Int } >= 2 })
        // Joins hour, minute and second with colons; a missing view reads as empty.
        val clock = { listOf(R.id.tv_freeze_hour, R.id.tv_freeze_min, R.id.tv_freeze_second).joinToString(":") { overlay.findViewById<TextView>(it)?.text ?: "" } }
        // A 30-minute freeze reads 00:29:xx once it has started counting.
        waitOn("the countdown", fragment) { clock().startsWith("00:29:") }
        val shown = clock()
        // Waits for the text to change while still in minute 29, which shows the clock ticks
        // rather than sitting still.
        waitOn("the countdown to tick (shows $shown)", fragment) { clock() != shown && clock().startsWith("00:29:") }

        // "unlimited": the VIP page
        tap(R.id.unlimited_layout, overlay)
        val vip = nextStarted()
        assertEquals(CoinVipGiftActivity::class.java.name, vip.component!!.className)
        assertEquals(CoinVipGiftType.VIP.value, vip.getIntExtra("type", -1))

        // the app's cached balance passes its own check (10 coins); the server has 15 of the 30 coins: -969, the coin page
        waitOn("the balance cached", fragment) { UserConfig.getUserCoinBalance() >= 10 }
        tap(R.id.get_times_by_coin_layout, overlay)
        val purchase = nextStarted()
        assertEquals(CoinVipGiftActivity::class.java.name, purchase.component!!.className)
        assertEquals(CoinVipGiftType.COIN.value, purchase.getIntExtra("type", -1))
        // The refused unfreeze leaves the server balance at 1500: nothing is debited.
        assertEquals(1500L, gold())

        // 5000 gold is 50 coins, enough for the 30-coin unfreeze.
        onServer { setField(me(), "gold", 5000L) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the user taps again later (the list debounces clicks, 2 s here)
        tap(R.id.get_times_by_coin_layout, overlay)
        // 5000 − 30 × 100 = 2000 gold once the unfreeze goes through.
        waitOn("30 coins debited", fragment, more = { "gold=${gold()}" }) { gold() == 2000L }
        waitOn("the overlay to close", fragment) { !fragment.requireView().findViewById<View>(R.id.fl_freeze_container).isShown }
        // After the overlay closes, matching resumes and a new anchor must appear.
        waitMatch(fragment)
    }
}

/** Job 13: both liked, the success screen: a quick greeting sent over IM, then the call. */
class MatchingSuccessJobsTest : MatchingTest() {
    @Test
    fun job13_bothLiked_successScreenSendsGreetingAndLeadsToTheCall() {
        allRemarks(2) // LIKE2: the other side likes back after 2–5 s; the success screen with quick greetings
        // 100,000 gold gives the new guest 1000 coins, enough to place the call.
        serverConfig("registerGold", 100_000) // the new guest has 1000 coins: enough for the call
        val fragment = openMatching()
        val anchor = waitMatch(fragment)
        tap(R.id.video_matching_heart_layout, matchView(fragment))
        // both liked: the like is reported, and after the success animation the success screen starts
        waitOn("the like reported", fragment) { fragment.mViewModel.reportMatchingViewModel.value is ResultState.Success }
        val success = followTo(VideoMatchingSuccessActivity::class.java, 60_000)
        // The success screen gets the matched bean under "video_matching_params", and it must be
        // the anchor liked here.
        assertEquals(anchor, (success.intent.getSerializableExtra("video_matching_params") as VideoMatchingBean).anchorId)
        assertEquals(app.getString(R.string.text_you_like_each_other, nickname(anchor)), success.findViewById<TextView>(R.id.tv_video_matching_success_tips).text.toString())

        val greeting = app.getString(R.string.text_emoji_love_you)
        tapText(greeting)
        val me = UserConfig.userId!!
        // The greeting must reach the IM history between this user and the anchor, not only the
        // screen.
        waitUntil("the greeting in the IM session") { ImInbox.history(me, anchor).any { it.content == greeting } }
        val sent = success.findViewById<View>(R.id.matching_msg_send_success)
        // Alpha above 0.9 waits until the banner has nearly finished fading in.
        waitUntil("the \"message sent\" banner") { sent.isShown && sent.alpha > 0.9f }
        assertEquals(app.getString(R.string.text_success_sent_msg_to_other, nickname(anchor)), sent.findViewById<TextView>(R.id.tv_msg_tips).text.toString())
        assertFalse(success.findViewById<View>(R.id.match_success_msg_layout).isShown) // one greeting per visit

        tap(R.id.call_video_layout)
        // The call screen must start and must not finish at once.
        val call = followTo(VideoCallActivity::class.java)
        assertFalse(call.isFinishing)
    }
}
