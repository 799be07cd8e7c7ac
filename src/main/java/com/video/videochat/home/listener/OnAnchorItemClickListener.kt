/*
 * Declares the callbacks an anchor list raises: item taps, the coin and VIP actions, and the
 * binding of a freeze countdown cell.
 */
package com.video.videochat.home.listener

import com.video.videochat.databinding.ItemAnchorFreezeCountdownLayoutBinding
import com.video.videochat.home.data.AnchorEntity

/**
 * Clicks on an anchor list item; type is one of the codes the adapter passes (1 call, 2 profile).
 */
interface OnAnchorItemClickListener {
    fun onItemClick(anchor: AnchorEntity?, type: Int)

    fun onGetTimesByCoin(anchor: AnchorEntity?, type: Int)

    fun onGetVip(anchor: AnchorEntity?, type: Int)

    fun onFreezeCreate(binding: ItemAnchorFreezeCountdownLayoutBinding)
}
