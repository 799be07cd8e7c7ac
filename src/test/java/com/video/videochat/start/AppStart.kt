/*
 * Runs the app from its launcher to the home screen through JobTest's loginGuest, as a manual
 * start rather than a check. JobTest calls onScreen each time a screen settles; this class numbers
 * the screens, prints each one's visible texts and any new toast, and draws it to a PNG in the
 * output folder. The counters screens and toasts carry state between those calls, so the numbering
 * and toast reporting depend on the order the screens arrive.
 */
package com.video.videochat.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.video.videochat.testing.JobTest
import java.io.File
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/**
 * The start command of the README (not part of `mvn test`):
 *     mvn -B -ntp test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * Starts the backend stand-in on loopback, stores the user's settings pointing at it, creates App,
 * opens the launcher activity and follows the activities the app starts; a new user logs in as a
 * guest and reaches the home screen. Each screen is printed (activity, visible texts) and drawn to
 * target/start/<n>-<screen>.png. A crash fails the run.
 */
class AppStart : JobTest() {
    private val out = File("target/start")
    private var screens = 0
    private var toasts = 0

    @Test
    fun start() {
        // Removes the previous run's images so numbering starts afresh; listFiles gives null when
        // the folder does not exist yet.
        out.listFiles()?.forEach { it.delete() }
        println("backend stand-in: ${server.baseUrl()}")
        val main = loginGuest()
        println("reached ${main.javaClass.simpleName}")
    }

    override fun onScreen(name: String, root: View?) {
        if (root == null) {
            println("== ${++screens} $name  (finished in onCreate, not shown)")
            return
        }
        // The counter goes up for every screen, including finished ones above, so file numbers
        // follow the order reached.
        val file = File(out, "${++screens}-$name.png")
        draw(root, file)
        println("== $screens $name  ($file)")
        visibleTexts(root).forEach { println("   $it") }
        // The toast count only grows; remembering it means only toasts shown since the last screen
        // are reported, and only the latest one's text.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount()
            println("   toast: ${ShadowToast.getTextOfLatestToast()}")
        }
    }

    /** Draws the activity in front, and [root] over it dimmed when it is a dialog's window. */
    private fun draw(root: View, file: File) {
        val screen = current.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        // A dialog's window is a different root from the activity's decor view; the dialog is
        // drawn centred over a semi-transparent black layer.
        if (root !== screen) {
            canvas.drawColor(0x99000000.toInt())
            canvas.translate((screen.width - root.width) / 2f, (screen.height - root.height) / 2f)
            root.draw(canvas)
        }
        // Made here because the folder may not exist when the first screen is drawn.
        out.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
