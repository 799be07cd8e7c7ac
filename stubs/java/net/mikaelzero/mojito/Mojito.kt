// Stand-in for the mojito image viewer: Mojito.start opens MojitoViewerActivity, which shows
// the given URLs full screen (ViewPager2 of images loaded through the ImageLoader, i.e. Glide).
package net.mikaelzero.mojito

import android.app.Activity
import android.content.Context
import android.content.Intent
import net.mikaelzero.mojito.loader.ImageLoader
import net.mikaelzero.mojito.loader.ImageViewLoadFactory

object Mojito {

    internal var imageLoader: ImageLoader? = null
    internal var imageViewLoadFactory: ImageViewLoadFactory? = null

    /** The configuration of the viewer being opened (read by MojitoViewerActivity). */
    internal var currentConfig: MojitoBuilder? = null

    @JvmStatic
    fun initialize(imageLoader: ImageLoader, imageViewLoadFactory: ImageViewLoadFactory) {
        this.imageLoader = imageLoader
        this.imageViewLoadFactory = imageViewLoadFactory
    }

    @JvmStatic
    fun start(context: Context?, builder: MojitoBuilder.() -> Unit) {
        context ?: return
        val config = MojitoBuilder().apply(builder)
        if (config.imageUrls.isEmpty()) return
        currentConfig = config
        val intent = Intent(context, MojitoViewerActivity::class.java)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
