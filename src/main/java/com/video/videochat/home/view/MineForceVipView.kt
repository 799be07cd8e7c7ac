/*
 * A ConstraintLayout panel that shows one of two sections, chosen by VipHelper.canVipPrivileges():
 * a member section with the expiry date, or a promotional section with a looping PAG background
 * and a sweeping flash image. The constructor inflates and wires the layout, then refreshes the
 * section, starts the free-call countdown and fills the benefit grid. Afterwards the host pushes
 * data in through setUserInfo, setSignInfo, setSave and receiveFreeCallSuccess, and should forward
 * its onResume and onPause so the animations run only while visible. The free-call cooldown is an
 * absolute timestamp kept in UserConfig: saveTime writes it and onDownTimer counts down to it.
 */
package com.video.videochat.home.view

import android.animation.ObjectAnimator
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.addType
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.video.videochat.R
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.CoinRefer
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ItemVipBenefitLayoutBinding
import com.video.videochat.databinding.ViewMineForceVipLayoutBinding
import com.video.videochat.ext.translationX
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.activity.CoinBuyActivity
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.home.data.res.UserAttendanceValueResBean
import com.video.videochat.home.dialog.VipReceiveFreeVideoDialog
import com.video.videochat.home.listener.OnForceVipViewListener
import com.video.videochat.setting.data.LanguageUtil
import com.video.videochat.util.VipHelper
import com.video.videochat.utils.CountDownHelper
import com.video.videochat.utils.TimeUtils
import com.video.videochat.utils.log.PayAliLogHelper

/**
 * One onClick handles every registered child view and dispatches on its view id.
 */
class MineForceVipView : ConstraintLayout, View.OnClickListener {

    private lateinit var mContext: Context
    private lateinit var mViewBind: ViewMineForceVipLayoutBinding
    private var mListener: OnForceVipViewListener? = null

