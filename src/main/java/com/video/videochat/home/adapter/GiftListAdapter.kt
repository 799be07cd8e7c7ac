/*
 * Lists gift items in a RecyclerView. Each holder gets the click callback when it is created, and
 * setData swaps the whole list and redraws every row. The callback receives the bound position and
 * item.
 */
package com.video.videochat.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.video.videochat.R
import com.video.videochat.databinding.ItemGiftListLayoutBinding
import com.video.videochat.home.data.GiftInfoEntity

/**
 * callback may be null, in which case taps do nothing.
 */
class GiftListAdapter(var callback: ((position: Int, data: GiftInfoEntity) -> Unit)?) :
    RecyclerView.Adapter<GiftListHolder>() {

    var mData: List<GiftInfoEntity> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftListHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_gift_list_layout, parent, false
        )
        return GiftListHolder(
            ItemGiftListLayoutBinding.bind(itemView), callback
        )
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: GiftListHolder, position: Int) {
        // Positions come from getItemCount, so they always index within mData.
        holder.bindData(position, mData[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<GiftInfoEntity>) {
        // The given list is stored as is rather than copied, and notifyDataSetChanged rebinds all
        // rows because no per-item diff is made.
        this.mData = data
        notifyDataSetChanged()
    }
}
