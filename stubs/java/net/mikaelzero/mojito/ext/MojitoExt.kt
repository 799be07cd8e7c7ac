// Stand-in for mojito's view extensions: open the viewer from an ImageView or a RecyclerView.
package net.mikaelzero.mojito.ext

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import net.mikaelzero.mojito.Mojito
import net.mikaelzero.mojito.MojitoBuilder

fun ImageView.mojito(url: String?) {
    val source = this
    Mojito.start(context) {
        urls(url)
        views(source)
    }
}

/** The builder gets the RecyclerView's views with id viewId as the images' sources. */
fun RecyclerView.mojito(viewId: Int, builder: MojitoBuilder.() -> Unit) {
    val sources = (0 until childCount).mapNotNull { getChildAt(it).findViewById<View>(viewId) }
    Mojito.start(context) {
        views(*sources.toTypedArray())
        builder()
    }
}
