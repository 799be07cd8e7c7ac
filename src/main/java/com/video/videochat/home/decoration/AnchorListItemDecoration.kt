/*
 * Sets per-item spacing for a BRV BindingAdapter list. The adapter position is mapped to a header,
 * model or footer entry, and only AnchorListWrapper entries get offsets. Their itemType picks the
 * horizontal insets: grid cells are spaced by span index and mirrored when mArLanguage is set.
 * Every such item also gets the inherited bottom offset.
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
 * Passes a fixed bottom offset of 10dp, converted to pixels, to the base class.
 */
class AnchorListItemDecoration(spaceCount: Int, rowSpace: Int, columnSpacing: Int) : 
    BaseItemDecoration(spaceCount, rowSpace, columnSpacing, SizeUtils.dp2px(10f)) {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A null adapter, or the -1 position of a view not bound to the adapter, skips all
        // offsets.
        val bindingAdapter = parent.adapter as BindingAdapter?

        if (bindingAdapter != null && position >= 0) {
            val itemData = when {
                bindingAdapter.isHeader(position) -> {
                    bindingAdapter.headers[position] as? AnchorListWrapper
                }
                bindingAdapter.isFooter(position) -> {
                    // Footers come after headers and models, so with 2 headers and 10 models,
                    // position 13 reads footers[1].
                    bindingAdapter.footers[position - bindingAdapter.headerCount - bindingAdapter.modelCount] as? AnchorListWrapper
                }
                else -> {
                    // A null model list or an out-of-range index yields null, leaving the item
                    // without offsets.
                    bindingAdapter.models?.getOrNull(position - bindingAdapter.headerCount) as? AnchorListWrapper
                }
            }

            if (itemData != null) {
                when {
                    itemData.itemType == 1 -> {
                        // Type 1 items must be laid out by a GridLayoutManager, or this cast
                        // fails.
                        val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
                        // From here position holds the span index; spaceCount must be positive
                        // since it is the modulus.
                        val position = layoutParams.spanIndex
                        if (!mArLanguage) {
                            when {
                                // With spaceCount 3, column 0 gets rowSpace on its outer left and
                                // column 2 gets it on its outer right. Inner sides get
                                // columnSpacing, so adjacent cells sit twice columnSpacing apart.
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
                            // Same cases with left and right swapped, so the first column's outer
                            // edge is on the right.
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
