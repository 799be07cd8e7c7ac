/*
 * Keys that name events posted and observed across the app. Matching is by exact string value, so
 * both sides must share these constants.
 */
package com.video.videochat.constants

object EventBusKey {
    const val IM_MESSAGE_UPDATE = "im_message_Update" //IM消息更新
    const val IM_MESSAGE_UNREAD = "im_message_Unread" //IM未读消息条数
    const val IM_MESSAGE_FOLLOW_ANCHOR = "im_message_follow_anchor" //IM消息关注主播更新
    const val IM_MESSAGE_FOLLOW_USER = "im_message_follow_user" //IM消息关注用户更新
    const val PAY_SUCCESS_COIN_OR_VIP = "pay_success_coin_or_vip" //支付成功（金币或会员）
    const val COIN_UP_DATA = "coin_up_data"
}
