// Stand-in for mojito's GlideImageLoader: loads the viewer's images with Glide.
package net.mikaelzero.mojito.loader.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import net.mikaelzero.mojito.loader.ImageLoader

class GlideImageLoader private constructor() : ImageLoader {

    override fun loadImage(imageView: ImageView, url: String, onFinish: (success: Boolean) -> Unit) {
        Glide.with(imageView).load(url).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                onFinish(false)
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                onFinish(true)
                return false
            }
        }).into(imageView)
    }

    companion object {
        /** Glide itself is looked up per image view, so the context is not kept. */
        @JvmStatic
        fun with(context: Context): GlideImageLoader = GlideImageLoader()
    }
}
