/*
 * Gson-mapped gift list response holding the records list and a total count, next to whatever
 * BaseResBean carries.
 */
package com.video.videochat.im.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean

data class GiftListResBean(
    @SerializedName("records") var records: MutableList<GiftListItemModel>,
    @SerializedName("total") var total: Int,
) : BaseResBean()
