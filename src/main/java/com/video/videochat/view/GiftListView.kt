/*
 * A gift strip: an inflated layout holding a RecyclerView that shows GiftInfoEntity items in a
 * single horizontally scrolling row.
 */
package com.video.videochat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.video.videochat.R
import com.video.videochat.databinding.GiftListViewLayoutBinding
import com.video.videochat.ext.init
import com.video.videochat.home.adapter.GiftListAdapter
import com.video.videochat.home.data.GiftInfoEntity

class GiftListView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attr, defStyle) {

    lateinit var mViewBind: GiftListViewLayoutBinding

    lateinit var mAdapter: GiftListAdapter

    init {
        mViewBind =
            GiftListViewLayoutBinding.bind(
                View.inflate(context, R.layout.gift_list_view_layout, this)
            )
        // The item-click lambda is empty, so tapping a gift does nothing here.
        mAdapter = GiftListAdapter { position, gift ->

        }
        // A horizontal GridLayoutManager with a span count of 1 lays the items out in one row.
        mViewBind.giftRecyclerview.init(
            GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false),
            mAdapter
        )
    }


    /**
     * Passes the list to the adapter's setData.
     */
    fun bindData(data: List<GiftInfoEntity>) {
        mAdapter.setData(data)
    }
}
