/*
 * Holds one album picture, filled from JSON by Gson through its SerializedName keys, plus a local
 * cell type.
 */
package com.video.videochat.home.data

import com.google.gson.annotations.SerializedName

/**
 * A picture of the user's album.
 */
class UserPicModel {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("url")
    var url: String? = null

    // Local only: 1 marks the leading "add picture" cell of the album lists
    var type: Int = 0
}
