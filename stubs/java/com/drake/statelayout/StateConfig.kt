// Stand-in for drake StateLayout's StateConfig: the app-wide empty/error/loading layouts, the ids
// that retry from the empty/error page, and a hook run when the loading page shows.
package com.drake.statelayout

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

object StateConfig {
    internal var emptyLayoutRes: Int = View.NO_ID
    internal var errorLayoutRes: Int = View.NO_ID
    internal var loadingLayoutRes: Int = View.NO_ID
    internal var retryIdArray: IntArray = IntArray(0)
    internal var onLoadingBlock: ((View, Any?) -> Unit)? = null

    fun setEmptyLayout(@LayoutRes layout: Int) {
        emptyLayoutRes = layout
    }

    fun setErrorLayout(@LayoutRes layout: Int) {
        errorLayoutRes = layout
    }

    fun setLoadingLayout(@LayoutRes layout: Int) {
        loadingLayoutRes = layout
    }

    fun setRetryIds(@IdRes vararg ids: Int) {
        retryIdArray = ids
    }

    fun onLoading(block: (view: View, tag: Any?) -> Unit) {
        onLoadingBlock = block
    }
}
