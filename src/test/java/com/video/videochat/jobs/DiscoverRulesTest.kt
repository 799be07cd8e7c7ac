/*
 * Checks how the home list view models turn server responses into typed rows, what a tap on each
 * banner type starts, and how the matching tab reacts to an empty server, block changes and anchor
 * remarks. The page helper sets a view model's page index and country, feeds it a response, drains
 * the looper and reads the item types off the posted LiveData. The banner helper empties the queue
 * of started intents before each tap and reads it again afterwards. The matching test edits the
 * server's in-memory user records by reflection while holding the state's monitor. It puts back
 * the remarks it changed in a finally block.
 */
package com.video.videochat.jobs

import android.Manifest
import android.app.Activity
import android.view.View
import com.google.gson.Gson
import com.video.videochat.R
import com.video.videochat.WebActivity
import com.video.videochat.constants.UserConfig
import com.video.videochat.ext.bannerJumpUtils
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.activity.CoinBuyActivity
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.activity.LogoutActivity
import com.video.videochat.home.activity.MainActivity
import com.video.videochat.home.data.AnchorEntity
import com.video.videochat.home.data.AnchorListWrapper
import com.video.videochat.home.data.RecommendFollowResBean
import com.video.videochat.home.data.UserInfoAggregatedResBean
import com.video.videochat.home.data.res.Banner
import android.widget.TextView
import com.video.videochat.home.fragment.VideoMatchingFragment
import com.video.videochat.home.viewmodel.AnchorShowListViewModel
import com.video.videochat.home.viewmodel.RecommendListViewModel
import com.video.videochat.testing.JobTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The rules jobs 11–22 rest on: how list pages are assembled, banner types, matching errors, remarks and menus. */
// A tall screen: the reconstructed layouts stack their views, so the tab pages need the height.
@Config(qualifiers = "w360dp-h4000dp-xhdpi")
class DiscoverRulesTest : JobTest() {

    /**
     * Builds n anchors whose ids are the country code plus an index: anchors(2, "BR") gives BR0
     * and BR1. This keeps ids distinct between the general list and the country list.
     */
    private fun anchors(n: Int, country: String = "US") = List(n) { i -> AnchorEntity().apply { userId = "$country$i"; countryCode = country } }

    /**
     * The non-null assertion turns a list that was never posted into a test failure instead of a
     * null comparison.
     */
    private fun types(rows: List<AnchorListWrapper>?) = rows!!.map { it.itemType }

    @Test
    fun anchorListPages_headerRowsOnPageZeroOnly_countryRowsFirst() {
        // One view model serves every page call, so each call's result depends on the page index
        // and country set just before it.
        val vm = AnchorShowListViewModel()
        // Sets mPageIndex and mCountryCode before parsing, since those decide which header rows
        // page zero gets. idle() lets the LiveData post land before it is read.
        fun page(index: Int, type: Int, country: String?, res: UserInfoAggregatedResBean): List<Int?> {
            vm.mPageIndex = index
            vm.mCountryCode = country
            vm.parseAnchorShowData(res, type)
            idle()
            return types(vm.mAnchorListLiveDate.value)
        }
        // listType 5: with five or more anchors the first five form the gallery row, then the banner row
        assertEquals(listOf(2, 3, 1, 1), page(0, 5, null, UserInfoAggregatedResBean(anchors(7))))
        // Seven anchors: five go into the gallery row's own list and the other two become plain
        // rows, which gives the four types 2, 3, 1, 1.
        assertEquals(5, vm.mAnchorListLiveDate.value!![0].galleryList!!.size)
        // Four anchors stay below the gallery threshold, so this list type gets no header rows at
        // all.
        assertEquals(listOf(1, 1, 1, 1), page(0, 5, null, UserInfoAggregatedResBean(anchors(4))))
        // listTypes 2 and 1: the banner row heads page 0; later pages are anchors only
        assertEquals(listOf(3, 1, 1), page(0, 2, null, UserInfoAggregatedResBean(anchors(2))))
        // On page index 1 there is no banner row, only the two anchors.
        assertEquals(listOf(1, 1), page(1, 1, null, UserInfoAggregatedResBean(anchors(2))))
        // a country: its anchors, the header row, then the rest; none of the country: the empty hint first
        assertEquals(listOf(1, 4, 1), page(0, 5, "BR", UserInfoAggregatedResBean(anchors(1), anchorListCountry = anchors(1, "BR"))))
        // No BR anchors come back, so the empty hint (5) takes their place ahead of the header row
        // (4).
        assertEquals(listOf(5, 4, 1), page(0, 5, "BR", UserInfoAggregatedResBean(anchors(1))))
        // An empty response posts an empty list, not null, and no banner row is added on its own.
        assertEquals(emptyList<Int>(), page(0, 2, null, UserInfoAggregatedResBean()))
    }

