/*
 * Maps translation language codes to the native names of the languages in a fixed table. Each
 * entry's label carries the native name in parentheses, so getNameByAbbreviation finds an entry by
 * its code and hands the label to removeParentheses, which keeps only the parenthesized text. A
 * few alternate code spellings are rewritten to the table's form before the search, and a code
 * with no entry yields an empty string.
 */
package com.video.videochat.setting.data

object TranslateLanguage {

    /**
     * Codes are matched exactly and case-sensitively, so region variants appear here in mixed
     * case, such as zh-TW and fr-CA, and the alias map below must use these spellings as its
     * targets.
     */
    @get:JvmName("languageList")
    val languageList = listOf<LanguageModel>(
        LanguageModel("Afrikaans(አማርኛ)", "af"),
        LanguageModel("Albanian(Albanian)", "sq"),
        LanguageModel("Amharic(ኣማርኛ)", "am"),
        LanguageModel("Arabic(العربية)", "ar"),
        LanguageModel("Armenian(Հայերէն)", "hy"),
        LanguageModel("Azerbaijani(azərbaycanca)", "az"),
        LanguageModel("Bengali(বাংলা)", "bn"),
        LanguageModel("Bosnian(Bosnian)", "bs"),
        LanguageModel("Bulgarian(български)", "bg"),
        LanguageModel("Catalan(catalá)", "ca"),
        LanguageModel("Chinese(简体中文)", "zh"),
        LanguageModel("Chinese(繁体中文)", "zh-TW"),
        LanguageModel("Croatian(hrvatski)", "hr"),
        LanguageModel("Czech(čeština)", "cs"),
        LanguageModel("Danish(Dansk)", "da"),
        LanguageModel("Dari(Dari)", "fa-AF"),
        LanguageModel("Farsi (Persian)", "fa"),
        LanguageModel("Dutch(Nederlands)", "nl"),
        LanguageModel("English(English)", "en"),
        LanguageModel("Estonian(eesti)", "et"),
        LanguageModel("Filipino(Tagalog)", "tl"),
        LanguageModel("Finnish(Suomi)", "fi"),
        LanguageModel("French(français)", "fr"),
        LanguageModel("French(Canada)(français)", "fr-CA"),
        LanguageModel("Georgian(ქართული)", "ka"),
        LanguageModel("German(Deutsch)", "de"),
        LanguageModel("Greek(ελληνικά)", "el"),
        LanguageModel("Gujarati(Gujarati)", "gu"),
        LanguageModel("Haitian Creole(Haitian Creole)", "ht"),
        LanguageModel("Hausa(Hausa)", "ha"),
        LanguageModel("Hebrew(עברית)", "he"),
        LanguageModel("Hindi(हिंदी)", "hi"),
        LanguageModel("Hungarian(Magyar)", "hu"),
        LanguageModel("Icelandic(íslenska)", "is"),
        LanguageModel("Indonesian(Indonesian)", "id"),
        LanguageModel("Irish(English)", "ga"),
        LanguageModel("Italian(Italiano)", "it"),
        LanguageModel("Japanese(日本語)", "ja"),
        LanguageModel("Kannada(ಕನ್ನಡ)", "kn"),
        LanguageModel("Kazakh(қазақ тілі)", "kk"),
        LanguageModel("Korean(한국의)", "ko"),
        LanguageModel("Latvian(Latvian)", "lv"),
        LanguageModel("Lithuanian(Lietuvių)", "lt"),
        LanguageModel("Macedonian(македонски јазик)", "mk"),
        LanguageModel("Malay(മലയാളം)", "ms"),
        LanguageModel("Malayalam(മലയാളം)", "ml"),
        LanguageModel("Maltese(Maltese)", "mt"),
        LanguageModel("Marathi(मराठी)", "mr"),
        LanguageModel("Mongolian(Монгол)", "mn"),
        LanguageModel("Norwegian(Norsk bokmal)", "no"),
        LanguageModel("Pashto(Pashto)", "ps"),
        LanguageModel("Polish(Polski)", "pl"),
        LanguageModel("Portuguese (Brazil)(Protuguês)", "pt"),
        LanguageModel("Portuguese(Portugal)(Protuguês)", "pt-PT"),
        LanguageModel("Punjabi(Punjabi)", "pa"),
        LanguageModel("Romanian(româna)", "ro"),
        LanguageModel("Russian(Русский)", "ru"),
        LanguageModel("Serbian(српски)", "sr"),
        LanguageModel("Sinhala(සිංහල)", "si"),
        LanguageModel("Slovak(Slovenská)", "sk"),
        LanguageModel("Slovenian(Slovenščina)", "sl"),
        LanguageModel("Somali(Somali)", "so"),
        LanguageModel("Spanish(Español)", "es"),
        LanguageModel("Spanish(Mexico)(Español)", "es-MX"),
        LanguageModel("Swahili(Kiswahili)", "sw"),
        LanguageModel("Swedish(Svenska)", "sv"),
        LanguageModel("Tamil(தமிழ்)", "ta"),
        LanguageModel("Telugu(తెలుగు)", "te"),
        LanguageModel("Thai(ไทย)", "th"),
        LanguageModel("Turkish(Türkçe)", "tr"),
        LanguageModel("Ukrainian(українська)", "uk"),
        LanguageModel("Urdu(اردو)", "ur"),
        LanguageModel("Uzbek(Ўзбек тили)", "uz"),
        LanguageModel("Vietnamese(tiếng việt)", "vi"),
        LanguageModel("Welsh(Welsh)", "cy")
    )

