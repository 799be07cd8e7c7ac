// Stand-in for mojito's ImageViewLoadFactory: makes the ImageView of a viewer page.
package net.mikaelzero.mojito.loader

import android.content.Context
import android.widget.ImageView

interface ImageViewLoadFactory {
    fun createImageView(context: Context): ImageView
}
