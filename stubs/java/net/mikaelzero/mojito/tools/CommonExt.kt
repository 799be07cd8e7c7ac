// Stand-in for mojito's CommonExt helpers.
package net.mikaelzero.mojito.tools

import android.content.Context

object CommonExt {
    @JvmStatic
    fun dp2px(context: Context, dpValue: Float): Float = dpValue * context.resources.displayMetrics.density
}
