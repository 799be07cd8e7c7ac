/*
 * Wraps a comment page whose records array holds CommentListBean items.
 */
package com.video.videochat.home.data.res

import com.google.gson.annotations.SerializedName

data class CommentReqBean(
    @SerializedName("records")

    var records: MutableList<CommentListBean>?
)
