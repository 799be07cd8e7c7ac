/*
 * Declares the per-item callbacks of the dynamic story adapter; most carry the adapter position
 * along with the item's DynamicStoryListBean, which may be null except for translation.
 */
package com.video.videochat.home.listener

import com.video.videochat.databinding.ItemDynamicStoryHeaderBinding
import com.video.videochat.home.data.res.DynamicStoryListBean

/**
 * Clicks inside one dynamic story item, raised by the dynamic story adapter.
 */
interface OnDynamicListItemClickListener {
    fun onReportClick(position: Int, dynamic: DynamicStoryListBean?)

    fun translateContent(position: Int, dynamic: DynamicStoryListBean)

    fun praiseMoment(position: Int, praise: Boolean, dynamic: DynamicStoryListBean?)

    fun commentClick(position: Int, dynamic: DynamicStoryListBean?)

    fun dynamicHeader(binding: ItemDynamicStoryHeaderBinding)
}
