/*
 * Closed set of payment kinds, each a singleton object.
 */
package com.video.videochat.home.dialog

sealed class PayType {
    object CardType : PayType()
    object VIPType : PayType() //VIP充值
    object CoinType : PayType() //金币充值
    object GiftType : PayType() //礼物充值
    object OtherType : PayType() //其他充值
}
