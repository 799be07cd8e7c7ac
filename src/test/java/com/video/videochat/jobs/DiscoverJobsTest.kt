/*
 * End-to-end tests of video matching, the anchor list sub-tabs, the ranking, search and user
 * profiles, each started from a guest login. The tests read and change the server's state by
 * reflection on the fields of server.state(), under a lock on that object. Because the account
 * persists between tests, every test first sets the state it depends on. The helpers build on one
 * another: openMatching calls freshMatching; anchorList calls selectTab; openProfile goes through
 * openSearch and ends in openedProfile. Every wait polls a condition through waitUntil rather than
 * sleeping.
 */
package com.video.videochat.jobs

import android.Manifest
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.video.videochat.R
import com.video.videochat.home.fragment.RecommendFollowListFragment
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.CoinVipGiftType
import android.content.Intent
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.activity.MainActivity
import com.video.videochat.home.activity.PersonalInfoDetailActivity
import com.video.videochat.home.data.AnchorListWrapper
import com.video.videochat.home.data.DynamicStoryWrapper
import com.video.videochat.home.fragment.AnchorShowListFragment
import com.video.videochat.home.fragment.MessageListFragment
import com.video.videochat.home.fragment.ShowListFragment
import com.video.videochat.home.fragment.VideoMatchingFragment
import com.video.videochat.im.activity.SearchActivity
import com.video.videochat.testing.JobTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Jobs 11–22 as a user does them from the app's start (those that run through here: the video
 * match, the anchor lists, search and a profile). The tests of one class share the backend
 * stand-in and the guest's account on it, so each test sets the server state it starts from.
 */
// A tall screen: the reconstructed layouts stack their views, so the tab pages need the height.
@Config(qualifiers = "w360dp-h4000dp-xhdpi")
class DiscoverJobsTest : JobTest() {

    // ---- the backend stand-in's state (its fields are package-private: read and set by reflection) ----

