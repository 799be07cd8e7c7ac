/*
 * Feeds a RecyclerView an endless loop of welfare items. It reports Int.MAX_VALUE items and maps
 * each position back onto the backing list with a modulo, so scrolling wraps around the same
 * entries. Each row gets a bitmap decoded from the item's iconUrl as a resource id, plus its
 * iconText.
 */
package com.video.videochat.im.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.video.videochat.R
import com.video.videochat.home.data.VipWelfareBean

class AutoPollAdapter(private val mContext: Context, list: MutableList<VipWelfareBean>) : RecyclerView.Adapter<VipWelfareListHolder>() {
    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show up on the
     * next bind.
     */
    private val mData: MutableList<VipWelfareBean> = list

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VipWelfareListHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_vip_welfare, viewGroup, false)
        return VipWelfareListHolder(view)
    }

    /**
     * The list must not be empty, since position % 0 throws; with 3 items, position 7 shows item 7
     * % 3 = 1.
     */
    override fun onBindViewHolder(holder: VipWelfareListHolder, position: Int) {
        // The item count is effectively endless, so positions wrap around the data
        val item = mData[position % mData.size]
        holder.ivPrivilegeIcon.setImageBitmap(BitmapFactory.decodeResource(mContext.resources, item.iconUrl))
        holder.tvPrivilegeText.text = item.iconText
    }

    override fun getItemCount(): Int {
        // The real list size matters only in onBindViewHolder, where positions are wrapped.
        return Int.MAX_VALUE
    }
}
