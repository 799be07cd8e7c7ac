/*
 * Holds the icon and text views of one inflated item_vip_welfare row, so AutoPollAdapter can fill
 * them on each bind without looking them up again.
 */
package com.video.videochat.im.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.video.videochat.R

class VipWelfareListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var ivPrivilegeIcon: ImageView
    var tvPrivilegeText: TextView

    /**
     * Both ids must exist in the layout, or the cast fails when the holder is built.
     */
    init {
        ivPrivilegeIcon = itemView.findViewById<View>(R.id.iv_privilege_icon) as ImageView
        tvPrivilegeText = itemView.findViewById<View>(R.id.tv_privilege_text) as TextView
    }
}
