// Stand-in for mojito's IProgress: the loading indicator of one viewer page.
package net.mikaelzero.mojito.interfaces

import android.widget.FrameLayout

interface IProgress {
    fun attach(page: FrameLayout)

    fun onFinish(success: Boolean)
}
