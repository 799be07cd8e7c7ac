/*
 * Shows a two-column grid of anchors while video matching is frozen, with a live hours, minutes
 * and seconds countdown shown when the first list item has itemType 6. The remaining seconds are
 * computed once in initView from the stored freeze length, the freeze start and the server time.
 * Each delivery of list data attaches the shared FreezeTimeBean to that first item and restarts a
 * one-second tick chain on a main-looper Handler. Each tick lowers the counter, formats it into
 * the bean through setFreezeTime and copies the text into the countdown binding captured by
 * onFreezeCreate. A coin unfreeze, a VIP recharge event or the counter reaching zero posts
 * VideoMatchingFreezeComplete, and the first two also cancel pending ticks.
 */
package com.video.videochat.home.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.utils.getBindingAdapter
import com.drake.brv.utils.getMutable
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.video.basemodel.ext.parseState
import com.video.basemodel.util.TimeManager
import com.video.videochat.R
import com.video.videochat.base.BaseFragment
import com.video.videochat.constants.ErrorCode
import com.video.videochat.constants.UserConfig
import com.video.videochat.constants.VipCoinRefer
import com.video.videochat.databinding.FragmentVideoMatchingFreezeLayoutBinding
import com.video.videochat.databinding.ItemAnchorFreezeCountdownLayoutBinding
import com.video.videochat.home.CoinVipGiftMsgEvent
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.RechargeSuccess
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.activity.PersonalInfoDetailActivity
import com.video.videochat.home.adapter.anchorList
import com.video.videochat.home.data.AnchorEntity
import com.video.videochat.home.data.AnchorListWrapper
import com.video.videochat.home.data.FreezeTimeBean
import com.video.videochat.home.data.req.VideoMatchingFreezeReqBean
import com.video.videochat.home.decoration.FreezeListItemDecoration
import com.video.videochat.home.event.VideoMatchingFreezeComplete
import com.video.videochat.home.listener.OnAnchorItemClickListener
import com.video.videochat.home.viewmodel.AnchorShowListViewModel
import com.video.videochat.home.viewmodel.VideoMatchingViewModel
import com.video.videochat.util.VipHelper
import com.video.videochat.utils.ToastUtil
import com.video.videochat.utils.log.PayAliLogHelper
import com.video.videochat.video.VideoCallScene
import com.video.videochat.video.VideoDialEntry
import org.greenrobot.eventbus.Subscribe

