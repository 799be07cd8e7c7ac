/*
 * Shows the signed-in user's own profile tab: name, id, avatar, a VIP panel, the sign-in and
 * free-call actions, and links to related screens. The layout follows VipHelper.isForceVip().
 * Either vipView or forceVipView is shown, and sign info, listeners and lifecycle calls go to the
 * visible one. Cached values from UserConfig and AppConfigData fill the screen first. LiveData
 * observers on two fragment-scoped view models and EventBus handlers then refresh it. The product
 * list is cached as JSON in AppConfigData, so later visits can skip the network request.
 */
package com.video.videochat.home.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.gyf.immersionbar.ImmersionBar
import com.video.basemodel.ext.parseState
import com.video.basemodel.ext.util.toJson
import com.video.videochat.R
import com.video.videochat.WebActivity
import com.video.videochat.base.BaseFragment
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.AppConstant
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.FragmentMineLayoutBinding
import com.video.videochat.ext.bindViewData
import com.video.videochat.ext.onUserCoinBalance
import com.video.videochat.ext.saveInfo
import com.video.videochat.home.CoinVipGiftMsgEvent
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.RechargeSuccess
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.activity.PersonalInfoDetailActivity
import com.video.videochat.home.data.AnchorEntity
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.home.data.req.FreeCallReqBean
import com.video.videochat.home.data.res.GoodsResBean
import com.video.videochat.home.event.UserInfoUpdateEvent
import com.video.videochat.home.event.WalletInfoUpdateEvent
import com.video.videochat.home.listener.OnForceVipViewListener
import com.video.videochat.home.viewmodel.MainViewModel
import com.video.videochat.home.viewmodel.PersonalInfoDetailViewModel
import com.video.videochat.im.activity.ChatMessageActivity
import com.video.videochat.model.CountryHelper
import com.video.videochat.setting.activity.SettingActivity
import com.video.videochat.user.ui.EditProfileActivity
import com.video.videochat.user.vm.IapOrderViewModel
import com.video.videochat.util.VipHelper
import org.greenrobot.eventbus.Subscribe
import java.util.Date