    // Accessor-style form of languageList (its JVM getter is renamed above), as a list callers may
    // change; the models are the same objects.
    fun getLanguageList(): MutableList<LanguageModel> = languageList.toMutableList()

    fun getNameByAbbreviation(abbreviation: String): String {
        // The aliases cover lowercase region forms and other spellings of Chinese; for example
        // "fr-ca" becomes "fr-CA", while "zh-TW" itself is not a key and is found by the direct
        // search further down.
        val mapAb = mapOf(
            "cn" to "zh",
            "zh" to "zh",
            "zh-CN" to "zh",
            "zh-tw" to "zh-TW",
            "pt-pt" to "pt-PT",
            "fr-ca" to "fr-CA",
            "fa-af" to "fa-AF",
        )
        val ab = mapAb[abbreviation]
        if (ab != null) {
            // Returns on the first entry whose code equals the alias target; if none matches,
            // control falls through to a direct search with the original, unmapped code.
            for (model in languageList) {
                if (ab == model.abbreviation) {
                    return removeParentheses(model.languageName)
                }
            }
        }

        // Reached by codes with no alias, e.g. "de", which matches German(Deutsch) and returns
        // "Deutsch"; find takes the first match in list order.
        val model = languageList.find {
            it.abbreviation == abbreviation
        }

        // An unknown code gives null here, so the empty label passes through and comes back as an
        // empty string.
        return removeParentheses(model?.languageName ?: "")
    }

    // Keeps only the characters found inside parentheses
    private fun removeParentheses(str: String): String {
        val sb = StringBuilder()
        // True between an opening and a closing parenthesis; neither parenthesis character is ever
        // appended.
        var isInsideParentheses = false

        for (ch in str) {
            when (ch) {
                '(' -> {
                    isInsideParentheses = true
                }

                ')' -> {
                    // Any closing parenthesis ends capture, so with nesting such as "a(b(c)d)" the
                    // text after the inner group is dropped and the result is "bc".
                    isInsideParentheses = false
                }

                else -> {
                    if (isInsideParentheses) {
                        sb.append(ch)
                    }
                }
            }
        }
        // Text from separate groups is joined with nothing between: "French(Canada)(français)"
        // gives "Canadafrançais", and "Farsi (Persian)" gives "Persian".
        return sb.toString()
    }
}
