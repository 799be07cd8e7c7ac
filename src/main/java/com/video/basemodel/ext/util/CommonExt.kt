/*
 * Small context and JSON helpers: toJson builds a new Gson on every call, and startActivity picks
 * its launch flags by the type of the receiving context.
 */
package com.video.basemodel.ext.util

import android.content.Context
import android.content.Intent
import com.google.gson.Gson

/**
 * Serialises any object (null included) to JSON text with Gson.
 */
fun Any?.toJson(): String = Gson().toJson(this)

/**
 * Starts the activity class from this context; outside an activity it adds NEW_TASK, which
 * Android requires there.
 */
fun Context.startActivity(clazz: Class<*>) {
    val intent = Intent(this, clazz)
    if (this !is android.app.Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}
