// Stand-in for mojito's SketchImageLoadFactory: viewer pages are plain fit-centre ImageViews.
package net.mikaelzero.mojito.view.sketch

import android.content.Context
import android.widget.ImageView
import net.mikaelzero.mojito.loader.ImageViewLoadFactory

class SketchImageLoadFactory : ImageViewLoadFactory {
    /**
     * These pages cannot zoom, unlike the library's Sketch views.
     */
    override fun createImageView(context: Context): ImageView =
        ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
}
