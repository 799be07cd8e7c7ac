/*
 * Hosts the five home tabs in a ViewPager and serves as the hub for instant messaging, in-app call
 * prompts, billing and purchase analytics. Setup runs in three stages. initView wires the tabs,
 * fragments and NIM observers and may start a call from the launch intent. initData fires the
 * product, configuration and banner requests, and createObserver handles their results. onDestroy
 * undoes the NIM and observeForever registrations. EventBus handlers refresh the unread badge,
 * show snackbars or dialogs, or reload wallet and product data. mDefaultIndex holds the current
 * tab and decides whether the floating promotion view cpvView shows the cached
 * mCoinPromotionInfoResBean.
 */
package com.video.videochat.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.adjust.sdk.Adjust
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.SizeUtils
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.gyf.immersionbar.ImmersionBar
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.video.basemodel.ext.IapResult
import com.video.basemodel.ext.lifecycle.KtxAppLifeObserver
import com.video.basemodel.ext.parseState
import com.video.basemodel.ext.util.toJson
import com.video.basemodel.state.ResultState
import com.video.videochat.R
import com.video.videochat.api.bean.EventBusBean
import com.video.videochat.base.BaseActivity
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.AppConstant
import com.video.videochat.constants.CoinRefer
import com.video.videochat.constants.UserConfig
import com.video.videochat.constants.VipCoinRefer
import com.video.videochat.databinding.ActivityMainBinding
import com.video.videochat.ext.initMain
import com.video.videochat.ext.messageSnackBar
import com.video.videochat.ext.onGiftSnackBar
import com.video.videochat.ext.onNotificationUtils
import com.video.videochat.ext.onRankingSnackBar
import com.video.videochat.home.CoinVipGiftMsgEvent
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.HomeTabIndex
import com.video.videochat.home.RechargeSuccess
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.home.data.res.CoinPromotionInfoResBean
import com.video.videochat.home.data.res.GoodsResBean
import com.video.videochat.home.data.res.UserWalletResBean
import com.video.videochat.home.dialog.OperatingPositionDialog
import com.video.videochat.home.dialog.UpdateInfoDialog
import com.video.videochat.home.event.UploadVideoCallLogEvent
import com.video.videochat.home.fragment.DynamicListFragment
import com.video.videochat.home.fragment.MessageListFragment
import com.video.videochat.home.fragment.MineFragment
import com.video.videochat.home.fragment.ShowListFragment
import com.video.videochat.home.fragment.VideoMatchingFragment
import com.video.videochat.home.listener.OnCoinOrVipListener
import com.video.videochat.home.view.OnCoinPromotionPayListener
import com.video.videochat.home.view.VideoInductionHelper
import com.video.videochat.home.viewmodel.MainViewModel
import com.video.videochat.home.viewmodel.PersonalInfoDetailViewModel
import com.video.videochat.iap.BillingResultListener
import com.video.videochat.iap.PurchaseResult
import com.video.videochat.im.AnchorCall
import com.video.videochat.im.FakeVideo
import com.video.videochat.im.InAppMessageEvent
import com.video.videochat.im.OperationPosition
import com.video.videochat.im.SysCall
import com.video.videochat.im.SysDismiss
import com.video.videochat.im.UploadLogEvent
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.im.service.PushWorker
import com.video.videochat.im.utils.MsgObserver
import com.video.videochat.im.utils.MsgUtils
import com.video.videochat.im.viewmodel.ChatMessageViewModel
import com.video.videochat.model.GlobalConfigurationResBean
import com.video.videochat.user.vm.IapOrderViewModel
import com.video.videochat.util.VipHelper
import com.video.videochat.utils.AppUtil
import com.video.videochat.utils.FirebaseEventUtils
import com.video.videochat.utils.IapUtils
import com.video.videochat.utils.ImageLoader
import com.video.videochat.utils.NetworkStateHelper
import com.video.videochat.utils.ProhibitHelper
import com.video.videochat.utils.ToastUtil
import com.video.videochat.utils.log.PayAliLogHelper
import com.video.videochat.utils.log.VideoCallMemoryLogHelper
import com.video.videochat.video.VideoCallScene
import com.video.videochat.video.VideoDialEntry
import com.video.videochat.video.bean.HangupVideoReqBean
import com.video.videochat.video.vm.VideoCallViewModel
import com.video.videochat.view.CustomManager
import java.math.BigDecimal
import java.util.Currency
import org.greenrobot.eventbus.Subscribe

