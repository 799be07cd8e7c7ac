/*
 * Shows a daily check-in dialog with a grid of day cells and a grid of reward cards, both filled
 * by setData from a UserAttendanceValueResBean. setData turns each day's status code into a
 * SignBean type and sizes the reward grid to between one and IntegerType.Five.index columns. It
 * then calls onCheckType, which sets the main button's label and enabled state from checkInType
 * and the reward list. Taps on the button or a reward's sign-status label go to showVipBlock when
 * VipHelper denies VIP privileges. Otherwise they go to coinBlock with the first coin-subscription
 * product, or to block with checkInType. setData writes through mViewBind, so it must run after
 * initView has inflated the binding.
 */
package com.video.videochat.home.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.blankj.utilcode.util.GsonUtils
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.video.basemodel.util.Drawables
import com.video.videochat.R
import com.video.videochat.base.BaseDialog
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.IntegerType
import com.video.videochat.databinding.DialogAttendanceBinding
import com.video.videochat.databinding.ItemAttendanceDaysBinding
import com.video.videochat.databinding.ItemAwardBinding
import com.video.videochat.ext.click
import com.video.videochat.ext.loadImage
import com.video.videochat.home.data.res.GoodsResBean
import com.video.videochat.home.data.res.Reward
import com.video.videochat.home.data.res.SignBean
import com.video.videochat.home.data.res.SignResBean
import com.video.videochat.home.data.res.UserAttendanceValueResBean
import com.video.videochat.im.PayIntoType
import com.video.videochat.util.VipHelper
import com.video.videochat.utils.IapUtils

/**
 * block receives checkInType for every button tap that passes the VIP check and is not type 1.
 * closeBlock runs only after a close-icon tap. coinBlock receives the first CoinSubscribe product.
 * showVipBlock runs whenever VIP privileges are missing.
 */
