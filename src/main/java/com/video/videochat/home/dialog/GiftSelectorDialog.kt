/*
 * Shows gifts in a horizontal two-row grid whose cells are a quarter of the screen wide, so eight
 * fit on a page. bindData supplies the list and makes sure one gift is selected. A tap moves the
 * selection, and the send button reads it back from the same list. A scroll listener snaps to
 * whole pages when scrolling stops and redraws the dots from mPageCount and mCurrentPage. Every
 * member works through mViewBind, so initView must run before bindData or refreshCoinCount.
 */
package com.video.videochat.home.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.video.videochat.R
import com.video.videochat.base.BaseDialog
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.DialogGiftSelectorLayoutBinding
import com.video.videochat.databinding.ItemGiftBinding
import com.video.videochat.ext.loadImage
import com.video.videochat.home.data.res.GoodsResBean
import com.video.videochat.im.bean.GiftListItemModel

/**
 * Bottom gift panel: pages of 2 rows x 4 gifts with page dots, the user's coin balance (tap to
 * recharge) and the send button, which hands the selected gift to onSendGift. A low balance is
 * answered by the server; the host then opens the coin page.
 */
class GiftSelectorDialog(
    context: Context,
    val onBuy: (GoodsResBean.Product) -> Unit,
    val onSubscribe: (GoodsResBean.Product) -> Unit,
    val onSendGift: (GiftListItemModel) -> Unit,
    val onRecharge: () -> Unit,
) : BaseDialog(context) {
    private lateinit var mViewBind: DialogGiftSelectorLayoutBinding
    /**
     * This is the caller's own list as handed to bindData; the selected flags are written straight
     * onto its items.
     */
    private var mGiftList: MutableList<GiftListItemModel> = mutableListOf()
    private var mPageCount = 0
    private var mCurrentPage = 0

    override fun initView() {
        mViewBind = DialogGiftSelectorLayoutBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mViewBind.root)
        // Each cell is a quarter of the screen width; on a 1080 px screen that is 270 px.
        val itemWidth = mContext.resources.displayMetrics.widthPixels / COLUMNS
        // A horizontal grid with ROWS rows fills each column top to bottom, so items 0 and 1 share
        // the first column, and a page of four columns holds items 0 to 7.
        mViewBind.rlvGift.layoutManager =
            GridLayoutManager(mContext, ROWS, GridLayoutManager.HORIZONTAL, false)
        mViewBind.rlvGift.setup {
            addType<GiftListItemModel>(R.layout.item_gift)
            onBind {
                val binding = getBinding<ItemGiftBinding>()
                val gift = getModel<GiftListItemModel>()
                itemView.layoutParams.width = itemWidth
                binding.ivGift.loadImage(gift.iconUrl)
                binding.tvGiftName.text = gift.name
                binding.tvGiftPrice.text = gift.amount.toString()
                binding.giftItem.setBackgroundResource(
                    if (gift.selected) R.drawable.shape_gift_icon else R.drawable.shape_gift_unselect
                )
            }
            onClick(R.id.ll_item) {
                val gift = getModel<GiftListItemModel>()
                // The identity comparison leaves exactly one gift selected, and the full rebind
                // then redraws every cell's background.
                mGiftList.forEach { it.selected = it === gift }
                mViewBind.rlvGift.bindingAdapter.notifyDataSetChanged()
            }
        }
        // Scrolling stops on whole pages; the page dots follow.
        mViewBind.rlvGift.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only a settled list is snapped, and a zero width would divide by zero below.
                if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView.width == 0) return
                val offset = recyclerView.computeHorizontalScrollOffset()
                val atEnd = !recyclerView.canScrollHorizontally(1)
                // With a width of 1080, offset 1500 gives page (1500 + 540) / 1080 = 1 and a
                // target of -420, which scrolls back to page 1. Offset 1700 gives page 2 and a
                // target of +460. At the right end the last page is chosen and no scroll is made.
                val page = if (atEnd) (mPageCount - 1).coerceAtLeast(0)
                else (offset + recyclerView.width / 2) / recyclerView.width
                val target = if (atEnd) 0 else page * recyclerView.width - offset
                // The snap scroll ends in another idle state where the target comes out 0, so
                // snapping stops there.
                if (target != 0) {
                    recyclerView.smoothScrollBy(target, 0)
                }
                mCurrentPage = page
                showIndicator()
            }
        })
        mViewBind.tvCoinNum.setOnClickListener {
            onRecharge()
        }
        mViewBind.tvSendGift.setOnClickListener {
            // Nothing is sent when no gift is selected, for example when the list is empty.
            mGiftList.firstOrNull { it.selected }?.let { onSendGift(it) }
        }
        refreshCoinCount()
    }

    override fun gravity(): Int {
        return BOTTOM
    }

    fun bindData(giftList: MutableList<GiftListItemModel>) {
        mGiftList = giftList
        // The first gift starts selected, so send works without picking one.
        if (mGiftList.none { it.selected }) {
            mGiftList.firstOrNull()?.selected = true
        }
        mViewBind.rlvGift.models = mGiftList
        // This is ceiling division: 9 gifts give (9 + 7) / 8 = 2 pages, while 0 gifts give 0 pages
        // and hide the dots.
        mPageCount = (mGiftList.size + PAGE_SIZE - 1) / PAGE_SIZE
        // The dots restart on the first page for the new list.
        mCurrentPage = 0
        showIndicator()
    }

    fun refreshCoinCount() {
        // Reads the balance kept in UserConfig; nothing here observes it, so call this again after
        // it changes.
        mViewBind.tvCoinNum.text = UserConfig.userCoinBalance.toString()
    }

    private fun showIndicator() {
        val indicator: LinearLayout = mViewBind.llIndicator
        // The dots are rebuilt from scratch on every call, one per page, with the current page
        // drawn selected.
        indicator.removeAllViews()
        indicator.visibility = if (mPageCount > 1) View.VISIBLE else View.GONE
        val size = SizeUtils.dp2px(6f)
        for (i in 0 until mPageCount) {
            indicator.addView(ImageView(mContext).apply {
                setImageResource(
                    if (i == mCurrentPage) R.drawable.shape_indicator_select else R.drawable.shape_indicator_unselect
                )
                layoutParams = LinearLayout.LayoutParams(size, size).apply {
                    // Half a dot of margin on each side leaves one dot width between neighbouring
                    // dots.
                    marginStart = size / 2
                    marginEnd = size / 2
                }
            })
        }
    }

    companion object {
        private const val ROWS = 2
        private const val COLUMNS = 4
        private const val PAGE_SIZE = ROWS * COLUMNS
    }
}
