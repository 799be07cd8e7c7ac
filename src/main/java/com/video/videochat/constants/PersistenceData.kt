package com.video.videochat.constants

import com.drake.serialize.serialize.annotation.SerializeConfig
import com.drake.serialize.serialize.serial

/**
 * All instances share this storage ID, so keys must stay unique across moments.
 */
@SerializeConfig(mmapID = "persistence_data")
class PersistenceData(momentId: String) {
    /**
     * This key is built once, at construction; a later change to transLanguage does not affect it.
     * For momentId "42" and language "en", the key is "42_en_dynamic_translate_content".
     */
    var momentId: String = momentId//动态id

    //动态翻译内容，按动态id和翻译语言存储
    @set:JvmName("dynamicTranslateContent")
    var dynamicTranslateContent: String? by serial(name = momentId + "_" + AppConfigData.transLanguage + "_dynamic_translate_content")

    // Accessor-style form of the setter (its JVM name is renamed above).
    fun setDynamicTranslateContent(value: String?) { dynamicTranslateContent = value }
}
