/*
 * Holds the signed-in user's profile, settings, counters and server-provided values as properties,
 * each persisted through a drake serialize delegate that reads and writes the store named by the
 * annotation. Every delegate takes a default, returned when nothing is stored under its key, and a
 * key string that is independent of the Kotlin property name. Most properties use serialLazy,
 * which keeps the value in memory after the first read, while imToken, token, loginStatus and
 * vipGetFreeVideoTime use serial. vipGetFreeVideoTime builds a fresh delegate on each access, so
 * for userId "42" it uses the key "42_vip_get_free_video_time". The accessor functions at the end
 * give Java-style getX/setX names that return or assign the same stored values.
 */
package com.video.videochat.constants

import com.drake.serialize.serialize.annotation.SerializeConfig
import com.drake.serialize.serialize.serial
import com.drake.serialize.serialize.serialLazy

/**
 * Every delegate in this object shares this one mmapID, so keys must be unique within the object;
 * two properties with the same key would overwrite each other.
 */
@SerializeConfig(mmapID = "user_config_data")
object UserConfig {
    /**
     * vipGetFreeVideoTime builds its storage key from this value on every read and write, so it
     * always follows the current user.
     */
    @get:JvmName("userId") @set:JvmName("userId") var userId: String? by serialLazy("", "user_id")
    /**
     * The stored key "nickname" is the only one here that matches its property name exactly, so
     * renaming this property would not change which value it reads.
     */
    @get:JvmName("nickname") @set:JvmName("nickname") var nickname: String? by serialLazy("", "nickname")
    /**
     * Reads 1, not 0 or null, until a value is stored under "gender"; the property stays nullable,
     * so null can still be written.
     */
    @get:JvmName("sex") @set:JvmName("sex") var sex: Int? by serialLazy(1, "gender")
    /**
     * Uses serial rather than serialLazy, so it has no in-memory copy after the first read.
     */
    @get:JvmName("imToken") @set:JvmName("imToken") var imToken: String? by serial("", "im_token")
    @get:JvmName("avatarUrl") @set:JvmName("avatarUrl") var avatarUrl: String? by serialLazy("", "avatar_url")
    /**
     * Only the getter is renamed, so the JVM setter keeps the name setAvatarVipUrl.
     */
    @get:JvmName("avatarVipUrl") var avatarVipUrl: String? by serialLazy("", "avatar_vip_url")
    /**
     * Defaults to 0; the OPEN_VIP constant below holds the value 1.
     */
    var isOpenVip: Int by serialLazy(0, "is_open_vip")
    // Written as openVip by some callers: the same stored value (its setter is renamed on the JVM,
    // where isOpenVip's setter already has the name setOpenVip).
    var openVip: Int
        get() = isOpenVip
        @JvmName("openVip") set(value) { isOpenVip = value }
    //剩余的免费视频通话
    @get:JvmName("freeCallLeft") var freeCallLeft: Int by serialLazy(0, "freecall_left")
    //用户的token
    @set:JvmName("token") var token : String? by serial("", "token")
    //用户的角色类型
    @get:JvmName("accountType") @set:JvmName("accountType") var accountType: Int by serialLazy(0, "account_type")
    /** 免打扰状态 */
    @get:JvmName("onOffDoNotDisturb") @set:JvmName("onOffDoNotDisturb") var onOffDoNotDisturb: Int by serialLazy(0, "on_off_do_not_disturb")
    /** 应用内消息提醒状态 */
    @get:JvmName("inAppPushMessage") @set:JvmName("inAppPushMessage") var inAppPushMessage: Boolean by serialLazy(true, "setting_in_app_push_message")
    /** 推送通知状态 */
    @get:JvmName("pushNotification") @set:JvmName("pushNotification") var pushNotification: Boolean by serialLazy(true, "setting_push_notification")
    /** 登录状态 */
    @set:JvmName("loginStatus") var loginStatus: Int by serial(0, "login_status")
    /** 登录方式 */
    @get:JvmName("loginType") @set:JvmName("loginType") var loginType: Int by serialLazy(0, "login_type")
    /** FreeCall的次数 */
    @get:JvmName("freeCallCount") var freeCallCount: Int by serialLazy(0, "free_call_count")
    //用户的金币余额
    @get:JvmName("userCoinBalance") var userCoinBalance: Int by serialLazy(0, "user_coin_balance")
    //用户的认证状态
    @set:JvmName("approvalState") var approvalState: Int by serialLazy(0, "approval_state")
    //用户是否是首冲用户
    var firstRecharge: Boolean by serialLazy(false, "first_recharge")
    /**
     * Kept as one string under "vip_privilege", with no parsing here.
     */
    var vipPrivilege: String? by serialLazy("", "vip_privilege")
    // 键名在每次读写时按当前用户ID生成
    @get:JvmName("vipGetFreeVideoTime") @set:JvmName("vipGetFreeVideoTime") var vipGetFreeVideoTime: Long
        get() = serial(0L, userId + "_vip_get_free_video_time").getValue(this, ::vipGetFreeVideoTime)
        set(value) { serial(0L, userId + "_vip_get_free_video_time").setValue(this, ::vipGetFreeVideoTime, value) }

