package com.video.videochat.constants

import com.drake.serialize.serialize.annotation.SerializeConfig
import com.drake.serialize.serialize.serial
import com.drake.serialize.serialize.serialLazy

/**
 * Every key below is stored under this mmap ID. Renaming it makes all saved values read back as
 * their defaults.
 */
@SerializeConfig(mmapID = "user_config_data")
object UserConfig {
    /**
     * vipGetFreeVideoTime builds its storage key from this value once, when the object is first
     * initialised. Changing userId afterwards does not move that key to the new user.
     */
    var userId: String? by serialLazy("", "user_id")
    var nickname: String? by serialLazy("", "nickname")
    /**
     * With nothing stored, this reads as 1.
     */
    var sex: Int? by serialLazy(1, "gender")
    /**
     * Unlike the serialLazy fields, this uses serial, so it has no lazily cached value.
     */
    var imToken: String? by serial("", "im_token")
    var avatarUrl: String? by serialLazy("", "avatar_url")
    var avatarVipUrl: String? by serialLazy("", "avatar_vip_url")
    /**
     * Compare this against OPEN_VIP.
     */
    var isOpenVip: Int by serialLazy(0, "is_open_vip")
    //剩余的免费视频通话
    var freeCallLeft: Int by serialLazy(0, "freecall_left")
    //用户的token
    var token : String? by serial("", "token")
    //用户的角色类型
    var accountType: Int by serialLazy(0, "account_type")
    /** 免打扰状态 */
    var onOffDoNotDisturb: Int by serialLazy(0, "on_off_do_not_disturb")
    /** 应用内消息提醒状态 */
    var inAppPushMessage: Boolean by serialLazy(true, "setting_in_app_push_message")
    /** 推送通知状态 */
    var pushNotification: Boolean by serialLazy(true, "setting_push_notification")
    /** 登录状态 */
    var loginStatus: Int by serial(0, "login_status")
    /** 登录方式 */
    var loginType: Int by serialLazy(0, "login_type")
    /** FreeCall的次数 */
    var freeCallCount: Int by serialLazy(0, "free_call_count")
    //用户的金币余额
    var userCoinBalance: Int by serialLazy(0, "user_coin_balance")
    //用户的认证状态
    var approvalState: Int by serialLazy(0, "approval_state")
    //用户是否是首冲用户
    var firstRecharge: Boolean by serialLazy(false, "first_recharge")
    var vipPrivilege: String? by serialLazy("", "vip_privilege")
    // 键名在初始化时按当前用户ID生成
    var vipGetFreeVideoTime: Long by serialLazy(0L, userId + "_vip_get_free_video_time")

    var promotionCoinTime: Long by serialLazy(0L, "promotion_coin_time")
    var media_resources_id_list: String by serialLazy("", "media_resources_id_list")
    var gold_coin_offer_duration: Long by serialLazy(0L, "gold_coin_offer_duration")
    var gold_coin_time: Long by serialLazy(0L, "gold_coin_time")
    var bannerList: String by serialLazy("", "banner_list")
    var bonusTime: Long by serialLazy(0L, "bonus_time")

    var freezeStartTime: Long by serialLazy(0L, "freeze_start_time")
    var freezeTime: Long by serialLazy(0L, "freeze_time")
    /**
     * The default is null, so "never stored" can be told apart from an empty string.
     */
    var unfreezePrice: String? by serialLazy(null, "unfreeze_price")
    var signInfo: String? by serialLazy(null, "sign_info")
    var userCountry: String? by serialLazy(null, "user_country")
    var showPrice: Int? by serialLazy(0, "show_price")
    var freeMsgCount: Int? by serialLazy(0, "free_msg_count")
    var userCountryCode: String? by serialLazy(null, "user_country_code")
    var userLevel: Int? by serialLazy(0, "user_level")
    /**
     * The stored key is "freecall_left_vip", not the property name. Renaming the property keeps
     * old data, but changing the key string drops it.
     */
    var vipFreeVideoTimes: Int? by serialLazy(0, "freecall_left_vip")
    var isPayUser: Int? by serialLazy(0, "is_pay_user")


    /** 登录状态-登录中 */
    const val LOGINED = 1

    /** 打开VIP */
    const val OPEN_VIP = 1
    /** 认证 */
    const val APPROVAL_STATE = 1
    /** 免打扰模式 */
    const val DO_NOT_DISTURB_MODE = 1
}
