/*
 * Pairs a payment type with a VIP recharge type, defaulting to OtherType and NONE.
 */
package com.video.videochat.video.bean

import com.video.videochat.home.dialog.PayType
import com.video.videochat.video.VipRechargeType

data class VideoPayType(
    var payType: PayType = PayType.OtherType,
    var openVipType: VipRechargeType = VipRechargeType.NONE
)
