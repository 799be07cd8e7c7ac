/*
 * Shows the user's current subscriptions and, when there are none, promotional cards for premium,
 * gold coin and match card offers whose buttons open the purchase screens. Data comes from
 * MySubscriptionViewModel.getMySubscription(), which runs on first load, on pull-to-refresh and
 * whenever an EventBus RechargeSuccess event arrives. One observer fills the list adapter and the
 * promo cards from the same result. It also records sortNumber, which the gold coin button later
 * passes on. Separate observers start an in-app subscription once an order is created, cache the
 * coin and VIP product lists as JSON in AppConfigData, and save returned profile info.
 */
package com.video.videochat.setting.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.video.basemodel.ext.parseState
import com.video.basemodel.ext.util.toJson
import com.video.videochat.R
import com.video.videochat.base.BaseActivity
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.IntegerType
import com.video.videochat.constants.UserConfig
import com.video.videochat.constants.VipCoinRefer
import com.video.videochat.databinding.ActivityMySubscriptionBinding
import com.video.videochat.databinding.ItemMySubscriptionBinding
import com.video.videochat.ext.bindViewData
import com.video.videochat.ext.loadSquareImageWithRound
import com.video.videochat.ext.saveInfo
import com.video.videochat.home.CoinVipGiftMsgEvent
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.RechargeSuccess
import com.video.videochat.home.activity.CoinBuyActivity
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.viewmodel.PersonalInfoDetailViewModel
import com.video.videochat.setting.bean.MySubscribeItemModel
import com.video.videochat.setting.vm.MySubscriptionViewModel
import com.video.videochat.user.vm.IapOrderViewModel
import com.video.videochat.utils.IapUtils
import com.video.videochat.utils.ToastUtil
import com.video.videochat.utils.log.PayAliLogHelper
import org.greenrobot.eventbus.Subscribe

