/*
 * Shows a purchase dialog that lists coin packs and subscriptions in a grid, built from a JSON
 * goods list kept in AppConfigData. initView inflates the binding and sets up the grid, then
 * setData parses the list, tags each product with an itemType, localizes prices and hands the rows
 * to the adapter. onBind picks one of two row layouts by itemType and fills in price, offer
 * countdown and reward state. Row clicks go to the purchase, subscription or reward-claim
 * callbacks given to the constructor. One shared CountDownTimer drives the offer clock and is
 * cancelled in dismiss.
 */
package com.video.videochat.home.dialog

import android.content.Context
import android.graphics.Paint
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.drake.brv.utils.BRV
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.video.videochat.R
import com.video.videochat.base.BaseDialog
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.AppConstant
import com.video.videochat.constants.IntegerType
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.DialogCoinBuyLayoutBinding
import com.video.videochat.databinding.ItemCoinBuyLayoutBinding
import com.video.videochat.databinding.ItemSubBuyLayoutBinding
import com.video.videochat.ext.loadImage
import com.video.videochat.home.data.res.GoodsResBean
import com.video.videochat.im.activity.ChatMessageActivity
import com.video.videochat.utils.AdjustEventUtils
import com.video.videochat.utils.AppUtil
import com.video.videochat.utils.IapUtils
import com.video.videochat.utils.TimeUtils
import com.video.videochat.utils.ToastUtil
import com.video.videochat.utils.log.PayAliLogHelper

/**
 * The dialog buys nothing itself: block runs when a row's cl_coin area is tapped, subBlock when
 * cl_coin_pay is tapped, and receiveCoin when a subscription row with rewardStatus 2 is tapped.
 */
