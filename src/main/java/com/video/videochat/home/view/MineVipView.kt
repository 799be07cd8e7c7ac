/*
 * Draws the VIP, wallet, daily free calls, daily rewards, settings and service rows of the user's
 * own page, and opens the matching screen when a row is tapped. The constructor wires the six rows
 * to onClick and shows the cached coin balance from UserConfig. setUserInfo, setSignInfo and
 * updateCoinCount then refresh the text as data arrives. Free-call claims go from the
 * freeReceiveCalls child to the listener given to setListener, and the host reports success back
 * through receiveFreeCallSuccess. onResume and onPause start and stop that child's animation and
 * are meant to follow the host's lifecycle.
 */
package com.video.videochat.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.GsonUtils
import com.video.videochat.R
import com.video.videochat.constants.AppConstant
import com.video.videochat.constants.CoinRefer
import com.video.videochat.constants.UserConfig
import com.video.videochat.databinding.ViewMineVipLayoutBinding
import com.video.videochat.ext.onUserCoinBalance
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.activity.CoinBuyActivity
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.home.data.res.UserAttendanceValueResBean
import com.video.videochat.home.listener.OnForceVipViewListener
import com.video.videochat.im.activity.ChatMessageActivity
import com.video.videochat.setting.activity.SettingActivity
import com.video.videochat.utils.TimeUtils
import com.video.videochat.utils.log.PayAliLogHelper

/**
 * 我的里面的vip view
 */
class MineVipView : ConstraintLayout, View.OnClickListener {

    private lateinit var mContext: Context

    /**
     * Stays null until setListener is called; any free-call request made before then is dropped by
     * the safe call.
     */
    private var mListener:OnForceVipViewListener? = null

    private lateinit var mViewBind: ViewMineVipLayoutBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    constructor(context: Context, attr: AttributeSet?, def: Int) : super(context, attr, def) {
        mContext = context
        val view = View.inflate(context, R.layout.view_mine_vip_layout, this)
        mViewBind = ViewMineVipLayoutBinding.bind(view)
        mViewBind.vipLayout.setOnClickListener(this)
        mViewBind.walletLayout.setOnClickListener(this)
        mViewBind.dailyFreeCallsLayout.setOnClickListener(this)
        mViewBind.dailyRewardsLayout.setOnClickListener(this)
        mViewBind.settingLayout.setOnClickListener(this)
        mViewBind.serviceLayout.setOnClickListener(this)
        // Only the initial value; setUserInfo and updateCoinCount overwrite it later.
        mViewBind.tvWalletCount.text = UserConfig.getUserCoinBalance().toString()
        mViewBind.freeReceiveCalls.setReceiveFreeCallListener {
            mListener?.getFreeCalls()
        }
    }

    fun receiveFreeCallSuccess() {
        mViewBind.freeReceiveCalls.receiveFreeCallSuccess()
    }

    /**
     * Dispatches on the tapped view's id; a null view matches no branch and nothing happens.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.daily_free_calls_layout -> {
                mViewBind.freeReceiveCalls.rewardClick()
            }
            R.id.daily_rewards_layout -> {
                CoinVipGiftActivity.startActivity(mContext, CoinVipGiftType.SIGN, payRefer = CoinRefer.JUMP_SIGN_COIN_SUB)
            }
            R.id.wallet_layout -> {
                // The shared eventSource is set just before the purchase screen starts, so it
                // carries the entry point of the latest tap.
                PayAliLogHelper.eventSource = "coinPage_mine"
                CoinBuyActivity.startActivity(mContext, "mine")
            }
            R.id.service_layout -> {
                ChatMessageActivity.startActivity(mContext, AppConstant.SERVICE_ID)
            }
            R.id.setting_layout -> {
                SettingActivity.startActivity(mContext)
            }
            R.id.vip_layout -> {
                PayAliLogHelper.eventSource = "mine_click_vip"
                // Uses the tapped view's own context instead of mContext.
                v?.context?.let {
                    CoinVipGiftActivity.startActivity(it, CoinVipGiftType.VIP, payRefer = "mine")
                }
            }
        }
    }

    fun setUserInfo(userInfoBean: UserInfoBean) {
        // Only isVip equal to 1 shows the premium title and expiry date; any other value shows the
        // join prompt and hides the date row.
        if (userInfoBean.isVip == 1) {
            mViewBind.tvVipTitle.text = mContext.getString(R.string.text_my_premium)
            mViewBind.tvVipDesc.text = mContext.getString(R.string.text_expiration_date)
            mViewBind.tvVipDate.text = TimeUtils.getTime(userInfoBean.vipExpiredAt)
            mViewBind.tvVipDate.visibility = View.VISIBLE
        } else {
            mViewBind.tvVipTitle.text = mContext.getString(R.string.text_join_vip_now)
            mViewBind.tvVipDesc.text = mContext.getString(R.string.text_enjoy_privileges)
            mViewBind.tvVipDate.visibility = View.GONE
        }

        mViewBind.tvWalletCount.text = userInfoBean.goldNumber.onUserCoinBalance()
    }

    /**
     * Parses the JSON and hands the result to the typed overload. A null string, a parse exception
     * or a null result leaves the view as it was.
     */
    fun setSignInfo(json: String?) {
        if (json != null) {
            var data: UserAttendanceValueResBean? = null
            try {
                data = GsonUtils.fromJson(json, UserAttendanceValueResBean::class.java)
            } catch (e: Exception) {
            }
            if (data != null) {
                setSignInfo(data)
            }
        }
    }

    fun setSignInfo(data: UserAttendanceValueResBean) {
        // True means the reward can still be claimed: the row shows the "receive" text and is
        // selected. checkInButton 0 or 2 gives true directly. For any other value it is true only
        // if some reward of type 1 or 5 has isSubscribed 0; a null rewards list gives false.
        // Example: checkInButton 1 with a single reward of type 5 and isSubscribed 0 gives true.
        var isSignText = when (data.checkInButton) {
            0 -> {
                true
            }
            2 -> {
                true
            }
            else -> {
                data.rewards?.any {
                    (it.type == 1 || it.type == 5) && it.isSubscribed == 0
                } ?: false
            }
        }
        mViewBind.tvReceiveDailyRewards.isSelected = isSignText
        mViewBind.tvReceiveDailyRewards.text = if (isSignText) mContext.getString(R.string.text_receive_lower_case) else mContext.getString(R.string.text_received_lower_case)
    }

    fun setListener(listener: OnForceVipViewListener) {
        mListener = listener
    }

    fun onResume() {
        mViewBind.freeReceiveCalls.startAnim()
    }

    fun onPause() {
        mViewBind.freeReceiveCalls.cancelAnim()
    }

    /**
     * Takes text that is already formatted, unlike setUserInfo, which formats goldNumber itself.
     */
    fun updateCoinCount(onUserCoinBalance: String) {
        mViewBind.tvWalletCount.text = onUserCoinBalance
    }
}
