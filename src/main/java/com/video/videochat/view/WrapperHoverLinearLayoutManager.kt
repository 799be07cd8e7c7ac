/*
 * Extends LinearLayoutManager with two additions, a switch that turns scrolling off and a guarded
 * layout pass; everything else is the base class's behaviour.
 */
package com.video.videochat.view

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearLayoutManager whose scrolling can be switched off, and which survives the
 * "Inconsistency detected" IndexOutOfBoundsException of a list changed without a matching notify.
 */
class WrapperHoverLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * When false, both canScroll methods report false, so RecyclerView ignores drags and flings in
     * either direction.
     */
    var scrollEnabled: Boolean = true

    override fun canScrollVertically(): Boolean {
        return scrollEnabled && super.canScrollVertically()
    }

    override fun canScrollHorizontally(): Boolean {
        return scrollEnabled && super.canScrollHorizontally()
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // The failed layout pass is only logged, so no exception leaves the layout manager.
            Log.e("WrapperHoverLinearLayoutManager", "onLayoutChildren: ${e.message}")
        }
    }
}
