/*
 * Shows the VIP subscription offer either embedded in a page or as a dialog-style sheet, with a
 * looping privileges banner on top and a vertical list of subscription products below, one of them
 * selected at a time. Product data comes from a JSON string in AppConfigData, which initDataView
 * parses, localizes through IapUtils and tags with a pre-discount price before handing it to the
 * list. Each product's itemType decides which row layout it gets, and mSelectedIndex tracks the
 * row whose itemType is 1; a row click rewrites both and refreshes the list. The subscribe button
 * then passes the selected product either to a caller-supplied listener or to CoinVipGiftActivity,
 * while the close buttons stop the banner and call the close listener.
 */
package com.video.videochat.home.fragment

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.video.videochat.R
import com.video.videochat.base.BaseFragment
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.IntegerType
import com.video.videochat.databinding.FragmentVipWalletLayoutBinding
import com.video.videochat.databinding.ItemVipPayMessageNormalBinding
import com.video.videochat.databinding.ItemVipPayMessageSelectBinding
import com.video.videochat.ext.loadImage
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.adapter.VipPayPrivilegesAdapter
import com.video.videochat.home.data.res.GoodsResBean
import com.video.videochat.home.viewmodel.GoodsViewModel
import com.video.videochat.util.VipHelper
import com.video.videochat.utils.AdjustEventUtils
import com.video.videochat.utils.IapUtils
import com.video.videochat.utils.TextUtil
import com.video.videochat.utils.ToastUtil
import com.video.videochat.utils.log.PayAliLogHelper
import com.zhpan.bannerview.utils.BannerUtils
import java.text.DecimalFormat

/**
  * 会员钱包
 */
class VipWalletFragment : BaseFragment<GoodsViewModel,FragmentVipWalletLayoutBinding >(),View.OnClickListener{
    /**
     * Whether the fragment runs as a dialog; read from the arguments in initView, it picks the
     * title layout and decides whether onResume and onPause drive the top animation.
     */
    private var mVipDialog =false
    /**
     * Parsed goods response; assigned only when the config string is not empty.
     */
    private lateinit var mVipPayGoodsList: GoodsResBean
    private var mCloseListener:(()->Unit)? =null
    /**
     * When set, the subscribe button calls this with the selected product instead of opening
     * CoinVipGiftActivity.
     */
    private var mSubscribeListener:((GoodsResBean.Product)->Unit)? =null
    /**
     * Position of the selected product in mDataList, or -1 when nothing is selected, in which case
     * onClick refuses to subscribe. initDataView selects position 1, so a list with fewer than two
     * products starts with no selection.
     */
    internal var mSelectedIndex = -1
    /**
     * Backing list of the RecyclerView; the row binders and click handlers mutate these same
     * Product objects, so an itemType change here changes the layout that row gets on the next
     * bind.
     */
    internal val mDataList: ArrayList<GoodsResBean.Product> = ArrayList()
    /**
     * Source label passed to CoinVipGiftActivity; set in initData, with mine as the default.
     */
    private lateinit var mPageRefer: String
    companion object {
        private const val PAGE_REFER = "page_refer"
        const val  VIP_DIALOG ="vip_dialog"
        const val TAG = "vip_wallet_dialog"
        /**
         * Builds the fragment with its arguments: vipDialog picks the dialog-style layout, and
         * payRefer is stored under PAGE_REFER as the page source.
         */
        fun getInstance(vipDialog :Boolean =false,payRefer:String):VipWalletFragment{
            val fragment =VipWalletFragment()
            val bundle =Bundle()
            bundle.putBoolean(VIP_DIALOG,vipDialog)
            bundle.putString(PAGE_REFER,payRefer)
            fragment.arguments =bundle
            return fragment
        }
    }

