/*
 * A serialize hook that turns values into JSON bytes and back, using one Gson instance.
 */
package com.video.videochat.utils

import com.google.gson.Gson
import com.drake.serialize.serialize.SerializeHook

/**
 * Stores the values of the serial* delegates (UserConfig, AppConfigData…) as JSON text, so any
 * Gson-readable type can be stored, not only Serializable/Parcelable ones.
 */
class JsonSerializeHook : SerializeHook {

    private val gson = Gson()

    override fun <T> serialize(name: String, type: Class<T>, data: Any): ByteArray? {
        // toByteArray and String(bytes) both use UTF-8, so the two directions agree on the
        // encoding.
        return gson.toJson(data).toByteArray()
    }

    override fun <T> deserialize(name: String, type: Class<T>, bytes: ByteArray): Any? {
        return gson.fromJson(String(bytes), type)
    }
}
