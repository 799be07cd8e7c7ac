package com.video.videochat.constants

import androidx.lifecycle.MutableLiveData
import com.drake.serialize.serialize.annotation.SerializeConfig
import com.drake.serialize.serialize.serialLazy
import com.drake.serialize.serialize.serial
import com.drake.serialize.serialize.serialLiveData
import com.video.videochat.AppKey

/**
 * Each property below is persisted under its string key in the MMKV store "app_config_data", so
 * renaming a key makes the stored value unreadable and the default applies again.
 */
@SerializeConfig(mmapID = "app_config_data")
object AppConfigData {


    /**
     * Compare isForceVip against this value; any other stored number, including the default 0,
     * means VIP is not forced.
     */
    const val FORCE_VIP = 1  // 强开VIP

    // 是否同意协议
    var agreeAgreement: Boolean by serialLazy(false, "agree_agreement")

    // H5跳转地址
    @get:JvmName("appEnvUrl") @set:JvmName("appEnvUrl") var appEnvUrl: String by serialLazy("", "app_env_url")

    // 是否强制开VIP：1（是）
    var isForceVip: Int by serialLazy(0, "is_force_vip")
    // Written as forceVip by some callers: the same stored value (setter renamed on the JVM, where
    // isForceVip's setter already has the name setForceVip).
    var forceVip: Int
        get() = isForceVip
        @JvmName("forceVip") set(value) { isForceVip = value }

    // 调用系统语言返回 ，根据成功失败，判断是否成功切换
    var changeLanguage: Boolean by serialLazy(false, "change_language")

    // 用来记录设置了哪种语言，
    @get:JvmName("transLanguage") var transLanguage: String by serialLazy("en", "trans_language")

    //服务器用的语言
    @get:JvmName("appLanguage") var appLanguage: String by serialLazy("", "app_language")

    // 设备ID
    var deviceId: String? by serialLazy("", "device_id")

    // google的广告ID
    var gpsAdid: String? by serial("", "gps_adid")

    /**
     * An empty default means no prefix is known yet, so code building flag URLs from it must
     * handle the empty case.
     */
    var flagUrlPrefix: String by serialLazy("", "flag_url_prefix")

    // 过滤国家列表添加过数据
    var filterCountryClick: Boolean by serialLazy(false, "filter_country_click")

    /**
     * The type is inferred from the default "{}", so this is stored as a String holding an empty
     * JSON object until a real value is saved.
     */
    var frequency by serialLazy("{}", "screenshot_frequency")

    // 等级权益H5地址
    var userLevelH5Page: String by serialLazy("", "user_level_page")

    // 等级权益H5地址
    var anchorLevelH5Page: String by serialLazy("", "anchor_level_page")

    // 计费说明H5地址

    var userBillingH5Page: String by serialLazy("", "user_billing_page")

    // 是否归因
    var userAttributionSuccess: Boolean by serialLazy(false, "user_attribution_success")

    //adjust参数
    val adid: MutableLiveData<String> by serialLiveData("", "adid")
    /**
     * Exposed as LiveData so observers receive updates; the initial value is read from storage
     * under the same key.
     */
    val adjustNetwork: MutableLiveData<String> by serialLiveData("", "adjust_network") //渠道
    val adjustCampaign: MutableLiveData<String> by serialLiveData("", "adjust_campaign") //广告计划

    //勿扰模式--开始时间
    var downTimeBegin: String by serialLazy("", "downTimeBegin")

    //勿扰模式--结束时间
    var downTimeEnd: String by serialLazy("", "downTimeEnd")

    //勿扰模式--开关
    var downTimeToggle: Boolean by serialLazy(false, "downTimeToggle")


    /******************************Notification******************************/
    //是否响铃
    var ring: Boolean by serialLazy(false, "ring")

    //是否振动
    var vibrate: Boolean by serialLazy(false, "vibrate")

    //文件名字-- Int :小图标（同 push 所用小图标）
    var notificationSmallIconId: Int by serialLazy(0, "notificationSmallIconId")

    //文件名字-- String: 音频文件资源（需要前后端协定）
    var notificationSound: String by serialLazy("", "notificationSound")

    //是否隐藏通知内容
    var hideContent: Boolean by serialLazy(false, "hideContent")

    //Int -- 0 不显示灯光
    var ledargb: Int by serialLazy(0, "ledargb")

    //ms -- 0 不显示灯光
    var ledonms: Int by serialLazy(0, "ledonms")

    //ms -- 0 不显示灯光
    var ledoffms: Int by serialLazy(0, "ledoffms")


    /**
     * Defaults to false until a stored value exists, like the other notification switches.
     */
    var titleOnlyShowAppName: Boolean by serialLazy(false, "titleOnlyShowAppName")

