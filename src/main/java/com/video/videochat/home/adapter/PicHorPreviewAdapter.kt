/*
 * Feeds a horizontal RecyclerView of UserPicModel pictures. Each row inflates
 * item_pic_hor_preview_layout into a PicHorPreviewHolder that receives both click callbacks, and
 * binding hands the position and model to that holder. setData replaces the whole list and redraws
 * every row.
 */
package com.video.videochat.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.video.videochat.R
import com.video.videochat.databinding.ItemPicHorPreviewLayoutBinding
import com.video.videochat.home.data.UserPicModel

class PicHorPreviewAdapter(
    var imageClick: ((Int, UserPicModel) -> Unit)?,
    var vipClick: (() -> Unit)?,
) : RecyclerView.Adapter<PicHorPreviewHolder>() {

    var mData = mutableListOf<UserPicModel>()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PicHorPreviewHolder {
        // The callbacks are passed by value when a holder is created, so reassigning imageClick or
        // vipClick later only affects holders created afterwards.
        val holder = PicHorPreviewHolder(
            ItemPicHorPreviewLayoutBinding.bind(
                LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.item_pic_hor_preview_layout, parent, false)
            ), imageClick, vipClick
        )
        return holder
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: PicHorPreviewHolder, position: Int) {
        holder.bindData(position, mData[position])
    }

    fun setData(data: MutableList<UserPicModel>) {
        // The caller's list is stored by reference, not copied, so later changes the caller makes
        // to it appear on the next bind.
        mData = data
        notifyDataSetChanged()
    }
}
