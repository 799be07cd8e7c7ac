/*
 * Builds a coin-subscription offer dialog from cached config JSON. initView parses the
 * subscription goods list, keeping only entries of type 2. It then parses the coin goods list and
 * keeps localized products whose productType matches PayIntoType.CoinSubscribe, showing the first
 * subscription entry's texts and image and the first product's per-month price. bindViewData can
 * later move productData to the first product with a given sort number, and setSubscriptionView
 * switches the view to its already-subscribed state. A pay click calls block with productData, or
 * signBlock once isSubscribed is true; close calls closeBlock, and dismissal runs the listener
 * given to setOnCoinPayExplainListener.
 */
package com.video.videochat.home.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.video.videochat.R
import com.video.videochat.base.BaseDialog
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.IntegerType
import com.video.videochat.databinding.DialogCoinBuyExplainBinding
import com.video.videochat.ext.loadImage
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.data.res.GoodsResBean
import com.video.videochat.home.data.res.GoodsResBean.Product
import com.video.videochat.im.PayIntoType
import com.video.videochat.setting.bean.SubscriptionProductsResBean
import com.video.videochat.utils.AppUtil
import com.video.videochat.utils.IapUtils
import com.video.videochat.utils.TextUtil

class CoinPayExplainDialog(mContext: Context, val block: (data: Product) -> Unit,val signBlock: () -> Unit, val closeBlock: () -> Unit) : BaseDialog(mContext), View.OnClickListener {
    /**
     * Assigned only in initView, so bindViewData and setSubscriptionView must not be called before
     * initView has run.
     */
    lateinit var mViewBind: DialogCoinBuyExplainBinding
    /**
     * Only setSubscriptionView sets this to true, and onClick uses it to choose signBlock over
     * block.
     */
    var isSubscribed:Boolean = false


    /**
     * Runs from the dismiss listener, which initView registers only when it gets past both early
     * returns.
     */
    private var mCloseListener: (() -> Unit)? = null

    /**
     * Localized products filtered to the coin-subscribe type; stays null if initView returns
     * before the filter.
     */
    private var products: List<Product>? = null
    private var subscriptionProducts: List<Product>? = null
    /**
     * The product whose price is shown and which is passed to block; it starts as the first entry
     * of products.
     */
    private var productData: Product? = null

    override fun initView() {
        // If the host activity is finishing, dismiss is requested but the rest of initView still
        // runs.
        if (mContext is CoinVipGiftActivity) {
            val activity = mContext as CoinVipGiftActivity
            if (activity.isFinishing)
                dismiss()
        }
        mViewBind = DialogCoinBuyExplainBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mViewBind.root)
        mViewBind.llCoinPay.isSelected = true
        mViewBind.llCoinPay.isEnabled = mViewBind.llCoinPay.isSelected
        var subscriptionList: List<SubscriptionProductsResBean.SubscriptionProduct>? = null
        // A missing config or a parse exception both leave subscriptionList empty rather than null
        // once the next check runs.
        if (AppConfigData.getSubscriptionGoodsList() != null) {
            val type = object : TypeToken<List<SubscriptionProductsResBean.SubscriptionProduct>>() {}
                .type
            subscriptionList = try {
                val goodsResBean = GsonUtils.fromJson<List<SubscriptionProductsResBean.SubscriptionProduct>>(
                    AppConfigData.getSubscriptionGoodsList(), type
                )
                goodsResBean.filter {
                    it.type == 2
                }
            } catch (e: Exception) {
                mutableListOf()
            }
        }
        if (subscriptionList == null) {
            subscriptionList = mutableListOf<SubscriptionProductsResBean.SubscriptionProduct>()
        }

        // Returning here skips the click listeners and the dismiss listener, so close, pay and
        // dismissal callbacks never fire.
        if (TextUtils.isEmpty(AppConfigData.getCoinPayGoodsList())) {
            return
        }