class AttendanceDialog(
    mContext: Context,
    val block: ((type: Int?) -> Unit),
    private val closeBlock: (() -> Unit),
    private val coinBlock: ((GoodsResBean.Product) -> Unit)?,
    private val showVipBlock: (() -> Unit)?
) :
    BaseDialog(mContext), View.OnClickListener {
    /**
     * Reading this before initView has run throws UninitializedPropertyAccessException.
     */
    lateinit var mViewBind: DialogAttendanceBinding
    /**
     * Runs on every dismissal, including one started by the close icon.
     */
    private var mCloseListener: (() -> Unit)? = null
    /**
     * Rebuilt on each setData call and handed to rlvDays as its models.
     */
    private var dataList = arrayListOf<SignResBean>()

    // 1 时按钮走金币订阅购买，其余值交给 block 处理
    var checkInType: Int? = -1
    /**
     * Column count of the reward grid; onBind reads it to choose the card width, so it must be set
     * before the reward models are assigned.
     */
    var gridNum = IntegerType.Five.index

    override fun initView() {
        mViewBind = DialogAttendanceBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mViewBind.root)
        // Stays disabled until setData reaches onCheckType.
        mViewBind.tvButton.isEnabled = false
        bindListener()
        initRecycleView()
        initAwardRecycleView()
        setOnDismissListener { mCloseListener?.invoke() }
        // In force-VIP mode the pro title replaces the normal title and the button gets a
        // different background.
        if (VipHelper.isForceVip()) {
            mViewBind.clTitle.visibility = View.GONE
            mViewBind.clProTitle.visibility = View.VISIBLE
            mViewBind.tvButton.setBackgroundResource(R.drawable.selector_50_000000_b6b6b7)
        } else {
            mViewBind.clTitle.visibility = View.VISIBLE
            mViewBind.clProTitle.visibility = View.GONE
        }
    }

    private fun initAwardRecycleView() {
        mViewBind.rlvAward.run {
            setup {
                addType<Reward> { R.layout.item_award }
                onBind {
                    val binding = getBinding<ItemAwardBinding>()
                    // Card width follows the column count: 1 gives 150dp, 2 gives 110dp, 3 gives
                    // 90dp, and any other value gives 56dp.
                    when (gridNum) {
                        1 -> {
                            binding.clItem.run {
                                val params = layoutParams
                                params.width = Drawables.dip2px(150F)
                                layoutParams = params
                            }
                        }

                        2 -> {
                            binding.clItem.run {
                                val params = layoutParams
                                params.width = Drawables.dip2px(110F)
                                layoutParams = params
                            }
                            // Only the first card, and only in a two-column grid, has its free tag
                            // right-aligned; the new LinearLayout params copy the existing ones
                            // before the gravity is changed.
                            if (modelPosition == 0) {
                                binding.clFree.run {
                                    val params =
                                        LinearLayout.LayoutParams(binding.clFree.layoutParams)
                                    params.gravity = Gravity.RIGHT
                                    layoutParams = params
                                }
                            }
                        }

                        3 -> {
                            binding.clItem.run {
                                val params = layoutParams
                                params.width = Drawables.dip2px(90F)
                                layoutParams = params
                            }
                        }

                        else -> {
                            binding.clItem.run {
                                val params = layoutParams
                                params.width = Drawables.dip2px(56F)
                                layoutParams = params
                            }
                        }
                    }

                    binding.tvSignTitle.text = getModel<Reward>().name
                    val type = getModel<Reward>().type
                    // Reward types 1 and 5 hide the count and use a 56dp icon; every other type
                    // shows the count with a 38dp icon.
                    binding.tvCount.isVisible = !(type == 1 || type == 5)
                    // Type 2 counts in 60s units, so number "1" shows "60s" and "3" shows "60s *
                    // 3". Other types show "+" before the number, e.g. "+20".
                    binding.tvCount.text = when (type) {
                        2 -> {
                            val number = getModel<Reward>().number
                            if (number == "1") {
                                "60s"
                            } else {
                                "60s * ${getModel<Reward>().number}"
                            }
                        }

                        else -> "+${getModel<Reward>().number}"
                    }
                    binding.ivPic.run {
                        val params = layoutParams
                        val size = if (type == 1 || type == 5) 56F else 38F
                        params.width = Drawables.dip2px(size)
                        params.height = Drawables.dip2px(size)
                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                        layoutParams = params
                    }
                    binding.ivPic.loadImage(getModel<Reward>().icon, 0)
                    // The status label shows only when checkInType is not 0, the type is 1 or 5,
                    // isSubscribed is 0, and subStatus is non-empty. The text is assigned before
                    // that last check.
                    binding.tvSignStatus.visibility =
                        if ((checkInType != null && checkInType == 0) || (type != 1 && type != 5) || getModel<Reward>().isSubscribed != 0) View.GONE else {
                            binding.tvSignStatus.text = getModel<Reward>().subStatus
                            if (TextUtils.isEmpty(getModel<Reward>().subStatus)) View.GONE else View.VISIBLE
                        }
                    binding.clFree.isSelected = true
                    // Only an explicit false shows the card as unclaimed. True or null shows the
                    // received icon at half opacity.
                    if (getModel<Reward>().received == false) {
                        binding.clItem.alpha = 1F
                        binding.icReceived.visibility = View.GONE
                    } else {
                        binding.icReceived.visibility = View.VISIBLE
                        binding.clItem.alpha = 0.5F
                    }
                }
                // Follows the same VIP-then-coin-purchase path as the main button's type-1 branch.
                onClick(R.id.tv_sign_status) {
                    if (!VipHelper.canVipPrivileges()) {
                        showVipBlock?.invoke()
                    } else if (!TextUtils.isEmpty(AppConfigData.coinPayGoodsList)) {
                        // The goods JSON is parsed on every tap and localized with IapUtils
                        // prices. Only the first CoinSubscribe product is passed on, and nothing
                        // happens if none match.
                        val goodsList =
                            GsonUtils.fromJson(AppConfigData.coinPayGoodsList, GoodsResBean::class.java)
                        goodsList.apply {
                            val dataList = IapUtils.buildLocalizedProductList(
                                productList?.toMutableList() ?: arrayListOf(),
                                IapUtils.subscriptionPriceMap,
                                IapUtils.purchasePriceMap
                            ).filter {
                                it.productType == PayIntoType.CoinSubscribe.index
                            }
                            if (dataList.isNotEmpty()) {
                                coinBlock?.invoke(dataList[0])
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initRecycleView() {
        mViewBind.rlvDays.run {
            // The day grid has a fixed IntegerType.Eight.index columns, whatever the number of
            // days.
            grid(IntegerType.Eight.index)
            setup {
                addType<SignResBean> { R.layout.item_attendance_days }
                onBind {
                    val binding: ItemAttendanceDaysBinding = getBinding<ItemAttendanceDaysBinding>()
                    binding.tvDay.text = getModel<SignResBean>().day
                    when (getModel<SignResBean>().type) {
                        SignBean.CheckIn -> {
                            binding.tvDay.setBackgroundResource(R.drawable.shape_sign_check)
                            binding.llLabel.visibility = View.VISIBLE
                            // Drawable level picks the label look: 1 for checked, 0 for missed, 2
                            // for checked today.
                            binding.llLabel.background.level = 1
                        }

                        SignBean.UncheckIn -> {
                            binding.tvDay.setBackgroundResource(R.drawable.shape_sign_un_check)
                            binding.ivLabel.setImageResource(R.mipmap.ic_miss)
                            binding.llLabel.visibility = View.VISIBLE
                            binding.llLabel.background.level = 0
                        }

                        SignBean.ToDay -> {
                            binding.llLabel.visibility = View.GONE
                            binding.tvDay.setTextColor(mContext.resources.getColor(R.color.white))
                            binding.tvDay.setBackgroundResource(R.drawable.shape_oval_f05f59)
                        }

                        SignBean.TodayCheck -> {
                            binding.llLabel.visibility = View.VISIBLE
                            binding.tvDay.setBackgroundResource(R.drawable.shape_sign_check)
                            binding.llLabel.background.level = 2
                        }

                        else -> {
                            binding.llLabel.visibility = View.GONE
                            binding.tvDay.setBackgroundResource(R.drawable.shape_sign_default)
                        }
                    }
                }
            }
        }
        // VIP tips are evaluated once here during initView, not again when setData runs.
        showVipTips()
    }

    private fun bindListener() {
        mViewBind.ivClose.setOnClickListener(this)
        // The order matters: the VIP check comes first, then checkInType 1 starts a coin purchase.
        // Every other value, including null, 0 and 2, is passed to block.
        mViewBind.tvButton.click {
            if (!VipHelper.canVipPrivileges()) {
                showVipBlock?.invoke()
            } else if (checkInType != null && checkInType == 1) {
                if (!TextUtils.isEmpty(AppConfigData.coinPayGoodsList)) {
                    val goodsList =
                        GsonUtils.fromJson(AppConfigData.coinPayGoodsList, GoodsResBean::class.java)
                    goodsList.apply {
                        val dataList = IapUtils.buildLocalizedProductList(
                            productList?.toMutableList() ?: arrayListOf(),
                            IapUtils.subscriptionPriceMap,
                            IapUtils.purchasePriceMap
                        ).filter {
                            it.productType == PayIntoType.CoinSubscribe.index
                        }
                        if (dataList.isNotEmpty()) {
                            coinBlock?.invoke(dataList[0])
                        }
                    }
                }
            } else {
                block(checkInType)
            }
        }
    }

    /**
     * Only the close icon is handled. Dismissing also fires mCloseListener, so both it and
     * closeBlock run.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                dismiss()
                closeBlock()
            }
        }
    }

    fun setData(bean: UserAttendanceValueResBean) {
        // Stored first because onCheckType and the reward onBind read it.
        checkInType = bean.checkInButton
        dataList.clear()
        // A null checkInStatus throws here before any list is updated.
        val checkInStatusList = bean.checkInStatus!!
        for (i in checkInStatusList.indices) {
            val signResBean = SignResBean()
            signResBean.day = checkInStatusList[i].number.toString()
            val status = checkInStatusList[i].status
            // A status outside 0 to 3 leaves the SignResBean type at its default. Status 1 splits
            // into TodayCheck or CheckIn by isToday.
            when (status) {
                //正常
                IntegerType.Zero.index ->
                    signResBean.type = SignBean.Default
                //签到
                IntegerType.One.index -> {
                    //isToday代表是不是今日
                    signResBean.type = when (checkInStatusList[i].isToday) {
                        true -> SignBean.TodayCheck
                        else -> SignBean.CheckIn
                    }
                }
                //未签到
                IntegerType.Two.index ->
                    signResBean.type = SignBean.UncheckIn
                //今天
                IntegerType.Three.index -> {
                    signResBean.type = SignBean.ToDay
                }
            }
            dataList.add(signResBean)
        }
        mViewBind.rlvDays.run {
            models = dataList
        }
        // Null rewards leave the reward grid and gridNum unchanged. For example, 3 rewards give 3
        // columns, an empty list gives 1, and any count at or above Five.index is capped there.
        bean.rewards?.let {
            gridNum =
                if (it.size >= IntegerType.Five.index) IntegerType.Five.index
                else it.size.coerceAtLeast(1)
            mViewBind.rlvAward.run {
                grid(gridNum)
                models = it
            }
        }
        // Called after the reward models are set because it scans rlvAward.models.
        onCheckType()
    }

    private fun onCheckType() {
        // A checkInType of 0 enables the button with its current text. A value of 2 switches to
        // "receive" and rebinds both lists. Any other value enables the button only when a reward
        // needs a subscription.
        if (checkInType == 0) {
            mViewBind.tvButton.isSelected = true
            mViewBind.tvButton.isEnabled = true
        } else if (checkInType == 2) {
            mViewBind.tvButton.text = mContext.getText(R.string.text_receive)
            mViewBind.tvButton.isSelected = true
            mViewBind.tvButton.isEnabled = true
            mViewBind.rlvAward.adapter?.notifyDataSetChanged()
            mViewBind.rlvDays.adapter?.notifyDataSetChanged()
        } else {
            var hasVip = false
            // This cast relies on the reward models having been set from bean.rewards, a list of
            // Reward.
            mViewBind.rlvAward.models?.forEach {
                val reward = it as Reward
                if ((reward.type == 1 || reward.type == 5) && reward.isSubscribed == 0)
                    // A type 1 or 5 reward with isSubscribed 0 is an unsubscribed reward, and that
                    // puts the button into "receive" mode.
                    hasVip = true
            }
            if (hasVip) {
                mViewBind.tvButton.text = mContext.getText(R.string.text_receive)
            } else {
                mViewBind.tvButton.text = mContext.getText(R.string.text_check_in)
            }
            mViewBind.tvButton.isSelected = hasVip
            mViewBind.tvButton.isEnabled = hasVip
        }
        // Without VIP privileges the button is disabled and unselected whatever the branch above
        // chose.
        if (!VipHelper.canVipPrivileges()) {
            mViewBind.tvButton.isEnabled = false
            mViewBind.tvButton.isSelected = false
        }
    }

    private fun showVipTips() {
        if (!VipHelper.canVipPrivileges()) {
            // The tip layout opens the VIP flow through showVipBlock.
            mViewBind.openVipTipsLayout.visibility = View.VISIBLE
            mViewBind.openVipTipsLayout.setOnClickListener {
                showVipBlock?.invoke()
            }
        } else {
            mViewBind.openVipTipsLayout.visibility = View.GONE
        }
    }

    /**
     * Replaces any earlier listener; only one dismissal listener is kept.
     */
    fun setOnAttendanceListener(listener: () -> Unit) {
        this.mCloseListener = listener
    }
}
