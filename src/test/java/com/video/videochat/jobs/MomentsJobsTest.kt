/*
 * Drives the moments tab through its real screens while a test server serves the backend, and
 * checks both what the list shows and what the server state records. Each test calls openMoments,
 * which logs in a guest, opens the tab and returns the DynamicStoryView. Moments added with
 * addMoment before that call show up on the first load; moments added after it show up only after
 * refresh. The row helper scrolls a moment into view and returns its laid-out item view. The
 * server state is read and extended by reflection through field, serverMoment and addMoment.
 */
package com.video.videochat.jobs

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.video.videochat.R
import com.video.videochat.constants.PersistenceData
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.activity.PersonalInfoDetailActivity
import com.video.videochat.home.data.DynamicStoryWrapper
import com.video.videochat.home.data.res.ApplyListBean
import com.video.videochat.home.data.res.CommentListBean
import com.video.videochat.home.dialog.DeleteCommentDialog
import com.video.videochat.home.dialog.ReportContentListDialog
import com.video.videochat.home.dialog.ReportResultDialog
import com.video.videochat.home.view.DynamicStoryView
import com.video.videochat.im.activity.VideoPlayerActivity
import com.video.videochat.testing.JobTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * Jobs 23-30 (moments tab): a guest opens the moments tab from the app's start and browses, likes,
 * hides, deletes, comments, translates and plays moments against the backend stand-in.
 */
// A tall screen: the main screen's generated layout stacks the five tab views above the pager,
// which leaves the moments list no height on a phone-sized screen.
@Config(qualifiers = "w360dp-h2400dp-xhdpi")
class MomentsJobsTest : JobTest() {

    @Test
    fun job23_browseTextImageAndVideoMomentsAndRefresh() {
        // The relative path is prefixed with the server's base URL by addMoment.
        addMoment("800003", "Dance clip", video = "/files/clip.mp4")
        val feed = openMoments()
        // A text moment shows its text, an image moment its pictures, a video moment its cover.
        assertTrue(findText("Good evening everyone!", row(feed, "Good evening everyone!")) != null)
        val images = row(feed, "Beach day").findViewById<View>(R.id.nine_grid_view)
        // The image moment's grid has to be visible and hold at least two ImageViews.
        assertTrue(images.isVisibleToUser() && images.views().count { it is ImageView } >= 2)
        assertTrue(row(feed, "Dance clip").findViewById<View>(R.id.video_layout).isVisibleToUser())
        // A moment posted meanwhile appears when the user pulls to refresh.
        addMoment("800004", "Fresh news")
        refresh(feed)
        waitUntil("the new moment after refresh") { contents(feed).contains("Fresh news") }
        // With daysAgo 0 the new moment's createdAt is the server's current time, and the test
        // expects it first in the feed.
        assertEquals("Fresh news", contents(feed).first())
    }

    @Test
    fun job24_likeAndUnlikeMoment() {
        val feed = openMoments()
        // The count is read before tapping, so the check holds for whatever number the seed gives.
        val likes = likeCount(row(feed, "A poem for tonight."))
        tap(R.id.like_layout, row(feed, "A poem for tonight."))
        assertEquals(likes + 1, likeCount(row(feed, "A poem for tonight.")))
        // The count and the selected icon change at once; the server's record is checked
        // afterwards with waitUntil.
        assertTrue(row(feed, "A poem for tonight.").findViewById<View>(R.id.iv_like).isSelected)
        waitUntil("the like stored") { serverMoment("A poem for tonight.").field<Set<*>>("likes").contains(UserConfig.userId) }
        tap(R.id.like_layout, row(feed, "A poem for tonight."))
        assertEquals(likes, likeCount(row(feed, "A poem for tonight.")))
        // The test asks for an empty set, not just one without this user, so this moment must have
        // no other likes in the server state.
        waitUntil("the like withdrawn") { serverMoment("A poem for tonight.").field<Set<*>>("likes").isEmpty() }
    }

