/*
 * Drives one matching page through a single test, in a fixed order on one fragment: a shown match,
 * two errors, then a result without an anchor that freezes the page, and finally taps on the
 * freeze overlay's coin button. The error and result handlers are built and invoked directly with
 * prepared values, and each step checks the page state, the toast, the stored freeze settings and
 * which activity starts. The overlay and its coin button exist only after the freeze step, so the
 * last two steps depend on it. Helpers such as openMatching, waitMatch, idle, tap, waitOn and
 * nextStarted come from the base classes.
 */
package com.video.videochat.jobs

import android.os.Looper
import android.view.View
import com.video.basemodel.network.AppException
import com.video.basemodel.state.ResultState
import com.video.basemodel.util.TimeManager
import com.video.videochat.R
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.data.res.VideoMatchingResBean
import com.video.videochat.home.fragment.VideoMatchingErrorHandler
import com.video.videochat.home.fragment.VideoMatchingFragment
import com.video.videochat.home.fragment.VideoMatchingResultHandler
import com.video.videochat.home.view.VideoMatchingStateView.PageState
import com.video.videochat.home.viewmodel.VideoMatchingViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The rules jobs 11 and 12 rest on: how the matching page takes -1249 and other errors, a result without an anchor, and which unfreeze answers open the coin page. */
class MatchingRulesTest : MatchingTest() {
    @Test
    fun tooFastKeepsThePage_otherErrorsShowRetry_freezeIsStored_onlyNoCoinsOrLowBalanceOpenCoinPage() {
        allRemarks(0)
        val fragment = openMatching()
        // first holds the anchor id of the match the page shows, so the -1249 step can prove the
        // same match is still there.
        val first = waitMatch(fragment)
        val page = fragment.mViewBind.videoMatchingStateView

        // -1249 (too fast): the shown match stays, a toast only
        VideoMatchingErrorHandler(fragment).invoke(AppException(-1249, "too fast, try again"))
        // idle lets the UI work the handler posted run before the checks read the page.
        idle()
        assertEquals(PageState.NONE, page.mPageState)
        assertEquals("too fast, try again", toastText())
        assertEquals(first, fragment.mVideoMatchingBean?.anchorId)
        // any other error: the retry page
        VideoMatchingErrorHandler(fragment).invoke(AppException(-1, "server busy"))
        idle()
        assertEquals(PageState.ERROR, page.mPageState)
        // isShown is true only if the view and every parent are visible, so this proves the retry
        // view is really on screen, not just that the state field changed.
        assertTrue(fragment.requireView().findViewById<View>(R.id.video_matching_error).isShown)
        assertEquals("server busy", toastText())

        // a result without an anchor: the freeze (its minutes kept in ms) and its price are stored, the overlay covers the page
        val start = TimeManager.getServiceTime()
        // The last argument is the missing anchor. The stored freeze time is the fifth argument, 5
        // × 60 000 = 300 000 ms, and the stored price is the fourth, "30".
        VideoMatchingResultHandler(fragment).invoke(VideoMatchingResBean(start, 5, "0", "30", 5 * 60_000L, null))
        idle()
        assertEquals(start, UserConfig.freezeStartTime)
        assertEquals(5 * 60_000L, UserConfig.freezeTime)
        assertEquals("30", UserConfig.unfreezePrice)
        assertTrue(fragment.mFreezing)
        // The match kept through the -1249 step is dropped here: the bean is null, not the earlier
        // anchor.
        assertNull(fragment.mVideoMatchingBean)
        assertEquals(PageState.NONE, page.mPageState)
        waitOn("the freeze overlay", fragment) { fragment.childFragmentManager.findFragmentByTag(VideoMatchingFragment.FREEZE_TAG)?.view?.isShown == true }
        val freeze = fragment.childFragmentManager.findFragmentByTag(VideoMatchingFragment.FREEZE_TAG)!!
        val overlay = freeze.requireView()
        // "04" can only appear once the 300 000 ms freeze is counting down, with 4 minutes and
        // some seconds left, so waiting for it shows the countdown runs.
        waitOn("the countdown", fragment) { overlay.findViewById<android.widget.TextView>(R.id.tv_freeze_min)?.text == "04" }

        // a cached balance under 10 coins: the coin page, without asking the server
        val balance = UserConfig.userCoinBalance
        UserConfig.userCoinBalance = 5
        tap(R.id.get_times_by_coin_layout, overlay)
        val purchase = nextStarted()
        assertEquals(CoinVipGiftActivity::class.java.name, purchase.component!!.className)
        assertEquals(CoinVipGiftType.COIN.value, purchase.getIntExtra("type", -1))

        // enough coins cached, but the server's answer is not -969 (it has no freeze for this user): no page opens
        UserConfig.userCoinBalance = maxOf(balance, 10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) // the list debounces clicks
        tap(R.id.get_times_by_coin_layout, overlay)
        // The freeze fragment's view model is private; it is reached through the name$delegate
        // field that Kotlin's by-lazy delegation generates, and its Lazy value is the instance the
        // fragment itself uses.
        val unfreeze = (freeze.javaClass.getDeclaredField("mVideoMatchingViewModel\$delegate").apply { isAccessible = true }.get(freeze) as Lazy<*>).value as VideoMatchingViewModel
        waitOn("the server's answer", fragment) { unfreeze.unFreezeViewModel.value is ResultState.Error }
        // Only -969 would open the coin page here, so any other code must leave the user on the
        // overlay.
        assertTrue((unfreeze.unFreezeViewModel.value as ResultState.Error).error.errCode != -969)
        settle(500)
        // Drains every intent started so far and fails if any targets this app's own package;
        // starts of other packages are ignored.
        assertFalse(generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.packageName == app.packageName })
        assertTrue(overlay.isShown)
    }
}
