/*
 * Gson model of one bound account. Only accountNumber is read, and it is null when the key is
 * absent.
 */
package com.video.videochat.setting.bean

import com.google.gson.annotations.SerializedName

/**
 * A bound account of the user (GetAccountResBean.records).
 */
class AccountListItemModel {
    @SerializedName("accountNumber")
    var accountNumber: String? = null
}
