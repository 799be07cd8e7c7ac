/*
 * Gives each item of a BRV BindingAdapter list its spacing. It resolves the adapter position to a
 * header, model or footer entry and acts only when that entry is an AnchorListWrapper. The
 * itemType then decides the left and right offsets: grid cells are spaced by span index and
 * flipped when mArLanguage is true. The inherited bottom offset is applied to every such item.
 */
package com.video.videochat.home.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.BindingAdapter
import com.video.videochat.home.data.AnchorListWrapper

/**
 * The bottom offset is fixed at 13dp, converted to pixels.
 */
class FreezeListItemDecoration(spaceCount: Int, rowSpace: Int, columnSpacing: Int) : 
    BaseItemDecoration(spaceCount, rowSpace, columnSpacing, SizeUtils.dp2px(13f)) {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // The cast expects a BindingAdapter; with no adapter or a position of -1, nothing is set.
        val bindingAdapter = parent.adapter as BindingAdapter?

        if (bindingAdapter != null && position >= 0) {
            val itemData = when {
                bindingAdapter.isHeader(position) -> {
                    bindingAdapter.headers[position] as? AnchorListWrapper
                }
                bindingAdapter.isFooter(position) -> {
                    // The footer index is position minus headerCount and modelCount, so 1 header,
                    // 4 models and position 6 give footers[1].
                    bindingAdapter.footers[position - bindingAdapter.headerCount - bindingAdapter.modelCount] as? AnchorListWrapper
                }
                else -> {
                    // Positions past the model list, or a null list, resolve to null and get no
                    // offsets.
                    bindingAdapter.models?.getOrNull(position - bindingAdapter.headerCount) as? AnchorListWrapper
                }
            }

            if (itemData != null) {
                when {
                    itemData.itemType == 1 -> {
                        // Type 1 items require GridLayoutManager layout params.
                        val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
                        // Shadows the adapter position with the cell's span index, which is taken
                        // modulo spaceCount, so spaceCount must not be zero.
                        val position = layoutParams.spanIndex
                        if (!mArLanguage) {
                            when {
                                // For spaceCount 2, span 0 gets rowSpace left and columnSpacing
                                // right, and span 1 gets the reverse. With spaceCount 1 the first
                                // case always wins.
                                position % spaceCount == 0 -> {
                                    outRect.left = rowSpace
                                    outRect.right = columnSpacing
                                }
                                position % spaceCount == spaceCount - 1 -> {
                                    outRect.left = columnSpacing
                                    outRect.right = rowSpace
                                }
                                else -> {
                                    outRect.left = columnSpacing
                                    outRect.right = columnSpacing
                                }
                            }
                        } else {
                            when {
                                position % spaceCount == 0 -> {
                                    outRect.left = columnSpacing
                                    outRect.right = rowSpace
                                }
                                position % spaceCount == spaceCount - 1 -> {
                                    outRect.left = rowSpace
                                    outRect.right = columnSpacing
                                }
                                else -> {
                                    outRect.left = columnSpacing
                                    outRect.right = columnSpacing
                                }
                            }
                        }
                    }
                    // Type 2 items run edge to edge with no horizontal inset; types other than 1
                    // and 2 get rowSpace on both sides.
                    itemData.itemType == 2 -> {
                        outRect.left = 0
                        outRect.right = 0
                    }
                    else -> {
                        outRect.left = rowSpace
                        outRect.right = rowSpace
                    }
                }
                outRect.bottom = bottom
            }
        }
    }
}
