/*
 * Supplies RecyclerView item offsets for a grid of spaceCount columns, working out each side from
 * the item's column.
 */
package com.video.videochat.home.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Offsets for the country grid: the outer columns keep rowSpace to the screen edge and
 * columnSpacing inside, so neighbouring cells are 2 * columnSpacing apart, and the same gap
 * separates the rows. Right-to-left layouts mirror the sides.
 */
class FilterCountryDecoration(spaceCount: Int, rowSpace: Int, columnSpacing: Int) :
    BaseItemDecoration(spaceCount, rowSpace, columnSpacing) {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position report NO_POSITION (-1) and get no offsets, so outRect
        // stays as passed in.
        if (position < 0) return
        // With spaceCount 3, rowSpace 16 and columnSpacing 8, item 3 is column 0, so start is 16
        // and end is 8; item 5 is column 2, so start is 8 and end is 16.
        val column = position % spaceCount
        val start = if (column == 0) rowSpace else columnSpacing
        val end = if (column == spaceCount - 1) rowSpace else columnSpacing
        if (!mArLanguage) {
            outRect.left = start
            outRect.right = end
        } else {
            outRect.left = end
            outRect.right = start
        }
        outRect.bottom = columnSpacing * 2
    }
}
