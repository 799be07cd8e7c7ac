/*
 * Extends the anchor item callbacks with a follow tap that carries the item's adapter position.
 */
package com.video.videochat.home.listener

import com.video.videochat.home.data.AnchorEntity

/**
 * Anchor item clicks of the recommend/follow list, plus the follow button.
 */
interface OnRecommendItemClickListener : OnAnchorItemClickListener {
    fun onFollowClick(anchor: AnchorEntity?, position: Int)
}
