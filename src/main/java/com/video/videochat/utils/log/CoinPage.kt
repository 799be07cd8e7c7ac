package com.video.videochat.utils.log

/**
 * Event keys for coin entry points and the coin dialog opened from the "mine" page.
 */
object CoinPage {


    //首页-金币入口打开
    const val COIN_PAGE_HOME_SAVE_COINS: String = "coinPage_homeSavecoins"

    //匹配-金币入口打开
    const val COIN_PAGE_MATCH_SAVE_COINS: String = "coinpage_matchSavecoins"

    //我的-钱袋子入口打开
    const val COIN_PAGE_MINE: String = "coinPage_mine"

    //我的-金币弹窗 打开
    const val COIN_PAGE_MINE_APPEAR: String = "coinPagemine_appear"

    //我的-金币弹窗 商品点击
    const val COIN_PAGE_MINE_CLICK: String = "coinPagemine_click_" //加后缀

    //我的-金币弹窗 图标
    const val COIN_PAGE_MINE_GOOGLE_PAY: String = "coinPagemine_googlePay"

    // 我的 - 金币弹窗 close
    const val COIN_PAGE_MINE_CLOSE: String = "coinPagemine_close"


    //我的-我的订阅
    const val COIN_PAGE_MY_SUBSCRIPTION: String = "coinPage_mySubscription"


}