    @Test
    fun ranking_topOneHeaderOnPageZero_pagesAccumulateUntilRefresh() {
        val vm = RecommendListViewModel()
        // refresh(0, 0) brings the page index back to zero before the first parse.
        vm.refresh(0, 0)
        vm.parseFollowRecommendData(RecommendFollowResBean(anchors(20)))
        idle()
        // Twenty anchors on page zero: the first becomes the top-one header (type 1) and the other
        // nineteen are plain rows (type 2).
        assertEquals(listOf(1) + List(19) { 2 }, vm.mAnchorListLiveDate.value!!.map { it.itemType })
        vm.mPageIndex = 1
        vm.parseFollowRecommendData(RecommendFollowResBean(anchors(3)))
        idle()
        // Page 1 appends to what is there: 20 + 3 = 23 rows, with no second header.
        assertEquals(23, vm.mAnchorListLiveDate.value!!.size)
        // A second refresh drops the gathered rows, so two anchors give one header and one plain
        // row.
        vm.refresh(0, 0)
        vm.parseFollowRecommendData(RecommendFollowResBean(anchors(2)))
        idle()
        assertEquals(listOf(1, 2), vm.mAnchorListLiveDate.value!!.map { it.itemType })
    }

    @Test
    fun bannerTypes_openWebCoinVipMainOrNothing() {
        // A bare Activity hosts the tap, so every recorded start comes from bannerJumpUtils.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get() // the screen showing the banner
        /** What a tap on a banner of [type] starts: the activity's class (with the purchase page's type), or null. */
        fun opened(type: Int, path: String? = "${server.baseUrl()}/files/h5/event.html"): String? {
            // Builds the banner with Gson from JSON and adds pathUrl only when a path is given. A
            // null path therefore leaves the field out of the JSON entirely.
            val banner = Gson().fromJson("""{"id":1,"type":$type${path?.let { ",\"pathUrl\":\"$it\"" } ?: ""}}""", Banner::class.java)
            // Empties the queue of started intents, so the read after the tap sees only what this
            // banner caused.
            while (shadowOf(app).nextStartedActivity != null) Unit // (no session here: the app's own start may open LogoutActivity)
            bannerJumpUtils(activity, banner, "refer")
            // Takes the first started intent that is not LogoutActivity. For CoinVipGiftActivity
            // it appends the "type" extra, or -1 when that extra is absent, so the VIP page and
            // the coin page compare as different strings.
            return generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className != LogoutActivity::class.java.name }?.let { intent ->
                intent.component?.className?.let { if (it == CoinVipGiftActivity::class.java.name) "$it:${intent.getIntExtra("type", -1)}" else it }
            }
        }
        // With a path on the test server, types 3, 10, 11 and 12 all lead to WebActivity.
        for (web in listOf(3, 10, 11, 12)) assertEquals(WebActivity::class.java.name, opened(web))
        assertNull(opened(3, null)) // a web banner without a path opens nothing
        assertEquals(CoinBuyActivity::class.java.name, opened(5))
        assertEquals(MainActivity::class.java.name, opened(6))
        assertEquals("${CoinVipGiftActivity::class.java.name}:${CoinVipGiftType.VIP.value}", opened(13))
        assertEquals("${CoinVipGiftActivity::class.java.name}:${CoinVipGiftType.COIN.value}", opened(14))
        for (none in listOf(7, 9, 15, 16)) assertNull(opened(none)) // 16: no installed browser can open the link
    }

    @Test
    fun matching_serverErrorShowsRetry_blockMenuFlips_remarkPicksLayout() {
        // The camera grant lets the matching tab go on without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val main = loginGuest()
        val state = server.state()
        // Looks the field up on the object's runtime class only, so it finds fields declared there
        // and not inherited ones.
        fun field(o: Any, name: String) = o.javaClass.getDeclaredField(name).apply { isAccessible = true }
        val users = @Suppress("UNCHECKED_CAST") (field(state, "users").get(state) as Map<String, Any>)
        val me = users[UserConfig.userId]!!
        @Suppress("UNCHECKED_CAST") val skipped = field(me, "matchSkipped").get(me) as MutableSet<String>
        @Suppress("UNCHECKED_CAST") val blocked = field(me, "blocked").get(me) as MutableSet<String>
        // Under the state's lock it clears the block list, gives ten matches and marks every user
        // as skipped. The server then has no anchor to offer, and the page must show its error.
        synchronized(state) { blocked.clear(); field(me, "remainingMatches").set(me, 10); skipped.addAll(users.keys) }
        tap(R.id.tab_1) // every anchor skipped: the server has none to offer
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<VideoMatchingFragment>().single()
        val root = fragment.requireView()
        val matchView = root.findViewById<View>(R.id.video_match_view)
        waitUntil("the error page") { root.findViewById<View>(R.id.video_matching_error).isShown }
        // Reads the toast from the first TextView of its custom view, falling back to the shadow's
        // plain text.
        assertEquals("no anchor is available now", ShadowToast.getLatestToast().view?.views()
            ?.filterIsInstance<TextView>()?.firstOrNull()?.text?.toString() ?: ShadowToast.getTextOfLatestToast())
        // Emptying the skip set makes anchors available again before the retry.
        synchronized(state) { skipped.clear() }
        settle(400) // a user's retry comes later than the server's minimum interval between matches
        tap(R.id.tv_retry, root)
        // Waits for both the match bean and the visible user info layout, since the bean alone
        // does not show the page has drawn the match.
        waitUntil("a match") { fragment.mVideoMatchingBean != null && matchView.findViewById<View>(R.id.user_info_layout).isShown }

        // the report menu of a match: blocking switches it to the unblock variant, unblocking back
        val anchor = fragment.mVideoMatchingBean!!.anchorId!!
        // Opens the menu from the follow button each time and drops Cancel, so the first two
        // entries are the menu's actions.
        fun menu(): List<String> {
            tap(R.id.iv_follow_btn, matchView)
            return visibleTexts(dialog()!!.window!!.decorView) - "Cancel"
        }
        assertEquals(listOf("Report", "Block"), menu().take(2))
        tapText("Block", dialog()!!.window!!.decorView)
        // Blocking counts as done only when the server's blocked set holds the anchor and the
        // dialog shows "Blocked".
        waitUntil("blocked") { synchronized(state) { anchor in blocked } && dialog()?.let { visibleTexts(it.window!!.decorView).contains("Blocked") } == true }
        dialog()!!.dismiss()
        assertEquals(listOf("Report", "Remove from block list"), menu().take(2))
        tapText("Remove from block list", dialog()!!.window!!.decorView)
        // Unblocking counts as done when the anchor has left the server set and the fragment's
        // user info has inBlacklist back at 0.
        waitUntil("unblocked") { synchronized(state) { anchor !in blocked } && fragment.mUserInfoBean!!.inBlacklist == 0 }
        assertEquals(listOf("Report", "Block"), menu().take(2))
        dialog()!!.dismiss()

        // an exploding-lights remark (3) shows the next anchor in the like view instead of the preview
        val remarks = synchronized(state) { users.values.associateWith { field(it, "remark").get(it) } }
        try {
            synchronized(state) { users.values.forEach { field(it, "remark").set(it, 3) } }
            settle(400) // the skip, too, comes later than the server's minimum interval between matches
            tap(R.id.tv_skip, matchView)
            // The check needs the like view shown and the match view hidden, that is, the layout
            // swapped rather than laid on top.
            waitUntil("the exploding-lights view") { root.findViewById<View>(R.id.video_match_anchor_like).isShown && !matchView.isShown }
        } finally {
            synchronized(state) { remarks.forEach { (user, remark) -> field(user, "remark").set(user, remark) } }
        }
    }
}
