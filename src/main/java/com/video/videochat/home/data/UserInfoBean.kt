/*
 * Carries one user's profile as Gson parses it from JSON, each property bound to its key by
 * @SerializedName, on top of whatever BaseResBean adds. Gson builds it through the no-argument
 * constructor, so keys missing from the JSON keep the initial values here, mostly 0 or null. Many
 * flags are Int codes, and the companion constants name some of them. focusOn and isFocusOn() read
 * and write the same follow state as isFocusOn.
 */
package com.video.videochat.home.data

import com.google.gson.annotations.SerializedName
import com.video.videochat.api.bean.BaseResBean
import java.io.Serializable

class UserInfoBean : BaseResBean(), Serializable {

    @SerializedName("hasAvatarUrl")
    var hasAvatarUrl:Int = 0

    @SerializedName("friends")
    var friends: String? = null

    @SerializedName("userId")
    var userId: String? = null

    /**
     * The JSON key starts with a capital R, and it must match exactly or role stays null.
     */
    @SerializedName("Role")
    var role: String? = null

    @SerializedName("countryCode")
    var countryCode: String? = null

    @SerializedName("sex")
    var sex: Int = 0

    @SerializedName("avatarUrl")
    var avatarUrl: String? = null

    @SerializedName("hasRecharge")
    var hasRecharge: Int = 0

    @SerializedName("nickname")
    var nickname: String? = null

    /**
     * Defaults to "20" only when the key is absent; an explicit JSON null still sets it to null.
     */
    @SerializedName("age")
    var age: String? = "20"

    @SerializedName("signature")
    var signature: String? = null

    @SerializedName("focusOnCount")
    var focusOnCount: String? = null

    @SerializedName("fansCount")
    var fansCount: String? = null

    @SerializedName("friendsCount")
    var friendsCount: String? = null

    @SerializedName("birthday")
    var birthday: String? = null

    @SerializedName("pictureFrame")
    var pictureFrame: String? = null

    @SerializedName("voicePrice")
    var voicePrice: Int = 0

    @SerializedName("freeVideoTimes")
    var freeVideoTimes: Int = 0

    /**
     * Each element is parsed as a VideoInformationBean.
     */
    @SerializedName("bcUrls")
    var bcUrls: List<VideoInformationBean>? = null

    @SerializedName("photos")
    var photos: List<UserPicModel>? = null

    /**
     * A value of 2 equals ACCOUNT_TYPE_ANCHOR in the companion.
     */
    @SerializedName("identity")
    var identity: Int = 0    //1:用户,2:主播


    @SerializedName("isOpenTranslate")
    var isOpenTranslate: Int = 0


    @SerializedName("inBlacklist")
    var inBlacklist: Int = 0    //0:不在用戶的黑名單內,1:在用戶的黑名單內


    /**
     * The getter is renamed to isFocusOnValue so it does not clash with the isFocusOn() function
     * below; 1 equals FOLLOWED.
     */
    @SerializedName("isFocusOn")
    @get:JvmName("isFocusOnValue")
    var isFocusOn: Int = 0    //0:沒有關注 1:關注


    @SerializedName("isBindGoogle")
    var isBindGoogle: String? = null   //" ":not login,value-->login

    @SerializedName("evaruateCount")
    var evaruateCount: Int = 0

    @SerializedName("evaruateSum")
    var evaruateSum: Int = 0

    @SerializedName("activeMinCount")
    var activeMinCount: Int = 0

    @SerializedName("matchCardCount")
    var matchCardCount: Int = 0

    @SerializedName("intimacy")
    var intimacy: Int = 0

    @SerializedName("level")
    var level: Int = 0

    @SerializedName("lang")
    var lang: String? = null

    @SerializedName("dndstatus")
    var dndstatus: String? = null

    @SerializedName("accountSecurityLevel")
    var accountSecurityLevel: Int = 0

    @SerializedName("weekStar")
    var weekStar: String? = null

    /**
     * Starts as an empty string rather than null when the key is absent.
     */
    @SerializedName("isVipRequired")
    var isVipRequired: String? = ""// false:not need, true:need


    @SerializedName("pendingAvatarUrl")
    var pendingAvatarUrl: String? = null

    @SerializedName("pendingNike")
    var pendingNike: String? = null

    @SerializedName("pendingSignature")
    var pendingSignature: String? = null

    @SerializedName("disturbStatus")
    var disturbStatus: Int = 0

    @SerializedName("uploadAvatarUrl")
    var uploadAvatarUrl: String? = null

    @SerializedName("onlineState")
    var onlineState: Int = 0

    /**
     * Renamed getter, as for isFocusOn, leaving room for the isVip() function.
     */
    @SerializedName("isVip")
    @get:JvmName("isVipValue")
    var isVip: Int = 0

    @SerializedName("vipExpiredDate")
    var vipExpiredDate: String? = null

    @SerializedName("vipExpiredAt")
    var vipExpiredAt: Long = 0L

    @SerializedName("vipFreeVideoTimes")
    var vipFreeVideoTimes: Int = 0

    @SerializedName("isPay")
    var isPay: Int = 0 // 是否付费用户 0 否 1 是

    @SerializedName("vipFreeVideoTimesExpiredAt")
    var vipFreeVideoTimesExpiredAt: Long = 0L
    @SerializedName("goldNumber")
    var goldNumber: Int = 0

    @SerializedName("price")
    var price: Int = 0

    // Why the user is blocked, when inBlacklist is 1
    @SerializedName("shieldReason")
    var shieldReason: String? = null

    // Callers also use focusOn, isFocusOn() and isVip(): the same values (JVM accessor names are
    // renamed where they would clash).
    var focusOn: Int
        get() = isFocusOn
        /**
         * Both this property and isFocusOn would otherwise get the JVM setter setFocusOn.
         */
        @JvmName("focusOn") set(value) { isFocusOn = value }

    /**
     * Returns the stored code, the same value focusOn reads.
     */
    fun isFocusOn(): Int = isFocusOn

    fun isVip(): Int = isVip

    companion object {
        const val FOLLOWED = 1
        const val ACCOUNT_TYPE_ANCHOR = 2
        const val VIP_LOGO_VALUE = 1
    }
}
