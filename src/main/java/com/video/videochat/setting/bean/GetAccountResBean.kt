/*
 * Response body carrying account-security records, a security level and available bonus gold
 * coins, each filled by Gson from its matching JSON key.
 */
package com.video.videochat.setting.bean

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean

/**
 *请求账户安全信息
 * records 列表
 * accountSecurityLevel 账号安全等级
 * bonusGoldCoins 账户可用金币
 * */
class GetAccountResBean : BaseResBean() {
    @SerializedName("records")
    var records: List<AccountListItemModel>? = null

    @SerializedName("accountSecurityLevel")
    var accountSecurityLevel = 0

    @SerializedName("bonusGoldCoins")
    var bonusGoldCoins = 0
}
