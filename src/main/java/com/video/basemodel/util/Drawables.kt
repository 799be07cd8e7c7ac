/*
 * Converts dp to px using the system resources' display density.
 */
package com.video.basemodel.util

import android.content.res.Resources

object Drawables {
    /**
     * dp to px with the device density, rounded.
     */
    fun dip2px(dpValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        // Adding 0.5 before truncating rounds positive values to the nearest pixel, e.g. 10 dp at
        // density 2.75 gives 28.
        return (dpValue * scale + 0.5f).toInt()
    }
}