    override fun initView(state: Bundle?) {
        // Must be read before initTitleLayout and the force-VIP styling below, which both branch
        // on mVipDialog.
        mVipDialog =arguments?.getBoolean(VIP_DIALOG,false)?:false
        initRV()

        mViewBind.tvSubscribe.setOnClickListener(this)
        initTitleLayout()

        TextUtil.setSubscriptionReminder(mActivity, mViewBind.tvVipTips, R.color.color_61000000)
        // In force-VIP mode the subscribe button gets its own background, and the top image shows
        // only when the fragment is a dialog.
        if(VipHelper.isForceVip()){
            if(mVipDialog){
                mViewBind.ivProTop.visibility =View.VISIBLE
            }else{
                mViewBind.ivProTop.visibility =View.GONE
            }
            mViewBind.tvSubscribe.setBackgroundResource(R.drawable.shape_50_1b1c20)
        }

    }

    override fun initData() {
        mPageRefer =arguments?.getString(PAGE_REFER,"mine")?:"mine"
        initDataView()
    }

    /**
      * 处理标题栏的布局
     */
    private fun initTitleLayout(){
        // Three states: a dialog in force-VIP mode shows the no-privilege header with a close
        // icon; any other dialog shows the animated title with a next-time link; the embedded mode
        // hides every header and uses a transparent background. Only the view given a click
        // listener here can reach the close branch of onClick.
        if(mVipDialog){
            if(VipHelper.isForceVip()){
                mViewBind.vipTitleLayout.visibility =View.GONE
                mViewBind.noVipPrivilegeLayout.visibility =View.VISIBLE
                mViewBind.ivForceClose.setOnClickListener(this)
                mViewBind.tvNextTime.visibility =View.GONE
            }else{
                mViewBind.vipTitleLayout.visibility =View.VISIBLE
                mViewBind.noVipPrivilegeLayout.visibility =View.GONE
                mViewBind.tvNextTime.setOnClickListener(this)
                // A repeatCount of -1 loops the animation; onResume and onPause start and pause it
                // under the same condition as this branch.
                mViewBind.pagTop.path = "assets://vip_pay_top.pag"
                mViewBind.pagTop.repeatCount =-1
                mViewBind.tvAppName.text =mActivity.getString(R.string.text_jump_premium,mActivity.getString(R.string.app_name))
            }
            mViewBind.vipRootLayout.setBackgroundResource(R.drawable.shape_16_top_round_corner)
        }else{
            mViewBind.vipTitleLayout.visibility =View.GONE
            mViewBind.tvNextTime.visibility =View.GONE
            mViewBind.noVipPrivilegeLayout.visibility =View.GONE
            mViewBind.vipRootLayout.setBackgroundResource(R.color.transparent)
        }
    }



    override fun onResume() {
        super.onResume()
        // Same condition as the initTitleLayout branch that loads the animation, so play is only
        // called when a path has been set.
        if(mVipDialog && !VipHelper.isForceVip()){
            mViewBind.pagTop.play()
        }
    }

    override fun onPause() {
        super.onPause()
        if(mVipDialog && !VipHelper.isForceVip()){
            mViewBind.pagTop.pause()
        }
    }

