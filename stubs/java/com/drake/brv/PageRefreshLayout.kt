// Stand-in for BRV's PageRefreshLayout: a SmartRefreshLayout that pages a BindingAdapter (index,
// addData) and wraps its content in a StateLayout for the loading/empty/error pages.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.drake.statelayout.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Loading more starts only when SmartRefreshLayout itself triggers it at the footer. BRV's
 * PageRefreshLayout can also start it early, by preloading when the list scrolls within a few
 * items of its end; this stub never does.
 */
open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    /** The page to request: the start index after a refresh, one more after each addData. */
    var index: Int = startIndexValue

    var stateLayout: StateLayout? = null
        private set

    private var refreshEnableWhenEmpty = true
    private var refreshDisabledByState = false
    private var onRefreshBlock: (PageRefreshLayout.(PageRefreshLayout) -> Unit)? = null
    private var onLoadMoreBlock: (PageRefreshLayout.(PageRefreshLayout) -> Unit)? = null

    init {
        setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                startRefresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                (onLoadMoreBlock ?: onRefreshBlock)?.invoke(this@PageRefreshLayout, this@PageRefreshLayout)
            }
        })
    }

    override fun onFinishInflate() {
        // The content child (not a header/footer) is moved into a StateLayout, which becomes the content.
        val content = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !is RefreshComponent }
        if (content != null) {
            val position = indexOfChild(content)
            val params = content.layoutParams
            removeViewAt(position)
            val state = StateLayout(context)
            state.addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            state.onRetry = { showLoading() }
            addView(state, position, params)
            stateLayout = state
        }
        super.onFinishInflate()
    }

    /** [block] is called for a refresh (with [index] reset) and, without onLoadMore, for load-more too. */
    fun onRefresh(block: PageRefreshLayout.(PageRefreshLayout) -> Unit): PageRefreshLayout {
        onRefreshBlock = block
        return this
    }

    fun onLoadMore(block: PageRefreshLayout.(PageRefreshLayout) -> Unit): PageRefreshLayout {
        onLoadMoreBlock = block
        return this
    }

    private fun startRefresh() {
        index = startIndexValue
        onRefreshBlock?.invoke(this, this)
    }

    /** Refreshes with the header animation while the content is shown, else through the loading page. */
    fun refresh() {
        if (stateLayout == null || stateLayout?.shownLayout == View.NO_ID) autoRefresh() else showLoading()
    }

    /**
     * Shows a page of [data]: the first page (index at the start index) replaces the models, later
     * pages are appended. Then the empty page or the content is shown, paging stops unless
     * [hasMore], and [index] moves on.
     */
    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter? = null,
        isEmpty: BindingAdapter.() -> Boolean = { modelCount == 0 },
        hasMore: BindingAdapter.() -> Boolean = { true }
    ) {
        val bindingAdapter = adapter ?: findRecyclerView(this)?.adapter as? BindingAdapter
            ?: throw IllegalStateException("PageRefreshLayout.addData: no RecyclerView with a BindingAdapter inside")
        val firstPage = index == startIndexValue
        if (firstPage) bindingAdapter.models = data else bindingAdapter.addModels(data)
        val more = bindingAdapter.hasMore()
        if (firstPage && bindingAdapter.isEmpty()) showEmpty() else showContent()
        finish(true, more)
        index += 1
    }

    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        stateLayout?.showLoading(tag)
        if (refresh) startRefresh()
    }

    fun showEmpty(tag: Any? = null) {
        finish(true, false)
        stateLayout?.showEmpty(tag)
        if (!refreshEnableWhenEmpty) disableRefreshForState()
    }

    fun showError(tag: Any? = null) {
        finish(false)
        stateLayout?.showError(tag)
        if (!refreshEnableWhenErrorValue) disableRefreshForState()
    }

    fun showContent() {
        finish(true)
        stateLayout?.showContent()
        if (refreshDisabledByState) {
            refreshDisabledByState = false
            setEnableRefresh(true)
        }
    }

    fun setRefreshEnableWhenEmpty(enabled: Boolean) {
        refreshEnableWhenEmpty = enabled
    }

    private fun disableRefreshForState() {
        if (mEnableRefresh) {
            refreshDisabledByState = true
            setEnableRefresh(false)
        }
    }

    /** Ends a running refresh/load-more; [hasMore] false shows "no more data". */
    fun finish(success: Boolean = true, hasMore: Boolean? = null) {
        if (isRefreshing) finishRefresh(success)
        if (isLoading) finishLoadMore(0, success, hasMore == false)
        else if (hasMore != null) setNoMoreData(!hasMore)
    }

    private fun findRecyclerView(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRecyclerView(view.getChildAt(i))?.let { return it }
        return null
    }

    companion object {
        private var startIndexValue = 1
        private var refreshEnableWhenErrorValue = true

        /** The first page's index for every PageRefreshLayout made afterwards. */
        @JvmStatic
        fun setStartIndex(index: Int) {
            startIndexValue = index
        }

        /** Whether pull-to-refresh stays enabled while the error page is shown. */
        @JvmStatic
        fun setRefreshEnableWhenError(enabled: Boolean) {
            refreshEnableWhenErrorValue = enabled
        }
    }
}