class MySubscriptionActivity : BaseActivity<MySubscriptionViewModel, ActivityMySubscriptionBinding>() {
    /**
     * Its orderResult drives the purchase flow in createObserver, and its loading state is tied to
     * this screen in initView.
     */
    private val iapOrderViewModel by viewModels<IapOrderViewModel>()
    private val personalInfoDetailViewModel by viewModels<PersonalInfoDetailViewModel>()
    /**
     * Written by the subscription observer from the usersLove entry of the coin type and read by
     * the gold coin subscribe click. It is null until such an entry arrives, and if several coin
     * entries exist the last one wins.
     */
    var sortNumber: Int? = null//金币将需要的

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).apply {
            titleBarMarginTop(mViewBind.titleLayout)
            init()
        }
        mViewBind.titleLayout.setTitle(R.string.text_subscriptions)
        mViewBind.titleLayout.onBackListener {
            finish()
        }
        mViewBind.rv.linear().setup {
            addType<MySubscribeItemModel>(R.layout.item_my_subscription)
            // Only rows whose model type is 1 open the VIP purchase page; taps on rows of any
            // other type do nothing.
            R.id.item_subscription.onClick {
                if (getModel<MySubscribeItemModel>().type == 1) {
                    PayAliLogHelper.setEventSource("settings_subscription")
                    CoinVipGiftActivity.startActivity(
                        mActivity,
                        CoinVipGiftType.VIP,
                        payRefer = VipCoinRefer.JUMP_SUBSCRIPT_LIST
                    )
                }
            }
            // Each row takes its picture, name and description straight from its
            // MySubscribeItemModel.
            onBind {
                getBinding<ItemMySubscriptionBinding>().apply {
                    icon.loadSquareImageWithRound(getModel<MySubscribeItemModel>().picture)
                    iconName.text = getModel<MySubscribeItemModel>().name
                    iconDescription.text = getModel<MySubscribeItemModel>().desc
                }
            }
            // The observer is registered inside the setup block, so setModels below refers to this
            // list's adapter. It fires once per getMySubscription response.
            mViewModel.mySubscriptionResult.observe(this@MySubscriptionActivity) { resultState ->
                parseState(resultState, { result ->
                    //如果为空
                    mViewBind.usersLoveLayout.bindViewData(result.usersLove.isNullOrEmpty())
                    mViewBind.usersLoveLayout.bindViewData(result.mySubscriptions.isNotEmpty())
                    // Replaces the empty-state message so that an empty list reads as "no purchase
                    // items".
                    mViewBind.page.stateLayout?.onEmpty { t, listener ->
                        t.findViewById<TextView>(R.id.msg).text = getString(R.string.text_no_purchase_items)
                    }
                    // The page shows the empty state only when the subscription list is null or
                    // empty, and shows the content otherwise.
                    if (result.mySubscriptions.isNullOrEmpty()) mViewBind.page.showEmpty() else mViewBind.page.showContent()
                    setModels(result.mySubscriptions)
                    val clickData = result.usersLove
                    val data = result.mySubscriptions
                    // The promo cards are filled only when the user has no subscriptions. Each
                    // usersLove entry is matched by its type, and entries of any other type are
                    // skipped. For example, entries of the coin and match card types make those
                    // two cards and the shared title visible, while the premium card keeps its
                    // default visibility.
                    if (data.isEmpty()) {
                        for (i in clickData.indices) {
                            if (clickData[i].type == IntegerType.One.index) {
                                mViewBind.premiumIcon.loadSquareImageWithRound(clickData[i].picture)
                                mViewBind.premiumName.text = clickData[i].name
                                mViewBind.premiumDescription.text = clickData[i].desc
                                mViewBind.premiumLayout.visibility = View.VISIBLE
                                mViewBind.title.visibility = View.VISIBLE
                            } else if (clickData[i].type == IntegerType.Two.index) {//金币
                                mViewBind.goldIcon.loadSquareImageWithRound(clickData[i].picture)
                                mViewBind.goldIconName.text = clickData[i].name
                                mViewBind.goldIconDescription.text = clickData[i].desc
                                mViewBind.goldCoinLayout.visibility = View.VISIBLE
                                mViewBind.title.visibility = View.VISIBLE
                                // Saved here so that the COIN_SUBSCRIBE purchase opens on the
                                // product this entry points to.
                                sortNumber = clickData[i].sortNumber
                            } else if (clickData[i].type == IntegerType.Three.index) {//匹配卡
                                mViewBind.matchCardIcon.loadSquareImageWithRound(clickData[i].picture)
                                mViewBind.matchCardName.text = clickData[i].name
                                mViewBind.matchCardIconDescription.text = clickData[i].desc
                                mViewBind.matchCardLayout.visibility = View.VISIBLE
                                mViewBind.title.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        // When subscriptions exist, the whole promotional area is hidden.
                        mViewBind.usersLoveLayout.visibility = View.GONE
                    }
                })
            }

        }
        mViewBind.goldIconSubscribe.setOnClickListener {
            CoinBuyActivity.startActivity(mContext, VipCoinRefer.JUMP_SUBSCRIPT_LIST)
        }
        mViewBind.premiumSubscribe.setOnClickListener {
            PayAliLogHelper.setEventSource("settings_subscription")
            CoinVipGiftActivity.startActivity(mActivity, CoinVipGiftType.VIP, payRefer = VipCoinRefer.JUMP_SUBSCRIPT_LIST)
        }
        mViewBind.goldIconSubscribe.setOnClickListener {
            PayAliLogHelper.setEventSource("coinPage_mySubscription")
            CoinVipGiftActivity.startActivity(mActivity, CoinVipGiftType.COIN_SUBSCRIBE, productSort = sortNumber, payRefer = VipCoinRefer.JUMP_SUBSCRIPT_LIST)
        }
        // Pull-to-refresh issues the same request as the first load, so the observer above
        // rebuilds both the list and the promo cards.
        mViewBind.page.onRefresh {
            mViewModel.getMySubscription()
        }
        // These default titles use the app name. The observer overwrites them whenever a matching
        // usersLove entry arrives. The gold and match card titles share one string resource.
        mViewBind.premiumName.text = getString(R.string.text_jump_premium, getString(R.string.app_name))
        mViewBind.goldIconName.text = getString(R.string.text_jump_bouns, getString(R.string.app_name))
        mViewBind.matchCardName.text = getString(R.string.text_jump_bouns, getString(R.string.app_name))
        // Shows the loading indicator while iapOrderViewModel requests are running.
        addLoadingObserve(iapOrderViewModel)
    }

    /**
     * First load of the subscription data. Its result reaches the observer set up in initView.
     */
    override fun initData() {
        mViewModel.getMySubscription()
    }

    override fun createObserver() {
        // A failed order only shows a toast. A successful one starts the platform subscription
        // with the product id, the current user id and the order number. The safe call skips the
        // purchase when IapUtils.getInstance returns null.
        iapOrderViewModel.orderResult.observe(this) {
            if (!it.isSuccess) {
                ToastUtil.showToast(getString(R.string.text_data_exception))
                return@observe
            }
            IapUtils.getInstance(this)
                ?.subscribe(
                    this,
                    it.product?.platformProductId!!,
                    UserConfig.userId!!,
                    it.orderNo!!
                )
        }
        // Both product lists are stored as JSON strings in AppConfigData, where other screens can
        // read them without another request.
        iapOrderViewModel.coinVipProductListResult.observe(this) {
            AppConfigData.coinPayGoodsList = it.coinProductList.toJson()//string json串
            Log.i("GoogleBillingService2", it.coinProductList.toJson())
            AppConfigData.vipPayGoodsList = it.vipProductList.toJson()//vip商品列表
        }
        // On a successful profile response, the info is persisted through saveInfo. Errors fall
        // through parseState without a handler.
        personalInfoDetailViewModel.mMineInfoBeanResult.observe(this) { resultState ->
            parseState(resultState, { result ->
                result.saveInfo()
            })
        }
    }

    /**
     * Returning true registers this activity with EventBus, which is needed for onMessageEvent to
     * receive events.
     */
    override fun registerEvent(): Boolean {
        return true
    }

    /**
     * Only RechargeSuccess triggers a reload of the subscriptions, so a completed purchase shows
     * up in the list. Other CoinVipGiftMsgEvent types are ignored.
     */
    @Subscribe
    fun onMessageEvent(event: CoinVipGiftMsgEvent) {
        if (event is RechargeSuccess) {
            mViewModel.getMySubscription()
        }
    }

}
