package com.video.videochat.testing

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.video.videochat.AppEnvConfig
import com.video.videochat.AppKey
import com.video.videochat.R
import com.video.videochat.home.activity.MainActivity
import com.video.videochat.user.ui.LoginActivity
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
@LazyApplication(LazyLoad.ON) // App is created in startApp, after the stored settings are written
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
abstract class JobTest {
    companion object {
        /** The body key of this machine's backend stand-in: a setting of the test, not the app's key. */
        const val AES_KEY = "local-stand-in-test-key-32-chars"
        const val STEP_MS = 50L
        const val SETTLE_MS = 2500L

        /** Started by the first test of the JVM, i.e. once per test class. */
        private var sharedServer: StubServer? = null
        private val crashes: MutableList<Throwable> = Collections.synchronizedList(mutableListOf())
    }

    lateinit var app: Application
    lateinit var server: StubServer

    /** The activity in front. */
    lateinit var current: Activity
    private val controllers = LinkedHashMap<Activity, ActivityController<out Activity>>()

    @Before
    fun startApp() {
        server = sharedServer ?: run {
            val files = Files.createTempDirectory("stub-s3")
            System.setProperty("stubs.s3.dir", files.toString())
            StubServer.start(0, AES_KEY, files).also { sharedServer = it }
        }
        storeSettings("app_config_data", mapOf("app_env_url" to server.baseUrl(), "aes_key" to AES_KEY))
        // An exception escaping any thread (OkHttp, coroutines, the main looper) is a crash.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        app = RuntimeEnvironment.getApplication()
        check(AppEnvConfig.API_ENV_URL == server.baseUrl() && AppKey.AES_KEY == AES_KEY) {
            "App did not take the stored settings (API_ENV_URL=${AppEnvConfig.API_ENV_URL})"
        }
        idle()
    }

    /**
     * Writes one store of the MMKV stand-in (the app's SharedPreferences file of that name) as the
     * user's installed app left it. Only has an effect before App starts, i.e. in or before startApp.
     */
    fun storeSettings(store: String, values: Map<String, Any>) {
        val dir = RuntimeEnvironment.getTempDirectory()
            .createIfNotExists(R::class.java.packageName + "-dataDir").resolve("shared_prefs")
        fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;")
        val entries = values.entries.joinToString("\n") { (key, value) ->
            when (value) {
                is String -> "<string name=\"$key\">${esc(value)}</string>"
                is Boolean -> "<boolean name=\"$key\" value=\"$value\" />"
                is Int -> "<int name=\"$key\" value=\"$value\" />"
                is Long -> "<long name=\"$key\" value=\"$value\" />"
                else -> throw IllegalArgumentException("cannot store $key: $value")
            }
        }
        Files.createDirectories(dir)
        Files.writeString(dir.resolve("$store.xml"),
            "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n$entries\n</map>\n")
    }

    /** Runs what is due on the main looper, moving its clock on by one step; fails on a crash. */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS))
        if (crashes.isNotEmpty()) throw AssertionError("the app crashed", crashes[0])
    }

    /** Lets [ms] of time pass for the app: the main looper runs while background threads work. */
    fun settle(ms: Long = SETTLE_MS) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(STEP_MS)
        }
        idle()
    }

    /** Lets time pass until [done] holds; fails after [timeoutMs]. */
    fun waitUntil(what: String, timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out after $timeoutMs ms waiting for $what")
            Thread.sleep(STEP_MS)
        }
    }

    /** Called with each screen reached (an activity, or a dialog over it) once it has settled. */
    open fun onScreen(name: String, root: View) {}

    /** The launcher's intent for the app, from the manifest. */
    fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** Starts the activity of [intent] as the system does, sends the one in front to the back, and lets it settle. */
    fun launch(intent: Intent): Activity {
        val previous = if (::current.isInitialized) controllers[current] else null
        previous?.let { moveTo(it, Lifecycle.State.STARTED) }
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(activityClass, intent).setup()
        current = controller.get()
        controllers[current] = controller
        previous?.let { moveTo(it, Lifecycle.State.CREATED) }
        settle()
        // Activities that finished themselves meanwhile are destroyed, as the system does.
        controllers.entries.removeIf { (activity, it) ->
            (activity.isFinishing && activity !== current).also { finished -> if (finished) moveTo(it, Lifecycle.State.DESTROYED) }
        }
        onScreen(current.javaClass.simpleName, current.window.decorView)
        return current
    }

    private fun moveTo(controller: ActivityController<out Activity>, target: Lifecycle.State) {
        val state = (controller.get() as LifecycleOwner).lifecycle.currentState
        if (state == Lifecycle.State.RESUMED && target < state) controller.pause()
        if (state >= Lifecycle.State.STARTED && target < Lifecycle.State.STARTED) controller.stop()
        if (state > Lifecycle.State.DESTROYED && target == Lifecycle.State.DESTROYED) controller.destroy()
    }

    /** Follows each activity the app starts (leaving out ones outside the app) until one [until] accepts is in front. */
    fun follow(what: String, timeoutMs: Long = 30_000, until: (Activity) -> Boolean): Activity {
        while (!until(current)) {
            var next: Intent? = null
            waitUntil("$what (in front: ${current.javaClass.simpleName})", timeoutMs) {
                next = shadowOf(app).nextStartedActivity
                next != null
            }
            if (next!!.component?.packageName == app.packageName) launch(next!!)
        }
        return current
    }

    fun <T : Activity> followTo(target: Class<T>, timeoutMs: Long = 30_000): T =
        target.cast(follow(target.simpleName, timeoutMs) { target.isInstance(it) })

    /** The dialog showing now, if any. */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun View.views(): Sequence<View> = sequence {
        yield(this@views)
        if (this@views is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).views())
    }

    fun View.isVisibleToUser() = isShown && getGlobalVisibleRect(Rect())

    /** The texts a user sees under [root], top to bottom as laid out. */
    fun visibleTexts(root: View = current.window.decorView): List<String> = root.views()
        .filter { it is TextView && it.isVisibleToUser() }
        .map { (it as TextView).text.toString().trim() }.filter { it.isNotEmpty() }.toList()

    /** The visible view under [root] showing exactly [text] (or containing it, if [partly]). */
    fun findText(text: String, root: View = current.window.decorView, partly: Boolean = false): View? =
        root.views().firstOrNull {
            it is TextView && it.isVisibleToUser() && it.text.toString().let { t -> if (partly) t.contains(text) else t.trim() == text }
        }

    /** Taps [view] as a user does: on the nearest clickable view around it; then lets the app run. */
    fun tap(view: View) {
        check(view.isVisibleToUser()) { "not visible: $view" }
        generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }?.performClick()
            ?: throw AssertionError("nothing clickable at $view")
        idle()
    }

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
        if (follow("LoginActivity or MainActivity") { it is LoginActivity || it is MainActivity } is LoginActivity) {
            tap(R.id.visitor_login_layout)
            dialog()?.let {
                onScreen("${current.javaClass.simpleName}+dialog", it.window!!.decorView)
                tap(R.id.tv_continue, it.window!!.decorView)
            }
        }
        return followTo(MainActivity::class.java)
    }
}
