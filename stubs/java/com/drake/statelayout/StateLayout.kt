// Stand-in for drake's StateLayout: a FrameLayout around a content view that can show instead the
// loading, empty or error layout configured in StateConfig.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val stateViews = HashMap<Int, View>()
    private var onEmptyBlock: (View.(Any?) -> Unit)? = null

    /** Called when a retry id (StateConfig.setRetryIds) is clicked on the empty or error page. */
    internal var onRetry: (() -> Unit)? = null

    /** The layout shown now; View.NO_ID while the content is shown. */
    internal var shownLayout: Int = View.NO_ID
        private set

    /** Runs each time the empty page is shown; the receiver is the empty page's view. */
    fun onEmpty(block: View.(tag: Any?) -> Unit): StateLayout {
        onEmptyBlock = block
        return this
    }

    @JvmName("onEmptyWithView")
    fun onEmpty(block: (view: View, tag: Any) -> Unit): StateLayout =
        onEmpty { tag -> block(this, tag ?: Unit) }

    fun showLoading(tag: Any? = null) {
        show(StateConfig.loadingLayoutRes)?.let { StateConfig.onLoadingBlock?.invoke(it, tag) }
    }

    fun showEmpty(tag: Any? = null) {
        show(StateConfig.emptyLayoutRes)?.let { onEmptyBlock?.invoke(it, tag) }
    }

    fun showError(tag: Any? = null) {
        show(StateConfig.errorLayoutRes)
    }

    fun showContent() {
        show(View.NO_ID)
    }

    private fun show(layout: Int): View? {
        val stateView = if (layout == View.NO_ID) null else stateViews.getOrPut(layout) {
            LayoutInflater.from(context).inflate(layout, this, false).also { view ->
                if (layout != StateConfig.loadingLayoutRes) StateConfig.retryIdArray.forEach { id ->
                    view.findViewById<View>(id)?.setOnClickListener { onRetry?.invoke() }
                }
                addView(view)
            }
        }
        shownLayout = layout
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = when {
                stateView == null -> if (child in stateViews.values) View.GONE else View.VISIBLE
                child === stateView -> View.VISIBLE
                else -> View.GONE
            }
        }
        return stateView
    }
}
