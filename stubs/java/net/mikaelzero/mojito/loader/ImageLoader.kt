// Stand-in for mojito's ImageLoader: loads a URL into a viewer page's ImageView.
package net.mikaelzero.mojito.loader

import android.widget.ImageView

interface ImageLoader {
    fun loadImage(imageView: ImageView, url: String, onFinish: (success: Boolean) -> Unit)
}