    @Test
    fun job25_hideSomeoneElsesMoment() {
        val feed = openMoments()
        tap(R.id.iv_report, row(feed, "Tacos tonight?"))
        val menu = dialog() as ReportContentListDialog
        // Cancel is filtered out, so only the menu's actions are compared: for someone else's
        // moment these are Report and Not interested.
        assertEquals(listOf("Report", "Not interested"), visibleTexts(menu.window!!.decorView).filter { it != "Cancel" })
        tapText("Not interested", menu.window!!.decorView)
        waitUntil("the result dialog") { dialog() is ReportResultDialog }
        assertTrue(findText(app.getString(R.string.text_content_remove), dialog()!!.window!!.decorView) != null)
        // The moment leaves the list at once, before any refresh.
        assertFalse(contents(feed).contains("Tacos tonight?"))
        // The backend keeps it hidden: a refresh does not bring it back.
        refresh(feed)
        // The test waits for a seeded moment to reappear, so the refresh has landed before the
        // absence is checked.
        waitUntil("the list refreshed") { contents(feed).contains("Good evening everyone!") }
        assertFalse(contents(feed).contains("Tacos tonight?"))
    }

    @Test
    fun job26_deleteOwnMomentFromProfilePage() {
        val feed = openMoments()
        // The moment is posted under the logged-in user's id, so the app treats it as the user's
        // own; userId must already be set by the login in openMoments.
        addMoment(UserConfig.userId!!, "My first moment")
        refresh(feed)
        waitUntil("own moment in the feed") { contents(feed).contains("My first moment") }
        tap(R.id.iv_avatar, row(feed, "My first moment"))
        val profile = followTo(PersonalInfoDetailActivity::class.java)
        val list = profile.window.decorView.views().filterIsInstance<DynamicStoryView>().first()
        waitUntil("own moment on the profile") { contents(list).contains("My first moment") }
        tap(R.id.iv_report, row(list, "My first moment"))
        val menu = dialog() as ReportContentListDialog
        // For the user's own moment the menu offers only Delete.
        assertEquals(listOf(app.getString(R.string.text_delete)), visibleTexts(menu.window!!.decorView).filter { it != "Cancel" })
        tapText(app.getString(R.string.text_delete), menu.window!!.decorView)
        val confirm = dialog() as DeleteCommentDialog
        assertTrue(findText(app.getString(R.string.text_sure_delete_moment), confirm.window!!.decorView) != null)
        tap(R.id.tv_confirm, confirm.window!!.decorView)
        waitUntil("the moment removed") { !contents(list).contains("My first moment") }
        // The server keeps the moment and sets its deleted flag, which is why serverMoment still
        // finds it.
        assertTrue(serverMoment("My first moment").field<Boolean>("deleted"))
    }

    @Test
    fun job27_readPostAndReplyToComments() {
        val feed = openMoments()
        val sheet = openComments(feed, "Thank you for the gifts!")
        // A top-level comment comes first, followed by its replies, which read as "name: text".
        assertEquals(listOf("You deserve it", "Emma: Thanks!", "Bob: Agreed"), commentTexts(sheet))
        // A new comment goes below the others and the moment's count goes up.
        post(sheet, "Congratulations") { tap(R.id.input_layout, sheet.window!!.decorView) }
        waitUntil("the new comment") { commentTexts(sheet).last() == "Congratulations" }
        sheet.cancel()
        // Cancelling the sheet and idling lets the feed row rebind with the new count.
        idle()
        // The seed's three entries plus the new comment give 4.
        waitUntil("the count updated") { commentCount(row(feed, "Thank you for the gifts!")) == 4 }
        // A reply to a comment joins that comment's thread.
        val again = openComments(feed, "Thank you for the gifts!")
        // Tapping an existing comment opens the input as a reply to that comment.
        post(again, "Me too") { tapText("You deserve it", again.window!!.decorView) }
        val me = UserConfig.nickname
        waitUntil("the reply in the thread") { commentTexts(again).contains("$me: Me too") }
        // The reply goes after that thread's existing replies and ahead of the later top-level
        // comment.
        assertEquals(listOf("You deserve it", "Emma: Thanks!", "Bob: Agreed", "$me: Me too", "Congratulations"), commentTexts(again))
    }

