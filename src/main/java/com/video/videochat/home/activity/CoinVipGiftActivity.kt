/*
 * Hosts the coin purchase, VIP, gift, sign-in and coin-subscription dialogs in a full-screen
 * window and runs their payment flows. init reads the intent extras and opens one dialog by page
 * type. Dialog clicks go to googlePayOrder, which either creates a server order through
 * IapOrderViewModel and then launches IapUtils purchase or subscribe, or hands the product to
 * PlatformActivity. Billing failures arrive in onBillingResult, and verified purchases in
 * signatureValid, whose confirmation posts an IapResult that refreshes the wallet and closes the
 * page. mCurrentPaySource and mProductPurchaseId are shared by the click handlers, the order
 * observer and the tracking helpers. isDialogShowFinish finishes the page once no dialog is left
 * showing.
 */
package com.video.videochat.home.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import com.gyf.immersionbar.ImmersionBar
import com.video.basemodel.ext.parseState
import com.video.basemodel.ext.IapResult
import com.video.basemodel.ext.util.toJson
import com.video.basemodel.network.AppException
import com.video.videochat.R
import com.video.videochat.base.BaseActivity
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.ErrorCode
import com.video.videochat.constants.IntegerType
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ActivityCoinVipGiftLayoutBinding
import com.video.videochat.ext.onUserCoinBalance
import com.video.videochat.ext.showDialogFragment
import com.video.videochat.home.CloseCoinVipGift
import com.video.videochat.home.CoinDialogDismiss
import com.video.videochat.home.CoinDialogShow
import com.video.videochat.home.CoinVipGiftDismiss
import com.video.videochat.home.CoinVipGiftMsgEvent
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.RechargeSuccess
import com.video.videochat.home.VipDialogDismiss
import com.video.videochat.home.data.res.GoodsResBean
import com.video.videochat.home.data.res.UserAttendanceValueResBean
import com.video.videochat.home.dialog.AccountBindHintDialog
import com.video.videochat.home.dialog.AttendanceDialog
import com.video.videochat.home.dialog.CoinBuyDialog
import com.video.videochat.home.dialog.CoinPayExplainDialog
import com.video.videochat.home.dialog.GiftSelectorDialog
import com.video.videochat.home.dialog.VipPayDialog
import com.video.videochat.home.viewmodel.GoodsViewModel
import com.video.videochat.home.viewmodel.MainViewModel
import com.video.videochat.home.viewmodel.PersonalInfoDetailViewModel
import com.video.videochat.iap.BillingResultListener
import com.video.videochat.iap.PurchaseResult
import com.video.videochat.im.PayIntoType
import com.video.videochat.im.bean.GiftListResBean
import com.video.videochat.im.viewmodel.ChatMessageViewModel
import com.video.videochat.payUtils.PlatformActivity
import com.video.videochat.user.vm.IapOrderViewModel
import com.video.videochat.utils.IapUtils
import com.video.videochat.utils.LoadingDialog
import com.video.videochat.utils.ToastUtil
import com.video.videochat.utils.log.PayAliLogHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Full-screen host page that shows the coin, VIP, gift, sign-in and payment dialogs.
 */
