/*
 * Checks stand-alone rules behind the start jobs: what startup leaves in place, and how
 * UpdateInfoDialog treats forced versus optional updates. The dialog test builds AppUpdate values
 * directly, binds and shows each one on the Login screen, and checks the close button and back
 * handling.
 */
package com.video.videochat.jobs

import android.view.View
import androidx.work.WorkManager
import com.drake.serialize.serialize.Serialize
import com.video.videochat.AppKey
import com.video.videochat.R
import com.video.videochat.ZegoAppId
import com.video.videochat.constants.AppConfigData
import com.video.videochat.home.dialog.UpdateInfoDialog
import com.video.videochat.model.GlobalConfigurationResBean
import com.video.videochat.testing.JobTest
import com.video.videochat.user.ui.LoginActivity
import com.video.videochat.utils.JsonSerializeHook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the start jobs (1–10) rest on: what App.onCreate sets up, and the forced update prompt. */
class StartRulesTest : JobTest() {

    @Test
    fun appStartKeepsTheStoredSettingsAndBringsUpWorkManagerOnDemand() {
        // The undecodable built-in ids give 0 instead of failing the class, so AppKey loads.
        assertEquals(0L, ZegoAppId.PUBLISH_ZEGO_APP_ID.value)
        assertEquals(4, AppKey.ZEGO_APP_ID_LIST.size)
        // Startup installed the app's JsonSerializeHook as the serialization hook.
        assertTrue(Serialize.hook is JsonSerializeHook)
        // WorkManager comes up on first use from App's configuration, which leaves the app's data alone.
        assertTrue(WorkManager.getInstance(app).getWorkInfosByTag("BACKUP_WORKER_TAG").get().isEmpty())
        // The environment URL points at the test server both in memory and in the app_config_data
        // preferences, so startup kept the stored value instead of replacing it.
        assertEquals(server.baseUrl(), AppConfigData.appEnvUrl)
        assertEquals(server.baseUrl(), app.getSharedPreferences("app_config_data", 0).getString("app_env_url", null))
    }

    @Test
    fun aForcedUpdateCannotBeClosed() {
        launch(launcherIntent())
        val login = followTo(LoginActivity::class.java)
        // Builds, binds and shows a dialog, then idles so its views and listeners are ready before
        // the checks.
        fun prompt(update: GlobalConfigurationResBean.AppUpdate) = UpdateInfoDialog(login).apply { bindData(update); show(); idle() }
        // isForceUpdate 1, or a version entry "1.2.4", forces the update.
        listOf(
            GlobalConfigurationResBean.AppUpdate("gpstore_jump", listOf("2.0.0"), "market://details", null, null, 1),
            GlobalConfigurationResBean.AppUpdate("gpstore_jump", listOf("1.2.4"), "market://details", null, null, 0),
        ).forEach {
            val dialog = prompt(it)
            // A forced prompt hides its close button.
            assertEquals(View.GONE, dialog.findViewById<View>(R.id.iv_upgrade_close).visibility)
            // Back on a forced prompt must leave it showing; dismiss then clears it before the
            // next case.
            dialog.onBackPressed()
            assertTrue(dialog.isShowing)
            dialog.dismiss()
        }
        // Version 2.0.0 with isForceUpdate 0 is neither forcing condition, so the prompt can be
        // closed and back dismisses it.
        val optional = prompt(GlobalConfigurationResBean.AppUpdate("gpstore_jump", listOf("2.0.0"), "market://details", null, null, 0))
        assertEquals(View.VISIBLE, optional.findViewById<View>(R.id.iv_upgrade_close).visibility)
        optional.onBackPressed()
        assertFalse(optional.isShowing)
    }
}