    @Test
    fun job28_deleteOwnComment() {
        val feed = openMoments()
        val sheet = openComments(feed, "Going live soon")
        post(sheet, "Soon?") { tap(R.id.input_layout, sheet.window!!.decorView) }
        // This moment has no seeded comments, so the list must be exactly the new one.
        waitUntil("own comment shown") { commentTexts(sheet) == listOf("Soon?") }
        // Tapping the user's own comment opens the delete confirmation.
        tapText("Soon?", sheet.window!!.decorView)
        val confirm = dialog() as DeleteCommentDialog
        assertTrue(findText(app.getString(R.string.text_delete_comments), confirm.window!!.decorView) != null)
        tap(R.id.tv_confirm, confirm.window!!.decorView)
        waitUntil("the comment removed") { commentTexts(sheet).isEmpty() }
        assertTrue(serverMoment("Going live soon").field<List<*>>("comments").isEmpty())
    }

    @Test
    fun job29_translateMomentAndKeepTheTranslation() {
        val feed = openMoments()
        tap(R.id.translate_layout, row(feed, "Good evening everyone!"))
        // The expected translation is the original text with "[en] " put in front.
        val translated = "[en] Good evening everyone!"
        waitUntil("the translation shown") {
            row(feed, "Good evening everyone!").findViewById<TextView>(R.id.tv_translate_content).let { it.isVisibleToUser() && it.text == translated }
        }
        val momentId = serverMoment("Good evening everyone!").field<String>("momentId")
        // The translation is stored in PersistenceData under the moment's id.
        assertEquals(translated, PersistenceData(momentId).dynamicTranslateContent)
        // After a refresh the kept translation opens at once, without asking the service again.
        refresh(feed)
        waitUntil("the list refreshed") { contents(feed).contains("Good evening everyone!") }
        tap(R.id.translate_layout, row(feed, "Good evening everyone!"))
        val shown = row(feed, "Good evening everyone!")
        assertTrue(shown.findViewById<View>(R.id.tv_translate_content).isVisibleToUser())
        // The hidden progress bar shows that no request was waited on.
        assertFalse(shown.findViewById<View>(R.id.progress_bar).isShown)
    }

    @Test
    fun job30_playMomentVideoFullScreen() {
        // An absolute URL is passed, so addMoment leaves it as it is.
        val url = server.baseUrl() + "/files/moment.mp4"
        addMoment("800006", "Watch this", video = url)
        val feed = openMoments()
        tap(R.id.video_layout, row(feed, "Watch this"))
        val player = followTo(VideoPlayerActivity::class.java)
        // The URL reaches the player through the "videoUrl" extra.
        assertEquals(url, player.intent.getStringExtra("videoUrl"))
        val view = player.findViewById<StandardGSYVideoPlayer>(R.id.video_player)
        waitUntil("the video playing") { view.gsyVideoManager.isPlaying }
    }

