package com.video.videochat.api.bean

import com.google.gson.annotations.SerializedName

/**
 * Paging body: page index (from 0) and page size.
 */
open class BasePaging(
    @SerializedName("pageIndex")
    var index: Int = 0,
    @SerializedName("pageSize")
    var size: Int = 20,
) : BaseModel()
