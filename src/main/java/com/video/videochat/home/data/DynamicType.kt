/*
 * Content-kind codes for a dynamic, numbered differently from the row types in
 * DynamicStoryListItemType.
 */
package com.video.videochat.home.data

object DynamicType {
    const val TYPE_TEXT_VIDEO = 1
    const val TYPE_TEXT_IMAGE = 2
    const val TYPE_TEXT = 3
}