    @Test
    fun feedPagesTwentyAtATimeAndShowsAtMostNinePictures() {
        // Older moments than the seed's, so they come after them: the feed has more than a page.
        repeat(24) { addMoment("800007", "Old moment $it", daysAgo = 30L + it) }
        // At 100 days old, this moment is the oldest and comes last.
        addMoment("800008", "Ten pictures", images = 10, daysAgo = 100)
        val feed = openMoments()
        // The server's full count gives an upper bound for the loaded list.
        val total = server.state().field<List<Any>>("moments").size
        // The first load holds 20 moments.
        assertEquals(20, moments(feed).size)
        // The list's grandparent is the PageRefreshLayout, the same cast refresh uses.
        val page = feed.parent.parent as com.drake.brv.PageRefreshLayout
        val idle = { page.state == RefreshState.None }
        waitUntil("the refresh finished", done = idle)
        // The test waits for idle first because autoLoadMore is expected to return true only from
        // an idle state; the message shows the state it saw.
        check(page.autoLoadMore()) { "no load-more: ${page.state}" }
        waitUntil("the second page (${page.state})") { moments(feed).size > 20 }
        // The two oldest moments are present, so the second page reached the end of the feed.
        assertTrue(contents(feed).containsAll(listOf("Old moment 23", "Ten pictures")) && moments(feed).size <= total)
        val grid = row(feed, "Ten pictures").findViewById<View>(R.id.nine_grid_view)
        // The ten images arrive as nine URLs in the model.
        assertEquals(9, moments(feed).last().dynamic!!.moment!!.momentMediaUrl!!.size)
        assertEquals(9, grid.views().count { it is ImageView && it.isVisibleToUser() })
        // The next page is empty: paging ends there.
        val shown = moments(feed).size
        waitUntil("the load finished", done = idle)
        check(page.autoLoadMore()) { "no load-more: ${page.state}" }
        waitUntil("the empty page", done = idle)
        assertEquals(shown, moments(feed).size)
        // Once the empty page has come back, autoLoadMore returns false.
        assertFalse(page.autoLoadMore())
    }

    // ---- helpers ----

    private fun openMoments(): DynamicStoryView {
        loginGuest()
        tap(R.id.tab_3)
        val feed = current.window.decorView.views().filterIsInstance<DynamicStoryView>().first()
        // The test waits until the adapter holds models, so the first load has come back.
        waitUntil("moments shown") { feed.bindingAdapter.modelCount > 0 }
        return feed
    }

    /**
     * The adapter's models can hold other kinds; only moment wrappers are kept, and null models
     * give an empty list.
     */
    private fun moments(list: RecyclerView) = list.bindingAdapter.models.orEmpty().filterIsInstance<DynamicStoryWrapper>()

    private fun contents(list: RecyclerView) = moments(list).mapNotNull { it.dynamic?.moment?.content }

    private fun refresh(list: RecyclerView) {
        val page = list.parent.parent as com.drake.brv.PageRefreshLayout
        // A refresh asked for while the last one is still closing is ignored, as on a device.
        waitUntil("the list idle") { page.state == RefreshState.None }
        // autoRefresh starts the pull-to-refresh, and idle lets its request run.
        page.autoRefresh()
        idle()
    }