class MineFragment : BaseFragment<PersonalInfoDetailViewModel, FragmentMineLayoutBinding>(),
    View.OnClickListener, OnForceVipViewListener {

    /**
     * Both view models are scoped to this fragment through viewModels() and exist alongside the
     * base class's PersonalInfoDetailViewModel.
     */
    private val mIapOrderViewModel: IapOrderViewModel by viewModels()
    private val mMainViewModel: MainViewModel by viewModels()
    /**
     * Holds the latest user from the sticky UserInfoUpdateEvent; while it is null, tapping the
     * level view does nothing.
     */
    private var userInfo: UserInfoBean? = null

    override fun registerEvent(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false)
            .titleBar(mViewBind.titleLayout)
            .statusBarDarkFont(true)
            .init()
        mViewBind.avatarLayout.setOnClickListener(this)
        mViewBind.tvName.setOnClickListener(this)
        mViewBind.ivEdit.setOnClickListener(this)
        mViewBind.vipLevelView.setOnClickListener(this)
        mViewBind.ivSignPic.setOnClickListener(this)
        // Force-VIP mode swaps vipView for forceVipView and reveals the customer-service and
        // settings title-bar buttons; those buttons get click listeners only in this branch.
        if (VipHelper.isForceVip()) {
            mViewBind.vipView.visibility = View.GONE
            mViewBind.forceVipView.visibility = View.VISIBLE
            mViewBind.ivTitleBarCustomer.visibility = View.VISIBLE
            mViewBind.ivTitleBarSetting.visibility = View.VISIBLE
            mViewBind.ivTitleBarCustomer.setOnClickListener(this)
            mViewBind.ivTitleBarSetting.setOnClickListener(this)
            mViewBind.forceVipView.setListener(this)
            mViewBind.ivProTop.visibility = View.VISIBLE
        } else {
            mViewBind.vipView.visibility = View.VISIBLE
            mViewBind.forceVipView.visibility = View.GONE
            mViewBind.ivTitleBarCustomer.visibility = View.GONE
            mViewBind.ivTitleBarSetting.visibility = View.GONE
            mViewBind.ivProTop.visibility = View.GONE
        }
        showGifBtn()
    }

    override fun initData() {
        mViewBind.ivHeadAvatar.setAvatarUrl(UserConfig.getAvatarUrl())
        mViewBind.tvName.text = UserConfig.getNickname()
        mViewBind.tvUserid.text = UserConfig.getUserId()
        // When a previous response cached the product JSON it is parsed directly; otherwise a
        // request is made and the coinVipProductListResult observer fills the cache.
        val goodsJson = AppConfigData.vipPayGoodsList
        if (!StringUtils.isEmpty(goodsJson)) {
            val goodsResBean = GsonUtils.fromJson(goodsJson, GoodsResBean::class.java)
            setSaveText(goodsResBean)
        } else {
            mIapOrderViewModel.getProductList()
        }
        // vipView's listener is attached here, while forceVipView's listener was attached in
        // initView.
        if (VipHelper.isForceVip()) {
            mViewBind.forceVipView.setSignInfo(UserConfig.signInfo)
        } else {
            mViewBind.vipView.setSignInfo(UserConfig.signInfo)
            mViewBind.vipView.setListener(this)
        }
    }


    /**
     * The save label comes from the second product (index 1), so a list with zero or one entry
     * leaves the label unchanged; with three products, productList[1] is used.
     */
    private fun setSaveText(goodsResBean: GoodsResBean?) {
        val productList = goodsResBean?.productList
        if (!productList.isNullOrEmpty() && productList.size >= 2) {
            val vipProduct = productList[1]
            mViewBind.forceVipView.setSave(vipProduct.save)
        }
    }

    override fun createObserver() {
        // Stores both product lists as JSON so initData and later visits can skip getProductList,
        // then refreshes the save label.
        mIapOrderViewModel.coinVipProductListResult.observe(this) {
            AppConfigData.coinPayGoodsList = it.coinProductList.toJson()
            Log.i("GoogleBillingService2", it.coinProductList.toJson())

            AppConfigData.vipPayGoodsList = it.vipProductList.toJson()
            setSaveText(it.vipProductList)
        }
        // On success the local free-call count rises by one and both panels are notified whichever
        // is visible; on failure the error message is toasted.
        mMainViewModel.receiveFreeCall.observe(this) { state ->
            parseState(state, {
                UserConfig.freeCallCount += 1
                mViewBind.forceVipView.receiveFreeCallSuccess()
                mViewBind.vipView.receiveFreeCallSuccess()
                showToast(R.string.text_receive)
            }, {
                showToast(it.errorMsg)
            })
        }

        // The sign response is saved as JSON in UserConfig.signInfo so initData can restore it,
        // then goes only to the visible panel.
        mMainViewModel.signResBean.observe(this) { state ->
            parseState(state, {
                UserConfig.signInfo = it.toJson()
                if (VipHelper.isForceVip()) {
                    mViewBind.forceVipView.setSignInfo(it)
                } else {
                    mViewBind.vipView.setSignInfo(it)
                }
            })
        }
    }

    /**
     * The sign button shows only in force-VIP mode when isOpenVip() is false; it reruns after each
     * user update because that state can change.
     */
    private fun showGifBtn() {
        if (VipHelper.isForceVip() && VipHelper.isOpenVip()) {
            mViewBind.ivSignPic.visibility = View.GONE
        } else if (VipHelper.isForceVip()) {
            mViewBind.ivSignPic.visibility = View.VISIBLE
        } else {
            mViewBind.ivSignPic.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Sign info is requested on every resume, so returning from another screen refreshes it.
        mMainViewModel.requestSign()

        // Only the visible panel receives resume and pause, matching the branch taken in initView.
        if (VipHelper.isForceVip()) {
            mViewBind.forceVipView.onResume()
        } else {
            mViewBind.vipView.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (VipHelper.isForceVip()) {
            mViewBind.forceVipView.onPause()
        } else {
            mViewBind.vipView.onPause()
        }
    }

    @Subscribe
    fun onMessageEvent(msg: CoinVipGiftMsgEvent) {
        // After a recharge the product list is reloaded, and the observer then refreshes the cache
        // and the save label.
        if (msg is RechargeSuccess) {
            mIapOrderViewModel.getProductList()
        }
    }

    /**
     * Because the subscription is sticky, the last posted user info is delivered at registration
     * even if it was posted before this fragment existed.
     */
    @Subscribe(sticky = true)
    fun onMessageEvent(msg: UserInfoUpdateEvent) {
        userInfo = msg.userInfo
        userInfo?.let {
            it.saveInfo()
            mViewBind.tvName.text = it.nickname
            mViewBind.tvUserid.text = it.userId
            // VIP free calls only count while they have not expired
            if (it.vipFreeVideoTimesExpiredAt == 0L || Date().after(Date(it.vipFreeVideoTimesExpiredAt))) {
                // Example: expiry 0 gives just freeVideoTimes; an expiry in the future with
                // freeVideoTimes 1 and vipFreeVideoTimes 3 gives 4. If the expiry equals the
                // current instant exactly, neither branch runs and the count keeps its old value.
                UserConfig.freeCallCount = it.freeVideoTimes
            } else {
                if (Date().before(Date(it.vipFreeVideoTimesExpiredAt))) {
                    UserConfig.freeCallCount = it.freeVideoTimes + it.vipFreeVideoTimes
                }
            }
            // Both panels receive the user, not just the visible one.
            mViewBind.vipView.setUserInfo(it)
            mViewBind.forceVipView.setUserInfo(it)
            mViewBind.ivHeadAvatar.setAvatarUrl(it.avatarUrl)
            mViewBind.tvCountryName.bindViewData(it.countryCode.isNullOrEmpty()) {
                mViewBind.tvCountryName.text = CountryHelper.getCountryNameByCode(it.countryCode)
            }
            mViewBind.ivStartOrVipLogo.bindViewData(it.isVip().toInt() == 0)
            mViewBind.vipLevelView.bindData(it.level)
            mViewBind.friendshipView.bindData(it.friendsCount, it.focusOnCount, it.fansCount)
        }
        // Runs even when the event carries no user, so the sign button still follows the current
        // VIP state.
        showGifBtn()
    }

    @Subscribe(sticky = true)
    fun onMessageEvent(event: WalletInfoUpdateEvent) {
        // The balance is formatted by onUserCoinBalance and reaches only vipView.
        mViewBind.vipView.updateCoinCount(event.walletInfo.goldNumber.onUserCoinBalance())
    }

    /**
     * Branches compare view identity, so any registered view without a branch, such as tvName,
     * ignores the click.
     */
    override fun onClick(v: View?) {
        v ?: return
        when (v) {
            mViewBind.avatarLayout -> {
                // Builds the entity from the cached UserConfig values so the detail screen opens
                // the user's own profile; a null sex becomes 0.
                val anchorInfo = AnchorEntity()
                anchorInfo.userId = UserConfig.getUserId()
                anchorInfo.avatarUrl = UserConfig.getAvatarUrl()
                anchorInfo.nickname = UserConfig.getNickname()
                anchorInfo.sex = UserConfig.sex ?: 0
                PersonalInfoDetailActivity.startActivity(mActivity, anchorInfo)
            }

            mViewBind.ivEdit -> {
                ActivityUtils.startActivity(EditProfileActivity::class.java)
            }

            mViewBind.ivSignPic -> {
                CoinVipGiftActivity.startActivity(mActivity, CoinVipGiftType.SIGN, payRefer = "mine")
            }

            mViewBind.ivTitleBarCustomer -> {
                ChatMessageActivity.startActivity(mActivity, AppConstant.SERVICE_ID)
            }

            mViewBind.ivTitleBarSetting -> {
                SettingActivity.startActivity(mActivity)
            }

            mViewBind.vipLevelView -> {
                // Needs the user info from the sticky event, which is passed to the web page
                // together with the level page URL and title.
                userInfo?.let {
                    WebActivity.startActivity(
                        requireActivity(),
                        AppConfigData.userLevelH5Page,
                        getString(R.string.text_user_level),
                        it
                    )
                }
            }
        }
    }

    /**
     * Callback from either panel; the result comes back through the receiveFreeCall observer in
     * createObserver.
     */
    override fun getFreeCalls() {
        mMainViewModel.getFreeCall(FreeCallReqBean(2))
    }
}
