/*
 * Agreed error codes that callers compare against a response code to pick a reaction, such as
 * insufficient balance, a blocked call or an offline anchor.
 */
package com.video.videochat.constants

object ErrorCode {
    //目前约定的错误码
    const val COIN_ERROR_CODE = -969    //余额不足
    const val VIP_ERROR_CODE = -1278    //会员才允许访问
    const val BLACK_ERROR_CODE = -933   //黑名单控制，已被此主播拉黑，无法开始视频聊天
    const val ANCHOR_OFFLINE_ERROR_CODE = -970  //主播不在线
    /**
     * This is the only positive code here; all the others are negative.
     */
    const val VIDEO_ERROR_CODE = 1000   //提示已存在通话
    const val VIDEO_RESERVING_CODE = -999   //正在跟主播视频中
    const val VIDEO_VIDEO_MATCH_CLICK_TOO_FAST_CODE = -1249   //点击太快
    const val REGISTER_ERROR_CODE = -1280 //您暂不符合注册条件
    const val ACCOUNT_UNBIND = -2026  // 账号未绑定
    const val ACCOUNT_BIND = -2025   // 账号已绑定
}