    /**
     * Stored under a fixed key, so unlike vipGetFreeVideoTime it is shared by every userId.
     */
    @get:JvmName("promotionCoinTime") @set:JvmName("promotionCoinTime") var promotionCoinTime: Long by serialLazy(0L, "promotion_coin_time")
    /**
     * These snake_case properties get the default JVM accessors (getMedia_resources_id_list and so
     * on), since none is renamed.
     */
    var media_resources_id_list: String by serialLazy("", "media_resources_id_list")
    var gold_coin_offer_duration: Long by serialLazy(0L, "gold_coin_offer_duration")
    var gold_coin_time: Long by serialLazy(0L, "gold_coin_time")
    /**
     * Held as a single string and read back exactly as it was written.
     */
    @get:JvmName("bannerList") var bannerList: String by serialLazy("", "banner_list")
    @set:JvmName("bonusTime") var bonusTime: Long by serialLazy(0L, "bonus_time")

    /**
     * Both freeze values default to 0L until they are written.
     */
    @get:JvmName("freezeStartTime") var freezeStartTime: Long by serialLazy(0L, "freeze_start_time")
    @get:JvmName("freezeTime") var freezeTime: Long by serialLazy(0L, "freeze_time")
    /**
     * Defaults to null rather than "", so an unset value reads back as null.
     */
    var unfreezePrice: String? by serialLazy(null, "unfreeze_price")
    @set:JvmName("signInfo") var signInfo: String? by serialLazy(null, "sign_info")
    var userCountry: String? by serialLazy(null, "user_country")
    /**
     * Nullable, but reads 0 until a value is stored.
     */
    @get:JvmName("showPrice") var showPrice: Int? by serialLazy(0, "show_price")
    @get:JvmName("freeMsgCount") var freeMsgCount: Int? by serialLazy(0, "free_msg_count")
    var userCountryCode: String? by serialLazy(null, "user_country_code")
    @get:JvmName("userLevel") var userLevel: Int? by serialLazy(0, "user_level")
    /**
     * Uses its own key "freecall_left_vip", separate from freeCallLeft's "freecall_left".
     */
    @get:JvmName("vipFreeVideoTimes") var vipFreeVideoTimes: Int? by serialLazy(0, "freecall_left_vip")
    /**
     * The getter is renamed because a property whose name starts with "is" gets a JVM getter
     * called isPayUser(), which would clash with the function isPayUser() below.
     */
    @get:JvmName("isPayUserValue") var isPayUser: Int? by serialLazy(0, "is_pay_user")
    // Written as payUser and read as isPayUser() by some callers: the same stored value.
    var payUser: Int?
        get() = isPayUser
        /**
         * Renamed because the default setter name setPayUser is already taken by isPayUser's own
         * setter.
         */
        @JvmName("payUser") set(value) { isPayUser = value }
    /**
     * Returns the same stored value as the property and can be null.
     */
    fun isPayUser(): Int? = isPayUser

    // Accessor-style forms (getX()/setX()) that callers use next to the properties; the properties'
    // own JVM accessors are renamed above so both can be declared.
    fun getAccountType(): Int = accountType
    fun setAccountType(value: Int) { accountType = value }
    fun setApprovalState(value: Int) { approvalState = value }
    fun getAvatarUrl(): String? = avatarUrl
    fun setAvatarUrl(value: String?) { avatarUrl = value }
    fun getAvatarVipUrl(): String? = avatarVipUrl
    fun getBannerList(): String = bannerList
    fun setBonusTime(value: Long) { bonusTime = value }
    fun getFreeCallCount(): Int = freeCallCount
    fun getFreeCallLeft(): Int = freeCallLeft
    fun getFreeMsgCount(): Int? = freeMsgCount
    fun getFreezeStartTime(): Long = freezeStartTime
    fun getFreezeTime(): Long = freezeTime
    /**
     * Turns a stored null into "", so Java callers never get null from this getter.
     */
    fun getImToken(): String = imToken ?: ""
    fun setImToken(value: String?) { imToken = value }
    fun getInAppPushMessage(): Boolean = inAppPushMessage
    fun setInAppPushMessage(value: Boolean) { inAppPushMessage = value }
    fun setLoginStatus(value: Int) { loginStatus = value }
    fun getLoginType(): Int = loginType
    fun setLoginType(value: Int) { loginType = value }
    fun getNickname(): String? = nickname
    fun setNickname(value: String?) { nickname = value }
    fun getOnOffDoNotDisturb(): Int = onOffDoNotDisturb
    fun setOnOffDoNotDisturb(value: Int) { onOffDoNotDisturb = value }
    fun getPromotionCoinTime(): Long = promotionCoinTime
    fun setPromotionCoinTime(value: Long) { promotionCoinTime = value }
    fun getPushNotification(): Boolean = pushNotification
    fun setPushNotification(value: Boolean) { pushNotification = value }
    fun getSex(): Int? = sex
    fun setSex(value: Int?) { sex = value }
    fun getShowPrice(): Int? = showPrice
    fun setSignInfo(value: String?) { signInfo = value }
    fun setToken(value: String?) { token = value }
    fun getUserCoinBalance(): Int = userCoinBalance
    /**
     * Same null-to-"" conversion as getImToken; the userId property itself can still return null.
     */
    fun getUserId(): String = userId ?: ""
    fun setUserId(value: String?) { userId = value }
    fun getUserLevel(): Int? = userLevel
    fun getVipFreeVideoTimes(): Int? = vipFreeVideoTimes
    /**
     * Goes through the per-user key, so the result changes when userId changes.
     */
    fun getVipGetFreeVideoTime(): Long = vipGetFreeVideoTime
    fun setVipGetFreeVideoTime(value: Long) { vipGetFreeVideoTime = value }


    /** 登录状态-登录中 */
    const val LOGINED = 1

    /** 打开VIP */
    const val OPEN_VIP = 1
    /** 认证 */
    const val APPROVAL_STATE = 1
    /** 免打扰模式 */
    const val DO_NOT_DISTURB_MODE = 1
}
