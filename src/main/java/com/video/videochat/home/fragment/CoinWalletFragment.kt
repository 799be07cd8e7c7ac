/*
 * Shows coin products in a two-column grid. It first fills the grid from a cached JSON copy in
 * AppConfigData, then replaces it with a fresh result from GoodsViewModel. initData seeds dataList
 * from that cache and sends the request. The mGoodsBuyResult observer writes the response back to
 * the cache, rebuilds dataList and resets the countdown timer. An IapResult event or a claimed
 * subscription reward sends the same request again. Rows with itemType 2 use the subscription
 * layout and all others use the one-time layout. All rows with activityType 1 share one
 * CountDownTimer, which counts down to the deadline held in UserConfig.gold_coin_time.
 */
package com.video.videochat.home.fragment

import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.drake.brv.utils.BRV
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.video.basemodel.ext.IapResult
import com.video.basemodel.ext.parseState
import com.video.basemodel.ext.util.toJson
import com.video.videochat.R
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.base.BaseFragment
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.FragmentCoinWalletLayoutBinding
import com.video.videochat.databinding.ItemCoinLayoutBinding
import com.video.videochat.databinding.ItemCoinSubLayoutBinding
import com.video.videochat.ext.loadImage
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.data.res.GoodsResBean
import com.video.videochat.home.dialog.CoinPayExplainDialog
import com.video.videochat.home.viewmodel.GoodsViewModel
import com.video.videochat.im.PayIntoType
import com.video.videochat.utils.AdjustEventUtils
import com.video.videochat.utils.AppUtil
import com.video.videochat.utils.IapUtils
import com.video.videochat.utils.TimeUtils
import com.video.videochat.utils.log.PayAliLogHelper
import org.greenrobot.eventbus.Subscribe

class CoinWalletFragment : BaseFragment<GoodsViewModel, FragmentCoinWalletLayoutBinding>() {

    /**
     * Backing list for the grid. Both loaders clear or append to it in place, then pass the same
     * instance to setModels.
     */
    private val dataList: MutableList<GoodsResBean.Product> = mutableListOf()
    /**
     * Shared by every row. startTimer only builds a timer while this is null, so only the TextView
     * passed when the timer was created receives ticks.
     */
    var countDownTimer: CountDownTimer? = null
    private var coinPayGoodsList: GoodsResBean? = null
    private var explainDialog: CoinPayExplainDialog? = null
    /**
     * Assigned in initData and passed as payRefer by both click handlers.
     */
    private lateinit var mPageRefer: String