class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>(), View.OnClickListener,
    OnCoinPromotionPayListener, OnCoinOrVipListener, BillingResultListener {

    private val mVideoCallViewModel by viewModels<VideoCallViewModel>()
    private val mPersonalInfoViewModel by viewModels<PersonalInfoDetailViewModel>()
    private val mChatMessageViewModel by viewModels<ChatMessageViewModel>()
    private val mIapOrderViewModel by viewModels<IapOrderViewModel>()
    /**
     * Built on first use, when the global configuration reports an update entry in whetherUpdate.
     */
    private val mUpdateInfoDialog by lazy { UpdateInfoDialog(mActivity) }

    private lateinit var videoMatchingFragment: VideoMatchingFragment
    private lateinit var showListFragment: ShowListFragment
    private lateinit var dynamicListFragment: DynamicListFragment
    private lateinit var msgFragment: MessageListFragment
    private lateinit var mineFragment: MineFragment
    /**
     * Tab icons in tab order; setIndex marks one selected by comparing its list position with the
     * tab index, so this order must match the HomeTabIndex values.
     */
    private var mTabImageView: List<View>? = null
    /**
     * Tab labels, kept in the same order as mTabImageView and selected the same way.
     */
    private var mTabTextView: List<View>? = null
    /**
     * Time of the last back press that showed the exit toast; starts at 0, so the first press
     * always shows the toast.
     */
    private var mExitTime: Long = 0
    /**
     * Latest coin promotion info. It is null until coinCompaignInfoResult succeeds and is set back
     * to null when that request fails. It is re-applied to cpvView on tab switches and in
     * onResume.
     */
    var mCoinPromotionInfoResBean: CoinPromotionInfoResBean? = null
    /**
     * Built on first use, when an OperationPosition in-app message arrives.
     */
    private val mOperatingPositionDialog by lazy { OperatingPositionDialog(mActivity) }

    companion object {
        private const val MAIN_INDEX = "MAIN_INDEX"
        /**
         * Puts the start tab into the intent; initView reads it only at creation, while
         * onNewIntent only looks for an incoming call.
         */
        fun startActivity(context: Context, index: Int = HomeTabIndex.ANCHOR_LIST.index) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra(MAIN_INDEX, index)
            context.startActivity(intent)
        }
    }

    /**
     * Returns false because setIndex sets the status bar font colour itself on every tab change.
     */
    override fun immersionEnabled() = false

    override fun registerEvent(): Boolean = true

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Each tab container routes to onClick, which maps its view id to a HomeTabIndex.
        onNotificationUtils(this@MainActivity)
        mViewBind.tab1.setOnClickListener(this)
        mViewBind.tab2.setOnClickListener(this)
        mViewBind.tab3.setOnClickListener(this)
        mViewBind.tab4.setOnClickListener(this)
        mViewBind.tab5.setOnClickListener(this)
        // Registers the NIM observers before any UI state is set, so messages that arrive during
        // setup still reach MsgObserver.
        onNimLoginSuccess()
        mTabImageView =
            listOf(mViewBind.ivTab1, mViewBind.ivTab2, mViewBind.ivTab3, mViewBind.ivTab4, mViewBind.ivTab5)
        mTabTextView =
            listOf(mViewBind.tvTab1, mViewBind.tvTab2, mViewBind.tvTab3, mViewBind.tvTab4, mViewBind.tvTab5)
        // The fragment list from initFragment is attached to the ViewPager here, and its order
        // fixes which page each HomeTabIndex index opens.
        initMain(mViewBind.viewPager, this@MainActivity, initFragment())
        intent?.let {
            mDefaultIndex = it.getIntExtra(MAIN_INDEX, HomeTabIndex.ANCHOR_LIST.index)
        }
        // Starting on the matching tab hides the promotion view. Otherwise it gets the cached
        // bean, which is still null at this point unless it was already loaded; the
        // coinCompaignInfoResult observer fills it in later.
        if (mDefaultIndex == HomeTabIndex.VIDEO_MATCHING.index) {
            mViewBind.cpvView.visibility = View.GONE
        } else {
            mViewBind.cpvView.setData(mCoinPromotionInfoResBean)
        }
        setIndex(mDefaultIndex)
        anchorVideoCall(intent)
        mViewModel.userAttendanceValue(false)
        // When a prompt shown by VideoInductionHelper is hung up, the callback reports the hangup
        // for the current user with the id it passes in. onDestroy clears this listener.
        VideoInductionHelper.setListener {
            mVideoCallViewModel.hangupVideo(HangupVideoReqBean(UserConfig.userId, it))
        }
        //强制会员时上移悬浮按钮
        if (VipHelper.isForceVip()) {
            // When VIP is forced, the floating button is raised to a 100dp bottom margin.
            val layoutParams = mViewBind.cpvView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = SizeUtils.dp2px(100f)
            mViewBind.cpvView.layoutParams = layoutParams
        }
        mViewBind.cpvView.setOnCoinPromotionPayListener(this)
        // Shows the base loading UI while IapOrderViewModel requests run.
        addLoadingObserve(mIapOrderViewModel)
        PayAliLogHelper.trackVipPage()
    }

    private fun initFragment(): MutableList<Fragment> {
        // Pages are added in tab order (matching, anchor list, dynamic, messages, mine). setIndex
        // passes the HomeTabIndex index straight to setCurrentItem, so this order must match those
        // indices.
        val fragmentList: MutableList<Fragment> = ArrayList()
        videoMatchingFragment = VideoMatchingFragment()
        fragmentList.add(videoMatchingFragment)
        showListFragment = ShowListFragment()
        fragmentList.add(showListFragment)
        dynamicListFragment = DynamicListFragment()
        fragmentList.add(dynamicListFragment)
        msgFragment = MessageListFragment()
        fragmentList.add(msgFragment)
        mineFragment = MineFragment()
        fragmentList.add(mineFragment)
        return fragmentList
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A repeated launch of this activity only checks for an anchor call; the tab index extra
        // is not read again.
        anchorVideoCall(intent)
    }

    private fun anchorVideoCall(intent: Intent?) {
        intent?.let {
            it.hasExtra("zegoVideo")
            // No call is started if one is already in progress or ProhibitHelper forbids anchor
            // calls.
            if (VideoDialEntry.mVideoCalling || !ProhibitHelper.canAnchorVideoCall()) {
                return
            }
            // The call data arrives as a serializable MsgItemBean under "msgItem"; without it the
            // intent is an ordinary launch.
            val msgItem = it.getSerializableExtra("msgItem") as MsgItemBean?
            if (msgItem == null) {
                return
            }
            // Records that were already hung up are skipped, so a replayed intent does not ring
            // again.
            if (VideoDialEntry.mHangupIdList.contains(msgItem.recodeId)) {
                return
            }
            // The calling flag is set before the call starts, so a second intent arriving
            // meanwhile stops at the first check.
            VideoDialEntry.mVideoCalling = true
            VideoDialEntry.anchorVideoCall(this, msgItem, VideoCallScene.NONE)
        }
    }


    private fun setIndex(tabIndex: Int) {
        // Each branch stores the new tab, sets the promotion view's data, jumps to the page
        // without animation and sets the status bar. Only the matching tab clears the promotion
        // data, closes the float view and uses light status bar text. An unknown index changes
        // only the tab selection below.
        if (tabIndex == HomeTabIndex.VIDEO_MATCHING.index) {
            mDefaultIndex = HomeTabIndex.VIDEO_MATCHING.index
            mViewBind.cpvView.setData(null)
            VideoInductionHelper.closeFloatView()
            mViewBind.viewPager.setCurrentItem(HomeTabIndex.VIDEO_MATCHING.index, false)
            ImmersionBar.with(this).statusBarDarkFont(false).init()
        } else if (tabIndex == HomeTabIndex.ANCHOR_LIST.index) {
            mDefaultIndex = HomeTabIndex.ANCHOR_LIST.index
            mViewBind.cpvView.setData(mCoinPromotionInfoResBean)
            mViewBind.viewPager.setCurrentItem(HomeTabIndex.ANCHOR_LIST.index, false)
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        } else if (tabIndex == HomeTabIndex.DYNAMIC_LIST.index) {
            mDefaultIndex = HomeTabIndex.DYNAMIC_LIST.index
            mViewBind.cpvView.setData(mCoinPromotionInfoResBean)
            mViewBind.viewPager.setCurrentItem(HomeTabIndex.DYNAMIC_LIST.index, false)
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        } else if (tabIndex == HomeTabIndex.MESSAGE.index) {
            mDefaultIndex = HomeTabIndex.MESSAGE.index
            mViewBind.cpvView.setData(mCoinPromotionInfoResBean)
            mViewBind.viewPager.setCurrentItem(HomeTabIndex.MESSAGE.index, false)
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        } else if (tabIndex == HomeTabIndex.MINE.index) {
            mDefaultIndex = HomeTabIndex.MINE.index
            mViewBind.cpvView.setData(mCoinPromotionInfoResBean)
            // Opening the mine tab also reloads the wallet, whose result reaches
            // mWalletInfoResult.
            mPersonalInfoViewModel.getWalletInfo()
            mViewBind.viewPager.setCurrentItem(HomeTabIndex.MINE.index, false)
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        }
        //xml  UI切换
        mTabImageView?.let {
            // Marks only the icon at position tabIndex as selected. For example, tabIndex 3
            // selects the fourth icon and clears the other four.
            for ((i, mImageView) in it.withIndex()) {
                val isSelected = i == tabIndex
                mImageView.isSelected = isSelected
            }
        }
        mTabTextView?.let {
            for ((i, textView) in it.withIndex()) {
                val isSelected = i == tabIndex
                textView.isSelected = isSelected
            }
        }
    }


    override fun initData() {
        // Attribution is sent only when the Adjust device id and the network value are both
        // non-empty and no earlier submission succeeded. Later emissions stop once
        // userAttributionResult sets the flag.
        AppConfigData.adjustNetwork.observe(this) {
            if (!TextUtils.isEmpty(Adjust.getAdid()) && !TextUtils.isEmpty(it) && !AppConfigData.userAttributionSuccess) {
                mViewModel.submitUserAttribution(it)
            }
        }
        //获取商品列表
        mIapOrderViewModel.getProductList()
        // Each request below reports back through a LiveData observed in createObserver; the false
        // arguments are passed through to the view model unchanged.
        mIapOrderViewModel.getAllProductList()
        mViewModel.getSubscriptionProductList(false)
        mViewModel.getGlobalConfiguration(false)
        mViewModel.getH5Configuration(false)
        mViewModel.getForceVipConfiguration(false)
        mViewModel.bannerListValue(false)
        mChatMessageViewModel.getGiftList(false)
        //注册网络广播监听
        NetworkStateHelper.registerListener()
    }

    override fun createObserver() {
        mViewModel.userAttributionResult.observe(this) { resultState ->
            parseState(resultState, {
                // Set only on success, so every later adjustNetwork emission is skipped by the
                // check in initData.
                AppConfigData.userAttributionSuccess = true
            })
        }
        mViewModel.subscriptionProducts.observe(this) { resultState ->
            parseState(resultState, { it?.let(SubscriptionProductsCallback) })
        }
        mIapOrderViewModel.allProductListResult.observe(this) { resultState ->
            parseState(resultState, AllPayGoodsCallback(this))
        }
        mIapOrderViewModel.coinVipProductListResult.observe(this) {
            // Caches the coin and VIP product lists as JSON in AppConfigData, then asks for
            // promotion info. Promotion info is therefore always loaded after the products.
            AppConfigData.coinPayGoodsList = toJson(it.coinProductList)
            Log.i("GoogleBillingService2", toJson(it.coinProductList))
            AppConfigData.vipPayGoodsList = toJson(it.vipProductList)
            mIapOrderViewModel.getCoinPromotionInfo()
        }
        mIapOrderViewModel.coinCompaignInfoResult.observe(this) { resultState ->
            parseState(
                resultState,
                {
                    // The bean is cached on every success, but it is shown only off the matching
                    // tab; setIndex and onResume show it later.
                    mCoinPromotionInfoResBean = it
                    if (mDefaultIndex != HomeTabIndex.VIDEO_MATCHING.index) {
                        mViewBind.cpvView.setData(it)
                    }
                },
                {
                    // On failure the cache and the view are both cleared, so no stale promotion
                    // stays on screen.
                    mCoinPromotionInfoResBean = null
                    mViewBind.cpvView.setData(null)
                }
            )
        }
        mViewModel.globalConfigurationResult.observe(this) { resultState ->
            parseState(resultState, GlobalConfigCallback(this))
        }
        mViewModel.receiveFreeCall.observe(this) { resultState ->
            parseState(resultState, { }, { })
        }
        mViewModel.h5ConfigurationResult.observe(this) { resultState ->
            parseState(resultState, { it?.let(H5ConfigCallback) })
        }
        //接受用户信息更新
        mPersonalInfoViewModel.mMineInfoBeanResult.observeForever(mUserInfoResult)
        // These two use observeForever and are not tied to this activity's lifecycle, so onDestroy
        // must remove them with the same observer instances.
        mPersonalInfoViewModel.mWalletResult.observeForever(mWalletInfoResult)
        mViewModel.forceVipConfigurationResult.observe(this) { resultState ->
            parseState(resultState, { it?.let(ForceVipCallback) })
        }
        mViewModel.bannerListValueResBean.observe(this) { resultState ->
            parseState(resultState, { it?.let(BannerListCallback) })
        }
        mChatMessageViewModel.giftListResult.observe(this) { resultState ->
            parseState(resultState, GiftListCallback)
        }
        mViewModel.userAttendanceValueResBean.observe(this) { resultState ->
            parseState(resultState, SignInCallback(this))
        }
        // Purchase confirmations, including restored purchases sent from signatureValid, are
        // handled by PurchaseResultCallback.
        mIapOrderViewModel.confirmOrderResult.observe(this, Observer(PurchaseResultCallback))

    }


    @Subscribe
    fun onMessageEvent(event: IapResult) {
        // After an IapResult event, user info and the product list are reloaded.
        mPersonalInfoViewModel.getCurrentUserInfo(false)
        mIapOrderViewModel.getProductList()
    }

    @Subscribe
    fun onMessageEvent(event: UploadLogEvent) {

    }

    @Subscribe
    fun onMessageEvent(event: UploadVideoCallLogEvent) {
        // Asks VideoCallMemoryLogHelper to upload its call log when this event is posted.
        VideoCallMemoryLogHelper.upload()
    }

    override fun onCoinShow() {
        // Both prompts pass CoinRefer.JUMP_MAKE_CALL_3 as the entry source.
        VideoInductionHelper.onCoinShow(mActivity, CoinRefer.JUMP_MAKE_CALL_3)
    }

    override fun onVipShow() {
        VideoInductionHelper.onVipShow(mActivity, CoinRefer.JUMP_MAKE_CALL_3)
    }

    /**
     * 获取更新信息
     */
    internal fun whetherUpdate(forceUpdate: Map<String?, GlobalConfigurationResBean.AppUpdate?>?) {
        // Only the "gpstore_jump" entry is used. A null map, a missing key or a null value shows
        // no dialog.
        forceUpdate?.get("gpstore_jump")?.let {
            mUpdateInfoDialog.bindData(it)
            mUpdateInfoDialog.show()
        }

    }

    /**
     * 重写返回键，两次返回将应用切到后台
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The first back press shows a toast and records the time. A second press within 2000 ms
        // moves the task to the background instead of finishing. For example, presses at 10000 ms
        // and 11500 ms differ by 1500, so the app goes to the background. Back always returns
        // true, so the default finish never runs.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtil.showToast(R.string.text_exit)
                mExitTime = System.currentTimeMillis()
            } else {
                try {
                    // Any exception from moving the task is caught and ignored, and the key is
                    // still consumed.
                    moveTaskToBack(true)
                } catch (e: Exception) {
                }
            }
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
    

    @Subscribe
    fun onMessageEvent(event: CoinVipGiftMsgEvent) {
        // After a recharge, user info, wallet, promotion and products are all reloaded, because
        // each of them can change.
        if (event is RechargeSuccess) {
            mPersonalInfoViewModel.getCurrentUserInfo()
            mPersonalInfoViewModel.getWalletInfo()
            mIapOrderViewModel.getCoinPromotionInfo()
            mIapOrderViewModel.getProductList()
        }
    }

    @Subscribe
    fun onInAppMessage(event: InAppMessageEvent) {
        val msg = event.msg
        // Fake video and system call prompts need all of these: ProhibitHelper allows guides, the
        // app is in the foreground, the current tab is not matching, and do-not-disturb is not 1.
        // Otherwise the message is dropped.
        if (msg is FakeVideo) {
            val msgItem = msg.msgItem
            if (msgItem != null && ProhibitHelper.canShowGuide()) {
                if (KtxAppLifeObserver.mAppForeground && mDefaultIndex != HomeTabIndex.VIDEO_MATCHING.index && UserConfig.onOffDoNotDisturb != 1) {
                    VideoInductionHelper.showFakeVideo(mActivity, msgItem)
                }
            }
        } else if (msg is SysCall) {
            val msgItem = msg.msgItem
            if (msgItem != null && ProhibitHelper.canShowGuide()) {
                if (KtxAppLifeObserver.mAppForeground && mDefaultIndex != HomeTabIndex.VIDEO_MATCHING.index && UserConfig.onOffDoNotDisturb != 1) {
                    val url = msgItem.anchorAvatarUrl
                    // A system call with no avatar URL shows nothing. Otherwise the notification
                    // waits until the avatar image has been preloaded.
                    if (url != null) {
                        ImageLoader.preloadImage(url) {
                            VideoInductionHelper.showNotification(mActivity, msgItem, 1)
                        }
                    }
                }
            }
        } else if (msg is AnchorCall) {
            val msgItem = msg.msgItem
            if (msgItem != null) {
                // An anchor call skips the guide, foreground and do-not-disturb checks and goes
                // straight to VideoDialEntry.
                VideoDialEntry.receiveAnchorCall(mContext, msgItem, VideoCallScene.NONE)
            }
        } else if (msg is SysDismiss) {
            // A system dismiss closes any open call float view.
            VideoInductionHelper.closeFloatView()
        } else if (msg is OperationPosition) {
            val msgItem = msg.msgItem
            if (msgItem != null) {
                // The lazily built dialog is reused, so a new message replaces the data of any
                // earlier one.
                mOperatingPositionDialog.setData(msgItem)
                mOperatingPositionDialog.show()
            }
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.tab_1 -> setIndex(HomeTabIndex.VIDEO_MATCHING.index)
                R.id.tab_2 -> setIndex(HomeTabIndex.ANCHOR_LIST.index)
                R.id.tab_3 -> setIndex(HomeTabIndex.DYNAMIC_LIST.index)
                R.id.tab_4 -> setIndex(HomeTabIndex.MESSAGE.index)
                R.id.tab_5 -> setIndex(HomeTabIndex.MINE.index)
                else -> {}
            }
        }
    }


    private fun onNimLoginSuccess() {
        // Each of the five observers is registered with true here and removed with false in
        // onDestroy. Both lists must stay in step when one is added.
        NIMClient.getService(MsgServiceObserve::class.java).observeCustomNotification(
            MsgObserver.mCustomNotificationObserver, true
        )
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(
            MsgObserver.incomingMessageObserver, true
        )
        NIMClient.getService(MsgServiceObserve::class.java).observeBroadcastMessage(
            MsgObserver.mBroadcastMessage, true
        )
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(
            MsgObserver.messageObserver, true
        )
        NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(
            MsgObserver.mNimStatusCodeObserver, true
        )
        // Refreshes the unread badge right away, without waiting for a message.
        onNimUnReadNum()
    }

    @Subscribe
    fun onMessageEvent(event: EventBusBean<Any>) {
        Log.d("MainActivity", event.key.toString())
        // Events whose value is not a MsgItemBean are dropped before the key is checked. For this
        // reason every branch below, the unread refresh included, runs only with a MsgItemBean.
        val msgItemBean = event.value as? MsgItemBean ?: return
        when (event.key) {
            "im_message_Unread" -> {
                onNimUnReadNum()
            }

            "im_message_Update" -> {
                onNimUnReadNum()
                // The snackbar is considered only when AppUtil.onSpecialActivity() is true and the
                // receiver is not the service account, the notice account or the current user.
                if (AppUtil.onSpecialActivity()
                    && msgItemBean.receiveId != AppConstant.SERVICE_ID
                    && msgItemBean.receiveId != AppConstant.NOTICE_ID
                    && msgItemBean.receiveId != UserConfig.userId
                ) {

                    // Replaces the raw content with display text from MsgUtils, based on the
                    // message type and sender. The background worker below receives this text too.
                    msgItemBean.content = MsgUtils.getMessageContent(
                        msgItemBean.msgType.toString(),
                        msgItemBean.content.toString(),
                        mContext,
                        msgItemBean.senderId.toString()
                    )
                    // Because && binds tighter than ||, the message is shown when the sender is
                    // someone else, or when senderNeedShow is "true". The user's in-app push
                    // setting must also be on.
                    if ((!msgItemBean.senderId.equals(UserConfig.userId) || msgItemBean.senderNeedShow != null && msgItemBean.senderNeedShow.equals(
                            "true"
                        ))
                         && UserConfig.inAppPushMessage
                    ) {
                        // Without an avatar URL no snackbar is shown; with one, the snackbar waits
                        // for the image preload.
                        msgItemBean.anchorAvatarUrl?.let {
                            ImageLoader.preloadImage(it) {
                                messageSnackBar(
                                    mActivity,
                                    mViewBind.viewPager,
                                    msgItemBean.nickName.toString(),
                                    msgItemBean.content.toString(),
                                    msgItemBean.anchorAvatarUrl.toString(),
                                    msgItemBean.senderId.toString()
                                )
                            }
                        }
                    }
                }
                // In the background a one-time PushWorker is queued with the sender, avatar,
                // nickname and display content, since no snackbar can be seen.
                if (!KtxAppLifeObserver.mAppForeground) {
                    //后台触发工作管理器
                    val pushPermanentRequest =
                        OneTimeWorkRequest.Builder(PushWorker::class.java)
                    val data: Data = Data.Builder().putString("senderId", msgItemBean.senderId)
                        .putString("avatar_url", msgItemBean.anchorAvatarUrl)
                        .putString("nickname", msgItemBean.nickName)
                        .putString("content", msgItemBean.content).build()
                    WorkManager.getInstance(mActivity)
                        .enqueue(
                            pushPermanentRequest.setInputData(data).addTag("BACKUP_WORKER_TAG")
                                .build()
                        )
                }
            }

            "Broadcast_Gift_message" -> {
                onGiftSnackBar(mActivity, mViewBind.viewPager, msgItemBean)
            }

            "Broadcast_Ranking_message" -> {
                onRankingSnackBar(mActivity, mViewBind.viewPager, msgItemBean)
            }

            "pay_success_coin_or_vip" -> {
                // After a coin or VIP payment, promotion info is reloaded and the purchase is
                // reported to analytics.
                mIapOrderViewModel.getCoinPromotionInfo()
                onPaySuccessInfoResult(msgItemBean)
            }
        }
    }

    fun onNimUnReadNum() {
        //nim_SDK
        NIMClient.getService(MsgService::class.java)
            .setChattingAccount(
                MsgService.MSG_CHATTING_ACCOUNT_NONE,
                SessionTypeEnum.P2P
            )
        //获取消息未读数量
        val totalUnreadCount =
            NIMClient.getService(MsgService::class.java).totalUnreadCount
        Log.d("MainActivity", "im_message_Unread: $totalUnreadCount")
        // The badge is hidden at 0. Counts up to 99 are shown as they are, and anything larger is
        // capped, so 5 shows "5" and 150 shows "99+".
        if (totalUnreadCount > 0) {
            mViewBind.tvReadNum.visibility = View.VISIBLE
        } else {
            mViewBind.tvReadNum.visibility = View.GONE
        }
        if (totalUnreadCount > 99) {
            mViewBind.tvReadNum.text = "99+"
        } else {
            mViewBind.tvReadNum.text = totalUnreadCount.toString()
        }
    }

    /**
     * Kept as a field so the same instance can go to observeForever in createObserver and to
     * removeObserver in onDestroy.
     */
    private val mUserInfoResult = Observer<ResultState<UserInfoBean>> { resultState ->
        parseState(resultState, UserInfoResultCallback(this))
    }

    private val mWalletInfoResult =
        Observer<ResultState<UserWalletResBean>> { resultState ->
            parseState(
                resultState,
                WalletInfoResultCallback(this)
            )
        }

    override fun onDestroy() {
        super.onDestroy()
        // Teardown clears all CustomManager video and the hangup listener, then undoes every
        // registration from onNimLoginSuccess, createObserver and initData.
        CustomManager.clearAllVideo()
        VideoInductionHelper.setListener(null)
        NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(
            MsgObserver.mNimStatusCodeObserver, false
        )
        //移除用户信息更新监听
        mPersonalInfoViewModel.mMineInfoBeanResult.removeObserver(mUserInfoResult)
        mPersonalInfoViewModel.mWalletResult.removeObserver(mWalletInfoResult)
        //移除网络广播监听
        NetworkStateHelper.unregisterListener()
        NIMClient.getService(MsgServiceObserve::class.java).observeCustomNotification(
            MsgObserver.mCustomNotificationObserver, false
        )
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(
            MsgObserver.incomingMessageObserver, false
        )
        NIMClient.getService(MsgServiceObserve::class.java).observeBroadcastMessage(
            MsgObserver.mBroadcastMessage, false
        )
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(
            MsgObserver.messageObserver, false
        )
    }

    override fun onPause() {
        // The billing listener is removed before super.onPause, matching its registration in
        // onResume, so it is attached only while the activity is resumed.
        IapUtils.getInstance(this)?.removeBillingResultListener(this)
        super.onPause()
        mViewBind.cpvView.cancelAnim()
        // Off the matching tab, the promotion view is emptied while paused; onResume restores it
        // from the cache.
        if (mDefaultIndex != HomeTabIndex.VIDEO_MATCHING.index) {
            mViewBind.cpvView.setData(null)
        }
    }

    override fun onResume() {
        IapUtils.getInstance(this)?.addBillingResultListener(this)
        super.onResume()
        // User info and wallet are reloaded on every resume.
        mPersonalInfoViewModel.getCurrentUserInfo()
        mPersonalInfoViewModel.getWalletInfo()
        mViewBind.cpvView.onStartAnim()
        if (mDefaultIndex != HomeTabIndex.VIDEO_MATCHING.index) {
            mViewBind.cpvView.setData(mCoinPromotionInfoResBean)
        }
    }

    override fun onBillingResult(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {

    }

    /**
     * Current tab index, kept by setIndex. Starts on the anchor list and is replaced by the intent
     * extra in initView.
     */
    private var mDefaultIndex: Int = HomeTabIndex.ANCHOR_LIST.index
    override fun onCoinPromotionPayListener(product: GoodsResBean.Product) {
        // Tags the payment source before opening the Google Pay purchase screen for the promoted
        // product, with the floating button as entry.
        PayAliLogHelper.setEventSource("coinPage_homeSavecoins")
        CoinVipGiftActivity.startActivity(
            mActivity,
            CoinVipGiftType.GOOGLE_PAY,
            null,
            null,
            product,
            VipCoinRefer.JUMP_FLOATING_BUTTON
        )
    }

    private fun onPaySuccessInfoResult(msgItem: MsgItemBean?) {
        msgItem?.let {
            // Firebase receives the raw price, while Facebook receives the price multiplied by
            // 0.01; a price of 499 is logged to Facebook as 4.99 USD.
            FirebaseEventUtils.reportEvent(
                "manual_event",
                msgItem.price.toDouble()
            )
            //fb添加上报事件
            val bigDecimal = BigDecimal(msgItem.price)
            val newBigDecimal = bigDecimal.multiply(BigDecimal.valueOf(0.01))
            AppEventsLogger.newLogger(this).logPurchase(
                newBigDecimal,
                Currency.getInstance("USD")
            )
            val bundle = Bundle()
            bundle.putString("fb_currency", "USD")
            bundle.putString("fb_content_type", "product")
            bundle.putString("fb_content_id", msgItem.orderNo)
            bundle.putString("fb_content", msgItem.payChannel)
            //商品 0金币
            if ("0" == msgItem.goodsType) {
                AppEventsLogger.newLogger(this).logEvent(
                    AppEventsConstants.EVENT_NAME_ADDED_TO_CART,
                    newBigDecimal.toDouble(),
                    bundle
                )
            } else {
                AppEventsLogger.newLogger(this).logEvent(
                    AppEventsConstants.EVENT_NAME_SUBSCRIBE,
                    newBigDecimal.toDouble(),
                    bundle
                )
            }
            //商品 2会员
            if ("2" == msgItem.goodsType) {
                FirebaseEventUtils.reportEvent(
                    "manual_vip_purchase",
                    msgItem.price.toDouble()
                )
            } else {
                FirebaseEventUtils.reportEvent(
                    "manual_recharge_purchase",
                    msgItem.price.toDouble()
                )
            }
        }
    }

    //恢复的购买手动确认订单
    override fun signatureValid(purchase: PurchaseResult) {
        // Only restored purchases are confirmed from here, with JUMP_QUERY_ORDER as their source;
        // the result arrives through confirmOrderResult.
        if (purchase.isRestore) {
            mIapOrderViewModel.confirmOrder(
                purchase,
                VipCoinRefer.JUMP_QUERY_ORDER
            )
        }
    }

}
