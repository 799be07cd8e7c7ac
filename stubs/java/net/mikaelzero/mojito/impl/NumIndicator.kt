// Stand-in for mojito's NumIndicator: "n/total" at the top of the viewer.
package net.mikaelzero.mojito.impl

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

class NumIndicator {

    private var textView: TextView? = null

    fun attach(parent: FrameLayout) {
        textView = TextView(parent.context).also {
            it.setTextColor(Color.WHITE)
            val size = ViewGroup.LayoutParams.WRAP_CONTENT
            parent.addView(it, FrameLayout.LayoutParams(size, size, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
        }
    }

    fun onPageSelected(position: Int, total: Int) {
        textView?.text = "${position + 1}/$total"
    }
}
