/*
 * A profile header view that inflates its layout into itself, sizes the header photo from the
 * screen width and sends taps on its buttons to itself as click listener. Callers fill it either
 * with setData (ids, name, avatar and page flags) or with renderUIFromData (a full UserInfoBean);
 * both go through setCallVisible, so the follow, video call and private chat buttons are shown or
 * hidden from the same gender, identity and page flags. Gifts come in separately through the
 * mGiftList setter. A fold/expand toggle animates the photo and the views over it by the extra
 * height of the photo above a square.
 */
package com.video.videochat.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.video.videochat.R
import com.video.videochat.WebActivity
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.IntegerType
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ViewDynamicHeaderBinding
import com.video.videochat.ext.bindViewData
import com.video.videochat.ext.loadImage
import com.video.videochat.ext.scale
import com.video.videochat.ext.translationY
import com.video.videochat.home.data.GiftInfoEntity
import com.video.videochat.home.data.GiftInfoListEntity
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.home.listener.OnDynamicHeaderListener
import com.video.videochat.model.CountryHelper
import com.video.videochat.setting.dialog.IntimacyDialog
import com.video.videochat.util.VipHelper

class DynamicHeaderView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    def: Int = 0
) : ConstraintLayout(context, attr, def), View.OnClickListener {
    lateinit var mContext: Context

    /**
     * Compared with IntegerType.Four.index in setCallVisible and with the literal 4 in
     * setFollowUI; it is set only by setData.
     */
    private var mIdentity: Int? = 0

    lateinit var mHeaderParams: ConstraintLayout.LayoutParams

    private lateinit var mViewBind: ViewDynamicHeaderBinding

    /**
     * Flipped by performAnim before it picks an animation, so it holds the state the last
     * animation moved the header into; true at start.
     */
    var mPicFolding = true

    private var mUserId: String? = null
    private var mUserName: String? = null
    private var mUserAvatar: String? = null

    private var mGender: Int = 0
    //页面类型 我的详情页面/动态主页
    private var mMineDetail: Boolean = false

    /**
     * Built on the first tap on the intimacy layout; mContext is assigned in init, before any
     * click can arrive.
     */
    private val mIntimacyDialog by lazy {
        IntimacyDialog(
            mContext!!
        )
    }


    private var mListener: OnDynamicHeaderListener? = null

    /**
     * Null until renderUIFromData runs; while it is null, renderStarUI does nothing, setFollowUI
     * skips binding and the follow and VIP-level taps do nothing.
     */
    internal var mUserInfoBean: UserInfoBean? = null

    /** The user's received gifts; setting it shows them in the gift list. */
    var mGiftList: GiftInfoListEntity? = null
        set(value) {
            field = value
            renderGiftUI(value?.records)
        }


    /**
     * Stores the values and then redraws with initView; the binding already exists because init
     * creates it.
     */
    fun setData(
        userId: String?,
        userName: String?,
        avatarUrl: String?,
        gender: Int,
        mineDetail: Boolean,
        identity: Int?
    ) {
        mUserId = userId
        mUserName = userName
        mUserAvatar = avatarUrl
        //性别
        mGender = gender
        mMineDetail = mineDetail
        mIdentity = identity
        initView();
    }

    fun setListener(listener: OnDynamicHeaderListener) {
        mListener = listener
    }

    /**
     * Name and avatar are only written when non-null, so a null keeps whatever the views showed
     * before. The VIP level view is shown for any user except the signed-in one.
     */
    fun initView() {
        setCallVisible()
        if (mUserId != UserConfig.userId) {
            mViewBind.vipLevelView.visibility = View.VISIBLE
        } else {
            mViewBind.vipLevelView.visibility = View.GONE
        }
        mUserName?.let {
            mViewBind.tvName.text = it
        }

        mUserAvatar?.let {
            mViewBind.ivPersonalHeader.loadImage(it)
        }
    }


    /**
     * Worked cases: mineDetail false, gender 0, identity 4 hides follow and call but shows chat;
     * mineDetail true with identity 1 hides all three; gender 1 with identity 4 still shows chat.
     */
    private fun setCallVisible() {
        val shouldHide = mMineDetail || mGender == 1
        mViewBind.tvFollow.visibility =
            if (shouldHide || mIdentity == IntegerType.Four.index) View.GONE else View.VISIBLE
        mViewBind.callVideoTop.visibility =
            if (shouldHide || mIdentity == IntegerType.Four.index) View.GONE else View.VISIBLE
        // 身份为Four时私聊按钮始终显示
        mViewBind.privateChatTop.visibility =
            if (shouldHide && mIdentity != IntegerType.Four.index) View.GONE else View.VISIBLE
    }

    /**
     * The VIP diamond appears only on the user's own detail page and only when isVip is 1; the
     * weekly star appears only on other users' pages when weekStar is non-empty; in every other
     * case the badge is hidden.
     */
    private fun renderStarUI() {
        mUserInfoBean?.let {
            if (mMineDetail && it.isVip == 1) {
                mViewBind.ivStartOrVipLogo.visibility = View.VISIBLE
                mViewBind.ivStartOrVipLogo.setImageResource(R.mipmap.icon_user_vip_diamond_logo)
                mViewBind.ivStartOrVipLogo.setBackgroundResource(R.drawable.shape_6_f05f59)
            } else {
                if (!mMineDetail && !it.weekStar.isNullOrEmpty()) {
                    mViewBind.ivStartOrVipLogo.visibility = View.VISIBLE
                    mViewBind.ivStartOrVipLogo.setImageResource(R.mipmap.icon_anchor_weekly_star)
                    mViewBind.ivStartOrVipLogo.setBackgroundResource(R.drawable.shape_6_ac70f8)
                } else {
                    mViewBind.ivStartOrVipLogo.visibility = View.GONE
                }
            }
        }
    }

    //关注状态设置
    fun setFollowUI() {
        // Binds the follow button only for another user, when gender is 0, identity is not 4 and
        // user data has been loaded; the flag passed is whether isFocusOn equals 1.
        if (mIdentity != 4 && mUserId != UserConfig.userId && mGender == 0 && mUserInfoBean != null) {
            bindViewData(mViewBind.tvFollow, mUserInfoBean!!.isFocusOn == 1)
        }
    }

    //数据填充
    fun renderUIFromData(userInfoBean: UserInfoBean) {
        mUserInfoBean = userInfoBean
        mGender = userInfoBean.sex
        mUserId = userInfoBean.userId
        mUserName = userInfoBean.nickname
        mUserAvatar = userInfoBean.avatarUrl
        mGender = userInfoBean.sex
        setCallVisible()
        userInfoBean.nickname?.let {
            mViewBind.tvName.text = it
        }
        userInfoBean.avatarUrl?.let {
            mViewBind.ivPersonalHeader.loadImage(it)
        }
        mViewBind.vipLevelView.bindData(userInfoBean.level)
        renderStarUI()
        // Each bindViewData call below pairs a view with a condition that is true when the data is
        // missing (empty string, empty photo list, intimacy of zero or less) and a block that
        // fills the view.
        bindViewData(mViewBind.tvUserAge, userInfoBean.age.isNullOrEmpty()) {
            mViewBind.tvUserAge.text = userInfoBean.age
        }
        bindViewData(mViewBind.tvUserRegion, userInfoBean.countryCode.isNullOrEmpty()) {
            mViewBind.tvUserRegion.text = CountryHelper.getCountryNameByCode(userInfoBean.countryCode)
        }
        bindViewData(mViewBind.tvUserId, userInfoBean.userId.isNullOrEmpty()) {
            mViewBind.tvUserId.text = userInfoBean.userId
        }

        bindViewData(mViewBind.userIntroductionLayout, userInfoBean.signature.isNullOrEmpty()) {
            mViewBind.tvUserIntroduction.text = userInfoBean.signature
        }

        //亲密度大于0才显示
        bindViewData(mViewBind.intimacyLayout, userInfoBean.intimacy <= 0) {
            mViewBind.tvIntimacy.text = userInfoBean.intimacy.toString()
        }
        setFollowUI()
        bindViewData(
            mViewBind.picPreviewView,
            userInfoBean.photos.isNullOrEmpty()
        ) { mViewBind.picPreviewView.bindData(userInfoBean.photos!!) }


        // Only ever hides the gift list here; a later non-empty mGiftList makes it visible again,
        // while gifts set before this call are hidden for identities other than 2.
        if (userInfoBean.identity != 2) {
            mViewBind.giftListView.visibility = View.GONE
        }


        // The condition is true when prices are turned off in UserConfig or when the shown user's
        // gender is 1.
        bindViewData(mViewBind.callUnitPrice, UserConfig.showPrice == 0 || mGender == 1) {
            mViewBind.tvUnitPrice.text = (userInfoBean.price / 100).toString()
        }

    }

    /**
     * Keeps a 375:443 aspect ratio; for a 1080 px wide screen the height is (1080 / 375 ×
     * 443).toInt() = 1275. The params are kept in mHeaderParams for the animations.
     */
    private fun initComponentsSize() {
        val width = ScreenUtils.getScreenWidth()
        mHeaderParams =
            mViewBind.ivPersonalHeader.layoutParams as ConstraintLayout.LayoutParams
        mHeaderParams.width = width
        mHeaderParams.height = (width / 375f * 443).toInt()
        mViewBind.ivPersonalHeader.layoutParams = mHeaderParams
    }

    /**
     * yOff is the height minus the width, 195 px in the 1080 example; the photo shrinks back from
     * 1.1 while the overlaid views slide up from yOff to 0, all with the same duration of 300.
     */
    private fun foldingAnim() {
        val yOff = (mHeaderParams.height - mHeaderParams.width).toFloat()
        mViewBind.ivPersonalHeader.scale(floatArrayOf(1.1f, 1.0f), 300).start()
        mViewBind.personalHeaderLayout.translationY(floatArrayOf(yOff, 0f), 300).start()
        mViewBind.intimacyLayout.translationY(floatArrayOf(yOff, 0f), 300).start()
        mViewBind.tvFollow.translationY(floatArrayOf(yOff, 0f), 300).start()
    }

    private fun initViewPosition() {
    }

    /**
     * The header image is also registered here but has no branch, so tapping it does nothing.
     */
    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.intimacy_layout -> {
                    mIntimacyDialog.show()
                }

                R.id.tv_follow -> {
                    mUserInfoBean?.userId?.let { userId -> mListener?.followUser(userId) }
                }

                R.id.vip_level_view -> {
                    val identity = mUserInfoBean?.identity
                    if (identity == 1 && mUserInfoBean != null) {
                        // Opens the user-level web page only when the shown user's identity is 1.
                        WebActivity.startActivity(
                            mContext,
                            AppConfigData.userLevelH5Page,
                            mContext.getString(R.string.text_user_level),
                            mUserInfoBean!!
                        )
                    }

                }

                R.id.call_video_top -> {
                    mListener?.callVideo()
                }

                R.id.private_chat_top -> {
                    mListener?.privateChat()
                }

            }
        }
    }

    /**
     * Hides the list for null or empty input and binds the items only when the list is non-null.
     */
    fun renderGiftUI(gifts: List<GiftInfoEntity>?) {
        mViewBind.giftListView.apply {
            visibility = if (gifts.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            gifts?.let {
                bindData(it)
            }
        }

    }

    /**
     * Toggles first, so a call from the starting true state plays the expand animation.
     */
    private fun performAnim() {
        mPicFolding = !mPicFolding
        if (mPicFolding) {
            foldingAnim()
        } else if (!mPicFolding) {
            expandAnim()
        }

    }

    /**
     * Reverse of foldingAnim: scales the photo up to 1.1 and moves the overlaid views down by
     * yOff.
     */
    private fun expandAnim() {
        val yOff = (mHeaderParams.height - mHeaderParams.width).toFloat()
        mViewBind.ivPersonalHeader.scale(floatArrayOf(1.0f, 1.1f), 300).start()
        mViewBind.personalHeaderLayout.translationY(floatArrayOf(0f, yOff), 300).start()
        mViewBind.intimacyLayout.translationY(floatArrayOf(0f, yOff), 300).start()
        mViewBind.tvFollow.translationY(floatArrayOf(0f, yOff), 300).start()
    }

    /**
     * Asks the photo preview view to refresh its items, for when the photo list has changed.
     */
    fun notifyImageList() {
        mViewBind.picPreviewView.notifyItem()
    }


    /**
     * Order matters: mContext must be set before the lazy dialog or the colour lookups use it, and
     * the binding must exist before listeners are attached and before initComponentsSize reads the
     * photo's layout params.
     */
    init {
        mContext = context
        mViewBind = ViewDynamicHeaderBinding.bind(
            inflate(
                context,
                R.layout.view_dynamic_header,
                this
            )
        )

        mViewBind.ivPersonalHeader.setOnClickListener(this)
        mViewBind.tvFollow.setOnClickListener(this)
        mViewBind.intimacyLayout.setOnClickListener(this)
        mViewBind.vipLevelView.setOnClickListener(this)
        mViewBind.callVideoTop.setOnClickListener(this)
        mViewBind.privateChatTop.setOnClickListener(this)
        initComponentsSize()
        initViewPosition()
        // In forced-VIP mode, changes the colours and icons of the call and chat buttons and
        // removes the chat button's stroke.
        if (VipHelper.isForceVip()) {
            mViewBind.callVideoTop.setBackgroundResource(R.color.color_1b1c20)
            mViewBind.ivCallVideoTop.setImageResource(R.mipmap.icon_user_call_video_white_pro)
            mViewBind.tvCallVideoTop.setTextColor(mContext.resources.getColor(R.color.color_FFF2DB))
            mViewBind.tvUnitPrice.setTextColor(mContext.resources.getColor(R.color.color_FFF2DB))
            mViewBind.tvUnit.setTextColor(mContext.resources.getColor(R.color.color_FFF2DB))

            mViewBind.privateChatTop.setBackgroundResource(R.drawable.shape_50_fff2db_e8b791)
            mViewBind.privateChatTop.setStrokeWidth(0f)
            mViewBind.ivPrivateChatTop.setImageResource(R.mipmap.icon_user_send_message_pro)
        }
    }

}
