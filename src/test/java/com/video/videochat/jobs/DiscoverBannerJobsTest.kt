/*
 * A single test logs in as a guest and opens the anchor list sub-tab. It finds the self-rotating
 * banner in that list's first row and taps banners until every expected banner type has produced a
 * result. anchorList selects the tab and waits for anchor rows, and opened() reads the intent that
 * the last tap queued. Because the banner can rotate between aiming and tapping, the result is
 * recorded under the type of the page that was actually tapped. Rounds are repeated until every
 * type has been seen or the rounds run out.
 */
package com.video.videochat.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.google.android.material.tabs.TabLayout
import com.video.videochat.R
import com.video.videochat.WebActivity
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.activity.CoinBuyActivity
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.activity.MainActivity
import com.video.videochat.home.data.AnchorListWrapper
import com.video.videochat.home.data.res.Banner as BannerItem
import com.video.videochat.home.fragment.AnchorShowListFragment
import com.video.videochat.home.fragment.ShowListFragment
import com.video.videochat.testing.JobTest
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 17: a banner tap goes where its type says. The banner row heads the anchor list (tab 1,
 * listType 2) and rotates by itself; the user taps each banner of the seed's anchor-list location
 * while it shows. Its own run of the app, so no earlier job (a VIP state, an open purchase page)
 * is left in it.
 */
// A tall screen: the reconstructed layouts stack their views, so the tab pages need the height.
@Config(qualifiers = "w360dp-h4000dp-xhdpi")
class DiscoverBannerJobsTest : JobTest() {

    private fun anchorList(main: MainActivity): AnchorShowListFragment {
        // single() throws unless exactly one ShowListFragment is attached to the main screen.
        val show = main.supportFragmentManager.fragments.filterIsInstance<ShowListFragment>().single()
        tap(show.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.view)
        val list = show.mFragments[1] as AnchorShowListFragment
        waitUntil("the anchor list") {
            // itemType 1 marks an anchor row, so the wait ends once the first page of anchors is
            // bound.
            list.view?.findViewById<RecyclerView>(R.id.rv)?.bindingAdapter?.models?.any { (it as? AnchorListWrapper)?.itemType == 1 } == true
        }
        return list
    }

    /** What a tap on a banner of the type opens: the activity's class (with the purchase page's type), or "nothing". */
    private fun opened(): String {
        // The 300 ms settle gives the tap's activity start time to be queued.
        settle(300)
        // nextStartedActivity removes the intent from the queue; when nothing was started the
        // result is "nothing".
        val intent = shadowOf(app).nextStartedActivity ?: return "nothing"
        // An explicit intent is named by its target class, and an implicit one by its action.
        val name = intent.component?.className ?: intent.action!!
        // Only the VIP/gift page gets its type appended, so its VIP and coin variants produce
        // different strings.
        return if (name == CoinVipGiftActivity::class.java.name) "$name:${intent.getIntExtra("type", -1)}" else name
    }

    @Test
    fun job17_bannerTapOpensThePageOfItsType() {
        val main = loginGuest()
        val rv = anchorList(main).requireView().findViewById<RecyclerView>(R.id.rv)
        // Scrolling to the top makes sure the banner row's view holder is bound, so it can be
        // found.
        rv.scrollToPosition(0)
        var banner: Banner<*, *>? = null
        waitUntil("the banner row") {
            // Searches the first row's view tree for the Banner; the search repeats until that row
            // is bound.
            banner = rv.findViewHolderForAdapterPosition(0)?.itemView?.views()?.filterIsInstance<Banner<*, *>>()?.firstOrNull()
            banner?.let { it.isShown && it.realCount > 0 } == true
        }
        val adapter = banner!!.adapter!!
        // The ViewPager2's first child is its inner RecyclerView, whose children are the page
        // views.
        val pages = banner!!.viewPager2.getChildAt(0) as RecyclerView
        // realCount leaves out the extra pages that the loop adds, so this gives one BannerItem
        // per real banner.
        val banners = (0 until adapter.realCount).map { adapter.getData(it) as BannerItem }
        assertEquals(12, banners.size) // the seed's banners of the anchor-list location (showLocation 2)

        val web = WebActivity::class.java.name
        // The map is keyed by banner type. Banners whose type is not in the map are never tapped.
        val expected = mapOf(
            3 to web, 10 to web, 11 to web, 12 to web, 5 to CoinBuyActivity::class.java.name, 6 to MainActivity::class.java.name,
            13 to "${CoinVipGiftActivity::class.java.name}:${CoinVipGiftType.VIP.value}",
            14 to "${CoinVipGiftActivity::class.java.name}:${CoinVipGiftType.COIN.value}",
            9 to "nothing", // "no jump"
        )
        // Recorded results are keyed by the type that was tapped. Map equality at the end ignores
        // the order of insertion.
        val seen = LinkedHashMap<Int, String>()
        // Five rounds is the upper bound. Any type still missing after them makes the final
        // assertEquals fail.
        repeat(5) { // (a banner that rotated in before the tap is tapped again on the next round)
            for ((index, item) in banners.withIndex()) {
                // Skips banner types that are unexpected or already have a result.
                if (item.type !in expected || item.type in seen) continue
                // the user swipes to the banner; it rotates by itself, so the tap is on whichever one shows then
                banner!!.setCurrentItem(index + (adapter.itemCount - adapter.realCount) / 2, false)
                var page: View? = null
                waitUntil("banner ${item.id} on screen") {
                    // The page being tapped is the one visible to the user that has a click
                    // listener.
                    page = (0 until pages.childCount).map { pages.getChildAt(it) }.firstOrNull { it.isVisibleToUser() && it.hasOnClickListeners() }
                    page != null
                }
                // Maps the page's adapter position back to its real banner, which may differ from
                // the banner that was aimed at.
                val shown = adapter.getRealData(pages.getChildAdapterPosition(page!!)) as BannerItem
                // Drains any intents left from before, so opened() sees only this tap's start.
                while (shadowOf(app).nextStartedActivity != null) Unit
                tap(page!!)
                val result = opened()
                // putIfAbsent keeps the first result seen for each type.
                if (shown.type in expected) seen.putIfAbsent(shown.type!!, result)
            }
        }
        assertEquals(expected, seen)
    }
}