    private fun initDataView(){

        // With an empty config string nothing is parsed, the list stays empty and mSelectedIndex
        // keeps its current value.
        if(StringUtils.isEmpty(AppConfigData.getVipPayGoodsList())){
           ToastUtil.showToast(mActivity.resources.getString(R.string.text_data_exception))
        }else{
            mVipPayGoodsList =GsonUtils.fromJson(AppConfigData.getVipPayGoodsList(),GoodsResBean::class.java)
            mDataList.clear()
            mVipPayGoodsList.productList?.let {
                mDataList.addAll(IapUtils.buildLocalizedProductList(
                    it.toMutableList(),IapUtils.subscriptionPriceMap,IapUtils.purchasePriceMap))
            }
            // The first product sets the reference unit price for the pre-discount figure: its
            // localized price is used when it is non-null and non-zero, otherwise its raw price
            // divided by 100 with a dollar sign.
            val firstPrice = mDataList.firstOrNull()?.price ?: 0

            val firstLocalizedPrice: Double? = mDataList.firstOrNull()?.localizedPrice

            mDataList.forEachIndexed { index, vipPayGoodsBean ->

                    val moth = vipPayGoodsBean.amount / 30

                    // Price before discount: the first product's price times the number of months
                    if (firstLocalizedPrice != 0.0 && firstLocalizedPrice != null) {
                        // Example: an amount of 90 gives 3 months; with a first localized price of
                        // 9.99 the text is the mapped currency symbol, a space and 29.97. In the
                        // fallback branch a first price of 999 gives 3 * 999 / 100 = 29.97 after a
                        // dollar sign and a space.
                        val price =
                            "${IapUtils.currencyArrayMap.get(vipPayGoodsBean.priceCurrencyCode)}" + " " + DecimalFormat("#0.00").format(
                                moth * firstLocalizedPrice
                            )
                        vipPayGoodsBean.beforeDisPrice = price
                    } else {
                        val price = "$" + " " + DecimalFormat("#0.00").format(moth * firstPrice / 100f)
                        vipPayGoodsBean.beforeDisPrice = price
                    }

                // Position 1 starts selected and uses the select layout; every other row starts
                // with the normal layout.
                if(index ==1){
                    mSelectedIndex =index
                    vipPayGoodsBean.itemType =1
                }else{
                    vipPayGoodsBean.itemType =0
                }
            }
            // Hands the annotated list to the adapter, which then renders each row by its
            // itemType.
            mViewBind.rlvVipList.models =mDataList

        }

    }

