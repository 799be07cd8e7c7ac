// Part of the mojito stand-in: what a viewer shows (URLs, first page, progress and indicator).
package net.mikaelzero.mojito

import android.view.View
import net.mikaelzero.mojito.impl.NumIndicator
import net.mikaelzero.mojito.interfaces.IProgress
import net.mikaelzero.mojito.loader.InstanceLoader

class MojitoBuilder {

    internal val imageUrls = ArrayList<String>()
    internal var startPosition = 0
    internal var autoLoadTarget = true
    internal var progressLoader: InstanceLoader<out IProgress?>? = null
    internal var indicator: NumIndicator? = null
    internal val sourceViews = ArrayList<View>()

    fun urls(urls: List<String>?): MojitoBuilder = apply {
        imageUrls.clear()
        urls?.let { imageUrls.addAll(it) }
    }

    fun urls(url: String?): MojitoBuilder = urls(listOfNotNull(url))

    /** position counts in the source list; headerSize leading entries are not images. */
    fun position(position: Int, headerSize: Int = 0, footerSize: Int = 0): MojitoBuilder = apply {
        startPosition = position - headerSize
    }

    /**
     * Never read here, so it has no effect, unlike in the library.
     */
    fun autoLoadTarget(autoLoadTarget: Boolean): MojitoBuilder = apply { this.autoLoadTarget = autoLoadTarget }

    fun setProgressLoader(loader: InstanceLoader<out IProgress?>): MojitoBuilder = apply { progressLoader = loader }

    fun setIndicator(indicator: NumIndicator?): MojitoBuilder = apply { this.indicator = indicator }

    /** The thumbnails the images open from. */
    fun views(vararg views: View): MojitoBuilder = apply {
        // Never read here, so unlike the library's viewer nothing animates from these thumbnails.
        sourceViews.clear()
        sourceViews.addAll(views)
    }
}