    /**
     * Stored flag read on demand; false means notifications are not folded.
     */
    var notificationFolded: Boolean by serialLazy(false, "notificationFolded")

    //小红点数量
    var notificationEntrance: String by serialLazy("", "notificationEntrance")

    /******************************Notification******************************/

    //im支付
    var imMessagePayMediaIdList: ArrayList<String> by serialLazy(ArrayList<String>(), "imMessagePayMediaIdList")

    //金币充值列表
    @get:JvmName("coinPayGoodsList") @set:JvmName("coinPayGoodsList") var coinPayGoodsList: String by serial("", "coinPayGoodsList")

    //vip订阅列表
    @get:JvmName("vipPayGoodsList") @set:JvmName("vipPayGoodsList") var vipPayGoodsList: String by serial("", "vipPayGoodsList")

    //vip+金币充值列表
    @set:JvmName("allPayGoodsList") var allPayGoodsList: String by serial("", "allPayGoodsList")

    //连续订阅列表
    @get:JvmName("subscriptionGoodsList") var subscriptionGoodsList: String? by serial("", "subscriptionGoodsList")


    //是否开启在线翻译 （后台控制）（VideoCall界面）（0：不开启  1：开启）
    @get:JvmName("isOpenTranslationValue") var isOpenTranslation: Int by serialLazy(0, "isOpenTranslation")
    fun isOpenTranslation(): Int = isOpenTranslation


    //zego aapId
    @set:JvmName("zegoAppId") var zegoAppId: Long by serial(AppKey.ZEGO_APP_ID, "zego_app_id")

    //zego sign
    @set:JvmName("zegoAppSign") var zegoAppSign: String by serial(AppKey.ZEGO_APP_SIGN, "zego_app_sign")

    //nim app  key
    @get:JvmName("nimAppKey") @set:JvmName("nimAppKey") var nimAppKey: String? by serial(AppKey.NIM_APP_KEY, "nim_app_key")

    //aes key
    var aesAppKey: String by serial(AppKey.AES_KEY_NORMAL, "aes_app_key")

    //aes key
    @set:JvmName("aesKey") var aesKey: String by serial(AppKey.AES_KEY_NORMAL, "aes_key")

    //gift data
    var giftList by serialLazy("", "gift_list_data")

    //country list
    var countryList by serialLazy("", "country_list_data")

    //video上报的天 （保存数据 主要判断是哪天没有上传上报的数据）
    var videoLogUploadDate: Long by serialLazy(0L, "video_log_upload_date")

    //免费多少次电话 间隔时间 ( 如 12小时（12*3600 =43200）安装后多少秒后, 第一次获得免费电话）
    @get:JvmName("timeIntervalForFreeTimes") var timeIntervalForFreeTimes: Int by serialLazy(21600, "get_free_calls_interval_time")

    //（每次获取电话次数 ，过期时间 ） 如每次三次电话，3天过期 （获取的电话次数有效期）
    var freeTimesExpiredAt: Int by serialLazy(600, "get_free_calls_effective_time")

    /**
     * Uses serial rather than serialLazy, so every read and write goes to storage directly instead
     * of through a cached value.
     */
    var isEnableCountryGroup: Int by serial(1, "is_enable_country_group")
    // Written as enableCountryGroup by some callers: the same stored value (setter renamed on the
    // JVM, where isEnableCountryGroup's setter already has the name setEnableCountryGroup).
    var enableCountryGroup: Int
        get() = isEnableCountryGroup
        @JvmName("enableCountryGroup") set(value) { isEnableCountryGroup = value }

    // Accessor-style forms (getX()/setX()) that callers use next to the properties; the properties'
    // own JVM accessors are renamed above so both can be declared.
    fun setAesKey(value: String) { aesKey = value }
    fun setAllPayGoodsList(value: String) { allPayGoodsList = value }
    fun getAppEnvUrl(): String = appEnvUrl
    fun setAppEnvUrl(value: String) { appEnvUrl = value }
    fun getAppLanguage(): String = appLanguage
    fun getCoinPayGoodsList(): String = coinPayGoodsList
    fun setCoinPayGoodsList(value: String) { coinPayGoodsList = value }
    fun getNimAppKey(): String? = nimAppKey
    fun setNimAppKey(value: String?) { nimAppKey = value }
    fun getSubscriptionGoodsList(): String? = subscriptionGoodsList
    fun getTimeIntervalForFreeTimes(): Int = timeIntervalForFreeTimes
    fun getTransLanguage(): String = transLanguage
    fun getVipPayGoodsList(): String = vipPayGoodsList
    fun setVipPayGoodsList(value: String) { vipPayGoodsList = value }
    fun setZegoAppId(value: Long) { zegoAppId = value }
    fun setZegoAppSign(value: String) { zegoAppSign = value }


}