    private fun field(o: Any, name: String): Any? = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)

    /**
     * getDeclaredField only looks at the object's own class. A misspelt or inherited field name
     * throws NoSuchFieldException, and isAccessible lets private fields be read and set.
     */
    private fun setField(o: Any, name: String, value: Any?) = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(o, value)

    /**
     * Every state read and write goes through this lock on the state object, so a change of
     * several steps happens as one block for any code that locks the same object.
     */
    private fun <T> onServer(block: () -> T): T = synchronized(server.state()) { block() }

    /**
     * The server's users map, from user id to user object. The cast is unchecked, and writes to
     * the map change the server's state directly.
     */
    private fun users(): MutableMap<String, Any> = @Suppress("UNCHECKED_CAST") (field(server.state(), "users") as MutableMap<String, Any>)

    /**
     * The !! throws when no user with the id exists on the server.
     */
    private fun serverUser(id: String): Any = onServer { users()[id]!! }

    /**
     * Needs UserConfig.userId, so it is only usable after login.
     */
    private fun me(): Any = serverUser(UserConfig.userId!!)

    /**
     * Returns the live collection, such as following, blocked or matchSkipped, so clearing or
     * removing from it changes the server's state.
     */
    @Suppress("UNCHECKED_CAST")
    private fun myIds(name: String): MutableCollection<String> = field(me(), name) as MutableCollection<String>

    private fun nickname(id: String) = onServer { field(serverUser(id), "nickname") as String }

    /** Online anchors the guest may be matched with again (earlier skips forgotten, matches left). */
    private fun freshMatching() = onServer {
        // Runs after login, because me() needs the logged-in user's id. It clears skips, sets ten
        // remaining matches and zeroes freezeStart.
        myIds("matchSkipped").clear()
        setField(me(), "remainingMatches", 10)
        setField(me(), "freezeStart", 0L)
    }

    // ---- app helpers ----

    /** The text of the latest toast (the app's toasts carry their text in a custom view). */
    private fun toastText(): String? = ShadowToast.getLatestToast()?.let { toast ->
        ShadowToast.getTextOfLatestToast() ?: toast.view?.views()?.filterIsInstance<TextView>()?.firstOrNull()?.text?.toString()
    }

    /**
     * The failure message includes the latest toast text, to show what appeared instead.
     */
    private fun waitToast(text: String) = waitUntil("toast \"$text\" (latest: ${toastText()})") { toastText() == text }

    /** The next activity the app starts (not followed). */
    private fun nextStarted(timeoutMs: Long = 20_000): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the intent from the queue, so it is kept in next as soon as
        // it is seen, within the default 20 s.
        waitUntil("an activity to start", timeoutMs) { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /**
     * The !! throws when no dialog is showing.
     */
    private fun dialogRoot(): View = dialog()!!.window!!.decorView

    /**
     * Before binding the adapter has no models; this treats that as an empty list.
     */
    private fun models(rv: RecyclerView): List<Any?> = rv.bindingAdapter.models ?: emptyList()

    /**
     * Keeps only anchor rows (itemType 1), leaving out the banner, gallery and header rows.
     */
    private fun anchorIds(rv: RecyclerView) = models(rv).mapNotNull { (it as? AnchorListWrapper)?.takeIf { w -> w.itemType == 1 }?.anchorEntity?.userId }

    private fun selectTab(tabs: TabLayout, index: Int) {
        tap(tabs.getTabAt(index)!!.view)
        // Half a second lets the tab's page switch and its first load begin.
        settle(500)
    }

    private fun showList(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<ShowListFragment>().single()

    /** The anchor list sub-tab [index] (0: listType 5, 1: listType 2, 2: listType 1), once its first page is shown. */
    private fun anchorList(main: MainActivity, index: Int): AnchorShowListFragment {
        val show = showList(main)
        selectTab(show.requireView().findViewById(R.id.tab_layout), index)
        val list = show.mFragments[index] as AnchorShowListFragment
        // anchorIds counts only anchor rows, so the wait ends once a first page of anchors is
        // bound.
        waitUntil("anchor list $index") { list.view?.let { anchorIds(it.findViewById(R.id.rv)).isNotEmpty() } == true }
        return list
    }

    /** Logs in, sets the server state of the guest's matching ([prepare]), and opens the matching tab. */
    private fun openMatching(prepare: () -> Unit = {}): VideoMatchingFragment {
        // Camera and microphone are granted before any screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val main = loginGuest()
        freshMatching()
        // prepare runs under the state lock after freshMatching, so a test can override its reset.
        onServer(prepare)
        tap(R.id.tab_1)
        return main.supportFragmentManager.fragments.filterIsInstance<VideoMatchingFragment>().single()
    }

    private fun matchView(fragment: VideoMatchingFragment): View = fragment.requireView().findViewById(R.id.video_match_view)

    private fun waitMatch(fragment: VideoMatchingFragment, other: String? = null): String {
        waitUntil("a matched anchor", 30_000) {
            // A match counts only once its anchor id differs from other (any id when other is
            // null) and the user info panel is shown, within 30 s.
            fragment.mVideoMatchingBean?.anchorId.let { it != null && it != other } && matchView(fragment).findViewById<View>(R.id.user_info_layout).isShown
        }
        val id = fragment.mVideoMatchingBean!!.anchorId!!
        // The nickname on screen must equal the one the server stores for the matched id.
        assertEquals(nickname(id), matchView(fragment).findViewById<TextView>(R.id.tv_nick_name).text.toString())
        settle(400) // a user's next tap comes later than the server's minimum interval between matches
        return id
    }

    /** The nickname of the search result (the result row, not a recommended row). */
    private fun searchResult(search: SearchActivity): String? {
        val rv = search.findViewById<View>(R.id.rv)
        // Takes the first nickname view that is not inside the recommended list, by walking its
        // parents. It is accepted only once anchor_layout has a click listener, meaning the result
        // row is bound.
        return search.window.decorView.views().firstOrNull { it.id == R.id.nickname && generateSequence(it.parent as? View) { v -> v.parent as? View }.none { p -> p === rv } }
            ?.let { (it as TextView).text.toString() }?.takeIf { search.findViewById<View>(R.id.anchor_layout).hasOnClickListeners() }
    }

    /** The search screen, opened from the icon of the messages tab. */
    private fun openSearch(): SearchActivity {
        val main = loginGuest()
        tap(R.id.tab_4)
        // The icon is looked up inside the messages fragment's own view, so a view with the same
        // id elsewhere is not tapped.
        tap(R.id.iv_btn_right, main.supportFragmentManager.fragments.filterIsInstance<MessageListFragment>().single().requireView())
        return followTo(SearchActivity::class.java)
    }

    /** Opens the profile of [anchorId] as a user does: searches its ID from the messages tab and taps the result. */
    private fun openProfile(anchorId: String, prepare: () -> Unit = {}): PersonalInfoDetailActivity {
        val search = openSearch()
        // prepare changes the server after the search screen opens and before the query is sent,
        // so the result reflects it.
        onServer(prepare)
        // Sends the search as a keyboard submit would.
        search.findViewById<EditText>(R.id.search_et).apply { setText(anchorId); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        waitUntil("the search result") { searchResult(search) == nickname(anchorId) }
        tap(R.id.anchor_layout)
        return openedProfile(anchorId)
    }

    private fun openedProfile(anchorId: String): PersonalInfoDetailActivity {
        val profile = followTo(PersonalInfoDetailActivity::class.java)
        // The profile must be for the requested id, not for whichever screen happened to open.
        assertEquals(anchorId, profile.mUserId)
        // The header counts as loaded once user info is set and the name shown matches the
        // server's nickname.
        waitUntil("the profile header") { profile.mUserInfoBean != null && profile.findViewById<TextView>(R.id.tv_name)?.text == nickname(anchorId) }
        return profile
    }

    private fun profileMenu(profile: PersonalInfoDetailActivity): List<String> {
        tap(R.id.iv_report_or_edit, profile.window.decorView)
        // Subtracting "Cancel" leaves the menu's actions in their shown order.
        return visibleTexts(dialogRoot()) - "Cancel"
    }

    // ---- B. video matching ----

    @Test
    fun job14_anchorListsPageTwentyFromPageZero_loadMoreAndRefresh() {
        // Adds ids 870001 to 870025 as offline users; for example i = 7 gives "870007". The user
        // class's constructor is made accessible before it is used.
        onServer { // 25 more (offline) anchors, so the lists have more than one page
            val userClass = Class.forName("stubs.server.State\$User")
            for (i in 1..25) {
                val id = "870%03d".format(i)
                // Ids already present are skipped, so running again against the same server adds
                // no duplicates.
                if (id in users()) continue
                users()[id] = userClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance().also {
                    setField(it, "userId", id); setField(it, "nickname", "Extra $i"); setField(it, "countryCode", "US")
                    setField(it, "onlineState", 0); setField(it, "createdAt", 0L)
                }
            }
        }
        val main = loginGuest()
        // Counts anchors (identity 2) not on the guest's block list. This is the number the lists
        // can show at most.
        val total = onServer { users().values.count { field(it, "identity") == 2 && field(it, "userId") !in myIds("blocked") } }
        val hot = anchorList(main, 1)
        val rv = hot.requireView().findViewById<RecyclerView>(R.id.rv)
        val page = hot.requireView().findViewById<PageRefreshLayout>(R.id.page)
        assertEquals(0, hot.mViewModel.mPageIndex)
        // Page 0 starts with the banner row (itemType 3), followed by 20 anchors.
        assertEquals(3, (models(rv)[0] as AnchorListWrapper).itemType) // the banner row heads page 0
        assertEquals(20, anchorIds(rv).size)
        // Waits for the layout's state to be None, so the load-more call starts from a finished
        // load.
        waitUntil("the list idle") { page.state == RefreshState.None }
        page.autoLoadMore()
        // Two pages hold at most 40 anchors. With 33 available, for example, the second page adds
        // 13.
        waitUntil("page 1") { anchorIds(rv).size == minOf(total, 40) }
        assertEquals(1, hot.mViewModel.mPageIndex)
        // No anchor appears on both pages.
        assertEquals(anchorIds(rv).size, anchorIds(rv).toSet().size)
        waitUntil("the list idle") { page.state == RefreshState.None }
        page.autoRefresh()
        // A refresh goes back to page 0 and replaces the rows with 20 anchors again.
        waitUntil("the refresh") { hot.mViewModel.mPageIndex == 0 && anchorIds(rv).size == 20 }

        val recommended = anchorList(main, 0) // listType 5: the first five anchors in a gallery row
        val first = models(recommended.requireView().findViewById(R.id.rv))[0] as AnchorListWrapper
        // The first row of listType 5 is a gallery row (itemType 2) holding five anchors.
        assertEquals(2, first.itemType)
        assertEquals(5, first.galleryList!!.size)
        val newest = anchorList(main, 2) // listType 1: newest first
        assertEquals(20, anchorIds(newest.requireView().findViewById(R.id.rv)).size)
    }

    @Test
    fun job15_countryFilterForVip_nonVipGetsVipPage() {
        val main = loginGuest()
        val show = showList(main)
        anchorList(main, 0)
        tap(R.id.iv_country_flag, show.requireView())
        // A guest who is not VIP and taps the flag gets the VIP purchase page instead of the
        // filter.
        val vipPage = nextStarted()
        assertEquals(CoinVipGiftActivity::class.java.name, vipPage.component!!.className)
        assertEquals(CoinVipGiftType.VIP.value, vipPage.getIntExtra("type", -1))

        // An expiry one day ahead makes the guest VIP. The finally block sets it back, so the
        // other tests in this class start without VIP.
        onServer { setField(me(), "vipExpiredAt", System.currentTimeMillis() + 86_400_000L) }
        try {
            loginGuest() // the app opened again from the launcher: its splash starts a new main screen
            // The main screen started by the splash is launched, and it reads the VIP state anew.
            val vipMain = launch(nextStarted()) as MainActivity // whose current user info now says VIP
            waitUntil("the VIP state") { UserConfig.isOpenVip == 1 }
            val list = anchorList(vipMain, 0)
            tap(R.id.iv_country_flag, showList(vipMain).requireView())
            tapText("Brazil", dialogRoot())
            val rv = list.requireView().findViewById<RecyclerView>(R.id.rv)
            // Polls until the filtered result is bound, shown by a Brazilian anchor in the first
            // row.
            waitUntil("the Brazilian anchors first") { (models(rv).firstOrNull() as? AnchorListWrapper)?.anchorEntity?.countryCode == "BR" }
            val rows = models(rv).map { it as AnchorListWrapper }
            // itemType 4 is the header row that separates the Brazilian anchors from the rest.
            val split = rows.indexOfFirst { it.itemType == 4 } // the "country" header row between the two parts
            // All rows before the header are Brazilian, and the header is not the first row.
            assertTrue(split > 0 && rows.take(split).all { it.anchorEntity?.countryCode == "BR" })
            assertTrue(rows.drop(split + 1).none { it.anchorEntity?.countryCode == "BR" })
        } finally {
            onServer { setField(me(), "vipExpiredAt", 0L) }
        }
    }

    @Test
    fun job16_rankingWithFollowAndUnfollow() {
        val main = loginGuest()
        val show = showList(main)
        // Tab 3 holds the ranking.
        selectTab(show.requireView().findViewById(R.id.tab_layout), 3)
        // the pager's smooth scroll runs on frames Robolectric does not draw: let it end there
        show.requireView().findViewById<View>(R.id.viewPager).apply { computeScroll(); computeScroll() }
        // The ranking shown is the first child fragment that is added and not hidden.
        val ranking = show.mFragments[3].childFragmentManager.fragments
            .filterIsInstance<RecommendFollowListFragment>().first { it.isAdded && !it.isHidden }
        val rv = ranking.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        waitUntil("the ranking") { models(rv).isNotEmpty() }
        val rows = models(rv).map { it as AnchorListWrapper }
        assertEquals(1, rows[0].itemType) // the top-1 header
        assertTrue(rows.drop(1).all { it.itemType == 2 })
        // Picks the first ranked row not yet followed; first() throws if every ranked anchor is
        // followed.
        val position = (1 until rows.size).first { rows[it].anchorEntity!!.isFocusOn == 0 } // a ranked anchor not followed yet
        val anchor = rows[position].anchorEntity!!
        // The lambda scrolls and fetches the view holder again on every call, since the row may be
        // rebound after each state change.
        val row = { rv.scrollToPosition(position); settle(100); rv.findViewHolderForAdapterPosition(position)!!.itemView }
        assertEquals(anchor.value, row().findViewById<TextView>(R.id.tv_star_count).text.toString())
        tap(R.id.tv_follow, row())
        // Follow is checked in two places: the server's following set and the row's isFocusOn
        // flag.
        waitUntil("followed") { onServer { anchor.userId in myIds("following") } && anchor.isFocusOn == 1 }
        waitUntil("the button") { row().findViewById<TextView>(R.id.tv_follow).text == app.getString(R.string.text_followed) }
        tap(R.id.tv_follow, row())
        waitUntil("unfollowed") { onServer { anchor.userId !in myIds("following") } && anchor.isFocusOn == 0 }
        waitUntil("the button") { row().findViewById<TextView>(R.id.tv_follow).text == app.getString(R.string.text_follow) }
        tap(R.id.item_view, row())
        // Tapping the row opens that anchor's profile.
        openedProfile(anchor.userId!!)
    }

    @Test
    fun job18_searchShowsRecommendedAnchors_andFindsAUserById() {
        val search = openSearch()
        val rv = search.findViewById<RecyclerView>(R.id.rv)
        waitUntil("the recommended anchors") { models(rv).isNotEmpty() }
        val online = onServer {
            // Counts anchors with onlineState 2 or more that are not blocked. The list shows at
            // most 20, so 7 online anchors give 7 rows.
            users().values.filter { field(it, "identity") == 2 && field(it, "onlineState") as Int >= 2 && field(it, "userId") !in myIds("blocked") }.size
        }
        assertEquals(minOf(online, 20), models(rv).size)

        val input = search.findViewById<EditText>(R.id.search_et)
        // An id that does not exist must show the empty layout and the "user not found" toast.
        input.setText("999999"); input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("no result") { search.findViewById<View>(R.id.empty_layout).isShown }
        waitToast("user not found")
        input.setText("800005"); input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("the result row") { searchResult(search) == nickname("800005") }
        assertEquals("Saudi Arabia", search.findViewById<TextView>(R.id.country_tv).text.toString()) // the seed's SA
        tap(R.id.anchor_layout)
        assertEquals("Saudi Arabia", openedProfile("800005").findViewById<TextView>(R.id.tv_user_region).text.toString())
    }

    @Test
    fun job19_profileShowsPhotosGiftsAndMoments_openedFromAnAnchorCard() {
        val main = loginGuest()
        val rv = anchorList(main, 1).requireView().findViewById<RecyclerView>(R.id.rv)
        // The first visible child that holds an anchor card, which skips the banner row.
        val card = (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<View>(R.id.anchor_item_view) != null }
        // Maps the card's adapter position back to its model to get the anchor id the profile must
        // show.
        val anchorId = (models(rv)[rv.getChildAdapterPosition(card)] as AnchorListWrapper).anchorEntity!!.userId!!
        tap(card)
        val profile = openedProfile(anchorId)
        val root = profile.window.decorView
        // Album and gift counts come from the server in one locked read.
        val (photos, gifts) = onServer { (field(serverUser(anchorId), "album") as List<*>).size to (field(serverUser(anchorId), "gifts") as Map<*, *>).size }
        assertTrue(photos > 0 && gifts > 0) // the top anchor of the seed has both
        waitUntil("photos and gifts") { root.findViewById<View>(R.id.pic_preview_view).isShown && root.findViewById<View>(R.id.gift_list_view).isShown }
        // Counts the anchor's moments that are not deleted; the profile list must show exactly
        // that many.
        val moments = onServer { (field(server.state(), "moments") as List<*>).count { field(it!!, "userId") == anchorId && field(it, "deleted") == false } }
        val rows = profile.findViewById<RecyclerView>(R.id.rv)
        waitUntil("the user's moments") { models(rows).count { (it as? DynamicStoryWrapper)?.dynamic != null } == moments }
        // Every moment row belongs to that anchor; rows without a user are allowed.
        assertTrue(models(rows).all { (it as? DynamicStoryWrapper)?.dynamic?.user?.userId.let { id -> id == null || id == anchorId } })
    }

    @Test
    fun job20_followAndUnfollowFromTheProfile() {
        // prepare removes any earlier follow, so the follow button starts out shown.
        val profile = openProfile("800003") { myIds("following").remove("800003") }
        val follow = profile.findViewById<View>(R.id.tv_follow)
        assertTrue(follow.isShown)
        tap(follow)
        // Following hides the button, and the unfollow action moves into the menu.
        waitUntil("followed") { onServer { "800003" in myIds("following") } && !follow.isShown }
        assertEquals(listOf("Report", "Block", "Unfollow"), profileMenu(profile).take(3))
        tapText("Unfollow", dialogRoot())
        waitUntil("unfollowed") { onServer { "800003" !in myIds("following") } && follow.isShown }
    }

    @Test
    fun job21_reportAUserAndAMoment_withTheResultDialog() {
        // The server's reports list is read live; its size is always read under the lock.
        val reports = @Suppress("UNCHECKED_CAST") (field(server.state(), "reports") as List<com.google.gson.JsonObject>)
        val before = onServer { reports.size }
        val profile = openProfile("800001")
        profileMenu(profile)
        tapText("Report", dialogRoot())
        tapText("Harassment", dialogRoot())
        // Exactly one new report must arrive.
        waitUntil("the report") { onServer { reports.size } == before + 1 }
        val user = onServer { reports.last() }
        assertEquals("800001", user["reportedUserId"].asString)
        // reportedType 0 marks a report of a user.
        assertEquals(0, user["reportedType"].asInt)
        assertEquals("Harassment", user["reportReason"].asString)
        waitUntil("the result dialog") { dialog()?.let { visibleTexts(dialogRoot()).contains("Reported") } == true }
        dialog()!!.dismiss()

        // a moment of that user: reported as content (type 1 with the moment's id)
        val rows = profile.findViewById<RecyclerView>(R.id.rv)
        waitUntil("the moments") { models(rows).any { (it as? DynamicStoryWrapper)?.dynamic != null } }
        // Scrolls to the first position after the header views, where the moments start.
        rows.scrollToPosition(rows.bindingAdapter.headerCount)
        waitUntil("a moment row") { (0 until rows.childCount).any { rows.getChildAt(it).findViewById<View>(R.id.iv_report)?.isShown == true } }
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.findViewById<View>(R.id.iv_report)?.isShown == true }
        // Adapter positions include the headers and models do not. For example, headerCount 1 and
        // position 3 give models[2].
        val moment = (models(rows)[rows.getChildAdapterPosition(row) - rows.bindingAdapter.headerCount] as DynamicStoryWrapper).dynamic!!.moment!!.momentId
        tap(R.id.iv_report, row)
        tapText("Report", dialogRoot())
        tapText("Fake profile", dialogRoot())
        waitUntil("the moment report") { onServer { reports.size } == before + 2 }
        val content = onServer { reports.last() }
        // reportedType 1 marks a report of content, with the moment's id as reportedContentId.
        assertEquals(1, content["reportedType"].asInt)
        assertEquals(moment, content["reportedContentId"].asString)
    }

    @Test
    fun job22_blockAndUnblockChangeTheMenu() {
        // var because the profile is opened a second time after the block.
        var profile = openProfile("800002") { myIds("blocked").remove("800002") }
        assertEquals("Block", profileMenu(profile)[1])
        tapText("Block", dialogRoot())
        // Blocking closes the profile screen, which is checked through isFinishing.
        waitUntil("blocked") { onServer { "800002" in myIds("blocked") } && profile.isFinishing }
        profile = openProfile("800002")
        // Once blocked, the second menu action becomes "Remove from block list" and following is
        // no longer offered.
        assertEquals(listOf("Report", "Remove from block list"), profileMenu(profile).take(2))
        tapText("Remove from block list", dialogRoot())
        waitUntil("unblocked") { onServer { "800002" !in myIds("blocked") } && profile.isFinishing }
    }
}