class CoinBuyDialog(
    context: Context,
    val block: (data: GoodsResBean.Product) -> Unit,
    val subBlock: (data: GoodsResBean.Product) -> Unit,
    val receiveCoin: (data: GoodsResBean.Product) -> Unit
) : BaseDialog(context), View.OnClickListener {
    /**
     * Set through setOnVipListener and run by the dismiss listener registered in initRlvList, so
     * it fires on every dismissal.
     */
    private var mCloseListener: (() -> Unit)? = null
    /**
     * Created in initView before initRlvList and setData use it, so calling setData before
     * initView throws an UninitializedPropertyAccessException.
     */
    private lateinit var mDataList: MutableList<GoodsResBean.Product>

    lateinit var mViewBind: DialogCoinBuyLayoutBinding

    private var activityProductList: GoodsResBean? = null

    /**
     * onDownTimer starts a timer only while this is null, so one countdown serves the whole
     * dialog, and only the clock view that started it gets updated.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * The order matters: the binding must exist before the grid is set up and filled. The balance
     * is read once here, and refreshCoinCount updates it later.
     */
    override fun initView() {
        mViewBind = DialogCoinBuyLayoutBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mViewBind.root)
        mDataList = mutableListOf()
        initRlvList()
        onBindListener()
        mViewBind.tvUserCoin.text = UserConfig.userCoinBalance.toString()
        setData()

        AdjustEventUtils.trackEvent("e7xla8")
        PayAliLogHelper.trackVipPage("coinPage_appear")
    }

    /**
     * When the config string is empty, this only shows a toast and leaves the current rows as they
     * are. Otherwise it clears and refills mDataList, so repeated calls add no duplicate rows, and
     * a null productList leaves the grid empty.
     */
    fun setData(){
        if (StringUtils.isEmpty(AppConfigData.coinPayGoodsList)) {
            ToastUtil.showToast(context.resources.getString(R.string.text_data_exception))
        } else {
            activityProductList = GsonUtils.fromJson(AppConfigData.coinPayGoodsList, GoodsResBean::class.java)
            mDataList.clear()
            activityProductList?.productList?.run {
                // Rows are tagged first, then passed through IapUtils with the subscription and
                // purchase price maps, and the result is appended in order.
                mDataList.addAll(IapUtils.buildLocalizedProductList(convertProductList(this), IapUtils.subscriptionPriceMap,  IapUtils.purchasePriceMap))
            }

            mViewBind.rlvCoinList.models = mDataList
        }
    }

    /**
     * Changes each product in place: productType equal to IntegerType.Three.index gives itemType
     * 2, a subscription row, and IntegerType.Zero.index gives 1. Any other type keeps its current
     * itemType, and addType shows every itemType other than 2 as a coin row.
     */
    private fun convertProductList(productList: List<GoodsResBean.Product>): MutableList<GoodsResBean.Product> {
        val data = arrayListOf<GoodsResBean.Product>()
        for (item in productList) {
            when (item.productType) {
                IntegerType.Three.index -> {
                    item.itemType = 2
                }
                IntegerType.Zero.index -> {
                    item.itemType = 1
                }
            }
            data.add(item)
        }
        return data
    }

    private fun initRlvList() {
        // The span count comes from IntegerType.Three.index. debounceClickInterval is a global BRV
        // setting, so the 1000 ms debounce applies to every BRV list, not just this one.
        mViewBind.rlvCoinList.grid(IntegerType.Three.index).setup{
            BRV.debounceClickInterval = 1000L

            addType<GoodsResBean.Product> {
                when (itemType) {
                    2 -> R.layout.item_sub_buy_layout
                    else -> R.layout.item_coin_buy_layout
                }
            }

            onBind {
                when (itemViewType) {
                    R.layout.item_coin_buy_layout -> {
                        val itemBinding = getBinding<ItemCoinBuyLayoutBinding>()
                        val data = getModel<GoodsResBean.Product>()
                        // Assigning flags replaces all paint flags, anti-aliasing included, so
                        // anti-aliasing is turned back on in the next line.
                        itemBinding.tvCouponCoin.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        itemBinding.tvCouponCoin.paint.isAntiAlias = true
                        val price = data.price
                        // A localizedPrice of 0.0 is treated as no store price, and the server
                        // price is formatted by AppUtil.getShowPrice instead.
                        if (data.localizedPrice == 0.0) {
                            itemBinding.tvPrice.text = AppUtil.getShowPrice(price)
                        } else {
                            itemBinding.tvPrice.text = data.formattedPrice.toString()
                        }
                        // For activityType 1, saveTime starts a new offer period only if the
                        // stored one has ended, then onDownTimer starts the shared countdown.
                        if (data.activityType == 1) {
                            itemBinding.clClock.visibility = View.VISIBLE
                            saveTime(UserConfig.gold_coin_offer_duration)
                            onDownTimer(itemBinding.tvCoinClock, modelPosition)
                        } else {
                            itemBinding.clClock.visibility = View.GONE
                        }

                        val originalAmount = data.originalAmount
                        itemBinding.tvCouponCoin.text = originalAmount.toString()
                        // The struck-through original amount is shown only when it is above zero;
                        // for 0 it is hidden.
                        itemBinding.tvCouponCoin.visibility = if (originalAmount > 0) View.VISIBLE else View.GONE
                        itemBinding.tvCoinNum.text = data.amount.toString()
                        itemBinding.ivCoinPic.loadImage(data.picture, 0)
                    }
                    R.layout.item_sub_buy_layout -> {
                        val itemBinding = getBinding<ItemSubBuyLayoutBinding>()
                        val data = getModel<GoodsResBean.Product>()
                        itemBinding.tvCouponCoin.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        itemBinding.tvCouponCoin.paint.isAntiAlias = true
                        itemBinding.ivCoinPic.loadImage(data.picture)
                        // A rewardStatus other than 1, 2 or 3 sets none of these views, so a
                        // recycled row keeps whatever the previous item left there.
                        when(data.rewardStatus){
                            1 -> {
                                // Shows the total coins and the number of months
                                itemBinding.clCoinPay.alpha = 1.0f
                                itemBinding.clCoin.setBackgroundResource(R.color.color_f05f59)
                                // Example: presentedGold 100, presentGoldEveryDay 10 and amount 90
                                // give "100+900", and the next line shows "3" with the month text.
                                itemBinding.tvCoinNum.text = "${data.presentedGold}+${data.presentGoldEveryDay * data.amount}"
                                itemBinding.tvCoinTime.text = "${data.amount/30} ${context.getString(R.string.text_month)}"
                            }
                            2 -> {
                                // Rewardable
                                itemBinding.clCoinPay.alpha = 1.0f
                                itemBinding.clCoin.setBackgroundResource(R.color.color_f05f59)
                                itemBinding.tvCoinNum.text = mContext.getString(R.string.text_receive_coins_num,data.presentGoldEveryDay.toString())
                                itemBinding.tvCoinTime.setText(R.string.text_daily_coins)
                            }
                            3 -> {
                                // Dimmed, clicks are ignored
                                itemBinding.clCoinPay.alpha = 0.5f
                                itemBinding.clCoin.setBackgroundResource(R.color.color_FFD0CE)
                                itemBinding.tvCoinNum.text = mContext.getString(R.string.text_receive_coins_num,data.presentGoldEveryDay.toString())
                                itemBinding.tvCoinTime.setText(R.string.text_daily_coins)
                            }
                        }
                        // For subscription items amount is in days, so amount/30 is whole months;
                        // 90 days gives 3. Below 30 days this is 0, and the unlocalized price is
                        // then shown whole.
                        val i = data.amount/30
                        val price = data.price
                        if (data.localizedPrice == 0.0) {
                            // Example: price 30 with amount 90 gives i = 3, so getShowPrice gets
                            // 10, the price per month.
                            itemBinding.tvPrice.text = AppUtil.getShowPrice(if (i > 0) price/i else price)
                        } else {
                            itemBinding.tvPrice.text = data.formattedPrice.toString()
                        }
                    }
                }
            }

            // Both click handlers apply the same checks, and only to subscription rows:
            // rewardStatus 2 claims the reward and rewardStatus 3 is ignored. Any other row logs
            // the price and product id, then calls subBlock here, or block in the cl_coin handler
            // below.
            onClick(R.id.cl_coin_pay) {
                val data = getModel<GoodsResBean.Product>()
                if (data.itemType == 2 && data.rewardStatus == 2) {
                    receiveCoin.invoke(data)
                    return@onClick
                }
                if (data.itemType == 2 && data.rewardStatus == 3) {
                    return@onClick
                }
                PayAliLogHelper.trackVipPage("coinPage_click_${AppUtil.getShowPrice(data.price)}_${data.platformProductId}")
                AdjustEventUtils.trackEvent("i5owl5")
                subBlock.invoke(data)
            }
            onClick(R.id.cl_coin) {
                val data = getModel<GoodsResBean.Product>()
                if (data.itemType == 2 && data.rewardStatus == 2) {
                    receiveCoin.invoke(data)
                    return@onClick
                }
                if (data.itemType == 2 && data.rewardStatus == 3) {
                    return@onClick
                }
                PayAliLogHelper.trackVipPage("coinPage_click_${AppUtil.getShowPrice(data.price)}_${data.platformProductId}")
                AdjustEventUtils.trackEvent("i5owl5")
                block.invoke(data)
            }
        }
        // setOnClickListener replaces the earlier listener, so repeating the call from initView
        // adds no second handler.
        onBindListener()
        setOnDismissListener {
            mCloseListener?.invoke()
        }
    }

    /**
     * The remaining time is the stored end time minus now, ticking every 1000 ms. position is
     * passed along in the restart but not otherwise used.
     */
    fun onDownTimer(view: TextView, position: Int) {
        if (countDownTimer == null) {
            val time = UserConfig.gold_coin_time - System.currentTimeMillis()
            countDownTimer =
                object : CountDownTimer(time, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Converts milliseconds to whole seconds before formatting; for example,
                        // 3,600,000 ms becomes 3600.
                        view.text = TimeUtils.getDurationConversion(millisUntilFinished / 1000)
                    }

                    // When the period ends a new one is saved before the timer is cleared and
                    // restarted, so the countdown loops with the same view until the dialog is
                    // dismissed.
                    override fun onFinish() {
                        saveTime(UserConfig.gold_coin_offer_duration)
                        countDownTimer = null
                        onDownTimer(view, position)
                    }
                }.start()
        }
    }

    // Starts a new offer period (in seconds) once the stored one has expired
    fun saveTime(time: Long?) {
        val currentTimeMillis = System.currentTimeMillis()
        // A null duration changes nothing. A duration of zero or less falls back to 36000 seconds,
        // which is 10 hours; for example, 7200 sets the end to now + 7,200,000 ms.
        if (currentTimeMillis > UserConfig.gold_coin_time && time != null) {
            val timer = if (time <= 0) 36000L else time
            UserConfig.gold_coin_time = currentTimeMillis + timer * 1000
        }
    }

    private fun onBindListener() {
        mViewBind.tvContactUs.setOnClickListener(this)
    }

    fun setOnVipListener(listener: () -> Unit) {
        mCloseListener = listener
    }

    /**
     * Only the contact-us view is handled, and it opens a chat with AppConstant.SERVICE_ID.
     */
    override fun onClick(it: View?) {
        when (it?.id) {
            R.id.tv_contact_us -> {
                ChatMessageActivity.startActivity(context, AppConstant.SERVICE_ID)
            }
        }
    }

    /**
     * The timer is cancelled and cleared before the dialog closes, so no tick updates a detached
     * view and onFinish cannot start a new loop. The close event is logged afterwards.
     */
    override fun dismiss() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.dismiss()
        PayAliLogHelper.trackVipPage("coinPage_close")
    }

    /**
     * BaseDialog uses this hook to anchor the dialog to the left edge.
     */
    override fun gravity(): Int {
        return Gravity.LEFT
    }

    /**
     * Re-reads the stored balance so a caller can update the header, for example after a purchase,
     * without rebuilding the list.
     */
    fun refreshCoinCount() {
        mViewBind.tvUserCoin.text = UserConfig.userCoinBalance.toString()
    }
}
