/*
 * Holds string keys for VIP page events, such as opening the page, clicking a plan, paying through
 * Google and closing. It also holds keys for the entry points that lead to the page, plus a
 * settings subscription entry. All of these are plain constants, so callers send or compare them
 * exactly as written.
 */
package com.video.videochat.utils.log

object VipPage {


    //VIP页 打开
    const val VIP_PAGE_APPEAR: String = "vipPage_appear"

    //VIP页 1个月方案点击
    const val VIP_PAGE_CLICK_SUB1MO: String = "vipPage_clickSub1mo"

    //VIP页 3个月方案点击
    const val VIP_PAGE_CLICK_SUB3MO: String = "vipPage_clickSub3mo"

    //VIP页 12个月方案点击
    const val VIP_PAGE_CLICK_SUB12MO: String = "vipPage_clickSub12mo"

    //VIP页 谷歌支付按钮点击
    const val VIP_PAGE_GOOGLE_PAY: String = "vipPage_googlePay"

    // VIP页关闭
    const val VIP_PAGE_CLOSE: String = "vipPage_close"


    /**  VIP弹窗入口 Start*/

    //我的页
    const val MINE_CLICK_VIP: String = "mine_click_vip"

    //批匹配升级VIP
    const val CAM_MEET_CLICK_UNLIMITED: String = "camMeet_click_unlimited"

    //聊天页解锁VIP
    const val CHAT_PAGE_CLICK_SUB_VIP: String = "chatPage_click_subVip"

    //动态发布
    const val MOMENT_CLICK_RELEASE: String = "moments_click_release"

    //视频呼叫页切换VIP
    const val VIDEO_CALL_CLICK_SWITCH: String = "videoCall_click_switch"

    //其他页面所需订阅VIP页面(寻找VIP入口)
    const val UNLOCK_VIDEO_SHOW: String= "unlock_videoShow"
    /**
     * Both unlock_ keys belong to the entry-point group, which runs until the End marker below.
     */
    const val UNLOCK_COUNTRY: String= "unlock_country"
    /**  VIP弹窗入口 End*/

    //设置订阅入口
    const val SETTINGS_SUBSCRIPTION: String= "settings_subscription"
}