class VideoMatchingFreezeFragment :
    BaseFragment<AnchorShowListViewModel, FragmentVideoMatchingFreezeLayoutBinding>() {

    /**
     * Stays null until the adapter reports the countdown item through onFreezeCreate;
     * showVipRecharge and the tick code skip their view updates while it is null.
     */
    var mItemAnchorFreezeCountdownLayoutBinding: ItemAnchorFreezeCountdownLayoutBinding? = null

    private val mVideoMatchingViewModel: VideoMatchingViewModel by viewModels()

    /**
     * One instance is shared across all deliveries: it is attached to the first item of each
     * type-6 list, and setFreezeTime writes into that same object.
     */
    private val mFreezeTimeBean: FreezeTimeBean = FreezeTimeBean()//首页冻结时间

    /**
     * Set once in initView and never reset by a refresh or a page load, so the countdown continues
     * across reloads; each tick subtracts one.
     */
    private var mCountDownTime: Long = 0L//倒计时总秒数

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread where the views are
     * updated; it is created lazily on first use.
     */
    private val mHandler: Handler by lazy { InnerHandler() }

    inner class InnerHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // A message that arrives after the activity is destroyed is dropped without
            // re-posting, which ends the tick chain.
            if (!mActivity.isDestroyed) {
                handlerMsg(msg.what)
            }
        }
    }

    companion object {
        fun getInstance() = VideoMatchingFreezeFragment()
        /**
         * Every tick uses this what value, so a single removeMessages(COUNT_DOWN_TIMER) clears any
         * tick that is waiting.
         */
        const val COUNT_DOWN_TIMER = 20010
    }

    /**
     * Splits mCountDownTime into zero-padded parts, for example 3725 gives hour 1, minute (3725 -
     * 3600) / 60 = 2 and second 3725 - 3600 - 120 = 5, shown as 01, 02, 05; hours of 100 or more
     * keep all their digits. Nothing is written when the wrapper has no bean.
     */
    private fun setFreezeTime(anchorListWrapper: AnchorListWrapper) {
        if (anchorListWrapper.freezeTimeBean == null) {
            return
        }
        val hour = mCountDownTime / 3600
        val min = (mCountDownTime - hour * 60 * 60) / 60
        val second = mCountDownTime - hour * 60 * 60 - 60 * min

        anchorListWrapper.freezeTimeBean?.apply {
            blockHour = if (hour < 10) "0" + hour else hour.toString()
            blockMin = if (min < 10) "0" + min else min.toString()
            blockSecond = if (second < 10) "0" + second else second.toString()
        }
    }

    /**
     * The countdown is the freeze length minus the time elapsed since the freeze started,
     * converted from milliseconds to seconds; for example 3,600,000 - (server time minus start =
     * 600,000) gives 3,000,000 / 1000 = 3000 seconds.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.titleBarMarginTop(mViewBind.titleLayout)
            .statusBarDarkFont(true).init()
        mViewBind.titleLayout.backBtn.visibility = View.GONE
        mViewBind.titleLayout.mViewBind.tvTitle.setText(R.string.text_cammeet)
        val layoutParam =
            mViewBind.titleLayout.mViewBind.tvTitle.layoutParams as ConstraintLayout.LayoutParams?
        layoutParam?.leftMargin = SizeUtils.dp2px(15.0f)
        mViewBind.titleLayout.mViewBind.tvTitle.layoutParams = layoutParam
        mViewBind.titleLayout.mViewBind.tvTitle.setTextColor(
            ContextCompat.getColor(
                mActivity,
                R.color.black
            )
        )

        val freezeListItemDecoration = FreezeListItemDecoration(
            2,
            SizeUtils.dp2px(14.0f),
            SizeUtils.dp2px(5.0f)
        )

        // Any row whose view type is not the anchor item layout takes both columns, so header-like
        // rows span the full width while anchors sit two per row; positions past the adapter's
        // count get one column.
        val gridLayoutManager = HoverGridLayoutManager(mActivity, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    if (position < 0) return 1
                    val adapter = mViewBind.recyclerview.getBindingAdapter()
                    return if (adapter.itemCount > position && adapter.getItemViewType(position) != R.layout.item_anchor_show_list_layout) {
                        2
                    } else {
                        1
                    }
                }
            }
        }
        mViewBind.recyclerview.layoutManager = gridLayoutManager
        mViewBind.recyclerview.addItemDecoration(freezeListItemDecoration)
        mViewBind.recyclerview.setup {
            anchorList(object : OnAnchorItemClickListener {
                override fun onItemClick(anchor: AnchorEntity?, type: Int) {
                    // Type 2 opens the anchor's profile and type 1 starts a call that can open the
                    // coin or VIP page; a null anchor or any other type does nothing.
                    if (2 == type) {
                        anchor ?: return
                        PersonalInfoDetailActivity.startActivity(mActivity, anchor)
                        return
                    }
                    if (1 == type) {
                        anchor ?: return
                        VideoDialEntry.startCall(
                            mActivity,
                            VideoDialEntry.getVideoCallModel(anchor),
                            { onCoinShow() }, { onVipShow() },
                            VideoCallScene.VIDEO_MATCHING
                        )
                        return
                    }
                }

                override fun onGetTimesByCoin(anchor: AnchorEntity?, type: Int) {
                    // The unfreeze request is sent only when the balance is at least 10; its
                    // outcome arrives in the unFreezeViewModel observer in createObserver.
                    if (UserConfig.getUserCoinBalance() >= 10) {
                        LogUtils.d("unFreezeVideoMatching is called")
                        //金币免限时
                        mVideoMatchingViewModel.unFreezeVideoMatching(
                            VideoMatchingFreezeReqBean(
                                0
                            )
                        )
                    } else {
                        //跳转充值页面
                        onCoinShow()
                    }
                }

                override fun onGetVip(anchor: AnchorEntity?, type: Int) {
                    // The event source is set here because onVipShow does not set one itself.
                    PayAliLogHelper.setEventSource("camMeet_click_unlimited")
                    onVipShow()
                }

                // The binding is kept so each tick can write the time into it, and the coin
                // option's visibility is applied as soon as the item exists.
                override fun onFreezeCreate(binding: ItemAnchorFreezeCountdownLayoutBinding) {
                    mItemAnchorFreezeCountdownLayoutBinding = binding
                    showVipRecharge()
                }
            })
        }
        // Pull-to-refresh and load-more both ask for the page layout's current index, while the
        // first load asks for index 0.
        mViewBind.pageLayout.onRefresh {
            mViewModel.refresh(index, 4)
        }
        mViewModel.refresh(0, 4)
        mViewBind.pageLayout.onLoadMore {
            mViewModel.refresh(index, 4)
        }
        //计算倒计时
        mCountDownTime =
            (UserConfig.getFreezeTime() - (TimeManager.getServiceTime() - UserConfig.getFreezeStartTime())) / 1000
    }

    /**
     * Hides the coin unfreeze option when VipHelper.isForceVip() is true and shows it otherwise;
     * it can be called again safely and does nothing before the countdown binding exists.
     */
    fun showVipRecharge() {
        mItemAnchorFreezeCountdownLayoutBinding?.apply {
            if (VipHelper.isForceVip()) {
                getTimesByCoinLayout.visibility = View.GONE
            } else {
                getTimesByCoinLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.mUserInfoAggregatedLiveDate.observe(this) { resultState ->
            parseState(resultState, {
                // A successful result is handed to the view model's parser rather than shown
                // directly.
                mViewModel.parseAnchorFreezeListData(it)
            }, {
                // The error state is shown only when nothing is displayed yet. Otherwise the
                // existing list stays, the loading indicator ends and a toast appears.
                if (mViewBind.recyclerview.getBindingAdapter().itemCount == 0) {
                    mViewBind.pageLayout.showError()
                } else {
                    mViewBind.pageLayout.finish(false)
                }
                ToastUtil.showToast(it.errorMsg)
            })
        }
        mViewModel.mAnchorFreezeListLiveDate.observe(this) {
            //倒计时逻辑
            if (it.size > 0) {
                // A null item type counts as 0, so the countdown is started only when the first
                // item is explicitly type 6.
                val itemType = it[0].itemType ?: 0
                if (itemType == 6) {
                    it[0].freezeTimeBean = mFreezeTimeBean
                    // Each delivery of freeze-list data clears pending ticks and posts a fresh
                    // one, so only one chain runs after a refresh or a page load.
                    mHandler.removeMessages(COUNT_DOWN_TIMER)
                    mHandler.sendEmptyMessage(COUNT_DOWN_TIMER)
                }
            }
            // The trailing lambda returns true for any non-empty delivery, so the page layout
            // treats an empty page as the end of the data.
            mViewBind.pageLayout.addData(it, mViewBind.recyclerview.getBindingAdapter())
            { it.size > 0 }
        }

        mVideoMatchingViewModel.apply {
            // After a successful unfreeze, pending ticks are cancelled before the completion event
            // is posted; a coin-balance error opens the coin page and any other error is ignored.
            unFreezeViewModel.observe(this@VideoMatchingFreezeFragment) { resultState ->
                parseState(resultState, {
                    mHandler.removeMessages(COUNT_DOWN_TIMER)
                    //解冻成功,匹配页面重新加数据
                    VideoMatchingFreezeComplete().post()
                }, { it ->
                    if (it.errCode == ErrorCode.COIN_ERROR_CODE) {
                        //跳转充值页面
                        PayAliLogHelper.setEventSource("coinPage_videoEnd")
                        onCoinShow()
                    }
                })
            }
        }
    }

    override fun registerEvent(): Boolean {
        return true
    }

    @Subscribe
    fun onMessageEvent(event: CoinVipGiftMsgEvent) {
        // Only a successful recharge made from the VIP page ends the freeze here; coin recharges
        // leave the countdown running.
        if (event is RechargeSuccess) {
            if (event.openPageType == CoinVipGiftType.VIP.value) {
                mHandler.removeMessages(COUNT_DOWN_TIMER)
                VideoMatchingFreezeComplete().post()
            }
        }
    }

    fun onCoinShow() {
        // The event source is recorded before the coin page opens so the purchase is attributed to
        // the frozen matching screen.
        PayAliLogHelper.setEventSource("coinPage_videoEnd")
        CoinVipGiftActivity.startActivity(
            mActivity,
            CoinVipGiftType.COIN,
            payRefer = VipCoinRefer.JUMP_VIDEO_MATCH_FROZEN
        )
    }

    fun onVipShow() {
        CoinVipGiftActivity.startActivity(
            mActivity,
            CoinVipGiftType.VIP,
            payRefer = VipCoinRefer.JUMP_VIDEO_MATCH_FROZEN
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending ticks are dropped here because the handler keeps running after the view is gone,
        // and a later tick would reach mViewBind.
        mHandler.removeMessages(COUNT_DOWN_TIMER)
    }

    fun handlerMsg(msg: Int) {
        when (msg) {
            COUNT_DOWN_TIMER -> {
                // The counter drops on every tick, even when the first item is not type 6, as long
                // as the chain keeps running.
                mCountDownTime--
                val mutable = mViewBind.recyclerview.getMutable()
                if (mutable.size > 0) {

                    // The first item is treated as an AnchorListWrapper whatever its type, because
                    // its itemType is read before any further check.
                    val anchorListWrapper = mutable.get(0) as AnchorListWrapper
                    val itemType = anchorListWrapper.itemType ?: 0
                    if (itemType == 6) {

                        // At zero or below, the pending tick is dropped and the completion event
                        // is posted so the data can be reloaded. No further tick is sent after
                        // this check.
                        if (mCountDownTime <= 0) {
                            mHandler.removeMessages(COUNT_DOWN_TIMER)
                            //时间到了，需要重新拉取一次数据
                            VideoMatchingFreezeComplete().post()
                        }
                        // The display is still updated on the final tick, so a counter of 0 shows
                        // 00, 00, 00.
                        setFreezeTime(anchorListWrapper)
                        mItemAnchorFreezeCountdownLayoutBinding?.apply {
                            anchorListWrapper.freezeTimeBean?.apply {
                                tvFreezeHour.text = blockHour
                                tvFreezeMin.text = blockMin
                                tvFreezeSecond.text = blockSecond
                            }
                        }
                    }
                    // The next tick is scheduled whenever the list is non-empty, unless the first
                    // item is type 6 and its countdown has reached zero. Otherwise only
                    // removeMessages from an unfreeze, a VIP recharge or onDestroyView stops it.
                    // If the list is empty, no tick is re-posted, so the loop ends until new data
                    // arrives.
                    if (itemType != 6 || mCountDownTime > 0) {
                        mHandler.sendEmptyMessageDelayed(COUNT_DOWN_TIMER, 1000)
                    }
                }
            }
        }
    }
}