    /** The row of the moment with [content], scrolled to the top of the list. */
    private fun row(list: RecyclerView, content: String): View {
        // This index is in the model list; adding headerCount turns it into the adapter position.
        val index = list.bindingAdapter.models.orEmpty().indexOfFirst { (it as? DynamicStoryWrapper)?.dynamic?.moment?.content == content }
        check(index >= 0) { "no moment \"$content\" in ${contents(list)}" }
        val position = index + list.bindingAdapter.headerCount
        (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        // Idling lets the scroll lay the row out before its view holder is looked up.
        idle()
        // If the row has no view holder, the error lists each ancestor's size, visibility and
        // layout state.
        return list.findViewHolderForAdapterPosition(position)?.itemView
            ?: throw AssertionError("row $position not laid out: list ${list.width}x${list.height} shown=${list.isShown} children=${list.childCount} in ${current.javaClass.simpleName} " +
                generateSequence(list as View) { it.parent as? View }.joinToString(" < ") { "${it.javaClass.simpleName}:${it.width}x${it.height}:${it.visibility}:${it.isLayoutRequested}" })
    }

    /**
     * toInt throws if the count text is not a plain number.
     */
    private fun likeCount(row: View) = row.findViewById<TextView>(R.id.tv_like_count).text.toString().toInt()

    private fun commentCount(row: View) = row.findViewById<TextView>(R.id.tv_comment_count).text.toString().toInt()

    /** Taps the comment icon of a moment and returns the comment sheet once its list has loaded. */
    private fun openComments(feed: RecyclerView, content: String): Dialog {
        tap(R.id.comment_layout, row(feed, content))
        // The sheet counts as open once a dialog with the input field is showing.
        waitUntil("the comment sheet") { dialog()?.window?.decorView?.findViewById<View>(R.id.input_layout) != null }
        val sheet = dialog()!!
        val list = sheet.findViewById<RecyclerView>(R.id.rv)
        // Non-null models mean the load has finished, even when it came back empty.
        waitUntil("comments loaded") { list.bindingAdapter.models != null }
        // A non-empty list must be visible; otherwise the error prints the ancestor chain.
        check(list.bindingAdapter.modelCount == 0 || list.isVisibleToUser()) { "comments hidden: " + generateSequence(list as View) { it.parent as? View }.joinToString(" < ") { "${it.javaClass.simpleName}:${it.width}x${it.height}:${it.visibility}" } }
        return sheet
    }

    /** The comment sheet's rows as read: comments as their text, replies as shown ("name: text"). */
    private fun commentTexts(sheet: Dialog): List<String> {
        val list = sheet.findViewById<RecyclerView>(R.id.rv)
        // Models that are neither comments nor replies are dropped.
        return list.bindingAdapter.models.orEmpty().mapIndexedNotNull { i, model ->
            when (model) {
                is CommentListBean -> model.content
                is ApplyListBean -> {
                    val position = i + list.bindingAdapter.headerCount
                    list.scrollToPosition(position)
                    idle()
                    // A reply's shown text, with its name, exists only in the bound view, so each
                    // reply is scrolled into place and read from tv_content.
                    list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(R.id.tv_content)?.text?.toString()
                }
                else -> null
            }
        }
    }

    /** Opens the input with [open], types [text] and sends it. */
    private fun post(sheet: Dialog, text: String, open: () -> Unit) {
        open()
        // After open(), dialog() returns the input dialog, not the sheet.
        val input = dialog()!!
        input.window!!.decorView.views().filterIsInstance<EditText>().first().setText(text)
        tap(R.id.iv_send_msg, input.window!!.decorView)
        idle()
        // After sending, the comment sheet must still be open.
        check(sheet.isShowing)
    }

    // The backend stand-in's data: its fields are package-private, so they are reached by reflection.
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.field(name: String): T = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

    /**
     * first throws if no server moment has this content.
     */
    private fun serverMoment(content: String): Any =
        server.state().field<List<Any>>("moments").first { it.field<String>("content") == content }

    /** Adds a moment by [userId] made just now, as posted by another client of the backend. */
    private fun addMoment(userId: String, content: String, video: String? = null, images: Int = 0, daysAgo: Long = 0) {
        // For example, images = 3 gives photo1, photo2 and photo1 URLs, and daysAgo = 30 moves
        // createdAt back by 2,592,000,000 ms.
        val state = server.state()
        // The moment class has a non-public constructor, so it is loaded by name and made
        // accessible.
        val moment = Class.forName("stubs.server.State\$Moment").getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        fun set(name: String, value: Any?) = moment.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(moment, value)
        // call invokes a no-argument method on the state object, here nextId and now.
        fun call(name: String) = state.javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(state)
        set("momentId", call("nextId"))
        set("userId", userId)
        set("content", content)
        set("createdAt", call("now") as Long - daysAgo * 86_400_000L)
        set("images", MutableList(images) { server.baseUrl() + "/files/photo${it % 2 + 1}.png" })
        // A path starting with "/" is prefixed with the server's base URL; any other value is
        // stored as given.
        if (video != null) {
            set("videoUrl", if (video.startsWith("/")) server.baseUrl() + video else video)
            set("videoPic", server.baseUrl() + "/files/photo1.png")
        }
        // The add locks the state object, so it does not interleave with other code synchronizing
        // on it.
        synchronized(state) { state.field<MutableList<Any>>("moments").add(moment) }
    }
}
