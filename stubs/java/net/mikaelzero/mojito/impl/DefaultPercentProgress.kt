// Stand-in for mojito's DefaultPercentProgress: a spinner over the page until its image loads.
package net.mikaelzero.mojito.impl

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import net.mikaelzero.mojito.interfaces.IProgress

class DefaultPercentProgress : IProgress {

    private var progressBar: ProgressBar? = null

    override fun attach(page: FrameLayout) {
        // An indeterminate spinner, not the loading percentage the library's
        // DefaultPercentProgress shows.
        progressBar = ProgressBar(page.context).also {
            val size = ViewGroup.LayoutParams.WRAP_CONTENT
            page.addView(it, FrameLayout.LayoutParams(size, size, Gravity.CENTER))
        }
    }

    override fun onFinish(success: Boolean) {
        progressBar?.visibility = View.GONE
    }
}
