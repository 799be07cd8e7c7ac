package com.video.videochat.utils.log

/**
 * Event keys for the coin dialog, sent as event_key values.
 */
object CoinDialogPage {


    //金币弹窗 打开
    const val COIN_PAGE_APPEAR: String = "coinPage_appear"

    //金币弹窗 商品点击
    const val COIN_PAGE_CLICK: String = "coinPage_click_" //加后缀

    //金币弹窗 图标
    const val COIN_PAGE_GOOGLE_PAY: String = "coinPage_googlePay"

    // 金币弹窗 close
    const val COIN_PAGE_CLOSE: String = "coinPage_close"


    /**  金币弹窗 触发入口 -- 开始 */
    //视频聊天 - 拨打/接听
    const val COIN_PAGE_VIDEO: String = "coinPage_videoEnd"

    //使用礼物 - 送礼物
    const val COIN_PAGE_GIFT_TOP_UP: String = "coinPage_giftTopup"

    //发送语音和图片
    const val COIN_PAGE_MSG_PHOTO: String = "coinPage_msgPhoto"

    //随机匹配 - 拨打
    const val COIN_PAGE_VIDEO_CALL: String = "coinPage_videoCall"

    /**  点击按钮 - 开始 */
    //聊天页 - 送礼物图标
    const val COIN_PAGE_GIFT_BTN: String = "coinPage_giftBtn"

    //聊天页 - 发语音和图片图标
    const val COIN_PAGE_NSG_TOP_UP: String = "coinPage_msgTopup"

    //随机匹配 - 视频接听
    const val COIN_PAGE_VIDEO_END: String = "coinPage_videoEnd"

    //随机匹配 - 拨打
    const val COIN_PAGE_VIDEO_BTN: String = "coinPage_videoBtn"
}
