/*
 * Launches the app under Robolectric locale qualifiers and reads the app and translation languages
 * it settles on from AppConfigData, then checks how AppLanguage and TranslateLanguage turn codes
 * into the names shown in Settings.
 */
package com.video.videochat.jobs

import com.video.videochat.constants.AppConfigData
import com.video.videochat.setting.data.AppLanguage
import com.video.videochat.setting.data.TranslateLanguage
import com.video.videochat.testing.JobTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/** Rules the language jobs (68) rest on: the start's language fallback and the language names shown in Settings. */
class MineRulesTest : JobTest() {

    @Test
    @Config(qualifiers = "+fr")
    fun systemLanguageOutsideTheFiveFallsBackToEnglish_translationKeepsIt() {
        launch(launcherIntent())
        // Under French the app language falls back to "en", while the translation language stays
        // at the system's "fr".
        assertEquals("en", AppConfigData.appLanguage)
        assertEquals("fr", AppConfigData.transLanguage)
    }

    @Test
    @Config(qualifiers = "+hi")
    fun supportedSystemLanguageIsTheAppLanguage() {
        // Hindi is taken as the app language without falling back, and the translation language
        // follows it.
        launch(launcherIntent())
        assertEquals("hi", AppConfigData.appLanguage)
        assertEquals("hi", AppConfigData.transLanguage)
    }

    @Test
    fun languageNamesInSettings() {
        assertEquals("English(UK)", AppLanguage.getNameByAbbreviation("en"))
        assertEquals("", AppLanguage.getNameByAbbreviation("hi")) // a start language with no entry in the picker
        assertEquals("繁体中文", TranslateLanguage.getNameByAbbreviation("zh-tw"))
        assertEquals("简体中文", TranslateLanguage.getNameByAbbreviation("cn"))
        assertEquals("français", TranslateLanguage.getNameByAbbreviation("fr"))
        // An unknown code gives an empty name rather than null or an exception.
        assertEquals("", TranslateLanguage.getNameByAbbreviation("xx"))
    }
}
