package com.video.videochat.setting.data

/**
 * One entry in a language picker. `select` is mutable, so it can be toggled in place as selection
 * state.
 */
data class LanguageModel(
    val languageName: String,
    val abbreviation: String,
    var select: Boolean = false
) {
    // Also used as isSelect: the same flag (setter renamed on the JVM, where select's setter
    // already has the name setSelect).
    var isSelect: Boolean
        get() = select
        @JvmName("isSelect") set(value) { select = value }
}