    companion object {
        private const val PAGE_REFER = "page_refer"
        /**
         * The refer value goes into the arguments Bundle rather than a field, so initData can read
         * it back from arguments.
         */
        fun getInstance(pagRefer: String): CoinWalletFragment {
            val fragment = CoinWalletFragment()
            val bundle = Bundle()
            bundle.putString(PAGE_REFER, pagRefer)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRlvList()
    }

    override fun initData() {
        // Falls back to "mine" when the arguments or the key are missing.
        mPageRefer = arguments?.getString(PAGE_REFER, "mine") ?: "mine"
        // With an empty cache, nothing is set here, and the grid stays empty until the request
        // below returns.
        if (!StringUtils.isEmpty(AppConfigData.coinPayGoodsList)) {
            coinPayGoodsList = GsonUtils.fromJson(AppConfigData.coinPayGoodsList, GoodsResBean::class.java)
            coinPayGoodsList?.run {
                productList?.let {
                    // Products go through convertProductList and then buildLocalizedProductList
                    // with the IapUtils price maps. The observer repeats this pipeline, so both
                    // sources produce the same model shape.
                    val productList : MutableList<GoodsResBean.Product> = mViewModel.convertProductList(it)
                    dataList.addAll(
                        IapUtils.buildLocalizedProductList(
                        productList, IapUtils.subscriptionPriceMap, IapUtils.purchasePriceMap)
                    )
                }
            }
            mViewBind.rlvList.setModels(dataList)
        }

        // Sent even when the cache was used, so the cached list is always replaced once the
        // observer receives a result.
        mViewModel.getProductList(PayIntoType.CoinOnce.index)
    }

    @Subscribe
    fun onMessageEvent(event: IapResult) {
        // Reloads the product list after any IapResult event, so each row's rewardStatus and
        // prices reflect the latest purchase.
        mViewModel.getProductList(PayIntoType.CoinOnce.index)
    }

    override fun onPause() {
        super.onPause()
        // Cancelling stops the ticks. Clearing the field lets the rebind in onResume create a
        // fresh timer.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every row. Rows with activityType 1 then call startTimer again, which creates a
        // new timer because onPause set the field to null.
        mViewBind.rlvList.adapter?.notifyDataSetChanged()
    }

    override fun registerEvent(): Boolean {
        return true
    }

    override fun createObserver() {
        mViewModel.mGoodsBuyResult.observe(this) { resultState ->
            parseState(resultState, {
                // Stores the fresh response as JSON, which initData reads on the next creation.
                AppConfigData.coinPayGoodsList = it.toJson()
                coinPayGoodsList = it
                dataList.clear()
                // Dropping the reference lets the next bind create a timer for the new list. The
                // old timer is cancelled first.
                countDownTimer?.cancel()
                countDownTimer = null
                // When productList is null, dataList stays empty and setModels clears the grid.
                it.productList?.run {
                    val productList : MutableList<GoodsResBean.Product> = mViewModel.convertProductList(this)
                    dataList.addAll(
                        IapUtils.buildLocalizedProductList(
                        productList, IapUtils.subscriptionPriceMap, IapUtils.purchasePriceMap)
                    )
                }
                mViewBind.rlvList.setModels(dataList)
            })
        }
        // After a successful claim, the dialog is dismissed and the list is reloaded so the
        // claimed row picks up its new rewardStatus.
        mViewModel.mSubRewardsResult.observe(this) { resultState ->
            parseState(resultState, { it: BaseResBean ->
                explainDialog?.dismiss()
                showToast(R.string.text_received)
                mViewModel.getProductList(PayIntoType.CoinOnce.index)
            })
        }
    }

    fun showReceiveCoinDialog(product: GoodsResBean.Product) {
        // Kept in a field so the mSubRewardsResult observer can dismiss it. The first two
        // callbacks both claim with type 5, and the third only dismisses.
        explainDialog = CoinPayExplainDialog(
            mActivity, { _: GoodsResBean.Product ->
                mViewModel.getSubRewards(type = 5)
            }, {
                mViewModel.getSubRewards(type = 5)
            }, {
                explainDialog?.dismiss()
            }
        )
        explainDialog?.bindViewData(product.productSort)
        explainDialog?.setSubscriptionView()
        explainDialog?.show()
    }

    private fun initRlvList() {
        // Setting changeDuration to 0 and turning off change animations keeps the full rebinds
        // from onResume and reloads from cross-fading rows.
        val itemAnimator = mViewBind.rlvList.getItemAnimator()
        if (itemAnimator != null) {
            itemAnimator.changeDuration = 0
        }
        ((mViewBind.rlvList.getItemAnimator()) as SimpleItemAnimator).supportsChangeAnimations =
            false
        mViewBind.rlvList.grid(2).setup {
            // Sets the debounce interval for clicks to 1000 ms.
            BRV.debounceClickInterval = 1000
            // itemType 2 selects the subscription layout. Every other value uses the one-time
            // layout, and onBind branches on the resulting layout id.
            addType<GoodsResBean.Product> { if (itemType == 2) R.layout.item_coin_sub_layout else R.layout.item_coin_layout }

            onBind {
                if (itemViewType == R.layout.item_coin_layout) {
                    val binding = getBinding<ItemCoinLayoutBinding>()
                    val model = getModel<GoodsResBean.Product>()

                    // Assigning flags replaces all existing paint flags with strike-through only,
                    // so anti-aliasing is switched back on in the next line.
                    binding.tvCouponCoin.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    binding.tvCouponCoin.paint.isAntiAlias = true

                    val price: Int = model.price
                    // When localizedPrice is exactly 0.0, the text comes from AppUtil.getShowPrice
                    // on the integer price. Otherwise formattedPrice is shown.
                    if (model.localizedPrice == 0.0) {
                        binding.tvPrice.text = AppUtil.getShowPrice(price)
                    } else {
                        binding.tvPrice.text = model.formattedPrice.toString()
                    }

                    // Views are recycled, so the else branch must hide the tagline; otherwise a
                    // label from an earlier row would remain.
                    when (model.showLabel) {
                        1 -> {
                            binding.tvTagline.visibility = View.VISIBLE
                            binding.tvTagline.setText(R.string.text_most_preferential)
                        }
                        2 -> {
                            binding.tvTagline.visibility = View.VISIBLE
                            binding.tvTagline.setText(R.string.text_best_selling)
                        }
                        3 -> {
                            binding.tvTagline.visibility = View.VISIBLE
                            binding.tvTagline.setText(R.string.text_new_user)
                        }
                        else -> {
                            binding.tvTagline.visibility = View.GONE
                        }
                    }
                    when (model.activityType) {
                        1 -> {
                            binding.clClock.visibility = View.VISIBLE
                            // saveTime moves the deadline only once it has passed, so rebinding
                            // the row keeps the current countdown.
                            saveTime(UserConfig.gold_coin_offer_duration)
                            startTimer(binding.tvCoinClock, modelPosition)
                        }
                        else -> {
                            binding.clClock.visibility = View.GONE
                        }
                    }

                    val originalAmount: Int = model.originalAmount
                    binding.tvCouponCoin.text = originalAmount.toString()
                    // The struck-through original amount appears only when it is above zero.
                    binding.tvCouponCoin.visibility =
                        if (originalAmount > 0) View.VISIBLE else View.GONE

                    binding.tvCoinNum.text = model.amount.toString()
                    binding.ivCoinPic.loadImage(model.picture)
                } else if (itemViewType == R.layout.item_coin_sub_layout) {
                    val binding = getBinding<ItemCoinSubLayoutBinding>()
                    val model = getModel<GoodsResBean.Product>()

                    binding.tvCouponCoin.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    binding.tvCouponCoin.paint.isAntiAlias = true
                    binding.ivExplain.visibility = View.VISIBLE
                    binding.ivCoinPic.loadImage(model.picture)

                    when (model.showLabel) {
                        1 -> {
                            binding.tvTagline.visibility = View.VISIBLE
                            binding.tvTagline.setText(R.string.text_most_preferential)
                        }
                        2 -> {
                            binding.tvTagline.visibility = View.VISIBLE
                            binding.tvTagline.setText(R.string.text_best_selling)
                        }
                        3 -> {
                            binding.tvTagline.visibility = View.VISIBLE
                            binding.tvTagline.setText(R.string.text_new_user)
                        }
                        else -> {
                            binding.tvTagline.visibility = View.GONE
                        }
                    }

                    when (model.rewardStatus) {
                        1 -> {
                            binding.clCoinPay.alpha = 1.0f
                            binding.clCoin.setBackgroundResource(R.color.color_f05f59)
                            // Example: presentedGold 100, presentGoldEveryDay 10 and amount 90
                            // give "100+900", and the line below shows 90 / 30 = 3 months.
                            binding.tvCoinNum.text = "${model.presentedGold}+${model.presentGoldEveryDay * model.amount}"
                            binding.tvCoinTime.text = "${model.amount / 30} ${context.getString(R.string.text_month)}"

                            val month = model.amount / 30
                            val price: Int = model.price
                            if (model.localizedPrice == 0.0) {
                                // Shows a per-month price. For example, price 3000 with amount 90
                                // gives 3 months and 3000 / 3 = 1000. coerceAtLeast(1) avoids
                                // division by zero when amount is under 30.
                                binding.tvPrice.text = AppUtil.getShowPrice(price / month.coerceAtLeast(1))
                            } else {
                                binding.tvPrice.text = model.formattedPrice.toString()
                            }
                        }

                        2 -> {
                            binding.clCoinPay.alpha = 1.0f
                            binding.clCoin.setBackgroundResource(R.color.color_f05f59)
                            binding.tvCoinNum.text = mActivity.getString(R.string.text_receive_coins_num, model.presentGoldEveryDay.toString())
                            binding.tvCoinTime.setText(R.string.text_daily_coins)
                            binding.tvPrice.setText(R.string.text_receive_icons)
                        }

                        3 -> {
                            // Dims the pay area and switches to the lighter background for this
                            // state.
                            binding.clCoinPay.alpha = 0.5f
                            binding.clCoin.setBackgroundResource(R.color.color_FFD0CE)
                            binding.tvCoinNum.text = mActivity.getString(R.string.text_receive_coins_num, model.presentGoldEveryDay.toString())
                            binding.tvCoinTime.setText(R.string.text_daily_coins)
                            binding.tvPrice.setText(R.string.text_received)
                        }
                    }
                }
            }
            // Subscription rows with rewardStatus 2 open the claim dialog, and those with status 3
            // ignore the tap. All other rows are tracked and then routed by productType, either to
            // the subscription flow using productSort or to the one-time flow with the full
            // product.
            onClick(R.id.cl_coin_pay) {
                val model = getModel<GoodsResBean.Product>()
                if (model.itemType == 2 && model.rewardStatus == 2) {
                    showReceiveCoinDialog(model)
                    return@onClick
                } else if (model.itemType == 2 && model.rewardStatus == 3) {
                    return@onClick
                }

                AdjustEventUtils.trackEvent("i5owl5")
                PayAliLogHelper.trackVipPage("coinPagemine_click_" + AppUtil.getShowPrice(model.price) + "_"  + model.platformProductId)

                if (model.productType == PayIntoType.CoinSubscribe.index) {
                    CoinVipGiftActivity.startActivity(mActivity, CoinVipGiftType.COIN_SUBSCRIBE, productSort = model.productSort, payRefer = mPageRefer)
                } else {
                    CoinVipGiftActivity.startActivity(mActivity, CoinVipGiftType.GOOGLE_PAY, product = getModel<GoodsResBean.Product>(), payRefer = mPageRefer)
                }
            }
            // Follows the same routing as the pay button, with the two tracking calls in the
            // opposite order.
            onClick(R.id.cl_coin) {
                val model = getModel<GoodsResBean.Product>()
                if (model.itemType == 2 && model.rewardStatus == 2) {
                    showReceiveCoinDialog(model)
                    return@onClick
                } else if (model.itemType == 2 && model.rewardStatus == 3) {
                    return@onClick
                } else {
                    PayAliLogHelper.trackVipPage("coinPagemine_click_" + AppUtil.getShowPrice(model.price) + "_"  + model.platformProductId)
                    AdjustEventUtils.trackEvent("i5owl5")
                }

                if (model.productType == PayIntoType.CoinSubscribe.index) {
                    CoinVipGiftActivity.startActivity(mActivity, CoinVipGiftType.COIN_SUBSCRIBE,  productSort = model.productSort, payRefer = mPageRefer)
                } else {
                    CoinVipGiftActivity.startActivity(mActivity, CoinVipGiftType.GOOGLE_PAY, product = getModel<GoodsResBean.Product>(), payRefer = mPageRefer)
                }
            }
        }
    }


    /**
     * The duration is the stored deadline minus the current time. If the deadline has already
     * passed, the duration is zero or negative, and CountDownTimer.start calls onFinish at once.
     */
    fun startTimer(view: TextView, position: Int) {
        if (countDownTimer == null) {
            countDownTimer =
                object : CountDownTimer(UserConfig.gold_coin_time - System.currentTimeMillis(), 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Converts milliseconds to whole seconds. For example, 3,725,000 ms
                        // becomes 3725 seconds before formatting.
                        view.text = TimeUtils.getDurationConversion(millisUntilFinished / 1000)
                    }

                    // Sets a new deadline, clears the field so the guard in startTimer passes,
                    // then starts a new timer on the same view, so the countdown repeats.
                    override fun onFinish() {
                        saveTime(UserConfig.gold_coin_offer_duration)
                        countDownTimer = null
                        startTimer(view, position)
                    }
                }.start();
        }
    }

    /**
     * Changes the deadline only once the current time has passed it. The offer length is in
     * seconds, and a null or non-positive value falls back to 36000. For example, 7200 sets the
     * deadline to now + 7,200,000 ms.
     */
    private fun saveTime(time: Long?) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis > UserConfig.gold_coin_time) {
            var pulTime = 36000L
            time?.run {
                if (this > 0) {
                    pulTime = this
                }
            }
            UserConfig.gold_coin_time = currentTimeMillis + pulTime * 1000
        }
    }
}
