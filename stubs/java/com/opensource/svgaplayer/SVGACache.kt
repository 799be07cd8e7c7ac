// Stand-in for SVGAPlayer's SVGACache: remembers the cache type and folder; nothing is downloaded.
package com.opensource.svgaplayer

import android.content.Context
import java.io.File

object SVGACache {

    enum class Type { DEFAULT, FILE }

    var type: Type = Type.DEFAULT
        private set
    var cacheDir: File? = null
        private set

    fun onCreate(context: Context?, cacheType: Type = Type.DEFAULT) {
        type = cacheType
        cacheDir = context?.cacheDir?.let { File(it, "svga") }
    }
}
