package com.video.videochat.jobs

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.google.gson.JsonParser
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.video.videochat.AppEnvConfig
import com.video.videochat.AppKey
import com.video.videochat.R
import com.video.videochat.WebActivity
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.AppConstant
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.activity.CoinBuyActivity
import com.video.videochat.home.activity.MainActivity
import com.video.videochat.home.activity.PersonalInfoDetailActivity
import com.video.videochat.home.fragment.MineFragment
import com.video.videochat.im.activity.ChatMessageActivity
import com.video.videochat.setting.activity.AboutUsActivity
import com.video.videochat.setting.activity.AccountSecurityActivity
import com.video.videochat.setting.activity.AppLanguageActivity
import com.video.videochat.setting.activity.BlockListActivity
import com.video.videochat.setting.activity.EnvSwitcherActivity
import com.video.videochat.setting.activity.PushNotificationActivity
import com.video.videochat.setting.activity.SettingActivity
import com.video.videochat.setting.data.AppLanguage
import com.video.videochat.setting.data.TranslateLanguage
import com.video.videochat.testing.JobTest
import com.video.videochat.user.ui.EditProfileActivity
import com.video.videochat.user.ui.FollowListActivity
import com.video.videochat.utils.ImageFileCompressEngine
import com.video.videochat.utils.log.ZegoFileLogHelper
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.Period
import java.time.ZoneOffset
import java.util.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/**
 * Jobs 61–77: the Mine tab, profile, album, follow lists, settings and their sub-pages, the hidden
 * environment switcher and the web screen. The user is the backend stand-in's seeded returning
 * guest of this device (Alice, device "seed-device-1": 500 coins, follows two anchors, one follows
 * back). The tests run in name order on one stand-in: job 73 deletes the account, so the jobs after
 * it sign up a new guest on this device.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class MineJobsTest : JobTest() {

    @Before
    fun framesTakeTime() {
        // Frames move the clock on (16 ms) instead of running at once: the Mine tab's shake
        // animation restarts without end, so with instant frames the main looper never idles.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    }

    /**
     * Copies the base stores and replaces the app_config_data map with one that adds device_id.
     * Map plus pair keeps the map's other keys and overrides only that one, so the guest login
     * matches the seeded device user.
     */
    override fun storedSettings() = super.storedSettings().let { stores ->
        stores + ("app_config_data" to stores.getValue("app_config_data") + ("device_id" to "seed-device-1"))
    }

    // ---- helpers: the backend stand-in's state (read and set by reflection: its fields are package-private) ----

    private fun field(o: Any, name: String): Any? = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)

    /**
     * Reads the users map while holding the state's monitor. The !! fails the test for an unknown
     * id.
     */
    private fun serverUser(id: String): Any = synchronized(server.state()) { (field(server.state(), "users") as Map<*, *>)[id]!! }

    /**
     * The signed-in user's record. It needs a logged-in session, because userId!! throws
     * otherwise.
     */
    private fun me(): Any = serverUser(UserConfig.userId!!)

    /**
     * The cast to T is unchecked, so a mismatched type fails only where the caller uses the value
     * as T.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> mine(name: String): T = synchronized(server.state()) { field(me(), name) as T }

    /**
     * Maps each album entry to its url field, keeping the order of the server's list.
     */
    private fun album(): List<String> = synchronized(server.state()) { (field(me(), "album") as List<*>).map { field(it!!, "url") as String } }

    /**
     * Uses the toast's plain text when it has one. A toast built from a custom view has none, so
     * the first TextView inside that view supplies the text.
     */
    private fun toastText(): String? = ShadowToast.getLatestToast()?.let { toast ->
        ShadowToast.getTextOfLatestToast() ?: toast.view?.views()?.filterIsInstance<TextView>()?.firstOrNull()?.text?.toString()
    }

    /**
     * Only the latest toast is compared, so an older toast with the same text still matches. Tests
     * reset ShadowToast when a repeat of the same text must be told apart.
     */
    private fun waitToast(text: String) = waitUntil("toast \"$text\" (latest: ${toastText()})") { toastText() == text }

    private fun str(id: Int) = app.getString(id)

    /**
     * Searches the current activity's window by default. Pass a dialog's or a fragment's root view
     * to search there instead.
     */
    private fun text(id: Int, root: View = current.window.decorView) = root.findViewById<TextView>(id).text.toString()

    /**
     * A dialog has its own window, so its views are not under the activity's decor view.
     */
    private fun Dialog.root(): View = window!!.decorView

    /** The activities the app has started and nobody followed (e.g. the daily sign-in popup of job 10), dropped. */
    /**
     * A tap as [tap] does, on a shown view; without its check that the view has a size on screen,
     * which the layouts' empty containers (e.g. the tab buttons) do not have here.
     */
    private fun press(view: View) {
        check(view.isShown) { "not shown: $view" }
        // Clicks the nearest clickable view, starting with the view itself, the way a touch
        // reaches the row or layout that holds the listener. first throws if nothing up the parent
        // chain is clickable.
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        // Runs what the click posted to the main looper before the next step.
        idle()
    }

    private fun press(id: Int, root: View = current.window.decorView) =
        press(root.findViewById<View>(id) ?: throw AssertionError("no view ${app.resources.getResourceEntryName(id)}"))

    private fun dropStarted() {
        // Pops recorded starts until the queue is empty, so a later nextStarted returns only
        // starts caused by later steps.
        while (shadowOf(app).nextStartedActivity != null) continue
    }

    /**
     * Polls until a start is recorded and returns it, removing it from the queue. what is the
     * description waitUntil reports for the awaited start.
     */
    private fun nextStarted(what: String): Intent {
        var next: Intent? = null
        waitUntil(what) { next = shadowOf(app).nextStartedActivity; next != null }
        return next!!
    }

    private fun openMine(): View {
        val main = loginGuest()
        settle()
        // Drops what the login opened (such as the sign-in popup), so that it does not answer a
        // later nextStarted.
        dropStarted()
        press(R.id.tab_5)
        // single fails if the Mine fragment is missing or present more than once.
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().requireView()
        // The card counts as loaded once the user id field shows the signed-in id.
        waitUntil("the Mine card") { text(R.id.tv_userid, mine) == UserConfig.userId }
        return mine
    }

    private fun openSettings(): SettingActivity {
        press(R.id.setting_layout, openMine())
        return followTo(SettingActivity::class.java)
    }

    private fun openEditProfile(): EditProfileActivity {
        press(R.id.iv_edit, openMine())
        // Clears the picker's guard time, left by an earlier test in this JVM, before the profile
        // screen's pickers are used.
        lastPickerOpen(0)
        // settle lets the profile screen finish loading before the tests read its fields.
        return followTo(EditProfileActivity::class.java).also { settle() }
    }

    /**
     * Counts all of the adapter's items, including rows that are not laid out, unlike rows().
     */
    private fun count(id: Int, root: View = current.window.decorView) = root.findViewById<RecyclerView>(id).adapter!!.itemCount

    /**
     * Only the child views that are attached, that is, rows laid out on screen, in layout order.
     */
    private fun rows(id: Int): List<View> = current.findViewById<RecyclerView>(id).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    /** A photo as the camera leaves it: over the 100 KB below which the app does not compress. */
    private fun cameraPhoto(name: String): File {
        // A 900×900 bitmap; every third pixel in each direction (300×300 = 90,000 pixels) gets a
        // random colour. That noise keeps the PNG file large.
        val bitmap = Bitmap.createBitmap(900, 900, Bitmap.Config.ARGB_8888)
        // Seeded from the name's hash, so the same name always gives the same pixels.
        val random = Random(name.hashCode().toLong())
        for (x in 0 until 900 step 3) for (y in 0 until 900 step 3) bitmap.setPixel(x, y, Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)))
        // PNG is lossless and ignores the quality of 100. The file goes into the app's cache
        // directory.
        return File(app.cacheDir, "$name.png").also { file -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /**
     * The picker's double-tap guard keeps the time it last opened in a static field; each test's
     * clock starts anew, so a time left by an earlier test of this JVM would block the next open.
     */
    private fun lastPickerOpen(time: Long) =
        Class.forName("com.luck.picture.lib.utils.DoubleUtils").getDeclaredField("lastClickTime").apply { isAccessible = true }.set(null, time)

    /**
     * The picker (PictureSelector's own screens, not driven here) hands back what the user picked,
     * after running the app's compress engine on it as the picker does.
     */
    private fun pick(picker: Intent, vararg photos: File) {
        // Checks that the intent really targets the picker's host activity before faking that
        // activity's result.
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", picker.component!!.className)
        val picked = ArrayList<LocalMedia>()
        for (photo in photos) {
            var compressed: String? = null
            // The engine reports the compressed path through its callback, possibly later, hence
            // the wait below.
            ImageFileCompressEngine().onStartCompress(current, arrayListOf(Uri.fromFile(photo))) { _, path -> compressed = path }
            waitUntil("the compressed photo") { compressed != null }
            // The result must be a new, non-empty file, which shows that compression ran on the
            // photo.
            assertTrue("compressed: $compressed", compressed != photo.path && File(compressed!!).length() > 0)
            // sandboxPath and compressPath both point at the compressed file, so whichever path
            // the app reads, it gets that file.
            picked += LocalMedia.generateLocalMedia(compressed, "image/jpeg").apply { sandboxPath = compressed; compressPath = compressed }
        }
        // Delivers RESULT_OK with the picked list to the current activity as the result for that
        // picker intent.
        shadowOf(current).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(picked))
    }

    // ---- job 61: the Mine tab ----

    @Test
    fun job61_mineTabShowsCardAndCoins() {
        val mine = openMine()
        assertEquals(mine<String>("nickname"), text(R.id.tv_name, mine))
        // The card shows gold divided by 100 with integer division: for example, 50,000 shows as
        // "500", and 50,099 also shows as "500".
        val coins = (mine<Long>("gold") / 100).toString()
        waitUntil("$coins coins (shown: ${text(R.id.tv_wallet_count, mine)})") { text(R.id.tv_wallet_count, mine) == coins }
        // The user-info event fills the VIP card (not VIP: the join prompt) and the counters with the server's numbers.
        val vipCard = mine.findViewById<View>(R.id.vip_view)
        waitUntil("the VIP card") { text(R.id.tv_vip_title, vipCard) == str(R.string.text_join_vip_now) }
        // Following comes from the server's list. Followers and friends are both 1, because the
        // one followed anchor that follows back counts as both.
        assertEquals(listOf(mine<List<String>>("following").size.toString(), "1", "1"),
            listOf(R.id.tv_following_count, R.id.tv_followers_count, R.id.tv_friends_count).map { text(it, mine) })
        // Not checked in today (the start's sign-in popup was dropped): the daily-rewards row offers it.
        waitUntil("the sign-in state (shown: ${text(R.id.tv_receive_daily_rewards, vipCard)})") {
            text(R.id.tv_receive_daily_rewards, vipCard) == str(R.string.text_receive_lower_case)
        }
    }

    // ---- job 62: nickname, birthday, bio ----

    @Test
    fun job62_editNicknameBirthdayBio_shownAfterReview() {
        openEditProfile()
        val name = mine<String>("nickname")
        assertEquals(name, text(R.id.nickname))

        press(R.id.nickname_layout)
        val nickDialog = dialog()!!
        nickDialog.findViewById<EditText>(R.id.nickname).setText("   ")
        press(R.id.confirm, nickDialog.root())
        assertTrue("an empty nickname is not confirmed", nickDialog.isShowing)
        nickDialog.findViewById<EditText>(R.id.nickname).setText("Alicia")
        press(R.id.confirm, nickDialog.root())
        waitToast(str(R.string.text_save_success))
        // The server keeps the new nickname as pending, not in nickname, until the review passes.
        waitUntil("the nickname under review") { mine<String?>("pendingNick") == "Alicia" }

        press(R.id.self_introduction_layout)
        val bioDialog = dialog()!!
        bioDialog.findViewById<EditText>(R.id.signature).setText("Music and films")
        // The counter shows the character count of the bio: "Music and films" has 15 characters.
        assertEquals("15", text(R.id.text_length, bioDialog.root()))
        press(R.id.confirm, bioDialog.root())
        waitUntil("the bio under review") { mine<String?>("pendingSignature") == "Music and films" }
        settle()
        assertEquals("pending values are not shown", name, text(R.id.nickname))

        server.state().clockOffset += 6_000 // the stand-in's review passes after 5 s
        press(R.id.age_layout)
        (dialog() as DatePickerDialog).run {
            // DatePicker months are zero-based, so 0 means January and the date set is 15 January
            // 2000.
            datePicker.updateDate(2000, 0, 15)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Age is whole years from that birthday to today in UTC, so the count goes up only on or
        // after 15 January of each year.
        val age = Period.between(LocalDate.of(2000, 1, 15), LocalDate.now(ZoneOffset.UTC)).years.toString()
        // The birthday save is the next round trip after the clock skip. The screen must then show
        // both the new age and the nickname that has passed review.
        waitUntil("age and reviewed nickname") { text(R.id.age) == age && text(R.id.nickname) == "Alicia" }
        // The server stores the birthday as yyyyMMdd.
        assertEquals("20000115", mine<String>("birthday"))
        assertEquals("Music and films", mine<String>("signature"))
    }

    // ---- job 63: avatar ----

    @Test
    fun job63_uploadAvatar_compressedToS3_pendingReview() {
        val edit = openEditProfile()
        val albumBefore = album()
        press(R.id.edit_avatar)
        val avatarDialog = dialog()!!
        // The current avatar has passed review, so re-uploading is offered.
        assertEquals(str(R.string.text_passed), text(R.id.avatar_status, avatarDialog.root()))
        press(R.id.re_upload, avatarDialog.root())
        pick(nextStarted("the picker"), cameraPhoto("avatar"))

        waitToast(str(R.string.text_save_success))
        val pending = mine<String?>("pendingAvatarUrl")!!
        assertTrue(pending, pending.startsWith(server.baseUrl() + "/files/"))
        val uploaded = File(System.getProperty("stubs.s3.dir")!!, pending.substringAfter("/files/"))
        assertTrue("in the S3 stand-in: $uploaded", uploaded.isFile)
        assertEquals("the avatar goes to the profile only", albumBefore, album())

        settle()
        // Reopens the avatar dialog on the profile screen's own window after the upload.
        press(R.id.edit_avatar, edit.window.decorView)
        val reviewing = dialog()!!.root()
        assertEquals(str(R.string.text_under_review), text(R.id.avatar_status, reviewing))
        // While the new avatar is under review, the dialog shows that state and hides re-upload.
        assertEquals(View.GONE, reviewing.findViewById<View>(R.id.re_upload).visibility)
    }

    // ---- job 64: album ----

    @Test
    fun job64_albumAddOneAddTwoDelete() {
        openEditProfile()
        val before = album().size
        press(R.id.upload_picture)
        pick(nextStarted("the picker"), cameraPhoto("one"))
        waitToast(str(R.string.text_submit_success_for_review))
        // Both the server album and the screen's list must grow by exactly one, so a duplicate
        // submit fails the check.
        waitUntil("one photo added once") { album().size == before + 1 && count(R.id.rv) == before + 1 }

        // Clears the first success toast so that the next waitToast can only be met by a new one.
        ShadowToast.reset()
        // The first open stored a time in the picker's guard; clearing it lets the second open go
        // through.
        lastPickerOpen(0)
        press(R.id.upload_picture)
        pick(nextStarted("the picker"), cameraPhoto("two"), cameraPhoto("three"))
        waitToast(str(R.string.text_submit_success_for_review))
        waitUntil("two photos added") { album().size == before + 3 && count(R.id.rv) == before + 3 }

        press(R.id.open_dialog)
        val albumDialog = dialog()!!
        val grid = albumDialog.findViewById<RecyclerView>(R.id.rv)
        // The dialog grid has one extra cell for adding: before + 3 photos + 1 = before + 4.
        assertEquals("the add cell and the photos", before + 4, grid.adapter!!.itemCount)
        val first = album().first()
        // Child 1 is the first photo, after the add cell at position 0.
        press(R.id.delete_pic, grid.getChildAt(1))
        waitToast(str(R.string.text_delete_success))
        assertFalse(album().contains(first))
        assertEquals(before + 2, album().size)
        // After the delete, the dialog shows before + 2 photos plus the add cell, which is before
        // + 3. The screen's list shows before + 2.
        assertEquals(before + 3, grid.adapter!!.itemCount)
        assertEquals(before + 2, count(R.id.rv))
    }

    // ---- job 65: friends / following / fans ----

    @Test
    fun job65_fansFollowBack_followingList_openProfile() {
        val mine = openMine()
        val fan = "800003"
        // Seeds a second fan: user 800003 now follows the signed-in user, changed while holding
        // the state's lock.
        synchronized(server.state()) { @Suppress("UNCHECKED_CAST") (field(serverUser(fan), "following") as MutableList<String>).add(UserConfig.userId!!) }
        press(R.id.followers_layout, mine)
        followTo(FollowListActivity::class.java)
        // Two fans: the seed's anchor that follows back, plus the fan just seeded.
        waitUntil("two fans") { rows(R.id.rv).size == 2 }
        val fanRow = rows(R.id.rv).single { text(R.id.nickname, it) == field(serverUser(fan), "nickname") }
        val otherRow = rows(R.id.rv).single { it !== fanRow }
        // The follow button is hidden for a fan who is already followed.
        assertEquals("followed already", View.GONE, otherRow.findViewById<View>(R.id.follow).visibility)
        press(R.id.follow, fanRow)
        waitUntil("followed back") { mine<List<String>>("following").contains(fan) }
        // After the follow back, no row offers the button any more.
        waitUntil("the follow button gone") { rows(R.id.rv).none { it.findViewById<View>(R.id.follow).isShown } }

        // Tapping a row opens that user's profile screen.
        press(rows(R.id.rv).first())
        assertEquals(PersonalInfoDetailActivity::class.java.name, nextStarted("the profile").component!!.className)

        launch(Intent(app, FollowListActivity::class.java).putExtra("friendType", 1)) // as the Mine "following" counter does
        // Three: the seed's two followed anchors plus the fan who was just followed back.
        waitUntil("three followed") { rows(R.id.rv).size == 3 }
        assertTrue(rows(R.id.rv).none { it.findViewById<View>(R.id.follow).isShown })
    }

    // ---- job 66: settings hub, do-not-disturb, security level ----

    @Test
    fun job66_settingsDoNotDisturbAndSecurityLevel() {
        val settings = openSettings()
        // The security level is filled in only after the screen has loaded, hence the wait.
        waitUntil("the security level") { text(R.id.account_safety_level) == str(R.string.text_string_low) }
        val dnd = settings.findViewById<CompoundButton>(R.id.do_not_disturb)
        assertFalse(dnd.isChecked)
        press(dnd)
        // Each toggle must reach both the server's dnd field and the local setting, with 1 for on
        // and 0 for off.
        waitUntil("do-not-disturb on") { mine<Int>("dnd") == 1 && UserConfig.getOnOffDoNotDisturb() == 1 }
        assertTrue(dnd.isChecked)
        press(dnd)
        waitUntil("do-not-disturb off") { mine<Int>("dnd") == 0 && UserConfig.getOnOffDoNotDisturb() == 0 }
    }

    // ---- job 67: notification switches ----

    @Test
    fun job67_notificationSwitchesAreKept() {
        openSettings()
        press(R.id.push_notification_layout)
        followTo(PushNotificationActivity::class.java)
        val inApp = current.findViewById<CompoundButton>(R.id.switch_in_app_push)
        val push = current.findViewById<CompoundButton>(R.id.switch_push_notification)
        assertTrue(inApp.isChecked && push.isChecked)
        press(inApp)
        press(push)
        assertFalse(UserConfig.getInAppPushMessage() || UserConfig.getPushNotification())
        // A new screen must read the switches back from the stored settings, not from the old
        // screen's views.
        launch(Intent(app, PushNotificationActivity::class.java))
        assertFalse(current.findViewById<CompoundButton>(R.id.switch_in_app_push).isChecked)
        assertFalse(current.findViewById<CompoundButton>(R.id.switch_push_notification).isChecked)
        press(R.id.switch_in_app_push)
        press(R.id.switch_push_notification)
        // Turning both switches on again must store both as on.
        assertTrue(UserConfig.getInAppPushMessage() && UserConfig.getPushNotification())
    }

    // ---- job 68: translation and app language ----

    @Test
    fun job68_translationLanguageSaved_appLanguageRestartsTheUi() {
        openSettings()
        press(R.id.my_language_layout)
        followTo(AppLanguageActivity::class.java)
        pickLanguage("Japanese(日本語)")
        // The save button is looked up inside title_layout, the screen's title bar.
        press(current.findViewById<View>(R.id.title_layout).findViewById(R.id.tv_btn_right))
        waitToast(str(R.string.text_save_success))
        assertEquals("ja", mine<String>("lang"))
        assertEquals("Japanese(日本語)", text(R.id.tv_select_language))
        assertEquals("ja", AppConfigData.transLanguage)

        // Finishes the translation screen so that the app-language screen is launched on its own.
        current.finish()
        launch(Intent(app, AppLanguageActivity::class.java).putExtra(AppLanguageActivity.IS_APP_LANGUAGE, true))
        pickLanguage("Turkish(Türkçe)")
        press(current.findViewById<View>(R.id.title_layout).findViewById(R.id.tv_btn_right))
        val restart = nextStarted("the relaunch")
        // CLEAR_TASK means the relaunch replaces the whole task, so every screen is rebuilt in the
        // new language.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("tr", AppConfigData.appLanguage)
        // Launching the relaunch intent must lead on to the main screen.
        launch(restart)
        val main = followTo(MainActivity::class.java)
        // The main screen's configuration carries the chosen locale.
        assertEquals("tr", main.resources.configuration.locales[0].language)
        assertEquals("tr", AppConfigData.appLanguage) // the restart keeps the choice (changeLanguage)
    }

    private fun pickLanguage(name: String) {
        val list = current.findViewById<RecyclerView>(R.id.recyclerview)
        // Turkish is looked up in the app-language list and every other name in the translation
        // list. Scrolling to its index binds the row before its text is tapped.
        list.scrollToPosition((if (name.startsWith("Turkish(Türkçe)")) AppLanguage.languageList else TranslateLanguage.languageList).indexOfFirst { it.languageName == name })
        idle()
        tapText(name)
    }

    // ---- job 69: account security, bind Google ----

    @Test
    fun job69_accountSecurity_googleSignInEndsWithoutAccount() {
        openSettings()
        press(R.id.account_safety_layout)
        val security = followTo(AccountSecurityActivity::class.java)
        waitUntil("the account list") { text(R.id.safety_grade) == str(R.string.text_string_low) }
        assertTrue(security.findViewById<View>(R.id.account_verify).isShown)
        press(R.id.account_verify)
        val signIn = nextStarted("Google sign-in")
        // no Google account on this machine: sign-in ends without one
        shadowOf(security).receiveResult(signIn, Activity.RESULT_CANCELED, null)
        waitToast(str(R.string.text_bind_failed))
        assertEquals(null, mine<String?>("googleOpenId"))
        assertEquals(str(R.string.text_string_low), text(R.id.safety_grade))
    }

    // ---- job 70: block list ----

    @Test
    fun job70_blockListUnblock() {
        openSettings()
        val blocked = listOf("800004", "800005")
        // Seeds two blocked users directly on the server before the list is opened.
        synchronized(server.state()) { @Suppress("UNCHECKED_CAST") (field(me(), "blocked") as MutableSet<String>).addAll(blocked) }
        press(R.id.blocklist_layout)
        followTo(BlockListActivity::class.java)
        waitUntil("two blocked users") { rows(R.id.rv).size == 2 }
        // The rows must appear in the same order as the seeded ids, each showing the server's
        // nickname.
        assertEquals(blocked.map { field(serverUser(it), "nickname") }, rows(R.id.rv).map { text(R.id.nickname, it) })
        press(R.id.remove, rows(R.id.rv)[0])
        val confirm = dialog()!!
        assertEquals(str(R.string.text_confirm_to_remove_block), text(R.id.tv_desc, confirm.root()))
        // Confirms in the dialog; a tap on remove alone does not unblock.
        press(R.id.tv_confirm, confirm.root())
        waitToast(str(R.string.text_remove_success))
        waitUntil("one row left") { rows(R.id.rv).size == 1 }
        // Only the second id is still blocked.
        assertEquals(listOf("800005"), mine<Set<String>>("blocked").toList())
    }

    // ---- jobs 71, 72: clear cache, upload logs ----

    @Test
    fun job71_clearCache_showsSizeThenZero() {
        File(app.cacheDir, "images").mkdirs()
        // 3 MB plus 10 bytes, so the size shown in whole MB is at least 3.
        File(app.cacheDir, "images/big.bin").writeBytes(ByteArray(3 * 1024 * 1024 + 10))
        val settings = openSettings()
        // The assertion needs the label to be an integer followed by "MB".
        assertTrue(text(R.id.cache_size), text(R.id.cache_size).removeSuffix("MB").toLong() >= 3)
        press(R.id.clear_cache_layout)
        // The label reads "0MB" right after the tap; the toast is awaited only afterwards.
        assertEquals("0MB", text(R.id.cache_size))
        waitToast(str(R.string.text_clean_success))
        assertFalse(File(settings.cacheDir, "images/big.bin").exists())
    }

    @Test
    fun job72_uploadDiagnosticLogs() {
        openSettings()
        ZegoFileLogHelper.logFile("a call's log line") // the app's own call log (today's folder)
        // Waits until some non-empty file exists under LOG_PATH before the upload is requested.
        waitUntil("the call log written") { File(AppConstant.LOG_PATH).walk().any { it.isFile && it.length() > 0 } }
        press(R.id.report_log_layout)
        waitToast(str(R.string.text_report_log_success))
        val s3 = File(System.getProperty("stubs.s3.dir")!!)
        assertTrue("the log in the S3 stand-in", s3.walk().any { it.isFile && it.readText().contains("a call's log line") })
    }

    // ---- jobs 73, 74: delete account, log out ----

    @Test
    fun job73_deleteAccount_loggedOutToLogin() {
        openSettings()
        val id = UserConfig.userId!!
        press(R.id.account_cancel_layout)
        press(R.id.tv_confirm, dialog()!!.root())
        // logged out, the app relaunches from its launcher activity (which routes to Login, as in job 74)
        assertEquals(launcherIntent().component, nextStarted("the relaunch").component)
        // The server marks the user deleted and keeps the record, which is why serverUser still
        // finds it.
        assertTrue(field(serverUser(id), "deleted") as Boolean)
        // The local session is cleared: login status 0 and no token.
        assertEquals(0, UserConfig.loginStatus)
        assertTrue(UserConfig.token.isNullOrEmpty())
    }

    @Test
    fun job74_logout_backToLogin() {
        openSettings()
        press(R.id.logout_layout)
        val confirm = dialog()!!
        // The confirmation dialog must ask about logging out before it is accepted.
        assertEquals(str(R.string.text_confirm_logout), text(R.id.tv_desc, confirm.root()))
        press(R.id.tv_confirm, confirm.root())
        // the app relaunches from its launcher activity, which routes a logged-out user to Login (job 1)
        assertEquals(launcherIntent().component, nextStarted("the relaunch").component)
        assertEquals(0, UserConfig.loginStatus)
        assertTrue(UserConfig.token.isNullOrEmpty())
    }

    // ---- job 75: about us ----

    @Test
    fun job75_aboutUs_legalPagesAndContact() {
        openSettings()
        press(R.id.about_us_layout)
        followTo(AboutUsActivity::class.java)
        // The version label is the app's version with a leading V, the same version the web bridge
        // reports.
        assertEquals("V1.2.4", text(R.id.tv_app_version))
        for (link in listOf(R.id.privacy_policy_layout, R.id.user_agreement_layout)) {
            press(link)
            val page = nextStarted("a legal page")
            assertEquals(WebActivity::class.java.name, page.component!!.className)
            // Both legal pages open in the web screen, with an https address in web_url.
            assertTrue(page.getStringExtra("web_url")!!.startsWith("https://"))
        }
        press(R.id.tv_contact_us)
        val chat = nextStarted("the service chat")
        assertEquals(ChatMessageActivity::class.java.name, chat.component!!.className)
        // The chat opens for the service account; the id may be stored under any extra key.
        assertTrue(chat.extras!!.keySet().any { chat.extras!!.get(it) == AppConstant.SERVICE_ID })
    }

    // ---- job 76: hidden environment switcher ----

    @Test
    @Config(shadows = [ExitAppWithoutEndingTheTest::class])
    fun job76_eightTapsOpenEnvSwitcher_choiceSavedForNextStart() {
        openSettings()
        press(R.id.about_us_layout)
        followTo(AboutUsActivity::class.java)
        dropStarted()
        // The hidden area counts taps: seven start nothing, and the eighth opens the switcher.
        repeat(7) { press(R.id.view_click_area) }
        assertEquals("seven taps open nothing", null, shadowOf(app).peekNextStartedActivity())
        press(R.id.view_click_area)
        val switcher = followTo(EnvSwitcherActivity::class.java)
        // the stored address (this machine) is none of the list: the first entry (local) is selected
        assertTrue(switcher.findViewById<View>(R.id.local_env_layout).isSelected)
        press(R.id.tv_env_change_confirm)
        waitToast("请选择环境") // local, test and pre have no address in this build
        press(R.id.publish_env_layout)
        // Index 3 of the environment list is the entry chosen here; the same index selects its
        // keys below.
        assertEquals(AppEnvConfig.ENV_LIST[3], text(R.id.tv_env_show))
        val backend = server.baseUrl()
        try {
            press(R.id.tv_env_change_confirm)
            // The shadowed exitApp finished every activity instead of ending the JVM.
            assertTrue("the app exited", ExitAppWithoutEndingTheTest.exited && switcher.isFinishing)
            // what the next start reads (App.initEnv, App.initNIMSdk, VideoCallHelper): the app's settings store
            val store = app.getSharedPreferences("app_config_data", 0)
            // The chosen address and the keys at the same index of each key list are all stored
            // for the next start.
            assertEquals(AppEnvConfig.ENV_LIST[3], store.getString("app_env_url", null))
            assertEquals(AppKey.AES_KEY_LIST[3], AppConfigData.aesKey)
            assertEquals(AppKey.NIM_APP_KEY_LIST[3], AppConfigData.getNimAppKey())
            assertEquals(AppKey.ZEGO_APP_ID_LIST[3], AppConfigData.zegoAppId)
            assertEquals(AppKey.ZEGO_APP_SIGN_LIST[3], AppConfigData.zegoAppSign)
            // Switching environment also clears the signed-in user's data.
            assertTrue("user data cleared", UserConfig.token.isNullOrEmpty())
        } finally {
            // this run goes on against this machine's stand-in
            AppConfigData.appEnvUrl = backend
            AppEnvConfig.API_ENV_URL = backend
        }
    }

    // ---- job 77: web screen and its JavaScript bridge ----

    @Test
    fun job77_webPageFromThisMachine_bridgeParamsAndNavigation() {
        val mine = openMine()
        waitUntil("the level page address (getH5Configuration; now \"${AppConfigData.userLevelH5Page}\", server ${server.baseUrl()})") { AppConfigData.userLevelH5Page.startsWith(server.baseUrl()) }
        press(R.id.vip_level_view, mine)
        val web = followTo(WebActivity::class.java)
        val webView = web.findViewById<WebView>(R.id.webview)
        assertEquals(AppConfigData.userLevelH5Page, shadowOf(webView).lastLoadedUrl)
        // The page is really served: fetching the address returns HTML.
        assertTrue(java.net.URL(AppConfigData.userLevelH5Page).readText().contains("<html"))

        // the objects the page sees (window.<name>): the app registers itself under each bridge name
        @Suppress("UNCHECKED_CAST")
        val bridges = field(shadowOf(webView), "javascriptInterfaces") as Map<String, Any>
        // Six bridge names, each non-empty and each bound to the web activity itself.
        assertEquals(6, bridges.size)
        assertTrue(bridges.keys.all { it.isNotEmpty() } && bridges.values.all { it === web })

        // JavaScript calls bridge methods on a background thread, only those marked @JavascriptInterface
        fun js(method: String, vararg args: String?, page: WebActivity = web): Any? {
            // Finds the method by name; single fails if there are overloads with the same name.
            val m = page.javaClass.methods.single { it.name == method }
            assertTrue(m.isAnnotationPresent(JavascriptInterface::class.java))
            var result: Any? = null
            // Runs the call on a new thread and waits for it, then idles so that whatever the
            // method posted to the main thread runs too.
            Thread { result = m.invoke(page, *args) }.apply { start(); join() }
            idle()
            return result
        }
        // The parameters the page asks for must carry the current session and app details as a
        // JSON object.
        val params = JsonParser.parseString(js("getH5ParamObj") as String).asJsonObject
        assertEquals(server.baseUrl(), params["host"].asString)
        assertEquals(UserConfig.token, params["token"].asString)
        assertEquals(UserConfig.userId, params["userId"].asString)
        assertEquals(AppConfigData.appLanguage, params["language"].asString)
        assertEquals("android", params["deviceType"].asString)
        assertEquals("1.2.4", params["appVersion"].asString)
        // a page from elsewhere (a link in a chat message) gets none of the session
        WebActivity.startActivity(web, "https://elsewhere.test/page.html")
        // The other address opens a second web screen, whose parameters must lack the session
        // keys.
        val elsewhere = JsonParser.parseString(js("getH5ParamObj", page = launch(nextStarted("the other page")) as WebActivity) as String).asJsonObject
        assertTrue(listOf("token", "userId", "deviceId").none { elsewhere.has(it) })
        // Goes back to the first web screen for the navigation calls.
        back()

        js("toCustom")
        assertEquals(ChatMessageActivity::class.java.name, nextStarted("the service chat").component!!.className)
        // The arguments are the anchor id, a null and a name. The profile intent must carry the
        // id.
        js("toAnchorInfo", "800001", null, "Luna")
        val profile = nextStarted("the anchor profile")
        assertEquals(PersonalInfoDetailActivity::class.java.name, profile.component!!.className)
        assertTrue(profile.extras!!.keySet().any { profile.extras!!.get(it) == "800001" })
        js("toRecharge")
        assertEquals(CoinBuyActivity::class.java.name, nextStarted("the wallet").component!!.className)
        js("enterUserList")
        assertEquals(MainActivity::class.java.name, nextStarted("the home screen").component!!.className)
        js("toBack")
        // toBack finishes the web screen.
        assertTrue(web.isFinishing)
    }
}

/** Test hook: AppUtils.exitApp ends the JVM (System.exit), which would end the test run; here it only closes the app's activities. */
@Implements(AppUtils::class)
class ExitAppWithoutEndingTheTest {
    companion object {
        /**
         * Static flag set by the shadow. It is never reset here, so it stays true for later tests
         * in the same JVM.
         */
        var exited = false

        @JvmStatic
        @Implementation
        fun exitApp() {
            // Finishes every activity that ActivityUtils tracks and leaves the JVM running.
            ActivityUtils.finishAllActivities()
            exited = true
        }
    }
}
