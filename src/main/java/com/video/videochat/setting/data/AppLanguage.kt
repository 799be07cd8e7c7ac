package com.video.videochat.setting.data

object AppLanguage {

    @get:JvmName("languageList")
    val languageList = listOf<LanguageModel>(
        LanguageModel("English(UK)", "en"),
        LanguageModel("Spanish(Español)", "es"),
        LanguageModel("Brasil(Português)", "pt"),
        LanguageModel("Turkish(Türkçe)", "tr"),
        LanguageModel("Indonesia(Indonesia)", "in"),
        LanguageModel("Arabic(لغة ما)", "ar"),
        LanguageModel("German(Deutsch)", "de"),
        LanguageModel("French(Français)", "fr"),
    )

    // Accessor-style form of languageList (its JVM getter is renamed above), as a list callers may
    // change; the models are the same objects.
    fun getLanguageList(): MutableList<LanguageModel> = languageList.toMutableList()

    /**
     * Matching is exact and case-sensitive. An unknown or empty abbreviation returns an empty
     * string rather than null, so callers can't tell "not found" from a blank name.
     */
    fun getNameByAbbreviation(abbreviation: String): String {
        val model = languageList.find {
            it.abbreviation == abbreviation
        }

        return model?.languageName ?: ""
    }
}