        val products = GsonUtils.fromJson(
            AppConfigData.getCoinPayGoodsList(),
            GoodsResBean::class.java
        )
        val productList = products.productList?.toMutableList() ?: mutableListOf()
        val localizedList = IapUtils.buildLocalizedProductList(productList, IapUtils.subscriptionPriceMap, IapUtils.purchasePriceMap)
        // The localized list, not the raw productList, is what gets filtered and stored.
        this.products = localizedList.filter {
            it.productType == PayIntoType.CoinSubscribe.index
        }
        if (this.products.isNullOrEmpty()) {
            return
        }
        productData = this.products!![0]
        // Without a subscription entry, the texts, image and price keep their layout defaults and
        // no click listeners are bound.
        if (subscriptionList.isNotEmpty()) {
            mViewBind.tvCoinExplain.text = subscriptionList[0].detailName
            mViewBind.tvCoinHint.text = subscriptionList[0].detailDescription
            mViewBind.ivCoinPic.loadImage(subscriptionList[0].detailPicture)
            mViewBind.tvSubscribe.text = mContext.getString(R.string.text_subscribe)

            productData?.let {

                // Example: amount 90 gives num 3. With localizedPrice 0.0, price/3 is formatted by
                // AppUtil.getShowPrice; otherwise the currency symbol for priceCurrencyCode is
                // followed by localizedPrice/3. Amount 20 gives num 0, which the first branch
                // raises to 1.
                val num = it.amount/ 30
                mViewBind.tvSubscribePrice.text = if (it.localizedPrice == 0.0) {
                    AppUtil.getShowPrice(it.price / num.coerceAtLeast(1)) + " / " + mContext.getString(
                        R.string.text_month
                    )
                }else{
                    "${IapUtils.currencyArrayMap[it.priceCurrencyCode]} ${it.localizedPrice?.div(num)} / ${mContext.getString(R.string.text_month)}"
                }
            }.apply {
                bindListener()
            }
        }

        setOnDismissListener {
            mCloseListener?.invoke()
        }

        TextUtil.setSubscriptionReminder(getContext(),mViewBind.tvVipTips,R.color.white)

    }

    private fun bindListener() {
        mViewBind.ivClose.setOnClickListener(this)
        mViewBind.llCoinPay.setOnClickListener(this)
    }
    /**
     * If no product has productSort equal to sortNumber, productData keeps its previous value and
     * only the price text is redrawn with the same per-month formula.
     */
    fun bindViewData(sortNumber: Int?) {
        subscriptionProducts = products?.filter {
            it.productSort == sortNumber
        }
        if (subscriptionProducts != null&&subscriptionProducts!!.isNotEmpty()) {
            productData = subscriptionProducts!![IntegerType.Zero.index]
        }
        productData?.let {
            val num = it.amount/ 30
            mViewBind.tvSubscribePrice.text = if (it.localizedPrice == 0.0) {
                AppUtil.getShowPrice(it.price / num.coerceAtLeast(1)) + " / " + mContext.getString(
                    R.string.text_month
                )
            }else{
                "${IapUtils.currencyArrayMap[it.priceCurrencyCode]} ${it.localizedPrice?.div(num)} / ${mContext.getString(R.string.text_month)}"
            }
        }
    }

    /**
     * Hides the price line and shows the status line instead, with the subscribed label appended
     * to the same per-month price.
     */
    fun setSubscriptionView() {
        this.isSubscribed = true
        mViewBind.tvSubscribe.text = mContext.getString(R.string.text_receive_icons)
        mViewBind.tvSubscribeStatus.visibility = View.VISIBLE
        mViewBind.tvSubscribePrice.visibility = View.GONE
        productData?.let {
            val num = it.amount /30
            mViewBind.tvSubscribeStatus.text = if (it.localizedPrice == 0.0) {
                AppUtil.getShowPrice(it.price / num.coerceAtLeast(1)) + " / " + mContext.getString(
                    R.string.text_month
                ) + " (" + mContext.getString(R.string.text_subscribed) + ")"
            }else{
                "${IapUtils.currencyArrayMap[it.priceCurrencyCode]} ${it.localizedPrice?.div(num)} / ${mContext.getString(R.string.text_month)} ${mContext.getString(R.string.text_subscribed)}"
            }
        }
    }

    fun setOnCoinPayExplainListener(listener: () -> Unit) {
        mCloseListener = listener
    }

    override fun gravity(): Int {
        return  2
    }

    /**
     * Close only calls closeBlock and does not dismiss the dialog itself.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                closeBlock.invoke()
            }
            R.id.ll_coin_pay -> {
                productData?.let {
                    // A pay click acts only when productData's productType equals
                    // IntegerType.Three.index; otherwise nothing happens.
                    if (it.productType == IntegerType.Three.index) {
                        if (isSubscribed) {
                            signBlock.invoke()
                        } else {
                            block(it)
                        }
                    }
                }
            }
        }
    }
}
