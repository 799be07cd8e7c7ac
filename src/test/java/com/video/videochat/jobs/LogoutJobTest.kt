/*
 * Drives a forced logout twice in one run: first through an ended session token while opening
 * Settings, then through an IM kick-out. Each time it follows the app to Login and checks that the
 * stored user data is gone.
 */
package com.video.videochat.jobs

import android.content.Context
import android.content.Intent
import com.video.videochat.constants.UserConfig
import com.video.videochat.home.activity.LogoutActivity
import com.video.videochat.setting.activity.SettingActivity
import com.video.videochat.testing.JobTest
import com.video.videochat.user.ui.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.im.ImInbox

/** Job 9: forced logout, on code -32 from the backend or an IM kick-out, back to Login with the user's data cleared. */
class LogoutJobTest : JobTest() {
    /**
     * Follows the started activities to Login, then checks the login status is 0 and that none of
     * user_id, token or im_token remain in the preferences.
     */
    private fun assertLoggedOut() {
        followTo(LoginActivity::class.java)
        assertEquals(0, UserConfig.loginStatus)
        val stored = app.getSharedPreferences("user_config_data", Context.MODE_PRIVATE) // the user's stored data
        assertFalse(stored.contains("user_id") || stored.contains("token") || stored.contains("im_token"))
    }

    @Test
    fun job09_endedSessionOrKickOutLogsTheUserOut() {
        loginGuest()
        UserConfig.setToken("ended-session") // the server no longer knows the session: it answers -32
        // Opening Settings with the ended token has to end on LogoutActivity before the login
        // checks run.
        launch(Intent(app, SettingActivity::class.java))
        followTo(LogoutActivity::class.java)
        assertLoggedOut()

        loginGuest()
        assertTrue(UserConfig.getUserId().isNotEmpty())
        // The second logout comes over IM alone, with a freshly logged-in guest whose id is known
        // to be set.
        ImInbox.kickOut()
        assertLoggedOut()
    }
}
