package com.video.videochat.setting.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean

/**
 * 拉黑列表返回对象
 * records 列表数据
 * total 总数
 * */
data class BlockListResBean(
    @SerializedName("records")
    var records: List<BlockListItemModel>?,
    @SerializedName("total")
    var total: Int,
) : BaseResBean()