    /**
     * Created lazily by startFlashAnim and then kept; later visits only pause and resume this same
     * instance.
     */
    private var flashAnimator: ObjectAnimator? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    /**
     * All setup lives here and the other constructors delegate to it; mViewBind must be assigned
     * before refreshVipView and startTimer run, because both touch the binding.
     */
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int)
            : super(context, attr, defStyleAttr) {
        mContext = context
        mViewBind = ViewMineForceVipLayoutBinding
            .bind(inflate(context, R.layout.view_mine_force_vip_layout, this))
        mViewBind.tvDailyRewardReceive.setOnClickListener(this)
        mViewBind.tvFreeVideCallReceive.setOnClickListener(this)
        mViewBind.tvFreeVideCallReceiveTips.setOnClickListener(this)
        mViewBind.walletLayout.setOnClickListener(this)
        mViewBind.tvGetItNow.setOnClickListener(this)
        // The balance is read once at construction and again in setUserInfo, so changes in between
        // are not shown until then.
        mViewBind.tvWalletCount.text = UserConfig.getUserCoinBalance().toString()

        mViewBind.forceVipRootLayout.setOnClickListener(this)
        // vipLayout shares its onClick branch with tvGetItNow and opens the VIP purchase screen.
        mViewBind.vipLayout.setOnClickListener(this)

        val lp = mViewBind.pagFeaturesBg.layoutParams
        // The background is the screen width minus 30dp; for example, a 1080px screen at density 3
        // gives 1080 - 90 = 990px.
        lp.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f)
        mViewBind.pagFeaturesBg.layoutParams = lp
        mViewBind.pagFeaturesBg.path = "assets://vip_advanced_features.pag"
        // A repeat count of -1 loops forever; actual playback is started and paused by onResume
        // and onPause.
        mViewBind.pagFeaturesBg.repeatCount = -1
        mViewBind.tvAdvancedFeatures.text =
            context.getString(R.string.text_advanced_features, "3")
        mViewBind.tvVipBenefit.text = context.getString(R.string.text_vip_benefit, "8")

        // refreshVipView picks the visible section first; startTimer then starts the countdown
        // only when VipHelper.isOpenVip() is true.
        refreshVipView()
        startTimer()
        initBenefitList()
    }
    private fun initBenefitList() {
        // A three-column grid, so the nine models from getBenefitList fill three full rows.
        mViewBind.rvBenefit.grid(3).setup {
            addType<BenefitItemModel>(R.layout.item_vip_benefit_layout)
            onBind {
                val binding = getBinding<ItemVipBenefitLayoutBinding>()
                val model = getModel<BenefitItemModel>()
                // iconUrl and title hold resource ids, not URLs or literal text.
                binding.ivBenefit.setImageResource(model.iconUrl)
                binding.tvBenefit.setText(model.title)
            }
        }.models = getBenefitList()
    }

    /**
     * Builds a new list on each call, and the insertion order is the display order in the grid.
     */
    private fun getBenefitList(): List<BenefitItemModel> {
        val list = ArrayList<BenefitItemModel>()
        list.add(
            BenefitItemModel(
                R.mipmap.icon_vip_benefit_gift_pack,
                R.string.text_daily_free_calls
            )
        )
        list.add(
            BenefitItemModel(
                R.mipmap.icon_vip_benefit_coin_gift_back,
                R.string.text_coin_gift_pack
            )
        )
        list.add(
            BenefitItemModel(
                R.mipmap.icon_vip_benefit_country_roaming,
                R.string.text_country_roaming
            )
        )
        list.add(
            BenefitItemModel(
                R.mipmap.icon_vip_benefit_sign_in_rewards,
                R.string.text_sign_in_rewards
            )
        )
        list.add(
            BenefitItemModel(
                R.mipmap.icon_vip_benefit_exclusive_vip_badges,
                R.string.text_exclusive_vip_badge
            )
        )
        list.add(
            BenefitItemModel(
                R.mipmap.icon_vip_benefit_switch_cameras,
                R.string.text_switch_cameras
            )
        )
        list.add(
            BenefitItemModel(
                R.mipmap.icon_vip_benefit_unlock_albums,
                R.string.text_unlock_album
            )
        )
        list.add(
            BenefitItemModel(
                R.mipmap.icon_vip_benefit_exclusive_pic_frames,
                R.string.text_exclusive_profile_pic_frames
            )
        )
        list.add(
            BenefitItemModel(
                R.mipmap.icon_vip_benefit_look_forward_more,
                R.string.text_look_forward_more
            )
        )
        return list
    }

    fun setListener(listener: OnForceVipViewListener) {
        this.mListener = listener
    }

    private var mCountDownTempTime: Long = 0
    private fun startTimer() {
        // No countdown is started when isOpenVip() is false, so the receive button keeps whatever
        // state it had before.
        if (VipHelper.isOpenVip()) {
            onDownTimer()
        }
    }

    private var mTimer: CountDownTimer? = null
    /**
     * The stored value is the epoch millisecond at which the next free call becomes available, and
     * 0 means it was never set.
     */
    private fun onDownTimer() {
        // Example: if the stored time is now + 90,000ms, the remaining 90,000ms is passed on and
        // the timer counts down about 90 seconds.
        if (UserConfig.getVipGetFreeVideoTime() != 0L
            && UserConfig.getVipGetFreeVideoTime() - System.currentTimeMillis() > 0L
        ) {
            // Cancels any running timer first, because setUserInfo and receiveFreeCallSuccess both
            // call back in here and two timers would fight over the same text view.
            mTimer?.cancel()
            mTimer = CountDownHelper.countDownTimer(UserConfig.getVipGetFreeVideoTime() - System.currentTimeMillis(),
                onTick = { l ->
                    mViewBind.tvFreeVideCallReceive.text =
                        TimeUtils.getDurationConversion(l / 1000)
                    if (mViewBind.tvFreeVideCallReceiveTips.visibility != View.VISIBLE) {
                        mViewBind.tvFreeVideCallReceiveTips.visibility = View.VISIBLE
                        mViewBind.tvFreeVideCallReceive.setBackgroundResource(R.drawable.shape_16_fff2db)
                        mViewBind.tvFreeVideCallReceive.setTextColor(mContext.resources.getColor(R.color.color_FFF2DB))
                        // The button is disabled during the cooldown, but the tips view stays
                        // clickable and opens the dialog instead.
                        mViewBind.tvFreeVideCallReceive.isEnabled = false
                    }
                },
                onFinish = {
                    mViewBind.tvFreeVideCallReceiveTips.visibility = View.GONE
                    mViewBind.tvFreeVideCallReceive.setText(R.string.text_receive)
                    mViewBind.tvFreeVideCallReceive.isEnabled = true
                    mViewBind.tvFreeVideCallReceive.setBackgroundResource(R.drawable.shape_16_fff3dc_e8b68)
                    mViewBind.tvFreeVideCallReceive.setTextColor(mContext.resources.getColor(R.color.color_6B3720))
                    mTimer?.cancel()
                })
            mTimer?.start()
        } else {
            // There is no stored time or it has already passed, so the button is shown enabled
            // with the receive style.
            mCountDownTempTime = 0
            mViewBind.tvFreeVideCallReceiveTips.visibility = View.GONE
            mViewBind.tvFreeVideCallReceive.setText(R.string.text_receive)
            mViewBind.tvFreeVideCallReceive.isEnabled = true
            mViewBind.tvFreeVideCallReceive.setTextColor(mContext.resources.getColor(R.color.color_6B3720))
            mViewBind.tvFreeVideCallReceive.setBackgroundResource(R.drawable.shape_16_fff3dc_e8b68)
        }
    }


    override fun onClick(view: View?) {
        if (view == null) return
        when (view.id) {
            R.id.tv_daily_reward_receive -> {
                CoinVipGiftActivity.startActivity(mContext, CoinVipGiftType.SIGN,
                    payRefer = CoinRefer.JUMP_SIGN_COIN_SUB)
            }
            R.id.tv_free_vide_call_receive -> {
                mListener?.getFreeCalls()
            }

            // The dialog's callback calls getFreeCalls, the same as a direct tap on the receive
            // button.
            R.id.tv_free_vide_call_receive_tips -> {
                val dialog = VipReceiveFreeVideoDialog(mContext) {
                    mListener?.getFreeCalls()
                }
                dialog.show()
            }

            R.id.wallet_layout -> {
                // The event source is set before the purchase screen opens.
                PayAliLogHelper.setEventSource("coinPage_mine")
                CoinBuyActivity.startActivity(mContext, "mine")
            }

            R.id.tv_get_it_now, R.id.vip_layout -> {
                PayAliLogHelper.setEventSource("mine_click_vip")
                CoinVipGiftActivity.startActivity(mContext, CoinVipGiftType.VIP, payRefer = "mine")
            }

        }
    }

    /**
     * Null JSON or a parse failure (the exception is swallowed) leaves the daily-reward button
     * unchanged.
     */
    fun setSignInfo(json: String?) {
        if (json != null) {
            var rewardBean: UserAttendanceValueResBean? = null
            try {
                rewardBean = GsonUtils.fromJson(json,
                    UserAttendanceValueResBean::class.java)
            } catch (e: Exception) {

            }
            if (rewardBean != null) {
                setSignInfo(rewardBean)
            }
        }
    }

    fun setSignInfo(data: UserAttendanceValueResBean) {
        // The flag is true when checkInButton is 0 or 2, or when any reward has type 1 or 5 with
        // isSubscribed 0. Null rewards or a null type count as false. Example: checkInButton 1
        // with rewards [{type 5, isSubscribed 0}] gives true.
        val isReceived = data.checkInButton == 0 || data.checkInButton == 2 ||
                data.rewards?.any { reward ->
                    reward.type?.let { type ->
                        (type == 1 || type == 5) && reward.isSubscribed == 0
                    } ?: false
                } ?: false

        // True gets the same active style as the free-call button with the lower-case receive
        // text; false gets a dim background, white text and the received text.
        mViewBind.tvDailyRewardReceive.setBackgroundResource(
            if (isReceived) R.drawable.shape_16_fff3dc_e8b68 else R.drawable.shape_16_33000000
        )
        mViewBind.tvDailyRewardReceive.setText(
            if (isReceived) R.string.text_receive_lower_case
            else R.string.text_received_lower_case
        )
        mViewBind.tvDailyRewardReceive.setTextColor(
            ContextCompat.getColor(
                this.mContext, if (isReceived) {
                    R.color.color_6B3720
                } else {
                    R.color.white
                }
            )
        )
    }

    /**
     * Only null hides the discount label; an empty string still makes it visible.
     */
    fun setSave(save: String?) {
        if (save != null) {
            mViewBind.tvVipDiscount.text = save
            mViewBind.tvVipDiscount.visibility = View.VISIBLE
        } else {
            mViewBind.tvVipDiscount.visibility = View.GONE
        }
    }

    private fun refreshVipView() {
        // Switching sections also starts or pauses the animations through onResume and onPause,
        // and those act only while the user lacks VIP privileges.
        if (VipHelper.canVipPrivileges()) {
            mViewBind.vipRootLayout.visibility = View.VISIBLE
            mViewBind.forceVipRootLayout.visibility = View.GONE
            this.onPause()
        } else {
            mViewBind.vipRootLayout.visibility = View.GONE
            mViewBind.forceVipRootLayout.visibility = View.VISIBLE
            this.onResume()
        }
        mViewBind.tvWalletCount.text
    }

    /**
     * The expiry text comes from vipExpiredAt through TimeUtils.getTime, then the balance, the
     * visible section and the countdown are all refreshed.
     */
    fun setUserInfo(userInfoBean: UserInfoBean) {
        mViewBind.tvVipDate.text =
            mContext.getString(R.string.text_expires, TimeUtils.getTime(userInfoBean.vipExpiredAt))
        mViewBind.tvWalletCount.text = UserConfig.getUserCoinBalance().toString()
        refreshVipView()
        startTimer()
    }

    /**
     * The next allowed time is saved first, so that startTimer finds a future timestamp and begins
     * the cooldown.
     */
    fun receiveFreeCallSuccess() {
        saveTime(AppConfigData.getTimeIntervalForFreeTimes())
        startTimer()
    }


    /**
     * The host should call this from its own lifecycle; only the promotional section has
     * animations to run.
     */
    fun onResume() {
        if (!VipHelper.canVipPrivileges()) {
            mViewBind.pagFeaturesBg.play()
            startFlashAnim()
        }
    }


    fun onPause() {
        if (!VipHelper.canVipPrivileges()) {
            mViewBind.pagFeaturesBg.pause()
            pauseFlashAnim()
        }
    }


    /**
     * The animator is built once; every later call only resumes it.
     */
    private fun startFlashAnim() {
        if (flashAnimator == null) {
            // If the drawable cannot be loaded, the method returns without creating the animator,
            // and later calls will try again.
            val flashDrawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_vip_sub_flash_anim) ?: return
            val startTranslationX: Int
            val endTranslationX: Int
            // For Arabic, the flash runs from +intrinsicWidth to 74dp past the screen width;
            // otherwise it runs from -intrinsicWidth to 74dp short of the right edge. Example:
            // 1080px at density 3 (74dp = 222px) with a 100px drawable gives -100 to 858, or 100
            // to 1302 for Arabic.
            if (LanguageUtil.isArLanguage()) {
                startTranslationX = flashDrawable.intrinsicWidth
                endTranslationX = ScreenUtils.getScreenWidth() + SizeUtils.dp2px(74f)
            } else {
                startTranslationX = -flashDrawable.intrinsicWidth
                endTranslationX = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(74f)
            }
            flashAnimator = mViewBind.ivFlash.translationX(
                floatArrayOf(startTranslationX.toFloat(), endTranslationX.toFloat()),
                1000
            )
            flashAnimator?.repeatCount = ObjectAnimator.INFINITE
            flashAnimator?.start()
        }
        // On a new animator this resume has no effect; on a paused one it continues from where it
        // was paused.
        flashAnimator?.resume()
    }

    private fun pauseFlashAnim() {
        flashAnimator?.pause()
    }

    /**
     * Being a data class gives the grid items value equality on the two resource ids.
     */
    data class BenefitItemModel(val iconUrl: Int, val title: Int)


    /**
     * A new time is written only when the stored one has already passed, so an active cooldown is
     * never extended. The interval is in seconds and is multiplied by 1000; a non-positive value
     * falls back to 24 hours (86,400,000ms). Example: time = 3600 stores now + 3,600,000.
     */
    private fun saveTime(time: Int) {
        var curr = System.currentTimeMillis()
        var t: Long = 0
        if (curr > UserConfig.getVipGetFreeVideoTime()) {
            t = if (time > 0) {
                time * 1000L
            } else {
                60 * 60 * 24 * 1000L
            }
            curr += t
            UserConfig.setVipGetFreeVideoTime(curr)
        }
    }

}
