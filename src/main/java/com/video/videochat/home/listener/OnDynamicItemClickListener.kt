/*
 * Declares the moment actions a dynamic story list raises to its host, each keyed by moment id,
 * position or user, plus the header binding.
 */
package com.video.videochat.home.listener

import com.video.videochat.databinding.ItemDynamicStoryHeaderBinding

/**
 * Actions raised from the dynamic story list to its host.
 */
interface OnDynamicItemClickListener {
    fun dynamicHeader(binding: ItemDynamicStoryHeaderBinding)

    fun report(userId: String?, reportedType: Int, reportedReason: String, reportedContentId: String?)

    fun disLikeMoment(position: Int, momentId: String)

    fun praiseMoment(momentId: String)

    fun showCommentDialog(momentId: String, modelPosition: Int)

    fun deleteMoment(position: Int, momentId: String)
}
