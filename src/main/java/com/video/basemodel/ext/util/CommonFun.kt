/*
 * Plain-function wrappers that forward to the CommonExt extensions, so callers can pass the
 * receiver as an ordinary argument.
 */
package com.video.basemodel.ext.util

import android.content.Context

/*
 * Call-style forms of the extensions in CommonExt.kt: toJson(x) and startActivity(context, C::class.java).
 * They live in their own file because on the JVM each would have the same signature as its
 * extension twin.
 */

fun toJson(any: Any?): String = any.toJson()

fun startActivity(context: Context, clazz: Class<*>) {
    context.startActivity(clazz)
}
