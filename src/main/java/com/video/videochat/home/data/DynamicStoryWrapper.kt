package com.video.videochat.home.data

import com.video.videochat.home.data.res.DynamicStoryListBean

/**
 * The default itemType of 0 equals DynamicStoryListItemType.TYPE_HEADER.
 */
data class DynamicStoryWrapper(
        var dynamic: DynamicStoryListBean? = null,
        var itemType: Int = 0
)