class CoinVipGiftActivity :
    BaseActivity<PersonalInfoDetailViewModel, ActivityCoinVipGiftLayoutBinding>(),
    BillingResultListener {
    private val iapOrderViewModel by viewModels<IapOrderViewModel>()
    private val chatMessageViewModel: ChatMessageViewModel by viewModels()
    private val personalInfoDetailViewModel: PersonalInfoDetailViewModel by viewModels()
    internal val goodsViewModel: GoodsViewModel by viewModels()
    internal val mainViewModel: MainViewModel by viewModels()
    /**
     * Read from the TYPE extra in init; it picks the first dialog, and after a payment it decides
     * whether the page closes at once (VIP) or refreshes data. The gift dialog's recharge button
     * switches it to COIN.
     */
    private var mOpenPageType = CoinVipGiftType.COIN.value
    private var mAnchorId: String? = null
    /**
     * Stays -1 when the PRODUCT_SORT extra is absent; passed to the explain dialog for the
     * COIN_SUBSCRIBE page.
     */
    private var productSort: Int? = -1
    /**
     * Set only from the PRODUCT extra and ordered straight away when the page type is GOOGLE_PAY.
     */
    private var product: GoodsResBean.Product? = null
    /**
     * Rebuilt on every getVipDialog call, unlike the coin and gift dialogs, which are created once
     * and reused.
     */
    private var mVipDialog: VipPayDialog? = null
    internal var mCoinBuyDialog: CoinBuyDialog? = null
    internal var mGiftDialog: GiftSelectorDialog? = null
    internal var explainDialog: CoinPayExplainDialog? = null
    internal var attendanceDialog: AttendanceDialog? = null
    /**
     * Filled from the award response only when bonusResult is true, just before the sign list is
     * requested again.
     */
    internal var bonusList: List<Int>? = null
    internal lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Serves as the request code for the sign-in activity and as the login type passed to
     * bindAccount.
     */
    val LOGIN_TYPE_GOOGLE = 8
    private var mLoadingDialog: LoadingDialog? = null
    /**
     * Platform product id of the latest server order; the cancel, success and coin failure events
     * report it.
     */
    private var mProductPurchaseId: String? = null
    /**
     * Set by the click handlers before googlePayOrder runs; the three track helpers pick their
     * event name from it.
     */
    private var mCurrentPaySource = CoinVipGiftType.COIN.value
    /**
     * Empty when the PAY_REFER extra is missing; forwarded to the VIP dialog, PlatformActivity and
     * confirmOrder.
     */
    private var mPayRefer: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("GoogleBillingService1", "CoinVipGiftActivity onCreate")
        // Turns off the enter animation; finish does the same for the exit, so the page shows only
        // its dialogs.
        overridePendingTransition(0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {

        ImmersionBar.with(this, false).init()
        val window = window
        if (window != null) {//Remove the left and right padding from the custom layout

            window.decorView.setPadding(0, 0, 0, 0)
            // The window fills the screen and is anchored to the bottom, so every dialog opened on
            // top covers the whole page.
            val layoutParams = window.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.gravity = Gravity.BOTTOM
            window.attributes = layoutParams
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * Only CloseCoinVipGift closes the page; any other subtype of this event is ignored here.
     */
    @Subscribe
    fun onMessageEvent(it: CoinVipGiftMsgEvent) {
        if (it is CloseCoinVipGift) {
            finish()
        }
    }


    override fun finish() {
        super.finish()
        // Posted after super.finish on every path that closes the page, so other screens learn
        // that the host is gone.
        post(CoinVipGiftDismiss)
        overridePendingTransition(0, 0)
    }

    override fun immersionEnabled(): Boolean {
        return false
    }

    override fun registerEvent(): Boolean {
        return true
    }

    override fun initData() {
        init()
        // The listener added here is removed in onDestroy, so billing callbacks reach this page
        // only while it exists.
        IapUtils.getInstance(this)?.addBillingResultListener(this)
    }

    fun init() {
        mOpenPageType = intent.getIntExtra(TYPE, CoinVipGiftType.COIN.value)
        mAnchorId = intent.getStringExtra(ANCHOR_ID)
        productSort = intent.getIntExtra(PRODUCT_SORT, -1)
        // The cast yields null when the extra is absent, which googlePayOrder then ignores.
        product = intent.getSerializableExtra(PRODUCT) as GoodsResBean.Product?
        mPayRefer = intent.getStringExtra(PAY_REFER) ?: ""
        // A type value that matches none of the six branches opens no dialog and leaves the page
        // open.
        if (mOpenPageType == CoinVipGiftType.COIN.value) {
            getCoinDialog()
            mCoinBuyDialog?.show()
        } else if (mOpenPageType == CoinVipGiftType.VIP.value) {
            getVipDialog()
            mVipDialog?.let { showDialogFragment(it, supportFragmentManager, true) }
        } else if (mOpenPageType == CoinVipGiftType.GIFT.value) {
            getGiftDialog()
            mGiftDialog?.show()
        } else if (mOpenPageType == CoinVipGiftType.SIGN.value) {
            onSignDialog()
        } else if (mOpenPageType == CoinVipGiftType.COIN_SUBSCRIBE.value) {//coin subscribe
            showExplainDialog(productSort)
        } else if (mOpenPageType == CoinVipGiftType.GOOGLE_PAY.value) {//other Google Pay
            // Setting the source first makes a later failure or success be tracked under the
            // coinPagemine event.
            mCurrentPaySource = CoinVipGiftType.GOOGLE_PAY.value
            googlePayOrder(product)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The dialogs are dismissed after super.onBackPressed, which has already started finishing
        // the page.
        dismissDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        IapUtils.getInstance(this)?.removeBillingResultListener(this)
        Log.i("GoogleBillingService1", "CoinVipGiftActivity destroyed")
        dismissDialog()
    }

    private fun dismissDialog() {
        mCoinBuyDialog?.dismiss()
        mVipDialog?.dismiss()
        mGiftDialog?.dismiss()
        attendanceDialog?.dismiss()
        explainDialog?.dismiss()
    }

    override fun createObserver() {
        // Receives the outcome of the bindAccount call made in onActivityResult after Google
        // sign-in.
        mViewModel.bindAccountResult.observe(this, Observer {
            parseState(it, {
                showToast(getString(R.string.text_account_verification_successful))
            }, {
                // error code -2025 reports the account as already bound
                if (it.errCode == ErrorCode.ACCOUNT_BIND) {
                    showToast(R.string.text_account_bind)
                } else {
                    showToast(R.string.text_account_bind_failed)
                }
            })
        })
        // After the server confirms a purchase, a sticky IapResult is posted, which also reaches
        // onMessageEvent(IapResult) in this page. The purchase is then consumed or acknowledged
        // through the billing service.
        iapOrderViewModel.confirmOrderResult.observe(this, Observer { result ->
            EventBus.getDefault().postSticky(IapResult())
            IapUtils.iap?.billingService?.consumeOrAcknowledgePurchase(result)
        })
        // The product id is saved before the success check, so both the billing callbacks and the
        // failure tracking report the same product.
        iapOrderViewModel.orderResult.observe(this, Observer {
            mProductPurchaseId = it.product?.platformProductId
            if (it.isSuccess) {
                //Success, use Google Pay to pay the remaining money
                if (it.isSubscribe == true) {//subscribe
                    // The non-null assertions need the product id, the user id and the order
                    // number; if any of them is missing, a NullPointerException is thrown before
                    // the billing flow starts.
                    IapUtils.getInstance(this)
                        ?.subscribe(
                            mActivity,
                            it.product?.platformProductId!!,
                            UserConfig.userId!!,
                            it.orderNo!!
                        )
                } else {//Purchase directly
                    IapUtils.getInstance(this)
                        ?.purchase(
                            mActivity,
                            it.product?.platformProductId!!,
                            UserConfig.userId!!,
                            it.orderNo!!
                        )
                }
            } else {
                // A failed order is tracked with the server code, the spinner is closed and
                // canFinish ends the page.
                trackPayFailed(it.code?.toString(), it.product?.platformProductId)
                mLoadingDialog?.dismiss()
                showToast(getString(R.string.text_data_exception))
                canFinish()
            }
        })
        goodsViewModel.mGoodsBuyResult.observe(this, Observer {
            parseState(it, {
                // The goods list is cached as JSON in AppConfigData before the coin dialog is
                // asked to reload.
                AppConfigData.coinPayGoodsList = it.toJson()
                mCoinBuyDialog?.setData()
            })
        })
        chatMessageViewModel.sendGiftResult.observe(this, Observer {
            // On success the gift is returned with GIFT_SEND_RESULT_CODE to a caller that used
            // startActivityForResult. Dismissing the gift dialog fires its dismiss listener, which
            // may close the page.
            if (it.isSuccess) {
                val giftModel = it.giftModel
                if (giftModel != null) {
                    val intent = Intent()
                    intent.putExtra(GIFT_SEND_RESULT_DATA, giftModel)
                    setResult(GIFT_SEND_RESULT_CODE, intent)
                }
                mGiftDialog?.dismiss()
            } else {
                // Running out of coins refreshes the wallet, opens the coin dialog and announces
                // it with CoinDialogShow; the server message is shown in every failure case.
                if (it.errCode == ErrorCode.COIN_ERROR_CODE) {//Insufficient fund
                    personalInfoDetailViewModel.getWalletInfo()
                    getCoinDialog()
                    post(CoinDialogShow)
                    mCoinBuyDialog?.show()
                }
                it.errMsg?.run {
                    showToast(this)
                }
            }
        })
        personalInfoDetailViewModel.mWalletResult.observe(this, Observer {
            parseState(it, {
                // The global balance is updated first, so both dialogs show the new value when
                // they refresh.
                it.goldNumber.onUserCoinBalance()
                mGiftDialog?.refreshCoinCount()
                mCoinBuyDialog?.refreshCoinCount()
            }, {
                showToast(it.errorMsg)
            })
        })
        mainViewModel.userAwardValueResBean.observe(this, Observer {
            parseState(it, { bean ->
                if (bean?.bonusResult == true) {
                    bonusList = bean.bonusList
                    mainViewModel.requestSign()
                }
            }, ::showAccountBindHint)
        })
        //普通界面点击签到弹出的签到列表弹窗
        mainViewModel.userAttendanceValueResBean.observe(this, Observer {
            // The response is cached in UserConfig so that onSignDialog can open the list next
            // time without a request.
            parseState(it, {
                UserConfig.setSignInfo(it.toJson())
                showSignDialog(it)
            })
        })

        mainViewModel.userAttendanceResBean.observe(this, Observer {
            parseState(it, { bean ->
                if (bean?.checkInResult == true) {
                    // The list is requested again only while an attendance dialog exists to show
                    // it.
                    if (attendanceDialog != null) {
                        mainViewModel.requestSign()
                    }
                }
            }, ::showAccountBindHint)
        })
        mainViewModel.signResBean.observe(this, Observer {
            parseState(it, {
                UserConfig.setSignInfo(it.toJson())
                // Updates the cache, and the open dialog if there is one, so both show the latest
                // check-in state.
                attendanceDialog?.setData(it)
            })
        })

        goodsViewModel.mSubRewardsResult.observe(this, Observer {
            parseState(it, {
                showToast(R.string.text_received)
                // This non-sticky IapResult also reaches this page's own IapResult handler, which
                // shows the payment toast, refreshes the wallet and tracks a success.
                EventBus.getDefault().post(IapResult())
                goodsViewModel.getProductList(PayIntoType.CoinOnce.index)
                explainDialog?.dismiss()
                isDialogShowFinish()
            })
        })
    }

    /**
     * Error code -2026 asks the user to bind a Google account: the hint's callback starts Google
     * sign-in only if the user accepts it.
     */
    private fun showAccountBindHint(it: AppException) {
        if (it.errCode == ErrorCode.ACCOUNT_UNBIND) {
            AccountBindHintDialog(this) {
                // A fresh client requesting the email scope is stored on the activity, replacing
                // any earlier one, before its sign-in intent is read.
                googleSignInClient = GoogleSignIn.getClient(
                    this,
                    GoogleSignInOptions.Builder(
                        GoogleSignInOptions.DEFAULT_SIGN_IN
                    ).requestEmail().build()
                )
                // The result returns through onActivityResult with request code
                // LOGIN_TYPE_GOOGLE.
                startActivityForResult(
                    googleSignInClient.getSignInIntent(),
                    LOGIN_TYPE_GOOGLE
                )
            }.show()
        }
    }

    /**
     * Chooses the event name from mCurrentPaySource. The VIP case reports the productId argument,
     * while the coin cases report mProductPurchaseId. Any other source value records nothing.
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
     * Uses the same source-to-event mapping as trackPayFailed, always with mProductPurchaseId.
     */
    private fun trackPaySuccess() {
        if (mCurrentPaySource == CoinVipGiftType.VIP.value) {
            PayAliLogHelper.trackVipPage(
                "vipPage_googlePay",
                mProductPurchaseId,
                "success"
            )
        } else if (mCurrentPaySource == CoinVipGiftType.GOOGLE_PAY.value || mCurrentPaySource == CoinVipGiftType.COIN_SUBSCRIBE.value) {
            PayAliLogHelper.trackVipPage(
                "coinPagemine_googlePay",
                mProductPurchaseId,
                "success"
            )
        } else if (mCurrentPaySource == CoinVipGiftType.COIN.value) {
            PayAliLogHelper.trackVipPage(
                "coinPage_googlePay",
                mProductPurchaseId,
                "success"
            )
        }
    }

    /**
     * Same mapping as the other two track helpers, with a cancel status.
     */
    private fun trackPayCancel() {
        if (mCurrentPaySource == CoinVipGiftType.VIP.value) {
            PayAliLogHelper.trackVipPage("vipPage_googlePay", mProductPurchaseId, "cancel")
        } else if (mCurrentPaySource == CoinVipGiftType.GOOGLE_PAY.value || mCurrentPaySource == CoinVipGiftType.COIN_SUBSCRIBE.value) {
            PayAliLogHelper.trackVipPage("coinPagemine_googlePay", mProductPurchaseId, "cancel")
        } else if (mCurrentPaySource == CoinVipGiftType.COIN.value) {
            PayAliLogHelper.trackVipPage("coinPage_googlePay", mProductPurchaseId, "cancel")
        }
    }

    /**
     * Builds the attendance dialog only once; later calls just push new data into it. Position
     * Zero triggers the check-in and position Two claims the award. The close callback finishes
     * the page, and a product click opens the explain dialog with its productSort. The last lambda
     * opens the VIP dialog.
     */
    fun showSignDialog(bean: UserAttendanceValueResBean) {
        if (attendanceDialog == null) {
            attendanceDialog = AttendanceDialog(mContext,
                { position ->
                    if (position == IntegerType.Zero.index) {
                        mainViewModel.userAttendance()
                    } else if (position == IntegerType.Two.index) {
                        mainViewModel.userAward()
                    }
                },
                { finish() },
                { product: GoodsResBean.Product ->
                    showExplainDialog(product.productSort)
                }) {
                getVipDialog()
                mVipDialog?.let { showDialogFragment(it, supportFragmentManager, true) }
            }
            attendanceDialog!!.setData(bean)
            attendanceDialog?.show()
            attendanceDialog?.setOnAttendanceListener {
                // When the attendance dialog closes, the page ends unless another dialog is still
                // showing.
                isDialogShowFinish()
            }
        } else {
            attendanceDialog?.setData(bean)
        }
    }

    /**
     * Handles every successful payment, whether it follows a confirmed order or a claimed
     * subscription reward.
     */
    @Subscribe
    fun onMessageEvent(it: IapResult) {
        Log.i("GoogleBillingService1", "4. CoinVipGiftActivity onMessageEvent IapResult")
        Log.i("GoogleBillingService1", "CoinVipGiftActivity onMessageEvent " + mOpenPageType)
        mLoadingDialog?.dismiss()
        showToast(R.string.text_payment_successful)
        personalInfoDetailViewModel.getWalletInfo()
        trackPaySuccess()
        // A VIP page sets openVip to 1 and closes at once. Other pages stay open while any dialog
        // is still showing.
        if (mOpenPageType == CoinVipGiftType.VIP.value) {
            UserConfig.openVip = 1
            post(RechargeSuccess(mOpenPageType))
            mVipDialog?.dismiss()
            finish()
        } else {
            post(RechargeSuccess(mOpenPageType))
            if (mOpenPageType == CoinVipGiftType.SIGN.value) {
                // A sign page requests fresh attendance data, because the payment may have changed
                // it.
                mainViewModel.userAttendanceValue()
            }

            goodsViewModel.getProductList(PayIntoType.CoinOnce.index)

            // An explain dialog that is still open switches to its subscription view instead of
            // closing.
            if (explainDialog?.isShowing == true) {
                explainDialog?.setSubscriptionView()
            }

            isDialogShowFinish()
        }
    }

    /**
     * The VIP dialog is checked with isAdded because it is a fragment; the other four use
     * isShowing. For example, if the gift dialog closes while the coin dialog is open,
     * coinDialogShowing is true and the page stays.
     */
    fun isDialogShowFinish() {
        val coinDialogShowing = mCoinBuyDialog?.isShowing == true
        val vipDialogShowing = mVipDialog?.isAdded == true
        val giftDialogShowing = mGiftDialog?.isShowing == true
        val explainDialogShowing = explainDialog?.isShowing == true
        val signDialogShowing = attendanceDialog?.isShowing == true
        //如果其他弹窗没有显示，页面直接结束
        if (!coinDialogShowing && !vipDialogShowing && !giftDialogShowing && !explainDialogShowing && !signDialogShowing) {
            finish()
        }
    }

    /**
     * Finishes for each of the six page types; any other value leaves the page open.
     */
    private fun canFinish() {
        if (mOpenPageType == CoinVipGiftType.COIN.value) {
            finish()
        }
        if (mOpenPageType == CoinVipGiftType.VIP.value) {
            finish()
        }
        if (mOpenPageType == CoinVipGiftType.GIFT.value) {
            finish()
        }
        if (mOpenPageType == CoinVipGiftType.SIGN.value) {
            finish()
        }
        if (mOpenPageType == CoinVipGiftType.COIN_SUBSCRIBE.value) {
            finish()
        }
        if (mOpenPageType == CoinVipGiftType.GOOGLE_PAY.value) {
            finish()
        }
    }

    /**
     * Both click callbacks send products of productType Three to the explain dialog with their
     * productSort and order every other product. The last lambda claims the subscription reward
     * through getSubRewards(type = 5).
     */
    private fun getCoinDialog() {
        if (isFinishing) return
        if (mCoinBuyDialog == null) {
            mCoinBuyDialog = CoinBuyDialog(mContext, {//Click on the Pay Now
                mCurrentPaySource = CoinVipGiftType.COIN.value
                if (it.productType == IntegerType.Three.index) {
                    showExplainDialog(it.productSort)
                } else {
                    mCurrentPaySource = CoinVipGiftType.COIN.value
                    googlePayOrder(it)
                }
            }, {//Click Subscription
                if (it.productType == IntegerType.Three.index) {
                    showExplainDialog(it.productSort)
                } else {
                    mCurrentPaySource = CoinVipGiftType.COIN.value
                    googlePayOrder(it)
                }
            }) {//Subscription deflection
                goodsViewModel.getSubRewards(type = 5)
            }
            // When the coin dialog reports its close, CoinDialogDismiss is posted and the page
            // closes unless another dialog is showing.
            mCoinBuyDialog?.setOnVipListener {
                post(CoinDialogDismiss)
                isDialogShowFinish()
            }
        }
    }

    private fun getVipDialog() {
        if (isFinishing) return
        // A new instance replaces any earlier one; its pay click tags the source as VIP before
        // ordering.
        mVipDialog = VipPayDialog.getInstance(mPayRefer)
        mVipDialog?.setListener {
            mCurrentPaySource = CoinVipGiftType.VIP.value
            googlePayOrder(it)
        }
        // Closing the VIP dialog posts VipDialogDismiss and then ends the page through canFinish.
        mVipDialog?.setOnVipListener {
            post(VipDialogDismiss)
            canFinish()
        }
    }

    private fun getGiftDialog() {
        if (isFinishing) return
        if (mGiftDialog == null) {
            mGiftDialog = GiftSelectorDialog(mContext, {
                // This direct pay click leaves mCurrentPaySource as it was, so the tracking
                // follows the last source that was set.
                googlePayOrder(it)
            }, {//Click on Subscription Deflection
                if (it.productType == IntegerType.Three.index) {
                    showExplainDialog(it.productSort)
                } else {
                    googlePayOrder(it)
                }
            }, {
                chatMessageViewModel.sendGift(mAnchorId, it.id, it)
            }) {//Click Recharge
                // Recharge switches the page type to COIN before the coin dialog opens, so payment
                // handling after this treats the page as a coin page.
                PayAliLogHelper.setEventSource("coinPage_giftTopup")
                mOpenPageType = CoinVipGiftType.COIN.value
                getCoinDialog()
                mCoinBuyDialog?.show()
            }
            // The gift list comes from cached JSON; when parsing gives null, the dialog gets an
            // empty list.
            val bean = GsonUtils.fromJson(AppConfigData.giftList, GiftListResBean::class.java)
            mGiftDialog?.bindData(bean?.records ?: arrayListOf())
            mGiftDialog?.setOnDismissListener {
                isDialogShowFinish()
            }

        }
    }


    private fun onSignDialog() {
        if (isFinishing) return
        // Cached sign data opens the dialog without a request. Missing or unparsable data is
        // fetched, and the userAttendanceValueResBean observer then shows it.
        var userSignInValue = UserConfig.signInfo
        if (userSignInValue != null) {
            var signBean: UserAttendanceValueResBean? = null
            try {
                signBean = GsonUtils.fromJson(
                    userSignInValue,
                    UserAttendanceValueResBean::class.java
                )
            } catch (e: Exception) {
            }
            if (signBean != null) {
                showSignDialog(signBean)
            } else {
                mainViewModel.userAttendanceValue()
            }
        } else {
            mainViewModel.userAttendanceValue()
        }
    }

    private fun showExplainDialog(productSort: Int?) {
        if (isFinishing) return
        // A new dialog replaces explainDialog on every call. Its callbacks order a product, claim
        // the subscription reward or close the dialog, and its close listener may end the page.
        explainDialog = CoinPayExplainDialog(mContext, {
            googlePayOrder(it)
        }, { goodsViewModel.getSubRewards(type = 5) }, {
            explainDialog?.dismiss()
        })
        explainDialog?.setOnCoinPayExplainListener {
            isDialogShowFinish()
        }
        explainDialog?.bindViewData(productSort)
        explainDialog?.show()
    }

    private fun googlePayOrder(product: GoodsResBean.Product?) {
        // A null product is ignored. Types Two, Four and Three go through a server order with a
        // loading dialog, and orderResult then starts the billing flow. All other types open
        // PlatformActivity with the referrer and the page type.
        product?.run {
            if (productType == IntegerType.Two.index
                || productType == IntegerType.Four.index
                || productType == IntegerType.Three.index
            ) {
                mLoadingDialog = LoadingDialog(mActivity)
                mLoadingDialog?.show()
                iapOrderViewModel.googlePayOrder(this)
            } else {
                PlatformActivity.startActivity(mActivity, this, mPayRefer, mOpenPageType)
            }
        }
    }

    /**
     * Only non-OK responses are handled here: a cancel and a failure are tracked separately and
     * the spinner is closed. A GOOGLE_PAY page has no dialog of its own, so it closes.
     */
    override fun onBillingResult(billingResult: BillingResult, purchases: List<Purchase>?) {

        if (billingResult.responseCode != BillingResponseCode.OK) {
            if (billingResult.responseCode == BillingResponseCode.USER_CANCELED) {
                trackPayCancel()
            } else {
                trackPayFailed(billingResult.responseCode.toString(), mProductPurchaseId)
            }
            mLoadingDialog?.dismiss()

            if (mOpenPageType == CoinVipGiftType.GOOGLE_PAY.value) {
                finish()
            }
        }
    }

    /**
     * @param purchaseResult Payment success data collection
     */
    override fun signatureValid(purchaseResult: PurchaseResult) {
        // The confirmation result arrives in the confirmOrderResult observer, which posts
        // IapResult and consumes or acknowledges the purchase.
        iapOrderViewModel.confirmOrder(purchaseResult, mPayRefer)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (LOGIN_TYPE_GOOGLE == requestCode) {
            try {
                val task: Task<GoogleSignInAccount> =
                    GoogleSignIn.getSignedInAccountFromIntent(data)
                // getResult throws when sign-in failed or was cancelled; the catch turns that into
                // a bind-failed toast.
                val account: GoogleSignInAccount = task.getResult()
                mViewModel.bindAccount(LOGIN_TYPE_GOOGLE, account.email, account.id)
            } catch (e: Exception) {
                ToastUtil.showToast(R.string.text_bind_failed)
            }
        }
    }

    companion object {
        private const val TYPE = "type"
        private const val ANCHOR_ID = "anchorId"
        private const val PRODUCT_SORT = "productSort"
        private const val PRODUCT = "product"
        private const val PAY_REFER = "PAY_REFER"
        /**
         * Result code set on a successful gift send, with the gift under GIFT_SEND_RESULT_DATA.
         */
        const val GIFT_SEND_RESULT_CODE = 20100
        const val GIFT_SEND_RESULT_DATA = "gift_result_data"

        /**
         * Launches for a result, so the caller can receive the sent gift. No product or
         * productSort extras are added, so init falls back to -1 and null. A GIFT request with an
         * empty anchorId is not launched.
         */
        fun startActivity(
            activity: Activity,
            type: CoinVipGiftType,
            anchorId: String? = null,
            requestCode: Int,
            payRefer: String
        ) {
            val intent = Intent(activity, CoinVipGiftActivity::class.java)
            intent.putExtra(TYPE, type.value)
            intent.putExtra(PAY_REFER, payRefer)
            if (anchorId != null) {
                intent.putExtra(ANCHOR_ID, anchorId)
            }
            if (type === CoinVipGiftType.GIFT) {
                if (StringUtils.isEmpty(anchorId)) return
            }
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Launches without a result. GIFT needs a non-empty anchorId, COIN_SUBSCRIBE a productSort
         * other than -1 and GOOGLE_PAY a product; if the check fails, the page is not started.
         */
        fun startActivity(
            context: Context,
            type: CoinVipGiftType,
            anchorId: String? = null,
            productSort: Int? = -1,
            product: GoodsResBean.Product? = null,
            payRefer: String
        ) {
            val intent = Intent(context, CoinVipGiftActivity::class.java)
            intent.putExtra(TYPE, type.value)
            if (anchorId != null) {
                intent.putExtra(ANCHOR_ID, anchorId)
            }
            if (productSort != null) {
                intent.putExtra(PRODUCT_SORT, productSort)
            }
            if (product != null) {
                intent.putExtra(PRODUCT, product)
            }
            intent.putExtra(PAY_REFER, payRefer)
            if (type === CoinVipGiftType.GIFT) {
                if (StringUtils.isEmpty(anchorId)) return
            } else if (type === CoinVipGiftType.COIN_SUBSCRIBE) {
                if (productSort == -1) return
            } else if (type === CoinVipGiftType.GOOGLE_PAY) {
                if (product == null) return
            }
            context.startActivity(intent)
        }
    }
}
