/*
 * Maps banner jump kinds to integer codes drawn from IntegerType indices, exposed through value.
 */
package com.video.videochat.ext

import com.video.videochat.constants.IntegerType

/**
 * No lookup from an integer code back to a constant is defined here, so callers must search
 * entries by value.
 */
enum class BannerJumpType(val value: Int){
    JUMP_WEB_VIEW_TYPE(IntegerType.Three.index),  //跳转到webview
    COIN_RECHARGE_TYPE(IntegerType.Five.index),  //跳转到金币充值
    ANCHOR_LIST_TYPE(IntegerType.Six.index),  //跳转到主播列表
    GAME_TYPE(IntegerType.Seven.index),  //跳转到游戏
    NO_JUMP(IntegerType.Nine.index),
    H5_PAGE_TYPE(IntegerType.Ten.index),//H5页面
    CHRISTMAS_PAGE_TYPE(IntegerType.Eleven.index),//跳转圣诞主题
    H5_ACTIVITY_TYPE(IntegerType.Twelve.index),//跳转活动H5页面
    VIP_RECHARGE_TYPE(IntegerType.Thirteen.index),//跳转VIP充值页面
    COIN_DIALOG_TYPE(IntegerType.Fourteen.index),//跳转金币充值弹窗
    MATCH_CARD_TYPE(IntegerType.Fifteen.index),//跳转匹配卡充值页面
    JUMP_BROWSER_TYPE(IntegerType.Sixteen.index),//调起系统浏览器
}
