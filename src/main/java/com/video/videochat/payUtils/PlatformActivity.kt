/*
 * Shows a payment-method screen for one product passed in the intent, then runs Google Play
 * billing or a server-provided web checkout for it. initView reads the extras, draws the product,
 * sets up the two-column platform grid and the country dialog, registers as a billing listener,
 * and either creates a Play order at once or requests the country and platform lists. initData
 * wires the observers that carry each step forward: order creation launches purchase or subscribe,
 * signatureValid sends the purchase for server confirmation, and confirmation posts a sticky
 * IapResult and consumes or acknowledges the purchase. The screen closes on order failure, on a
 * non-OK billing result, on CoinVipGiftMsgEvent or on IapResult.
 */
package com.video.videochat.payUtils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.video.basemodel.ext.IapResult
import com.video.basemodel.ext.parseState
import com.video.videochat.R
import com.video.videochat.WebActivity
import com.video.videochat.base.BaseActivity
import com.video.videochat.constants.AppConstant
import com.video.videochat.constants.IntegerType
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ActivityPlatformBinding
import com.video.videochat.databinding.ItemPlatformBinding
import com.video.videochat.ext.imageScaleUrl
import com.video.videochat.ext.loadImage
import com.video.videochat.home.CloseCoinVipGift
import com.video.videochat.home.CoinVipGiftMsgEvent
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.data.req.PlatformReqBean
import com.video.videochat.home.data.res.GoodsResBean
import com.video.videochat.home.data.res.PlatformModel
import com.video.videochat.home.viewmodel.PlatformViewModel
import com.video.videochat.iap.BillingResultListener
import com.video.videochat.iap.PurchaseResult
import com.video.videochat.im.activity.ChatMessageActivity
import com.video.videochat.model.CountryHelper
import com.video.videochat.user.vm.IapOrderViewModel
import com.video.videochat.utils.AdjustEventUtils
import com.video.videochat.utils.AppUtil
import com.video.videochat.utils.IapUtils
import com.video.videochat.utils.LoadingDialog
import com.video.videochat.utils.log.PayAliLogHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PlatformActivity : BaseActivity<PlatformViewModel, ActivityPlatformBinding>(),
    BillingResultListener, View.OnClickListener {

    /**
     * Assigned first thing in initView, before any observer or click can reach it. Its callback
     * receives the chosen country code, reloads the platform list for that code and updates the
     * flag and country name.
     */
    lateinit var countryDialog: PlatformCounDialog
    var mLoadingDialog: LoadingDialog? = null
    /**
     * Stays null until an order response arrives. The cancel tracking and most of the failure
     * tracking read it, so a billing error before any order response logs a null product id.
     */
    private var mProductPurchaseId: String? = null
    var payClick = false
    var product: GoodsResBean.Product? = null
    private val iapOrderViewModel by viewModels<IapOrderViewModel>()
    /**
     * Copied from the product's type, or 0 when no product was passed. trackPayFailed and
     * trackPayCancel use it to choose which event name to log.
     */
    private var mCurrentPaySource: Int = CoinVipGiftType.COIN.value
    private var mPayRefer: String = ""
    /**
     * Read from the TYPE extra; it is only written to the log, in the IapResult handler.
     */
    private var mOpenPageType: Int = CoinVipGiftType.COIN.value
    private var dataList: MutableList<GoodsResBean.Product> = mutableListOf()


    override fun initView(savedInstanceState: Bundle?) {
        countryDialog = PlatformCounDialog(mContext) {
            mViewModel.platformList(it)
            mViewBind.flagView.visibility = View.VISIBLE
            mViewBind.tvCountry.text = CountryHelper.getCountryNameByCode(it)
            mViewBind.flagView.loadFlag(it)
        }
        mOpenPageType = intent.getIntExtra(TYPE, CoinVipGiftType.COIN.value)
        intent.getStringExtra(REFER)?.let { mPayRefer = it }
        // A missing extra leaves product null. Then the product header stays unset, the final
        // block in initView requests nothing, and the screen shows only the saved country.
        product =
            intent?.getSerializableExtra(PRODUCT) as GoodsResBean.Product?
        mCurrentPaySource = product?.productType ?: 0
        product?.apply {
            mViewBind.ivIcon.loadImage(picture)
            mViewBind.tvPrice.text = name
            // Types 0 and 3 are handled as coin packs here: an originalAmount of 0 hides the
            // original-price row, and any other value shows it as a coin count.
            if (productType == IntegerType.Zero.index || productType == IntegerType.Three.index) {
                if (originalAmount == 0) { // 金币后台无原价的
                    mViewBind.clOriginalPrice.visibility = View.GONE
                } else {
                    mViewBind.tvOriginalPrice.text =
                        mContext.getString(R.string.text_receive_coins_num, originalAmount.toString())
                    mViewBind.clOriginalPrice.visibility = View.VISIBLE
                }
            } else if (productType == CoinVipGiftType.VIP.value) {
                mViewBind.tvOriginalPrice.visibility = View.GONE
            }
            // A localizedPrice of exactly 0.0 falls back to the raw price formatted by AppUtil.
            // Otherwise the currency symbol looked up by currency code is joined with the store's
            // formattedPrice.
            mViewBind.tvPayPrice.text = if (product?.localizedPrice == 0.0) {
                AppUtil.getShowPrice(price)
            } else {
                "${IapUtils.currencyArrayMap[priceCurrencyCode]} ${formattedPrice}"
            }
        }
        UserConfig.userCountryCode?.let {
            mViewBind.flagView.visibility = View.VISIBLE
            mViewBind.tvCountry.text = CountryHelper.getCountryNameByCode(it)
            mViewBind.flagView.loadFlag(it)
        }
        // Selection state lives on each PlatformModel, so every rebind redraws the check mark and
        // highlight from model.selected.
        mViewBind.rvList.grid(2).setup {
            addType<PlatformModel>(R.layout.item_platform)
            onBind {
                val itemBinding = getBinding<ItemPlatformBinding>()
                val model = getModel<PlatformModel>()
                itemBinding.clPlatform.isSelected = model.selected

                var giveAwayCoin = 0
                this@PlatformActivity.product?.let {
                    if (it.productType == IntegerType.Zero.index || it.productType == IntegerType.Three.index) {
                        // Integer arithmetic that truncates. For example, goldCoinMatching 120 and
                        // price 499 give 120*499/100 = 598; with amount 500 the bonus is 98, so
                        // the badge shows 98. A result of 0 or less hides the badge.
                        val originalAmount = model.goldCoinMatching * it.price / 100
                        giveAwayCoin = originalAmount - it.amount
                        if (giveAwayCoin <= 0){
                            itemBinding.tvCouponCoin.visibility = View.GONE
                        }else {
                            itemBinding.tvCouponCoin.visibility = View.VISIBLE
                            itemBinding.tvCouponCoin.text =
                                mActivity.getString(
                                    R.string.text_give_away_coin_count,
                                    giveAwayCoin.toString()
                                )
                        }
                    }else{
                        itemBinding.tvCouponCoin.visibility = View.GONE
                    }
                }
                itemBinding.ivCheck.visibility =
                    if (model.selected) View.VISIBLE else View.GONE
                itemBinding.tvName.text = model.bankName
                itemBinding.ivPlatformCoin.imageScaleUrl(model.logoUrl)

            }
            // Keeps a single selection: every model is cleared, the clicked one is set, and the
            // whole list is redrawn.
            onClick(R.id.ll_platform) {
                mViewBind.rvList.mutable.forEach { (it as PlatformModel).selected = false }
                val model = getModel<PlatformModel>()
                model.selected = true
                mViewBind.rvList.bindingAdapter.notifyDataSetChanged()
            }
        }
        initListener()
        // Types 2, 3 and 4 skip platform choice and create a Google Play order straight away, with
        // a visible loading dialog. Other types load the country list and the platforms for the
        // saved country code, which may be null.
        product?.apply {
            when {
                productType == IntegerType.Two.index
                        || productType == IntegerType.Four.index
                        || productType == IntegerType.Three.index-> {
                    mLoadingDialog = LoadingDialog(mActivity).apply {
                        show()
                    }

                    iapOrderViewModel.googlePayOrder(this)
                }
                else -> {
                    mViewModel.platformCounList()
                    mViewModel.platformList(UserConfig.userCountryCode)
                }
            }
        }

    }

    private fun initListener() {
        mViewBind.clRoot.setOnClickListener(this)
        mViewBind.tvService.setOnClickListener(this)
        mViewBind.llConfirmButton.setOnClickListener(this)
        mViewBind.llCountry.setOnClickListener(this)
        IapUtils.getInstance(this)?.addBillingResultListener(this)
    }

    override fun initData() {
        // Fills the country dialog's list; an error shows its message as a toast.
        mViewModel.platformCounResult.observe(this) { parseState(it, {
            countryDialog.bindRvData(it.countryList)
        },{ showToast(it.errorMsg) }) }
        // After the server confirms a purchase, this posts a sticky IapResult, which the handler
        // below uses to close the screen, and passes the purchase to the billing service to
        // consume or acknowledge it.
        iapOrderViewModel.confirmOrderResult.observe(this) {
            EventBus.getDefault().postSticky(IapResult())
            IapUtils.iap?.billingService?.consumeOrAcknowledgePurchase(it)
        }
        // Handles the server order created for Play billing. On failure it tracks the error,
        // dismisses the dialog and closes. On success it starts a subscription or a one-time
        // purchase with the store product id, user id and order number; any of the !! values being
        // null throws here.
        iapOrderViewModel.orderResult.observe(this@PlatformActivity) { response ->
            mProductPurchaseId = response.product?.platformProductId
            if (!response.isSuccess) {
                trackPayFailed(response.code?.toString(),response.product?.platformProductId)
                mLoadingDialog?.dismiss()
                showToast(this@PlatformActivity.getString(R.string.text_data_exception))
                finish()
            } else {
                if (response.isSubscribe) {
                    // 调用订阅
                    IapUtils.getInstance(this)?.subscribe(
                        mActivity,
                        response.product?.platformProductId!!,
                        UserConfig.userId!!,
                        response.orderNo!!
                    )
                } else {
                    // 调用购买
                    IapUtils.getInstance(this)?.purchase(
                        mActivity,
                        response.product?.platformProductId!!,
                        UserConfig.userId!!,
                        response.orderNo!!
                    )
                }
            }
        }
        mViewModel.platformResult.observe(this) {
            parseState(it, {
                payClick = true
                val platformList = it.platformList
                // An empty list, or one holding only platformId 4, goes straight to a Play order.
                // platformId 4 is the same id the confirm button routes to googlePayOrder.
                if ((platformList.size == 1 && platformList[0].platformId == 4) || platformList.size == 0) {
                    mLoadingDialog = LoadingDialog(mActivity)
                    product?.let { it1 -> iapOrderViewModel.googlePayOrder(it1) }
                } else {
                    AdjustEventUtils.trackEvent("nklusw", params = mapOf("product_id" to product?.platformProductId.toString(), "product_type" to product?.productType.toString()))
                    mViewBind.clPlatform.visibility = View.VISIBLE
                    if (mViewBind.tvTitle.text.isNullOrEmpty()) mViewBind.tvTitle.text = it.titleText
                    // Default choice: the platformId 4 entry if present, otherwise the first
                    // entry. The list is known to be non-empty at this point because the size 0
                    // case was handled above.
                    platformList.find { it.platformId == 4 }?.selected = true
                    if (platformList.none { it.selected }) platformList[0].selected = true
                    it.payCountryText?.let { it1 -> countryDialog.bindViewData(it1) }
                    // Entries with platformId 10 are removed only for display, after the default
                    // selection has been picked from the full list.
                    mViewBind.rvList.setModels(platformList.filter { it.platformId != 10 })
                }
            }, { showToast(it.errorMsg) })
        }
        // A successful platform-info call opens the returned redirect URL in WebActivity; no error
        // handler is passed here.
        mViewModel.platformInfoResult.observe(this) {
            parseState(it, {
                it.redirectUrl?.let { it1 ->
                    WebActivity.startActivity(this, it1, "")
                }
            })
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.cl_root -> finish()
                // Walks every model and acts on each one flagged selected. Platform 4 starts a
                // Play order behind a loading dialog; any other platform asks the server for
                // platform info, whose result opens the web checkout.
                R.id.ll_confirm_button -> {
                    mViewBind.rvList.mutable.forEach {
                        (it as PlatformModel).apply {
                            if (selected) {
                                if (platformId == 4) {
                                    mLoadingDialog = LoadingDialog(mActivity).apply {
                                        show()
                                    }
                                    product?.let { it -> iapOrderViewModel.googlePayOrder(it) }
                                } else if (selected) {
                                    // The currency is fixed to "USD". The first argument is the
                                    // model's platformId, while the named platformId parameter
                                    // receives the model's id.
                                    val bean = PlatformReqBean(
                                        platformId,
                                        "USD",
                                        product?.id,
                                        pmId,
                                        platformId = id
                                    )
                                    mViewModel.platformInfo(bean)
                                }
                            }
                        }
                    }
                }
                R.id.ll_country -> {
                    countryDialog.show()
                }
                R.id.tv_service -> {
                    ChatMessageActivity.startActivity(mContext, AppConstant.SERVICE_ID)
                }
            }
        }
    }

    /**
     * The event name follows the pay source. The VIP branch logs the productId argument, while the
     * coin branches log mProductPurchaseId. A source that matches no branch logs nothing.
     */
    private fun trackPayFailed(errorCode: String?, productId: String?) {
        if (mCurrentPaySource == CoinVipGiftType.VIP.value) {
            PayAliLogHelper.trackVipPage(
                "vipPage_googlePay",
                productId,
                "error",
                errorCode
            )
        } else if (mCurrentPaySource == CoinVipGiftType.GOOGLE_PAY.value || mCurrentPaySource == CoinVipGiftType.COIN_SUBSCRIBE.value) {
            PayAliLogHelper.trackVipPage(
                "coinPagemine_googlePay",
                mProductPurchaseId,
                "error",
                errorCode
            )
        } else if (mCurrentPaySource == CoinVipGiftType.COIN.value) {
            PayAliLogHelper.trackVipPage(
                "coinPage_googlePay",
                mProductPurchaseId,
                "error",
                errorCode
            )
        }
    }

    /**
     * Only non-OK results are handled here. User cancellation is tracked separately from other
     * failures, and both dismiss the dialog and close the screen.
     */
    override fun onBillingResult(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                trackPayCancel()
            } else {
                trackPayFailed(billingResult.responseCode.toString(), mProductPurchaseId)
            }
            mLoadingDialog?.dismiss()
            finish()
        }
    }

    /**
     * Sends the validated purchase together with the referrer for server confirmation; the reply
     * arrives at the confirmOrderResult observer.
     */
    override fun signatureValid(purchase: PurchaseResult) {
        iapOrderViewModel.confirmOrder(purchase, mPayRefer)
    }

    private fun trackPayCancel() {
        if (mCurrentPaySource == CoinVipGiftType.VIP.value) {
            PayAliLogHelper.trackVipPage(
                "vipPage_googlePay",
                mProductPurchaseId,
                "cancel",
            )
        } else if (mCurrentPaySource == CoinVipGiftType.GOOGLE_PAY.value || mCurrentPaySource == CoinVipGiftType.COIN_SUBSCRIBE.value) {
            PayAliLogHelper.trackVipPage(
                "coinPagemine_googlePay",
                mProductPurchaseId,
                "cancel",
            )
        } else if (mCurrentPaySource == CoinVipGiftType.COIN.value) {
            PayAliLogHelper.trackVipPage(
                "coinPage_googlePay",
                mProductPurchaseId,
                "cancel",
            )
        }
    }

    /**
     * Any CoinVipGiftMsgEvent dismisses the dialog and closes this screen.
     */
    @Subscribe
    fun onMessageEvent(event: CoinVipGiftMsgEvent) {
        mLoadingDialog?.dismiss()
        finish()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Announces CloseCoinVipGift through the base class's post whenever this screen is
        // destroyed, whatever the outcome of the payment.
        post(CloseCoinVipGift)
    }

    override fun registerEvent(): Boolean {
        return true
    }


    /**
     * Receives the sticky IapResult posted after order confirmation. It logs the open-page type,
     * then dismisses the dialog and closes the screen.
     */
    @Subscribe
    fun onMessageEvent(event: IapResult) {
        Log.i("GoogleBillingService1", "4. CoinVipGiftActivity onMessageEvent IapResult")
        Log.i("GoogleBillingService1", "CoinVipGiftActivity onMessageEvent ${mOpenPageType.toString()}")
        mLoadingDialog?.dismiss()
        finish()
    }

    companion object {
        private const val PRODUCT = "product"
        private const val REFER = "refer"
        private const val TYPE = "type"
        /**
         * The product extra is added only when it is non-null, which matches the nullable read in
         * initView; refer and type are always put.
         */
        fun startActivity(context: Context, product: GoodsResBean.Product? = null, refer: String, type: Int) {
            context.startActivity(Intent(context, PlatformActivity::class.java).apply {
                product?.let {  putExtra(PRODUCT, product) }
                putExtra(REFER, refer)
                putExtra(TYPE, type)
            })
        }
    }
}