    private fun initRV(){
        val tIndicatorSelectedColor: Int
        val tIndicatorUnSelectedColor: Int
        // The banner indicator colors follow the force-VIP theme, otherwise grey and black.
        if(VipHelper.isForceVip()){
            tIndicatorSelectedColor = mActivity.resources.getColor(R.color.color_5E6B3720)
            tIndicatorUnSelectedColor = mActivity.resources.getColor(R.color.color_6B3720)
        }else{

            tIndicatorSelectedColor = mActivity.resources.getColor(R.color.color_5E000000)
            tIndicatorUnSelectedColor = mActivity.resources.getColor(R.color.black)
        }
        val adapter =VipPayPrivilegesAdapter(mActivity)
        // The banner scrolls its privilege pages every 800 ms with a 6 dp gap and a 3 dp radius on
        // the indicator slider.
        mViewBind.bannerView.setIndicatorSliderGap(BannerUtils.dp2px(6F))
            .setIndicatorView(mViewBind.indicatorView).setAdapter(adapter)
            .setIndicatorSliderRadius(SizeUtils.dp2px(3F)).setScrollDuration(800)
            .setIndicatorSliderColor(tIndicatorSelectedColor, tIndicatorUnSelectedColor)
            .create(adapter.getVipWelfareList())


        mViewBind.rlvVipList.linear().setup {
            // itemType picks the layout per row: 1 gives the select layout, 0 or any other value
            // gives the normal one, so changing itemType and rebinding switches a row's look.
            addType<GoodsResBean.Product>{
                if(itemType ==0){
                    R.layout.item_vip_pay_message_normal
                }else if(itemType ==1){
                    R.layout.item_vip_pay_message_select
                }else{
                    R.layout.item_vip_pay_message_normal
                }
            }
            // Runs once when a view holder is created, so the force-VIP styling of select rows is
            // not repeated on every bind.
            onCreate {
               if(itemViewType == R.layout.item_vip_pay_message_select){
                   val binding =getBinding<ItemVipPayMessageSelectBinding>()
                   if(VipHelper.isForceVip()){
                       binding.clVipPay.setBackgroundResource(R.mipmap.icon_vip_wallet_item_pro_bg)
                       binding.tvDiscounts.setTextColor(context.resources.getColor(R.color.color_6B3720))
                       binding.tvDiscounts.setBackgroundResource(R.drawable.shape_5_fff3dc_e8b68f)
                   }

               }
            }
            onBind {
                if (itemViewType == R.layout.item_vip_pay_message_normal) {
                    val binding = getBinding<ItemVipPayMessageNormalBinding>()
                    val model = getModel<GoodsResBean.Product>()
                    binding.apply {
                        tvVipNick.text = model.name
                        // The gift-coin strip shows only when the product has both a picture and a
                        // positive presentedGold.
                        if (model.picture.isNullOrEmpty() || model.presentedGold <= 0) {
                            giveAwayCoinLayout.visibility = View.GONE
                        } else {
                            giveAwayCoinLayout.visibility = View.VISIBLE
                            ivCoinIcon.loadImage(model.picture)
                            tvCoinCount.text = mActivity.getString(
                                R.string.text_give_away_coin_count,
                                "${model.presentedGold}"
                            )
                        }
                        ivVipSelector.isSelected = false
                        val moth = model.amount / 30
                        val df = DecimalFormat("#0.00")
                        // The per-month text divides the total by the months from amount / 30: a
                        // localized price of 29.97 with an amount of 90 gives 9.99 per month;
                        // without a localized price, a price of 2997 gives 2997 / 100 / 3 = 9.99
                        // after a dollar sign.
                        val price =
                            if ((model.localizedPrice ?: 0.0) == 0.0)
                                "$" + df.format(
                                    model.price / 100f / moth
                                ) + "/ " + context.getString(R.string.text_month)
                            else "${IapUtils.currencyArrayMap.get(
                                model.priceCurrencyCode)} " + df.format(
                                model.localizedPrice?.div(moth)
                            ) + " / " + context.getString(R.string.text_month)
                        tvVipMonthPrice.text = price

                        // The total uses the raw price divided by 100 with a dollar sign when the
                        // localized price is exactly zero, otherwise the product's formattedPrice.
                        tvVipPrice.text = if (model.localizedPrice == 0.0)
                            "$" + DecimalFormat("#0.00").format(
                                model.price / 100f
                            )
                        else
                            "${model.formattedPrice}"
                        clVipPay.setOnClickListener {
                            // Marks only the clicked row with itemType 1, so on the next bind it
                            // gets the select layout and every other row the normal one.
                            mDataList.forEachIndexed { index, vipPayGoodsBean ->
                                vipPayGoodsBean.itemType = if (modelPosition == index) 1 else 0
                            }
                            // Sub-type Two is tracked as the three-month tap, Three as the
                            // twelve-month tap and anything else as the one-month tap.
                            when(model.productSubType){
                                IntegerType.Two.index -> PayAliLogHelper.trackVipPage("vipPage_clickSub3mo")
                                IntegerType.Three.index -> PayAliLogHelper.trackVipPage("vipPage_clickSub12mo")
                                else -> PayAliLogHelper.trackVipPage("vipPage_clickSub1mo")
                            }
                            mSelectedIndex =modelPosition
                            // A whole-list refresh is needed because the previously selected row
                            // also changes layout.
                            notifyDataSetChanged()
                        }
                    }
                } else if (itemViewType == R.layout.item_vip_pay_message_select) {
                    val binding = getBinding<ItemVipPayMessageSelectBinding>()
                    val model = getModel<GoodsResBean.Product>()

                    binding.apply {
                        tvVipNick.text = model.name
                        if (model.picture.isNullOrEmpty() || model.presentedGold <= 0) {
                            giveAwayCoinLayout.visibility = View.GONE
                        } else {
                            giveAwayCoinLayout.visibility = View.VISIBLE
                            ivCoinIcon.loadImage(model.picture)
                            tvCoinCount.text = mActivity.getString(
                                R.string.text_give_away_coin_count, "${model.presentedGold}"
                            )
                        }

                        // The fire badge marks position 1, the default selection, whichever row is
                        // selected now.
                        ivRecommendFire.visibility = if (modelPosition == 1) View.VISIBLE else View.GONE
                        ivVipSelector.isSelected = true
                        val moth = model.amount / 30
                        val df = DecimalFormat("#0.00")
                        val price = if ((model.localizedPrice ?: 0.0) == 0.0) {
                            "$" + df.format(model.price / 100f / moth) + "/ " + context.getString(R.string.text_month)
                        } else {
                            "${IapUtils.currencyArrayMap.get(model.priceCurrencyCode)} " +
                            df.format(model.localizedPrice?.div(moth)) + " / " + context.getString(R.string.text_month)
                        }
                        tvVipMonthPrice.text = price

                        tvDiscounts.text = model.save
                        // The discount label is hidden when save is empty.
                        tvDiscounts.visibility = if (StringUtils.isEmpty(model.save)) View.GONE else View.VISIBLE

                        val curPrice = if (model.localizedPrice == 0.0) {
                            "$" + DecimalFormat("#0.00").format(model.price / 100f)
                        } else {
                            "${model.formattedPrice}"
                        }
                        tvVipPrice.text = curPrice

                        tvBeforeDisPrice.text = model.beforeDisPrice
                        // The crossed-out price is hidden when its text matches the current price
                        // text exactly, so a row whose pre-discount figure equals its shown price
                        // shows no strike-through.
                        tvBeforeDisPrice.visibility = if (curPrice == model.beforeDisPrice) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }

                        // Same selection logic as the normal row; tapping the row that is already
                        // selected keeps it selected and still refreshes the list.
                        clVipPay.setOnClickListener {
                            mDataList.forEachIndexed { index, vipPayGoodsBean ->
                                vipPayGoodsBean.itemType = if (modelPosition == index) 1 else 0
                            }
                            when(model.productSubType){
                                IntegerType.Two.index -> PayAliLogHelper.trackVipPage("vipPage_clickSub3mo")
                                IntegerType.Three.index -> PayAliLogHelper.trackVipPage("vipPage_clickSub12mo")
                                else -> PayAliLogHelper.trackVipPage("vipPage_clickSub1mo")
                            }
                            mSelectedIndex =modelPosition
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }





    /**
     * Sets the callback the close buttons run; passing null removes it, so those buttons then only
     * stop the banner.
     */
    fun setOnVipListener(listener:(()->Unit)? =null){
       mCloseListener =listener
    }

    /**
     * Replaces the default purchase launch; see mSubscribeListener.
     */
    fun setOnSubscribeListener(block:(GoodsResBean.Product)->Unit){
        mSubscribeListener =block
    }

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.tv_subscribe ->{
                // -1 means no product is selected, for example when the list had fewer than two
                // items; the user gets a toast instead.
                if(mSelectedIndex >-1){
                  val model =mDataList[mSelectedIndex]
                    if(mSubscribeListener ==null){
                    // Without a subscribe listener the purchase opens CoinVipGiftActivity with
                    // Google Pay, the selected product and the page source; with one, the caller
                    // decides what to do with the product.
                    CoinVipGiftActivity.startActivity(mActivity,CoinVipGiftType.GOOGLE_PAY, null, null,model,mPageRefer) }else{
                        mSubscribeListener?.invoke(model)
                    }

                    // Both tracking events fire on either branch, once per subscribe tap with a
                    // selection.
                    PayAliLogHelper.trackVipPage("vipPage_googlePay")
                    AdjustEventUtils.trackEvent("j1czeu")

                }else{
                    ToastUtil.showToast(R.string.text_select_vip)
                }
            }
            // Both close views share one path; initTitleLayout gives only one of them a click
            // listener, depending on force-VIP mode.
            R.id.tv_next_time,
            R.id.iv_force_close ->{
                // The banner loop stops before the close callback runs, so it does not keep
                // scrolling after the caller closes the view.
                mViewBind.bannerView.stopLoop()
                mCloseListener?.invoke()
            }
        }
    }
}
