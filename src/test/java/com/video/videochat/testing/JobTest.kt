/*
 * Gives each test one live app and the tools to drive it as a user. startApp clears the crash
 * list, reuses or starts the StubServer, registers a callback that writes the stored settings and
 * creates the manifest's content providers before App.onCreate, and only then asks Robolectric for
 * the application, which creates App lazily. Activities are driven by hand through
 * ActivityControllers kept in launch order; launch, follow, reap and back keep current on the top
 * one and use moveTo to put the others in the right lifecycle state. Time passes only through
 * idle, settle and waitUntil, and every idle rethrows the first crash recorded by the
 * uncaught-exception handler or the callback. The view helpers search only visible views and tap
 * the nearest clickable ancestor.
 */
package com.video.videochat.testing

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.test.runner.lifecycle.ApplicationLifecycleCallback
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.ApplicationStage
import com.video.videochat.AppEnvConfig
import com.video.videochat.AppKey
import com.video.videochat.R
import com.video.videochat.home.activity.MainActivity
import com.video.videochat.user.ui.LoginActivity
import com.video.videochat.utils.TimeUtils
import java.nio.file.Files
import java.time.Duration
import java.util.Collections
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/**
 * Base of the job tests. A test class is one run of the app: surefire gives each class its own JVM
 * (reuseForks=false), because the app keeps its settings and session in static state. The backend
 * stand-in runs on a free loopback port, and before App is created the user's stored settings point
 * the app at it. Helpers drive the app as a user does: let time pass until something holds, start
 * and follow activities, find and click views, log in a guest.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON) // App is created in startApp
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
abstract class JobTest {
    companion object {
        /** The body key of this machine's backend stand-in: a setting of the test, not the app's key. */
        const val AES_KEY = "local-stand-in-test-key-32-chars"
        /**
         * One step: how far each idle moves the main looper's clock, and how long the polling
         * loops sleep between rounds.
         */
        const val STEP_MS = 50L
        const val SETTLE_MS = 2500L

        /** Started by the first test of the JVM, i.e. once per test class. */
        private var sharedServer: StubServer? = null
        /**
         * Synchronized because the uncaught-exception handler adds to it from any thread; it lives
         * in the companion, so startApp must clear it for each test.
         */
        private val crashes: MutableList<Throwable> = Collections.synchronizedList(mutableListOf())
    }

    lateinit var app: Application
    lateinit var server: StubServer

    /** The activity in front. */
    lateinit var current: Activity
    /**
     * Insertion order is launch order, so the last entry is always the activity on top; reap
     * removes finished ones.
     */
    private val controllers = LinkedHashMap<Activity, ActivityController<out Activity>>()

    /**
     * The stores of the MMKV stand-in (SharedPreferences files of the app) as the user's installed
     * app left them: the app's own settings point it at the backend stand-in. A test may add more.
     */
    open fun storedSettings(): Map<String, Map<String, Any>> =
        mapOf(
            "app_config_data" to mapOf("app_env_url" to server.baseUrl(), "aes_key" to AES_KEY),
            // Today's daily sign-in popup (job 10) was seen already, so it does not cover the screens of a test.
            "user_config_data" to mapOf("bonus_time" to TimeUtils.getTodayTime()),
        )

    // Runs between attaching App and App.onCreate, where the system installs the content providers.
    // (A field: the monitor holds its callbacks weakly.)
    private val beforeAppCreate = ApplicationLifecycleCallback { application, stage ->
        if (stage == ApplicationStage.PRE_ON_CREATE) runCatching { // the monitor would only log a failure
            // The device's id, which every Android device has (Robolectric's device has none).
            Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "5a1de0c4e2b7f913")
            // A value of a type that store cannot write throws inside runCatching, lands in
            // crashes, and makes the first idle in startApp fail with "the app crashed".
            storedSettings().forEach { (store, values) -> store(application, store, values) }
            installProviders(application)
        }.onFailure { crashes += it }
    }

    @Before
    fun startApp() {
        // A crash left from the previous test of this class would otherwise fail this one at its
        // first idle.
        crashes.clear()
        server = sharedServer ?: run {
            val files = Files.createTempDirectory("stub-s3")
            // AmazonS3Client.putObject reads this property, so uploads are written into the same
            // folder that is handed to the server.
            System.setProperty("stubs.s3.dir", files.toString())
            StubServer.start(0, AES_KEY, files).also { sharedServer = it }
        }
        // Must be registered before getApplication creates App, or the PRE_ON_CREATE stage would
        // pass without the settings and providers.
        ApplicationLifecycleMonitorRegistry.getInstance().addLifecycleCallback(beforeAppCreate)
        // An exception escaping any thread (OkHttp, coroutines, the main looper) is a crash.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        // With LazyLoad.ON this call creates App: the callback above runs, then App.onCreate.
        app = RuntimeEnvironment.getApplication()
        // Fails setup unless App read the URL and key written by the callback, for instance when a
        // store name or key in storedSettings does not match what the app reads.
        check(AppEnvConfig.API_ENV_URL == server.baseUrl() && AppKey.AES_KEY == AES_KEY) {
            "App did not take the stored settings (API_ENV_URL=${AppEnvConfig.API_ENV_URL})"
        }
        // Runs the startup work App posted, and reports any failure the callback recorded.
        idle()
    }

    /**
     * Accepts only String, Boolean, Int and Long values; any other type throws
     * IllegalArgumentException.
     */
    private fun store(context: Context, store: String, values: Map<String, Any>) {
        val editor = context.getSharedPreferences(store, Context.MODE_PRIVATE).edit()
        values.forEach { (key, value) ->
            when (value) {
                is String -> editor.putString(key, value)
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                else -> throw IllegalArgumentException("cannot store $key: $value")
            }
        }
        // commit writes synchronously, so the values are on disk before App or the providers read
        // them.
        editor.commit()
    }

    /** Creates the content providers of the manifest in its order, as the system does at a process start. */
    private fun installProviders(application: Application) {
        // Without GET_PROVIDERS the providers array is null; GET_META_DATA fills each provider's
        // meta-data in its ProviderInfo.
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        // providers is null for a manifest without providers, and then nothing is created.
        application.packageManager.getPackageInfo(application.packageName, flags).providers?.forEach {
            // Passing the ProviderInfo gives each provider its authority and meta-data from the
            // manifest.
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
    }

    /** Runs what is due on the main looper, moving its clock on by one step; fails on a crash. */
    fun idle() {
        // Robolectric's paused main looper advances its clock by 50 ms and runs every task due by
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS))
        // Only the first crash is attached as the cause; later ones stay in the list.
        if (crashes.isNotEmpty()) throw AssertionError("the app crashed", crashes[0])
    }

    /** Lets [ms] of time pass for the app: the main looper runs while background threads work. */
    fun settle(ms: Long = SETTLE_MS) {
        // Measured on the wall clock because OkHttp and coroutine threads run in real time; with
        // the default 2500 ms this makes at most about 50 rounds, each advancing the looper clock
        // by 50 ms.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(STEP_MS)
        }
        // A last idle runs whatever the background work posted during the final sleep.
        idle()
    }

    /** Lets time pass until [done] holds; fails after [timeoutMs]. */
    fun waitUntil(what: String, timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Idle runs before each check, so posted work is seen, and a condition already true
            // returns without sleeping.
            idle()
            if (done()) return
            // The deadline is checked after done, so done gets one more check after the timeout
            // has passed.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out after $timeoutMs ms waiting for $what")
            Thread.sleep(STEP_MS)
        }
    }

    /** Called with each screen reached (an activity, or a dialog over it) once it has settled; root is null for an activity that finished in onCreate. */
    open fun onScreen(name: String, root: View?) {}

    /** The launcher's intent for the app, from the manifest. */
    fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** Starts the activity of [intent] as the system does, in front of the one showing, and lets it settle. */
    fun launch(intent: Intent): Activity {
        // The last controller is the activity in front before this launch, or null for the first
        // one.
        val behind = controllers.values.lastOrNull()
        // The old activity is paused before the new one is created, as the system does.
        behind?.let { moveTo(it, Lifecycle.State.STARTED) }
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(activityClass, intent).create()
        current = controller.get()
        controllers[current] = controller
        // An activity that calls finish in onCreate is reported with a null root, destroyed by
        // reap without ever being started, and returned still finishing.
        if (current.isFinishing) { // finished in onCreate: the system destroys it without starting it
            onScreen(current.javaClass.simpleName, null)
            reap()
            return controller.get()
        }
        // Same order as the system: start, post-create, resume, then make the window visible.
        controller.start().postCreate(null).resume().visible()
        // The activity behind is stopped only after the new one is visible.
        behind?.let { moveTo(it, Lifecycle.State.CREATED) }
        settle()
        // Activities that finished themselves while settling are destroyed here, and current moves
        // to the top one left.
        reap()
        onScreen(current.javaClass.simpleName, current.window.decorView)
        return controller.get()
    }

    /** Destroys the activities that finished, and resumes the top one left unless the app is starting another. */
    fun reap() {
        controllers.entries.removeIf { (activity, it) ->
            activity.isFinishing.also { finished -> if (finished) moveTo(it, Lifecycle.State.DESTROYED) }
        }
        val top = controllers.values.lastOrNull() ?: return
        current = top.get()
        // peekNextStartedActivity leaves the queued intent for follow; if one is waiting, the top
        // activity is not resumed, because follow will launch another above it.
        if (shadowOf(app).peekNextStartedActivity() == null) moveTo(top, Lifecycle.State.RESUMED)
    }

    /** Presses the back key on the activity in front. */
    fun back() {
        // Then reap destroys the activity if back finished it and resumes the one below.
        @Suppress("DEPRECATION") current.onBackPressed()
        idle()
        reap()
    }

    /**
     * State is read once, and the checks run in order, so several may fire for one move: RESUMED
     * to DESTROYED calls pause, stop, destroy; CREATED to RESUMED calls restart, then resume;
     * STARTED to CREATED only stop.
     */
    private fun moveTo(controller: ActivityController<out Activity>, target: Lifecycle.State) {
        val state = (controller.get() as LifecycleOwner).lifecycle.currentState
        if (state == Lifecycle.State.CREATED && target > state) controller.restart()
        if (state < Lifecycle.State.RESUMED && target == Lifecycle.State.RESUMED) controller.resume()
        if (state == Lifecycle.State.RESUMED && target < state) controller.pause()
        if (state >= Lifecycle.State.STARTED && target < Lifecycle.State.STARTED) controller.stop()
        if (state > Lifecycle.State.DESTROYED && target == Lifecycle.State.DESTROYED) controller.destroy()
    }

    /** Follows each activity the app starts (leaving out ones outside the app) until one [until] accepts is in front. */
    fun follow(what: String, timeoutMs: Long = 30_000, until: (Activity) -> Boolean): Activity {
        while (!until(current)) {
            var next: Intent? = null
            waitUntil("$what (in front: ${current.javaClass.simpleName})", timeoutMs) {
                // nextStartedActivity consumes the intent, so each started activity is handled
                // once.
                next = shadowOf(app).nextStartedActivity
                next != null
            }
            // Intents for other packages are consumed and dropped, and the loop waits for the next
            // start; timeoutMs applies to each wait, not to the whole follow.
            if (next!!.component?.packageName == app.packageName) launch(next!!)
        }
        return current
    }

    /**
     * The cast always succeeds, because follow only returns an activity the isInstance check
     * accepted.
     */
    fun <T : Activity> followTo(target: Class<T>, timeoutMs: Long = 30_000): T =
        target.cast(follow(target.simpleName, timeoutMs) { target.isInstance(it) })

    /** The dialog showing now, if any. */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * Depth first in tree order: a view, then each child's subtree by index.
     */
    fun View.views(): Sequence<View> = sequence {
        yield(this@views)
        if (this@views is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).views())
    }

    /**
     * isShown needs this view and all its ancestors visible and attached; getGlobalVisibleRect is
     * false when the view has no area on screen, such as a row scrolled out of its list.
     */
    fun View.isVisibleToUser() = isShown && getGlobalVisibleRect(Rect())

    /** The texts a user sees under [root], top to bottom as laid out. */
    fun visibleTexts(root: View = current.window.decorView): List<String> = root.views()
        .filter { it is TextView && it.isVisibleToUser() }
        .map { (it as TextView).text.toString().trim() }.filter { it.isNotEmpty() }.toList()

    /** The visible view under [root] showing exactly [text] (or containing it, if [partly]). */
    fun findText(text: String, root: View = current.window.decorView, partly: Boolean = false): View? =
        root.views().firstOrNull {
            // An exact match compares trimmed text; a partial match searches the untrimmed text.
            it is TextView && it.isVisibleToUser() && it.text.toString().let { t -> if (partly) t.contains(text) else t.trim() == text }
        }

    /** Taps [view] as a user does: on the nearest clickable view around it; then lets the app run. */
    fun tap(view: View) {
        check(view.isVisibleToUser()) { "not visible to a user (hidden, or no area on screen): $view" }
        // Starts with the view itself and walks up its parents, so tapping the label inside a
        // clickable row clicks the row.
        generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }?.performClick()
            ?: throw AssertionError("nothing clickable at $view")
        idle()
    }

    /**
     * findViewById searches only under root, which by default is the activity's decor view, not an
     * open dialog.
     */
    fun tap(id: Int, root: View = current.window.decorView) =
        tap(root.findViewById<View>(id) ?: throw AssertionError("no view ${app.resources.getResourceEntryName(id)} in $root"))

    fun tapText(text: String, root: View = current.window.decorView) =
        tap(findText(text, root) ?: throw AssertionError("no visible \"$text\"; visible: ${visibleTexts(root)}"))

    /**
     * Logs in a new guest as a user does: opens the app from the launcher, taps the visitor login,
     * accepts the user agreement if it is asked for, and follows the app to MainActivity. (If this
     * run of the app has logged in already, the app goes to MainActivity by itself.)
     */
    fun loginGuest(): MainActivity {
        launch(launcherIntent())
        // follow stops at whichever appears first; an already-logged-in run reaches MainActivity
        // and skips the taps.
        if (follow("LoginActivity or MainActivity") { it is LoginActivity || it is MainActivity } is LoginActivity) {
            tap(R.id.visitor_login_layout)
            // The agreement dialog is only handled when one is showing; it is reported to onScreen
            // with its own window root so it can be drawn over the activity.
            dialog()?.let {
                onScreen("${current.javaClass.simpleName}+dialog", it.window!!.decorView)
                tap(R.id.tv_continue, it.window!!.decorView)
            }
        }
        // When MainActivity is already in front, follow's loop does not run and it is returned at
        // once.
        return followTo(MainActivity::class.java)
    }
}
