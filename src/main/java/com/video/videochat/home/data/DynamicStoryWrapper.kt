package com.video.videochat.home.data

import com.video.videochat.home.data.res.DynamicStoryListBean

/**
 * The default itemType of 0 equals DynamicStoryListItemType.TYPE_HEADER.
 */
data class DynamicStoryWrapper(
        var dynamic: DynamicStoryListBean? = null,
        var itemType: Int = 0
) {
    // Callers also name the item type modelType, as constructor argument and as property.
    constructor(modelType: Int) : this(null, modelType)

    var modelType: Int
        get() = itemType
        set(value) {
            itemType = value
        }

    companion object {
        // A moment the user disliked; the list has no own layout for it and shows it as a text row
        const val TYPE_DISLIKE = 5

        // The empty-list placeholder row
        const val TYPE_ONLY_EMPTY_VIEW = DynamicStoryListItemType.TYPE_EMPTY
    }
}
