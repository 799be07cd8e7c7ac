/*
 * Integer view types for rows in a dynamic story list, from header to empty.
 */
package com.video.videochat.home.data

object DynamicStoryListItemType {
    const val TYPE_HEADER = 0
    const val TYPE_TEXT = 1
    const val TYPE_TEXT_IMAGE = 2
    const val TYPE_TEXT_VIDEO = 3
    const val TYPE_EMPTY = 4
}
