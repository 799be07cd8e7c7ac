/*
 * Runs the video matching screen. It asks its view model for a match and shows the result in one
 * of three child views, picked by the match's remark. It pauses or restarts their previews and
 * countdowns as the fragment is shown or hidden. The child views post timer messages to a
 * main-looper handler held here, and handlerMsg sends each message code back to the view that owns
 * that countdown or animation. The flags isVisible, mVisibleLoadingData, mMatchSuccess, mFreezing
 * and mThawedSuccessfuly carry state from event callbacks into onResume, which reads them to
 * choose between reloading, reapplying data and restarting timers.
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
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.video.basemodel.ext.parseState
import com.video.basemodel.state.ResultState
import com.video.videochat.R
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.base.BaseFragment
import com.video.videochat.constants.CoinRefer
import com.video.videochat.databinding.FragmentVideoMatchingLayoutBinding
import com.video.videochat.home.CoinVipGiftDismiss
import com.video.videochat.home.CoinVipGiftMsgEvent
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.RechargeSuccess
import com.video.videochat.home.VideoMatchingCallType
import com.video.videochat.home.VideoMatchingLikeState
import com.video.videochat.home.VideoMatchingMsg
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.activity.VideoMatchingSuccessActivity
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.home.data.req.VideoMatchingInfoReqBean
import com.video.videochat.home.data.res.GoodsResBean
import com.video.videochat.home.data.res.VideoMatchingBean
import com.video.videochat.home.dialog.ReportContentListDialog
import com.video.videochat.home.dialog.ReportResultDialog
import com.video.videochat.home.event.VideoMatchingFreezeComplete
import com.video.videochat.home.listener.OnVideoMatchingListener
import com.video.videochat.home.view.VideoMatchingStateView
import com.video.videochat.home.viewmodel.PersonalInfoDetailViewModel
import com.video.videochat.home.viewmodel.VideoMatchingViewModel
import com.video.videochat.im.InAppMessageEvent
import com.video.videochat.im.SysDismiss
import com.video.videochat.setting.vm.BlockListViewModel
import com.video.videochat.user.vm.FollowListViewModel
import com.video.videochat.utils.PermissionInterceptorImpl
import com.video.videochat.utils.log.PayAliLogHelper
import com.video.videochat.video.VideoCallParamsBean
import com.video.videochat.video.VideoCallScene
import com.video.videochat.video.VideoDialEntry
import org.greenrobot.eventbus.Subscribe

class VideoMatchingFragment : BaseFragment<VideoMatchingViewModel, FragmentVideoMatchingLayoutBinding>(),
    OnVideoMatchingListener {

    companion object {
        /**
         * Tag under which the freeze child fragment is added and later found again for removal, so
         * both transactions must use this same value.
         */
        const val FREEZE_TAG = "video_matching_freeze"
    }

    internal var mUserInfoBean: UserInfoBean? = null
    /**
     * Set in showVideoMatchingView to whether the fragment was visible when normal-type data
     * arrived; onResume treats false as "data not shown yet", applies the cached bean, then sets
     * it to true.
     */
    private var mVisibleLoadingData = false
    internal var mVideoMatchingBean: VideoMatchingBean? = null
    private var mVideoMatchingFreezeFragment: VideoMatchingFreezeFragment? = null
    /**
     * Set when a freeze completes while the fragment is hidden, so the next onResume reloads once
     * instead of resuming the old match.
     */
    private var mThawedSuccessfuly = false
    /**
     * While true, onResume skips all resume work.
     */
    internal var mFreezing = false
    /**
     * Set just before the match success screen opens; onResume consumes it to request a fresh
     * match on return.
     */
    private var mMatchSuccess = false
    internal var mReportResultDialog: ReportResultDialog? = null
    /**
     * True between onResume and onPause; event handlers use it to decide whether to act now or
     * leave the work to the next onResume.
     */
    private var isVisible = false
    private val mFollowListViewModel: FollowListViewModel by viewModels()
    private val mBlockListViewModel: BlockListViewModel by viewModels()
    internal val mPersonalInfoDetailViewModel: PersonalInfoDetailViewModel by viewModels()

    override fun registerEvent(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Pushes the title bar below the status bar and uses dark status bar icons on this screen.
        ImmersionBar.with(this, false).also {
            it.titleBarMarginTop(mViewBind.titleLayout)
            it.statusBarDarkFont(true)
        }.init()
        mViewBind.titleLayout.backBtn.visibility = View.GONE
        mViewBind.titleLayout.mViewBind.tvTitle.text = getString(R.string.text_cammeet)
        // The nullable cast passes a null through; the params are assigned back so the 15dp left
        // margin takes effect.
        val layoutParams = mViewBind.titleLayout.mViewBind.tvTitle.layoutParams as ConstraintLayout.LayoutParams?
        layoutParams?.leftMargin = SizeUtils.dp2px(15F)
        mViewBind.titleLayout.mViewBind.tvTitle.layoutParams = layoutParams
        mViewBind.titleLayout.mViewBind.tvTitle.setTextColor(
            ContextCompat.getColor(
                mActivity,
                R.color.white
            )
        )
        // All three child views share one handler and use this fragment as listener, so their
        // timers come back through handlerMsg and their clicks through the listener overrides
        // below.
        mViewBind.videoMatchView.setActivity(mActivity)
        mViewBind.videoMatchView.setHandler(mHandler)
        mViewBind.videoMatchView.setListener(this)
        mViewBind.videoMatchAnchorLike.setHandler(mHandler)
        mViewBind.videoMatchAnchorLike.setListener(this)
        mViewBind.promotionalItems.setHandler(mHandler)
        mViewBind.promotionalItems.setListener(this)
        // Retry only requests a new match; the state view stays at LOADING until a result is
        // parsed.
        mViewBind.videoMatchingStateView.setRetryCallback {
            mViewModel.videoMatching()
        }
        mViewBind.videoMatchingStateView.setState(VideoMatchingStateView.PageState.LOADING)
    }

    override fun createObserver() {
        // Match results are parsed by the two handler classes, which are given this fragment.
        mViewModel.videoMatchViewModel.observe(this) {
            parseState(it, VideoMatchingResultHandler(this), VideoMatchingErrorHandler(this))
        }

        // Success only updates the cached isFocusOn, which reportClick reads to choose the menu;
        // failures leave it unchanged.
        mFollowListViewModel.followUserResult.observe(this) {
            parseState(it, {
                mUserInfoBean?.isFocusOn = 1
            }, {
            })
        }

        mFollowListViewModel.unFollowUserResult.observe(this) {
            parseState(it, {
                mUserInfoBean?.isFocusOn = 0
            }, {
            })
        }

        mBlockListViewModel.blockResult.observe(this) {
            parseState(it, BlacklistSuccessHandler(this), BlacklistErrorHandler(this))
        }

        mPersonalInfoDetailViewModel.reportResult.observe(this) {
            parseState(it, { reportResult ->
                if (mReportResultDialog == null) {
                    mReportResultDialog = ReportResultDialog(mActivity)
                }
                mReportResultDialog?.show()
            }, {
            })
        }

        // observeForever is not bound to a lifecycle, so onDestroyView removes this same observer
        // instance; it is kept in a field for that reason.
        mViewModel.reportMatchingViewModel.observeForever(mReportMatchingObserve)
    }

    /**
     * Initialised when the fragment is constructed, so it already exists when createObserver
     * registers it.
     */
    private val mReportMatchingObserve = Observer<ResultState<BaseResBean>> { state ->
        parseState(state, {

        }, {

        })
    }

    /**
     * Routes by remark. An exploding-lights match pauses the preview, hides the promotional and
     * matching views and shows the anchor-like view. A marketing match pauses the preview, hides
     * the matching view and shows the promotional view. Normal and both like types hide the
     * promotional view and fill the matching view only while visible. A remark matching none of
     * these changes nothing.
     */
    internal fun showVideoMatchingView(data: VideoMatchingBean) {
        data.remark.let {
            if (it == VideoMatchingCallType.EXPLODING_LIGHTS_TYPE.remark) {
                pausePreview()
                mViewBind.promotionalItems.visibility = View.GONE
                mViewBind.videoMatchView.visibility = View.GONE
                mViewBind.videoMatchAnchorLike.setData(data)
                mViewBind.videoMatchAnchorLike.showExplodingView()
            } else if (it == VideoMatchingCallType.MARKETING_TYPE.remark) {
                pausePreview()
                mViewBind.videoMatchView.visibility = View.GONE
                mViewBind.promotionalItems.setData(data)
                mViewBind.promotionalItems.showPromotionalView()
            } else if (it == VideoMatchingCallType.NORMAL_TYPE.remark ||
                it == VideoMatchingCallType.LIKE1_TYPE.remark ||
                it == VideoMatchingCallType.LIKE2_TYPE.remark
            ) {
                mViewBind.promotionalItems.visibility = View.GONE
                // When hidden, the flag stays false and onResume later applies mVideoMatchingBean
                // itself.
                mVisibleLoadingData = isVisible
                if (mVisibleLoadingData) {
                    mViewBind.videoMatchView.setData(data)
                }
            }
        }
    }

    internal fun showVideoMatchingFreeze() {
        // Adds at most one freeze fragment at a time; the field is cleared only in
        // removeVideoMatchingFreeze.
        if (mVideoMatchingFreezeFragment == null) {
            LogUtils.d("mVideoMatchingFreezeFragment is added")
            val beginTransaction = childFragmentManager.beginTransaction()
            mVideoMatchingFreezeFragment = VideoMatchingFreezeFragment.getInstance()
            mVideoMatchingFreezeFragment?.let {
                // The isAdded check skips the add when the returned instance is already attached.
                if (!it.isAdded) {
                    mViewBind.flFreezeContainer.visibility = View.VISIBLE
                    beginTransaction.add(R.id.fl_freeze_container, it, FREEZE_TAG)
                    // commitAllowingStateLoss lets the add go through even after the fragment
                    // state has been saved.
                    beginTransaction.commitAllowingStateLoss()
                }
            }
            pausePreview()
        }
    }

    /**
     * Hides the container, removes the child by tag rather than through the field, and clears the
     * field so showVideoMatchingFreeze can add a new one.
     */
    private fun removeVideoMatchingFreeze() {
        mViewBind.flFreezeContainer.visibility = View.GONE
        val findFragmentByTag = childFragmentManager.findFragmentByTag(
            FREEZE_TAG
        )
        if (findFragmentByTag != null) {
            val ft = childFragmentManager.beginTransaction()
            ft.remove(findFragmentByTag).commitAllowingStateLoss()
        }
        mVideoMatchingFreezeFragment = null
    }

    @Subscribe
    fun onMessageEvent(event: VideoMatchingFreezeComplete) {
        removeVideoMatchingFreeze()
        ImmersionBar.with(this, false).also {
            it.statusBarDarkFont(false)
        }.init()
        if (isVisible) {
            lazyLoadData()
            mThawedSuccessfuly = false
        } else {
            mThawedSuccessfuly = true
        }
    }

    @Subscribe
    fun onInAppMessage(event: InAppMessageEvent) {
        val sysDismiss = event.msg is SysDismiss
    }

    @Subscribe
    fun onMessageEvent(event: CoinVipGiftMsgEvent) {
        // Dismiss events are ignored while hidden, because onResume restarts the timers itself.
        if (event is RechargeSuccess) {
            // A recharge hides the promotional animation whether or not the fragment is visible.
            if (mViewBind.promotionalItems.visibility == View.VISIBLE) {
                mViewBind.promotionalItems.hidePromotionalAnim()
            }
        } else if (isVisible && event is CoinVipGiftDismiss) {
            if (mViewBind.videoMatchAnchorLike.visibility == View.VISIBLE) {
                mViewBind.videoMatchAnchorLike.startDownTime()
            }
            if (mViewBind.promotionalItems.visibility == View.VISIBLE) {
                mViewBind.promotionalItems.startDownTime()
            }
        }
    }

    /**
     * Works only when not freezing and the page state is NONE. For example, on return from the
     * success screen mMatchSuccess is true, so a new match is requested. If data was never shown,
     * the cached bean is applied and the camera preview starts. Otherwise the countdown of the
     * first visible view resumes, checked in the same order as pauseVideoAndHandler.
     */
    override fun onResume() {
        super.onResume()
        isVisible = true
        // A deferred reload from a freeze takes priority over every other resume path.
        if (mThawedSuccessfuly) {
            mThawedSuccessfuly = false
            lazyLoadData()
        } else {
            mThawedSuccessfuly = false
            if (!mFreezing) {
                if (mViewBind.videoMatchingStateView.mPageState == VideoMatchingStateView.PageState.NONE) {
                    if (mMatchSuccess) {
                        mMatchSuccess = false
                        mViewBind.videoMatchView.startLoading()
                        mViewModel.videoMatching()
                    } else {
                        if (!mVisibleLoadingData) {
                            mVideoMatchingBean?.also {
                               mViewBind.videoMatchView.setData(it)
                            }
                            mViewBind.videoMatchView.startLocalPreview()
                        } else {
                            if (mViewBind.videoMatchAnchorLike.visibility == View.VISIBLE) {
                                mViewBind.videoMatchAnchorLike.startDownTime()
                            } else if (mViewBind.promotionalItems.visibility == View.VISIBLE) {
                                mViewBind.promotionalItems.startDownTime()
                            } else {
                                mViewBind.videoMatchView.startTimeDown()
                                // When neither overlay view is visible, the matching view's
                                // countdown, video and camera preview are all restarted.
                                mViewBind.videoMatchView.restVideoUrl()
                                startPreview()
                            }
                        }
                    }
                    // Reached from every branch under the NONE state, so the next resume restarts
                    // timers instead of reapplying data.
                    mVisibleLoadingData = true
                }
            }
        }
    }

    private fun startPreview() {
        mViewBind.videoMatchView.startLocalPreview()
        mViewBind.videoMatchView.resumePlayVideo()
    }

    /**
     * Stops only the matching view's camera preview, playback and countdown; the other two views'
     * countdowns are cancelled in pauseVideoAndHandler.
     */
    internal fun pausePreview() {
        mViewBind.videoMatchView.stopLocalPreview()
        mViewBind.videoMatchView.pausePlayVideo()
        mViewBind.videoMatchView.cancelTimeDown()
    }

    override fun onPause() {
        super.onPause()
        isVisible = false
        pauseVideoAndHandler()
    }

    /**
     * Cancels the countdown of the first visible overlay, anchor-like before promotional, and then
     * pauses the matching view in every case.
     */
    fun pauseVideoAndHandler() {
        if (mViewBind.videoMatchAnchorLike.visibility == View.VISIBLE) {
            mViewBind.videoMatchAnchorLike.cancelDownTime()
        } else if (mViewBind.promotionalItems.visibility == View.VISIBLE) {
            mViewBind.promotionalItems.cancelDownTime()
        }
        pausePreview()
    }

    /**
     * Shows loading and requests a match, then asks for the camera permission if it is missing.
     * The preview starts in the callback only when every requested permission is granted and the
     * binding still exists, since the view may be gone by then; exceptions from starting the
     * preview are swallowed.
     */
    override fun lazyLoadData() {
        mViewBind.videoMatchingStateView.setState(VideoMatchingStateView.PageState.LOADING)
        mViewBind.videoMatchView.startLoading()
        mViewModel.videoMatching()
        if (!XXPermissions.isGranted(mActivity, Permission.CAMERA)) {
            XXPermissions.with(mActivity).permission(Permission.CAMERA)
                .interceptor(PermissionInterceptorImpl())
                .request { _, allGranted ->
                    if (allGranted && (_binding != null )) {
                        try {
                            mViewBind.videoMatchView.startLocalPreview()
                        } catch (e: Exception) {
                        }
                    }
                }
        }
    }

    /**
     * Created lazily on first use in initView; the main looper makes handleMessage run on the UI
     * thread.
     */
    private val mHandler: Handler by lazy {
        InnerHandler()
    }

    inner class InnerHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Messages that arrive after the activity is destroyed are dropped; onDestroyView also
            // clears the queue.
            if (!mActivity.isDestroyed) {
                handlerMsg(msg.what)
            }
        }
    }

    /**
     * Sends each message code to the view that owns that timer. On MATCH_SUCCESS the animation is
     * cancelled, and the success screen opens only if a bean is cached, setting mMatchSuccess so
     * onResume fetches the next match.
     */
    fun handlerMsg(msg: Int) {
        if (msg == VideoMatchingMsg.PB_WAITING_TIME.msg) {
            mViewBind.videoMatchView.showOtherUserAvatarAndStartTimer()
        } else if (msg == VideoMatchingMsg.PB_PROGRESS.msg) {
            mViewBind.videoMatchView.countDownTime()
        } else if (msg == VideoMatchingMsg.OTHER_SIZE_LOVE.msg) {
            mViewBind.videoMatchView.setOtherLove()
        } else if (msg == VideoMatchingMsg.PB_EXPLOSIVE_LAMP.msg) {
            mViewBind.videoMatchAnchorLike.countDownTime()
        } else if (msg == VideoMatchingMsg.PB_EXPLOSIVE_LAMP_WAITING_TIME.msg) {
            mViewBind.videoMatchAnchorLike.showOtherUserAvatarAndStartTimer()
        } else if (msg == VideoMatchingMsg.PB_PROMOTIONAL_ITEMS.msg) {
            mViewBind.promotionalItems.countDownTime()
        } else if (msg == VideoMatchingMsg.MATCH_SUCCESS.msg) {
            mViewBind.videoMatchView.cancelAnim()
            mVideoMatchingBean?.also { matchingBean ->
                mMatchSuccess = true
                VideoMatchingSuccessActivity.startActivity(
                    mActivity,
                    matchingBean
                )
            }
        }
    }

    /**
     * When reportState is true, UN_LIKE is reported for the current anchor before the next match
     * is requested.
     */
    override fun skipClick(reportState: Boolean) {
        mViewBind.videoMatchView.cancelAnim()
        if (reportState) {
            videoMatchingInform(VideoMatchingLikeState.UN_LIKE.state)
        }
        mViewBind.videoMatchView.startLoading()
        mViewModel.videoMatching()
    }

    override fun reportClick() {
        // inBlacklist == 0: the user is not blocked yet
        if (mUserInfoBean?.inBlacklist == 0) {
            // Menu index 0 opens a second list of report reasons and passes the chosen one to
            // reportUser, 1 blocks and 2 unfollows; which array is shown depends on the cached
            // isFocusOn.
            ReportContentListDialog(mActivity) { id ->
                if (id == 0) {
                    ReportContentListDialog(mActivity) { data ->
                        mPersonalInfoDetailViewModel.reportUser(
                            mUserInfoBean?.userId.toString(), data
                        )
                    }.also { contentListDialog ->
                        contentListDialog.setModels(R.array.text_report_user_content)
                        contentListDialog.show()
                    }
                } else if (id == 1) {
                    mBlockListViewModel.addBlock(mUserInfoBean?.userId)
                } else if (id == 2) {
                    mFollowListViewModel.unFollowUser(
                        mUserInfoBean?.userId.toString()
                    )
                }
            }.also { dialog ->
                if (mUserInfoBean?.isFocusOn == 1) {
                    dialog.setModels(R.array.text_report_user1)
                } else {
                    dialog.setModels(R.array.text_report_user2)
                }
            }.show()
        } else {
            // For an already blocked user, index 0 reports and 1 removes the block.
            ReportContentListDialog(mActivity) { id ->
                if (id == 0) {
                    ReportContentListDialog(mActivity) { data ->
                        mPersonalInfoDetailViewModel.reportUser(
                            mUserInfoBean?.userId.toString(), data
                        )
                    }.also { contentListDialog ->
                        contentListDialog.setModels(R.array.text_report_user_content)
                        contentListDialog.show()
                    }
                } else if (id == 1) {
                    mBlockListViewModel.deleteBlock(mUserInfoBean?.userId)
                }
            }.also { dialog ->
                dialog.setModels(R.array.text_report_block_user)
            }.show()
        }
    }

    /**
     * Sends anchorId with 0 and the given state; nothing is sent when the bean or anchorId is
     * null, and the result goes to mReportMatchingObserve.
     */
    override fun videoMatchingInform(type: Int) {
        mVideoMatchingBean?.also { matchingBean ->
            matchingBean.anchorId?.also {
                mViewModel.reportMatchingInfo(VideoMatchingInfoReqBean(it, 0, type))
            }
        }
    }

    /**
     * Builds call parameters from the cached bean, with a null or empty nickname replaced by an
     * empty string. Does nothing when no bean is cached.
     */
    override fun videoCall() {
        mVideoMatchingBean?.also { matchingBean ->
            VideoCallParamsBean().also { params ->
                params.userId = matchingBean.anchorId
                params.nickName =
                    if (matchingBean.nickname.isNullOrEmpty()) "" else matchingBean.nickname
                params.avatarUrl = matchingBean.anchorAvatarUrl
                params.callPrice = matchingBean.price
                // The first lambda opens the coin page and the second the VIP page. Both cancel
                // the anchor-like countdown first; a later CoinVipGiftDismiss restarts it while
                // visible.
                VideoDialEntry.startCall(
                    mActivity, params, {
                        if (mViewBind.videoMatchAnchorLike.visibility == View.VISIBLE) {
                            mViewBind.videoMatchAnchorLike.cancelDownTime()
                        }
                        CoinVipGiftActivity.startActivity(
                            mActivity,
                            CoinVipGiftType.COIN,
                            payRefer = CoinRefer.JUMP_MAKE_CALL_4
                        )
                    }, {
                        if (mViewBind.videoMatchAnchorLike.visibility == View.VISIBLE) {
                            mViewBind.videoMatchAnchorLike.cancelDownTime()
                        }
                        CoinVipGiftActivity.startActivity(
                            mActivity,
                            CoinVipGiftType.VIP,
                            payRefer = CoinRefer.JUMP_MAKE_CALL_4
                        )
                    }, VideoCallScene.VIDEO_MATCHING
                )
            }
        }
    }

    /**
     * Logs the event source and then opens purchase of the cached bean's marketing product.
     */
    override fun buyGoods() {
        mVideoMatchingBean?.also { matchingBean ->
            PayAliLogHelper.setEventSource("coinpage_matchSavecoins")
            CoinVipGiftActivity.startActivity(
                mActivity,
                CoinVipGiftType.GOOGLE_PAY,
                product = GoodsResBean.Product(
                    id = matchingBean.marketingProductId,
                    platformProductId = matchingBean.marketingId
                ), payRefer = CoinRefer.JUMP_DURING_VIDEO_MATCH
            )
        }
        // The promotional countdown is cancelled even when no bean is cached; RechargeSuccess or a
        // dismiss event later hides the animation or restarts the countdown.
        if (mViewBind.promotionalItems.visibility == View.VISIBLE) {
            mViewBind.promotionalItems.cancelDownTime()
        }
    }

    override fun onDestroyView() {
        // Queued timer messages are cleared first so none reach views that are being torn down;
        // the forever observer is removed before the matching view is destroyed.
        mHandler.removeCallbacksAndMessages(null)
        mViewModel.reportMatchingViewModel.removeObserver(mReportMatchingObserve)
        mViewBind.videoMatchView.onDestroy()
        super.onDestroyView()
    }
}
