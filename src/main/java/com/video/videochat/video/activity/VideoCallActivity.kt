/*
 * Runs a paid one-to-one video call from ringing to hang-up, for either the caller or the callee,
 * based on the parameters in the launch intent. initData sets up the room, peer signalling and the
 * per-second call timer. A main-looper Handler drives the heartbeat, the repeated call invitation,
 * the recharge countdown and the periodic screenshot checks, and every queued message ends up in
 * handlerMsg. Peer signalling arrives through EventBus and is routed by handleVideoMsg, while
 * engine callbacks arrive through mVideoEventListener. Most ending paths converge on hangUpVideo,
 * which reports timestamps, tells the server and the peer, and finishes. Billing is checked at
 * every full minute against mVideoPrice and can pause the call into a recharge window of about 55
 * seconds, with shared progress kept in mVideoCallInfo, mVideoCallReceiveMsg and mReportEventBean.
 */
package com.video.videochat.video.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.gyf.immersionbar.ImmersionBar
import com.video.basemodel.ext.parseState
import com.video.basemodel.network.AppException
import com.video.basemodel.state.ResultState
import com.video.basemodel.util.TimeManager
import com.video.videochat.R
import com.video.videochat.api.bean.BaseModel
import com.video.videochat.api.bean.BaseResBean
import com.video.videochat.api.bean.EventBusBean
import com.video.videochat.base.BaseActivity
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.AppConstant
import com.video.videochat.constants.CoinRefer
import com.video.videochat.constants.UserConfig
import com.video.videochat.constants.VideoNotificationConstant
import com.video.videochat.constants.VipRefer
import com.video.videochat.databinding.ActivityVideoCallLayoutBinding
import com.video.videochat.ext.encodeBase64File
import com.video.videochat.ext.onUserCoinBalance
import com.video.videochat.ext.toJSONObject
import com.video.videochat.home.CloseCoinVipGift
import com.video.videochat.home.CoinDialogDismiss
import com.video.videochat.home.CoinDialogShow
import com.video.videochat.home.CoinVipGiftMsgEvent
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.RechargeSuccess
import com.video.videochat.home.VipDialogDismiss
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.home.data.req.ReportReqBean
import com.video.videochat.home.data.req.UserInfoReqBean
import com.video.videochat.home.data.res.ReportResBean
import com.video.videochat.home.data.res.UserWalletResBean
import com.video.videochat.home.dialog.PayType
import com.video.videochat.home.dialog.ReportContentListDialog
import com.video.videochat.home.dialog.ReportResultDialog
import com.video.videochat.home.event.UploadVideoCallLogEvent
import com.video.videochat.home.viewmodel.GoodsViewModel
import com.video.videochat.home.viewmodel.PersonalInfoDetailViewModel
import com.video.videochat.im.HangupVideo
import com.video.videochat.im.ImMessageType
import com.video.videochat.im.InAppMessageEvent
import com.video.videochat.im.ReceiveGift
import com.video.videochat.im.ShowReviewPage
import com.video.videochat.im.VideoMessage
import com.video.videochat.im.ViolationNotify
import com.video.videochat.im.bean.GiftListItemModel
import com.video.videochat.im.bean.GiftListResBean
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.im.utils.SendMessageUtils
import com.video.videochat.im.viewmodel.ChatMessageViewModel
import com.video.videochat.setting.vm.BlockListViewModel
import com.video.videochat.user.vm.FollowListViewModel
import com.video.videochat.util.VipHelper
import com.video.videochat.utils.AdjustEventUtils
import com.video.videochat.utils.AudioPlayer
import com.video.videochat.utils.CountDownHelper
import com.video.videochat.utils.MsgHelper
import com.video.videochat.utils.log.PayAliLogHelper
import com.video.videochat.utils.log.StatisticsAnswerPassRate
import com.video.videochat.utils.log.VideoCallFileLogHelper
import com.video.videochat.utils.log.VideoCallMemoryLogHelper
import com.video.videochat.utils.log.ZegoFileLogHelper
import com.video.videochat.video.CoinRechargeType
import com.video.videochat.video.VideoCallHelper
import com.video.videochat.video.VideoCallParamsBean
import com.video.videochat.video.VideoCallScene
import com.video.videochat.video.VideoDialEntry
import com.video.videochat.video.VideoHangUpCode
import com.video.videochat.video.VipRechargeType
import com.video.videochat.video.bean.HangUpReqBean
import com.video.videochat.video.bean.VideoBusinessReqBean
import com.video.videochat.video.bean.VideoCallEventReqBean
import com.video.videochat.video.bean.VideoCallInfo
import com.video.videochat.video.bean.VideoCallInfoMsg
import com.video.videochat.video.bean.VideoCallInteractBean
import com.video.videochat.video.bean.VideoCallReceiveMsg
import com.video.videochat.video.bean.VideoCallReqBean
import com.video.videochat.video.bean.VideoCallResBean
import com.video.videochat.video.bean.VideoCallSettingBean
import com.video.videochat.video.bean.VideoConnectionReqBean
import com.video.videochat.video.bean.VideoConnectionResBean
import com.video.videochat.video.bean.VideoPayType
import com.video.videochat.video.bean.VideoPhotoCheckReqBean
import com.video.videochat.video.bean.VideoReservingReqBean
import com.video.videochat.video.bean.VideoReservingResBean
import com.video.videochat.video.bean.VideoTransferResBean
import com.video.videochat.video.dialog.EndVideoChatDialog
import com.video.videochat.video.dialog.GetVideoChatCoinDialog
import com.video.videochat.video.dialog.SendGiftTipsDialog
import com.video.videochat.video.event.VideoCallExitEvent
import com.video.videochat.video.listener.IVideoEventHandler
import com.video.videochat.video.listener.OnFrameListener
import com.video.videochat.video.listener.OnVideoCallConnectListener
import com.video.videochat.video.listener.OnVideoCallSettingListener
import com.video.videochat.video.vm.VideoCallViewModel
import com.video.videochat.view.MsgQueueHelper
import com.video.videochat.view.TaskStack
import com.video.videochat.view.pagegridlayout.ILog
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.UUID
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

/**
 * Serves as the listener for the connecting view, the frame view and the setting view; initView
 * registers it with all three, so their button callbacks land in the overrides below.
 */
class VideoCallActivity : BaseActivity<VideoCallViewModel, ActivityVideoCallLayoutBinding>(),
    OnVideoCallConnectListener, OnFrameListener, OnVideoCallSettingListener {
    /**
     * The delegates on this line and on the reportViewModel line ask for the same class from this
     * activity's ViewModelStore, so they resolve to one instance. Reports sent through
     * reportViewModel are therefore observed through mPersonalInfoDetailViewModel.reportResult.
     */
    internal val mPersonalInfoDetailViewModel by viewModels<PersonalInfoDetailViewModel>()
    private val mFollowListViewModel by viewModels<FollowListViewModel>()
    private val mUserWalletViewModel by viewModels<GoodsViewModel>()
    private val mBlockListViewModel by viewModels<BlockListViewModel>()
    private val reportViewModel by viewModels<PersonalInfoDetailViewModel>()
    private val chatMessageViewModel by viewModels<ChatMessageViewModel>()

    var reportResultDialog: ReportResultDialog? = null
    var mVideoCallParams: VideoCallParamsBean? = null
    /**
     * The default is replaced by callPrice in initData. The value is compared with the coin
     * balance before answering, at every full minute of the call, and after a VIP purchase.
     */
    var mVideoPrice: Int = 50//通话价格
    var mVideoConnectionBean: VideoConnectionResBean? = null
    var mVideoCallInteractBean: VideoCallInteractBean? = null
    /**
     * Lazily built on first use; InnerHandler runs on the main looper and holds the activity only
     * weakly.
     */
    internal val mHandler by lazy { InnerHandler(this) }
    /**
     * Collects server-time stamps for each step of the call (answer, login, publish, first frames,
     * hang-up); hangUpVideo sends the whole bean with reportEvent.
     */
    internal val mReportEventBean: VideoCallEventReqBean by lazy { VideoCallEventReqBean() }
    /**
     * Records which purchase flow (coin, VIP or gift) was opened last, so rechargeSuccess knows
     * whether to resume the call or refresh the balance.
     */
    private val mVideoPayType: VideoPayType by lazy { VideoPayType() }
    internal val mVideoCallInfo: VideoCallInfo by lazy { VideoCallInfo() }
    internal val mVideoCallReceiveMsg: VideoCallReceiveMsg by lazy { VideoCallReceiveMsg() }
    /**
     * Directory for the temporary JPEG written during screenshot checks; the file is deleted right
     * after it is encoded.
     */
    private val mFileSep = System.getProperty("file.separator")
    private val mCachePath = "${PathUtils.getCachePathExternalFirst()}$mFileSep"
    var mUserInfo: UserInfoBean? = null
    /**
     * Updated by the engine's onNetworkQuality callback; abnormalHangUpCode uses it to tell a slow
     * first frame from a deliberate cancel or refusal.
     */
    private var mNetworkQuality = true
    /**
     * Set by RechargeSuccess events and read when the matching purchase page reports its
     * dismissal: a dismissal without a success flag is treated as the user giving up.
     */
    private var mVipRechargeSuccess = false
    private var mCoinRechargeSuccess = false
    /**
     * Set when a VIP purchase succeeds but the coins still do not exceed the price; walletSuccess
     * clears it and resumes the call once a later balance is high enough.
     */
    var mVipRechargeInsufficientBalance = false
    /**
     * Becomes true when the callee's heartbeat reply is handled, just before the caller logs into
     * the room.
     */
    private var mReceiveAnchorHeartBeat = false

    private var mGetVideoChatCoinDialog: GetVideoChatCoinDialog? = null

    /**
     * Scene value from the intent, -1 when absent; it is passed on in the server call request made
     * by startVideoCall.
     */
    var mVideoCallScenes = -1

    /**
     * Chooses which of two tracking events is sent when an outgoing call starts.
     */
    private var mInducedWindow = false
    /**
     * The single settings object shared with the frame view, the video view and the setting panel;
     * the camera and microphone handlers copy user choices into it so every view sees the same
     * state.
     */
    private val mSettingData by lazy { VideoCallSettingBean() }

    private var mSendGiftTipsDialog: SendGiftTipsDialog? = null

    /**
     * Keeps the screen on, shows the call over the lock screen and blocks screenshots. It also
     * raises the global VideoDialEntry.mVideoCalling flag, which finish and onDestroy both lower
     * again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // keep the call visible over the lock screen and block screenshots
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_SECURE or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        )
        // Makes the content resize with the soft keyboard in this full-screen window, so the chat
        // input stays visible.
        KeyboardUtils.fixAndroidBug5497(this)
        ImmersionBar.with(this, false).apply {
            autoStatusBarDarkModeEnable(true, 0.2f)
            flymeOSStatusBarFontColor(R.color.white)
            statusBarDarkFont(true)
            autoDarkModeEnable(true)
            keyboardEnable(true)
            keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            init()
        }
        VideoDialEntry.mVideoCalling = true
    }

    /**
     * Reads the call parameters, the scene and the induced-window flag from the intent. When the
     * parameters are absent it calls finish, but the listener registration below still runs,
     * because finish does not return early.
     */
    override fun initView(savedInstanceState: Bundle?) {
        intent?.apply {
            if (getSerializableExtra(VIDEO_CALL_PARAMS) != null) {
                mVideoCallParams = getSerializableExtra(VIDEO_CALL_PARAMS) as VideoCallParamsBean
                mInducedWindow = getBooleanExtra(VIDEO_CALL_ADJUST, false)
                mVideoCallScenes = getIntExtra(VIDEO_CALL_SCENES, -1)
                // Starts the frame view's call UI with the same parameters that initData uses
                // later.
                mVideoCallParams?.let { mViewBind.frameView.startVideoCall(it) }
            } else {
                finish()
            }
        } ?: finish()
        mViewBind.connectingView.setListener(this)
        mViewBind.frameView.setListener(this)
        mViewBind.settingView.setListener(this)
    }

    /**
     * The hang-up button on the ringing screen, before the call is connected, cancels (caller) or
     * refuses (callee) rather than ending a connected call.
     */
    override fun onHangUpClick() {
        cancelDeclineCall()
    }

    /**
     * Gates answering. A user without VIP privileges and without free calls gets the VIP page. A
     * user whose coins are below the price and who has no free calls gets the coin dialog.
     * Everyone else answers. Example with price 50: a VIP with 30 coins and no free calls sees the
     * coin dialog, while any user with one free call answers whatever the balance.
     */
    override fun onAnswerVideoClick() {
        if (!VipHelper.canVipPrivileges() && UserConfig.getFreeCallCount() == 0) {
            showVipDialog(
                false,
                VipRechargeType.AnchorCall,
                CoinRefer.JUMP_MAKE_CALL_11
            )
        } else if (UserConfig.getUserCoinBalance() < mVideoPrice && UserConfig.getFreeCallCount() == 0) {
            mVideoCallInfo.rechargeType = CoinRechargeType.OrdinaryRecharge
            showGetCoinDialog(CoinRefer.JUMP_MAKE_CALL_11)
        } else {
            // The answer time is stamped before receiveVideo, which also stamps the connection
            // request time.
            mReportEventBean.receiveAnswer = TimeManager.getServiceTime()
            receiveVideo(true, TimeManager.getServiceTime())
        }
    }

    /**
     * Follow uses the peer id from the launch parameters, so it works before the full profile has
     * loaded.
     */
    override fun onFollowClick() {
        mVideoCallParams?.userId?.let {
            mFollowListViewModel.followUser(it)
        }
    }

    override fun onSettingClick() {
        mViewBind.settingView.showSettingUI(mSettingData)
    }

    /**
     * Asks for confirmation before ending. The code sent to the peer depends on this side's role:
     * the caller reports CALLER_HANGUP and the callee TARGET_HANGUP, both with the current
     * callTime as the billed duration.
     */
    override fun onCloseClick() {
        EndVideoChatDialog(mActivity) {
            mVideoCallParams?.let {
                VideoCallFileLogHelper.logFile("user click end button")
                VideoCallFileLogHelper.logFile("hang up reason : click  close button")
                VideoCallMemoryLogHelper.log("user click end button")
                VideoCallMemoryLogHelper.log("hang up reason : click  close button")
                hangUpVideo(
                    true,
                    VideoNotificationConstant.HANG_UP_MSG,
                    if (it.callOut) VideoHangUpCode.CALLER_HANGUP.type else VideoHangUpCode.TARGET_HANGUP.type,
                    mVideoCallInfo.callTime
                )
            }
        }.show()
    }

    override fun onMessageClick() {
        mViewBind.frameView.showInput()
    }

    override fun onGiftClick() {
        showGiftDialog()
    }

    /**
     * Resetting the success flag means a later CoinDialogDismiss event without a RechargeSuccess
     * counts as an abandoned recharge. mVideoPayType is left as it was.
     */
    override fun onCoinClick() {
        PayAliLogHelper.eventSource = "coinPage_videoBtn"
        mCoinRechargeSuccess = false
        CoinVipGiftActivity.startActivity(
            this,
            CoinVipGiftType.COIN,
            payRefer = CoinRefer.JUMP_CALL_GOLD_ICON
        )
    }

    /**
     * Opens the VIP page without pausing the call, because isHangup is false.
     */
    override fun onShowVipClick() {
        showVipDialog(false, VipRechargeType.CameraSwitch, VipRefer.JUMP_CALL_VIP_ICON)
    }

    /**
     * Only VIP members may toggle whether the peer sees their camera. Others get the VIP page, and
     * the logged value then reflects the unchanged state.
     */
    override fun onCameraSwitch(data: VideoCallSettingBean) {//控制对端是否能看到我的视频流
        if (VipHelper.isOpenVip()) {
            //开通了vip的用户可以随时关闭打开自己的视频流
            data.cameraOpen = !data.cameraOpen
            // The flipped value is copied into the shared mSettingData before the video view
            // applies it, so every view reads the same camera state.
            mSettingData.cameraOpen = data.cameraOpen
            mViewBind.videoView.cameraSwitch(mSettingData)
        } else {
            PayAliLogHelper.eventSource = "videoCall_click_switch"
            showVipDialog(false, VipRechargeType.CameraSwitch, VipRefer.JUMP_CLOSE_CAMERA)
        }
        VideoCallFileLogHelper.logFile("user click open camera  <${if (!data.cameraOpen) 1 else 0}>")
        VideoCallMemoryLogHelper.log("user click open camera  <${if (!data.cameraOpen) 1 else 0}>")
    }

    /**
     * The microphone is not gated by VIP. The incoming value is used as given, without being
     * flipped here, and is applied to the engine through mSettingData.
     */
    override fun onMicSwitch(data: VideoCallSettingBean) {
        VideoCallFileLogHelper.logFile("user click open micro  <${if (!data.muteMic) 1 else 0}>")
        VideoCallMemoryLogHelper.log("user click open micro  <${if (!data.muteMic) 1 else 0}>")
        mSettingData.muteMic = data.muteMic
        VideoCallHelper.mZegoEngine?.muteMicrophone(mSettingData.muteMic)
    }

    /**
     * Switching between front and back camera is a VIP-only action, handled like the camera toggle
     * above.
     */
    override fun onSwitchClick(data: VideoCallSettingBean) {
        if (VipHelper.isOpenVip()) {
            data.frontCamera = !data.frontCamera
            mSettingData.frontCamera = data.frontCamera
            VideoCallHelper.mZegoEngine?.useFrontCamera(mSettingData.frontCamera)
        } else {
            PayAliLogHelper.eventSource = "videoCall_click_switch"
            showVipDialog(false, VipRechargeType.CameraSwitch, VipRefer.JUMP_SWITCH_CAMERA)
        }
        VideoCallFileLogHelper.logFile("user click switch camera  <${if (!data.frontCamera) 1 else 0}>")

        VideoCallMemoryLogHelper.log("user click switch camera  <${if (!data.frontCamera) 1 else 0}>")
    }

    /**
     * Picks the first report menu from the profile. A peer who is not blacklisted gets a menu of
     * report, block and, for followed users, unfollow (see reportDialog1ContentDialog). A
     * blacklisted peer gets report or unblock. While mUserInfo is still null the comparison with 0
     * fails, so the blacklisted menu is shown.
     */
    override fun onReportClick() {
        if (mUserInfo?.inBlacklist == 0) {
            ReportContentListDialog(mContext, ::reportDialog1ContentDialog).apply {
                if (mUserInfo?.isFocusOn == 1) {
                    setModels(R.array.text_report_user1)
                } else {
                    setModels(R.array.text_report_user2)
                }

            }.show()
        } else {
            ReportContentListDialog(mContext, ::reportDialog2ContentDialog).apply {
                setModels(R.array.text_report_block_user)

            }.show()
        }
    }

    /**
     * Menu for a blacklisted peer: index 0 opens the report-reason list and index 1 removes the
     * block.
     */
    private fun reportDialog2ContentDialog(index: Int) {
        when (index) {
            0 -> {
                ReportContentListDialog(mContext, reportDialog3ContentDialog).apply {
                    setModels(R.array.text_report_user_content)
                }.show()
            }

            1 -> {
                mBlockListViewModel.deleteBlock(mUserInfo?.userId)
            }
        }
    }

    /**
     * Menu for a peer who is not blacklisted: index 0 opens the report-reason list, 1 blocks and 2
     * unfollows.
     */
    private fun reportDialog1ContentDialog(index: Int) {
        when (index) {
            0 -> {
                ReportContentListDialog(mContext, reportDialog3ContentDialog).apply {
                    setModels(R.array.text_report_user_content)
                }.show()
            }

            1 -> {
                mBlockListViewModel.addBlock(mUserInfo?.userId)
            }

            2 -> {
                mUserInfo?.userId?.let {
                    mFollowListViewModel.unFollowUser(it)
                }
            }
        }
    }

    /**
     * Reason list handler. Each selection creates a new ReportResultDialog that replaces the
     * earlier reference. Indices below 5 send a report whose type is the index. Any higher index
     * only shows the result dialog and sends no request.
     */
    private val reportDialog3ContentDialog: (Int) -> Unit = { index ->
        reportResultDialog = ReportResultDialog(mContext)
        if (index < 5) {
            val reportBean = ReportReqBean()
            reportBean.type = index
            mUserInfo?.userId?.let {
                reportBean.reporteeUserId = it
            }
            reportViewModel.report(reportBean)
        } else {
            reportResultDialog?.show()
        }
    }

    /**
     * Shared exit path for hang-ups, timeouts and server closes, so it can run more than once.
     * After super.finish it detaches the engine event listener, closes dialogs, stops the ringing
     * timer and clears the global call markers.
     */
    override fun finish() {

        super.finish()
        VideoCallHelper.setVideoEventListener(null)
        dismissDialog()
        mTimer.cancel()
        VideoDialEntry.mCurrentRecodeId = ""
        VideoDialEntry.mVideoCalling = false
    }

    /**
     * VideoCallExitEvent is posted first. The two observeForever observers are removed explicitly,
     * because they are not tied to the lifecycle and would otherwise keep this activity reachable.
     * A review page is posted only when the call ran for at least a second and the profile had
     * loaded.
     */
    override fun onDestroy() {
        post(VideoCallExitEvent())
        super.onDestroy()
        mTimer.cancel()
        mViewModel.videoReservingResult.removeObserver(mVideoReservingResult)
        mUserWalletViewModel.mWalletResult.removeObserver(mWalletResult)
        mViewBind.connectingView.cancelAnim()
        AudioPlayer.stopRing()
        dismissDialog()
        mViewBind.frameView.cancelMarqueeView()
        mHandler.removeCallbacksAndMessages(null)
        mHandler.removeCallbacksAndMessages(0)
        mUserInfo?.let {
            if (mVideoCallInfo.callTime > 0L) {
                val review = ShowReviewPage()
                review.userId = it.userId
                review.orderId = mVideoCallInfo.recodeId
                review.headUrl = it.pictureFrame
                post(review)
            }
        }
        mVideoCallParams?.let {
            VideoCallFileLogHelper.logTailInfo(it.roomId)
            VideoCallMemoryLogHelper.logTailInfo(it.roomId)
            ZegoFileLogHelper.logTailInfo(it.roomId)
            VideoCallHelper.onDestroy(UserConfig.getUserId(), it.userId)
        }
        VideoDialEntry.mCurrentRecodeId = ""
        VideoDialEntry.mVideoCalling = false
        reportResultDialog?.destroy()
    }

    /**
     * Back never reaches the default handling: it only closes the settings panel when that is
     * open, so a call can end only through the hang-up paths.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mViewBind.settingView.isShowing()) {
                mViewBind.settingView.dismissSettingUI()
            }
            return false
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Handles a successful purchase. Coins bought during a pause resume the call through
     * cancelPendingState, and any other coin purchase just refreshes the balance. After a VIP
     * purchase the call resumes only if the balance is strictly above the price. Example with
     * price 50: a balance of 50 does not resume; the flag is set and walletSuccess waits for a
     * higher balance.
     */
    private fun rechargeSuccess() {
        if (mVideoPayType.payType == PayType.CoinType) {
            if (mVideoCallInfo.rechargeType == CoinRechargeType.PendingRecharge) {
                cancelPendingState()
            } else {
                mUserWalletViewModel.getWalletInfo()
            }
            post(CloseCoinVipGift)
        } else if (mVideoPayType.payType == PayType.VIPType) {
            if (mVideoCallInfo.walletBalance > mVideoPrice) {
                cancelPendingState()
            } else {
                mVipRechargeInsufficientBalance = true
                mUserWalletViewModel.getWalletInfo()
            }
        }
    }

    /**
     * Ends a recharge pause. When the countdown is running (rechargeDownTime above 0), the server
     * is asked to reserve the next period, and its success stops the countdown. Otherwise only the
     * balance is refreshed. The microphone goes back to the user's own setting, because
     * pendingRecharge forced it off.
     */
    internal fun cancelPendingState() {
        if (mVideoCallInfo.rechargeDownTime > 0L) {
            mViewModel.videoRechargeReserving(VideoReservingReqBean(mVideoCallInfo.recodeId))
        } else {
            mUserWalletViewModel.getWalletInfo()
        }
        VideoCallHelper.mZegoEngine?.muteMicrophone(mSettingData.muteMic)
        mVideoCallParams?.apply {
            // Tells the peer that the recharge succeeded, with a server timestamp.
            MsgHelper.sendVideoMsg(
                userId,
                VideoNotificationConstant.MSG_USER_RECHARGE_SUCCESS_TYPE,
                JSONObject().apply { put("sendTime", TimeManager.getServiceTime()) }
            )
        }
        VideoCallFileLogHelper.logFile("[user:rechargeSuccess] is send")
        VideoCallMemoryLogHelper.log("[user:rechargeSuccess] is send")
        // Cleared last, after the check above has chosen between reserving and refreshing, so that
        // the next pause counts from zero.
        mVideoCallInfo.rechargeDownTime = 0L
    }

    /**
     * Opens the VIP purchase page. isHangup records whether this prompt pauses the call, and it is
     * true only at the minute boundary in startTiming. The later VipDialogDismiss handling relies
     * on that record together with openVipType.
     */
    private fun showVipDialog(
        isHangup: Boolean,
        openVipType: VipRechargeType,
        payRefer: String
    ) {
        mVideoCallInfo.isHangup = isHangup
        mVideoPayType.payType = PayType.VIPType
        mVideoPayType.openVipType = openVipType
        dismissDialog()
        CoinVipGiftActivity.startActivity(mContext, CoinVipGiftType.VIP, payRefer = payRefer)
        if (mVideoCallInfo.isHangup) pendingRecharge()
    }

    /**
     * Replaces any earlier tip dialog. Its action opens the gift page, and the chat input is
     * hidden so the dialog is not covered. Nothing is shown until the profile has loaded.
     */
    private fun showGiftTipsDialog() {
        dismissDialog()
        mUserInfo?.run {
            mSendGiftTipsDialog?.dismiss()
            mSendGiftTipsDialog = SendGiftTipsDialog(mActivity, this) {
                showGiftDialog()
            }
            mSendGiftTipsDialog?.show()
            mViewBind.frameView.hideInput()
        }
    }

    /**
     * Opens the gift page for the peer's id with GIFT_SEND_SUCCESS_REQUEST_CODE; the sent gift
     * comes back through onActivityResult.
     */
    private fun showGiftDialog() {
        PayAliLogHelper.eventSource = "coinPage_giftBtn"
        mUserInfo?.run {
            mVideoPayType.payType = PayType.GiftType
            CoinVipGiftActivity.startActivity(
                mActivity,
                CoinVipGiftType.GIFT,
                userId,
                requestCode = GIFT_SEND_SUCCESS_REQUEST_CODE,
                payRefer = CoinRefer.JUMP_CALL_SEND_GIFT
            )
        }
    }

    /**
     * Pauses the call for a coin recharge only when the cached balance is strictly below the
     * price. Example with price 50: a balance of 49 opens the coin dialog and starts the pause,
     * while 50 lets the next minute run.
     */
    internal fun hangRechargeDialog(pageRefer: String) {
        if (mVideoCallInfo.walletBalance < mVideoPrice) {
            mVideoCallInfo.rechargeType = CoinRechargeType.PendingRecharge
            dismissDialog()
            showGetCoinDialog(pageRefer)
            pendingRecharge()
        }
    }

    /**
     * The dialog's first action opens the coin purchase page. Its dismissal goes to
     * coinDialogDismiss, which ends a paused call. Nothing is shown until the profile has loaded.
     */
    private fun showGetCoinDialog(pageRefer: String) {
        mUserInfo?.run {
            mGetVideoChatCoinDialog = GetVideoChatCoinDialog(mActivity, this,
                {
                    showRechargeDialog(pageRefer)
                },
                {
                    coinDialogDismiss()
                })
            mGetVideoChatCoinDialog?.show()
        }
    }

    /**
     * Closes every dialog this activity owns and posts CloseCoinVipGift, so that an open purchase
     * page closes as well.
     */
    private fun dismissDialog() {
        reportResultDialog?.dismiss()
        mGetVideoChatCoinDialog?.dismiss()
        mSendGiftTipsDialog?.dismiss()
        post(CloseCoinVipGift)
    }

    /**
     * Marks the pending purchase as coins, so a later RechargeSuccess goes to the coin branch of
     * rechargeSuccess, and clears the success flag so that an abandoned page counts as failed.
     */
    internal fun showRechargeDialog(pageRefer: String) {
        PayAliLogHelper.eventSource = "coinPage_videoEnd"
        mVideoPayType.payType = PayType.CoinType
        mCoinRechargeSuccess = false
        CoinVipGiftActivity.startActivity(
            mContext,
            CoinVipGiftType.COIN,
            mUserInfo?.userId,
            payRefer = CoinRefer.JUMP_DURING_CALL
        )
    }

    /**
     * The ringing timer from CountDownHelper. Its onFinish enters startTiming, and receiveVideo
     * cancels it as soon as the call is being connected.
     */
    private val mTimer: CountDownTimer by lazy {
        CountDownHelper.countDownTimer(onFinish = {
            startTiming()
        })
    }

    /**
     * Ends a paused call for insufficient funds. The seconds spent paused are taken off the billed
     * time, because callTime keeps ticking during the pause. Example: callTime 140 after a
     * 20-second pause reports 120.
     */
    private fun calcAndHangup() {
        mVideoCallInfo.callTime -= mVideoCallInfo.rechargeDownTime
        mVideoCallInteractBean?.time = mVideoCallInfo.callTime
        VideoCallFileLogHelper.logFile("hang up reason : insufficient balance")

        VideoCallMemoryLogHelper.log("hang up reason : insufficient balance")
        hangUpVideo(
            true,
            VideoNotificationConstant.HANG_UP_MSG,
            VideoHangUpCode.NOT_SUFFICIENT_FUNDS.type,
            mVideoCallInfo.callTime
        )
    }

    /**
     * Pauses the call for payment. It mutes the microphone, tells the peer, freezes the peer's
     * picture with a snapshot of their stream, and starts the recharge countdown at once. Without
     * call parameters nothing happens.
     */
    private fun pendingRecharge() {
        VideoCallHelper.mZegoEngine?.muteMicrophone(true)
        mVideoCallParams?.run {
            MsgHelper.sendVideoMsg(
                userId, VideoNotificationConstant.MSG_USER_RECHARGE_TYPE,
                JSONObject().apply { put("sendTime", TimeManager.getServiceTime()) }
            )
            VideoCallFileLogHelper.logFile("[user:recharge] is send")
            VideoCallFileLogHelper.logFile("video call suspend  timing  start")
            VideoCallMemoryLogHelper.log("[user:recharge] is send")
            VideoCallMemoryLogHelper.log("video call suspend  timing  start")
            VideoCallHelper.mZegoEngine?.takePlayStreamSnapshot(userId) { errorCode, image ->
                mViewBind.videoView.pageHangs(image)
            }
            mHandler.sendEmptyMessage(RECHARGE_COUNTDOWN_MSG)
        }
    }

    /**
     * Success handler for reserving the next period after a recharge.
     */
    private val videoReservingSuccess: (t: VideoReservingResBean) -> Unit = {
        // The next minute is reserved: the suspension countdown stops, the peer's frame shows again
        // and the balance after the top-up is fetched for the next minute's check.
        mHandler.removeMessages(RECHARGE_COUNTDOWN_MSG)
        mViewBind.videoView.cancelPageSuspension(mSettingData)
        mUserWalletViewModel.getWalletInfo(false)
    }
    /**
     * Kept as a field because observeForever needs the same instance for removeObserver in
     * onDestroy.
     */
    private val mVideoReservingResult: Observer<ResultState<VideoReservingResBean>> = Observer {
        parseState(it, videoReservingSuccess, videoReservingError)
    }

    /**
     * An error leaves the recharge countdown running, so the call still ends when it reaches
     * RECHARGE_COUNTDOWN.
     */
    private val videoReservingError: (error: Throwable) -> Unit = {}
    /**
     * Wallet success handler; the balance is stored both in the shared config and in
     * mVideoCallInfo.
     */
    private val walletSuccess: (walletResBean: UserWalletResBean) -> Unit = {
        // The fresh balance is what the next full minute's check compares with the price; after a
        // VIP purchase that left too few coins, the call resumes once the balance covers it.
        it.goldNumber.onUserCoinBalance()
        mVideoCallInfo.walletBalance = UserConfig.getUserCoinBalance()
        if (mVipRechargeInsufficientBalance && mVideoCallInfo.walletBalance > mVideoPrice) {
            mVipRechargeInsufficientBalance = false
            cancelPendingState()
        }
    }

    /**
     * Also registered with observeForever and removed in onDestroy, so wallet results still arrive
     * while this activity is stopped behind a purchase page.
     */
    private val mWalletResult: Observer<ResultState<UserWalletResBean>> = Observer {
        parseState(it, walletSuccess, walletError)
    }

    private val walletError: (error: Throwable) -> Unit = {}

    /**
     * Most results are observed with this activity as lifecycle owner. The reservation and wallet
     * results use observeForever, so they are also handled while a purchase page covers the call.
     */
    override fun createObserver() {
        mPersonalInfoDetailViewModel.mUserInfoBeanResult.observe(this) {
            parseState(it, userInfoSuccess, userInfoError)
        }

        mViewModel.videoTransferResult.observe(this) {
            parseState(it, videoTransferSuccess, videoTransferError)
        }
        mViewModel.videoCallResult.observe(this) {
            parseState(it, videoCallSuccess, videoCallError)
        }
        mViewModel.videoConnectionResult.observe(this) {
            parseState(it, videoConnectionSuccess, videoConnectionError)
        }
        mViewModel.videoReservingResult.observeForever(mVideoReservingResult)
        mFollowListViewModel.followUserResult.observe(this) {
            parseState(it, followUserSuccess, followUserError)
        }
        mFollowListViewModel.unFollowUserResult.observe(this) {
            parseState(it, unFollowUserSuccess, unFollowUserError)
        }
        mBlockListViewModel.blockResult.observe(this) {
            parseState(it, blockSuccess, blockError)

        }
        mPersonalInfoDetailViewModel.reportResult.observe(this) {
            parseState(it, reportSuccess, reportError)
        }
        mUserWalletViewModel.mWalletResult.observeForever(mWalletResult)

        chatMessageViewModel.giftListResult.observe(this) {
            parseState(it, giftListSuccess)
        }
        mPersonalInfoDetailViewModel.mMineInfoBeanResult.observe(this) {
            parseState(it, mineInfoSuccess)
        }
    }

    /**
     * Each result handler is a separate object built with this activity, which is why several
     * members here are internal rather than private.
     */
    private val userInfoSuccess: (userInfoResBean: UserInfoBean) -> Unit = UserInfoLoadedHandler(this)

    private val userInfoError: (error: AppException) -> Unit = UserInfoErrorHandler(this)

    private val videoTransferSuccess: (needPayBean: VideoTransferResBean) -> Unit = VideoTransferHandler(this)

    private val videoTransferError: (error: AppException) -> Unit = VideoTransferErrorHandler(this)

    private val videoCallSuccess: (needPayBean: VideoCallResBean) -> Unit = VideoCallSuccessHandler(this)

    private val videoCallError: (error: AppException) -> Unit = VideoCallFailedHandler(this)

    private val videoConnectionSuccess: (connectionResBean: VideoConnectionResBean) -> Unit = VideoConnectedHandler(this)

    private val videoConnectionError: (error: AppException) -> Unit = VideoConnectedFailedHandler(this)

    private val followUserSuccess: (reportResBean: BaseResBean) -> Unit = FollowSuccessHandler(this)

    private val followUserError: (error: AppException) -> Unit = FollowErrorHandler(this)

    private val unFollowUserSuccess: (reportResBean: BaseResBean) -> Unit = UnfollowSuccessHandler(this)

    private val unFollowUserError: (error: AppException) -> Unit = UnfollowErrorHandler(this)

    private val blockSuccess: (blockResBean: BaseModel) -> Unit = BlockResultHandler(this)

    private val blockError: (error: AppException) -> Unit = BlockErrorHandler(this)

    /**
     * A successful report needs no further work in this activity.
     */
    private val reportSuccess: (reportResult: ReportResBean) -> Unit = {

    }

    private val reportError: (error: Throwable) -> Unit = {

    }

    /**
     * The gift list is requested in initData, but its result is not used here.
     */
    private val giftListSuccess: (GiftListResBean) -> Unit = {

    }

    private val mineInfoSuccess: ((UserInfoBean) -> Unit) = SaveUserInfoHandler

    /**
     * Sets up the call once. It takes the price and starting balance, attaches engine callbacks
     * and splits by role. The caller creates the room, rings and waits for the callee's heartbeat.
     * The callee joins the given room at once and announces that its call screen is open. Both
     * roles then start logging, the ringing tone, the shared interaction data, the ringing timer
     * and the profile request.
     */
    override fun initData() {
        VideoCallMemoryLogHelper.clear()
        mVideoCallParams?.apply {
            mVideoPrice = callPrice
            mVideoCallInfo.walletBalance = UserConfig.getUserCoinBalance()
            VideoCallHelper.setEventHandler(mVideoEventListener)
            if (callOut) {
                // A random UUID without dashes gives a 32-character room id that the callee
                // receives later.
                val roomID = UUID.randomUUID().toString().replace("-", "")
                roomId = roomID
                mVideoCallInfo.roomId = roomID
                mVideoCallInfo.anchorId = userId
                mVideoCallInfo.recodeId = recordId
                mViewBind.connectingView.startVideoCall(this)
                mViewBind.videoView.startLargePreview()
                // The peer's video stays muted until their RECEIVE_MSG arrives and handleVideoMsg
                // unmutes it.
                VideoCallHelper.mZegoEngine?.mutePlayStreamVideo(userId, true)
                mReportEventBean.run { this.roomId = roomID }
                if (mInducedWindow) {
                    AdjustEventUtils.trackEvent("ai06jc")
                } else {
                    AdjustEventUtils.trackEvent("6gi7g0")
                }
                VideoCallFileLogHelper.logFile("user click call button")
                VideoCallFileLogHelper.logHeadInfo(mActivity, this)

                VideoCallMemoryLogHelper.logHeadInfo(mActivity, this)
                // The heartbeat repeats every second. If no reply arrives within 5 seconds,
                // VIDEO_HEARTBEAT_TIME_OUT closes the page with an offline toast. A reply cancels
                // both and makes the caller join the room.
                mHandler.sendEmptyMessage(VIDEO_HEARTBEAT)
                mHandler.sendEmptyMessageDelayed(VIDEO_HEARTBEAT_TIME_OUT, 5 * 1000L)
            } else {
                mVideoCallInfo.roomId = roomId
                mVideoCallInfo.recodeId = recordId
                mVideoCallInfo.anchorId = userId
                mReportEventBean.roomId = roomId
                mViewBind.connectingView.startVideoCall(this, 1)
                VideoCallFileLogHelper.logHeadInfo(mActivity, this)
                VideoCallFileLogHelper.logFile("[${VideoNotificationConstant.SHOW_ACTIVITY_MSG}] is send")

                VideoCallMemoryLogHelper.logHeadInfo(mActivity, this)
                VideoCallMemoryLogHelper.log("[${VideoNotificationConstant.SHOW_ACTIVITY_MSG}] is send")
                // The callee signals that its call screen is open; on the caller's side this stops
                // the repeated VIDEO_RESPONSE invitation.
                MsgHelper.sendVideoMsg(
                    userId,
                    VideoNotificationConstant.SHOW_ACTIVITY_MSG
                )
                //被呼叫成功后，加入到呼叫房间
                val startTime = TimeManager.getServiceTime()
                // The callee joins the room immediately; the caller joins only after the heartbeat
                // reply.
                VideoCallHelper.loginRoom(mVideoCallInfo.roomId)
                mReportEventBean.run {
                    loginRoom = startTime
                    receiveVideoCall = startTime
                    responseShowActivity = startTime
                }

            }
            //创建一个Zego日志记录文件
            ZegoFileLogHelper.logHeadInfo(mVideoCallInfo.roomId)
            AudioPlayer.playAudio(1)
            VideoCallFileLogHelper.logFile("Room created success  roomID: ${roomId}")

            VideoCallMemoryLogHelper.log("Room created success  roomID: ${roomId}")
            LogUtils.e("ZegoCall", "init  roomID = ${mVideoCallInfo.roomId}")
            // The !! operators throw if either user id is null, so both ids must exist before
            // initData runs.
            val interactData = VideoCallInteractBean(
                mVideoCallInfo.roomId,
                UserConfig.getUserId()!!,
                userId!!,
                callOut,
                recordId,
                mVideoCallInfo.callTime,
                openWaitVideo,
            )
            mVideoCallInteractBean = interactData
            VideoCallHelper.setVideoData(interactData)
            mViewBind.frameView.setSettingData(mSettingData)
            mViewBind.videoView.setSettingData(this, mSettingData)
            mTimer.start()//开启计时
            // A placeholder profile built from the launch parameters is shown until getUserInfo
            // returns the full one.
            mViewBind.frameView.setUserInfo(
                UserInfoBean().also { it.userId = userId; it.avatarUrl = avatarUrl; it.nickname = nickName })
            mPersonalInfoDetailViewModel.getUserInfo(UserInfoReqBean(userId), false)
        }
        chatMessageViewModel.getGiftList(false)
    }

    /**
     * Called from the engine's videoCall callback; sends the server call request with the scene
     * taken from the intent.
     */
    fun startVideoCall(roomId: String, otherUserId: String) {
        mViewModel.videoCall(VideoCallReqBean(otherUserId, roomId, mVideoCallScenes), false)
    }

    /**
     * Cancels a ringing call (caller) or refuses it (callee). Without a record id it only
     * finishes, with no messages or server calls. The caller also leaves a text tip in the peer's
     * chat. The final hang-up code passes through abnormalHangUpCode, so a failed connection is
     * reported as such instead of as a plain cancel or refusal.
     */
    private fun cancelDeclineCall() {//取消接通
        mVideoCallParams?.let {
            if (it.recordId.isEmpty()) {
                finish()
                return
            }
            val hangUpMsgType: String
            if (it.callOut) {
                hangUpMsgType = VideoNotificationConstant.CANCEL_MSG
                it.userId?.let { it1 ->
                    SendMessageUtils(mActivity).sendTipsMsg(
                        it1,
                        getString(R.string.text_video_invitation)
                    )
                }
            } else {
                hangUpMsgType = VideoNotificationConstant.REFUSE_MSG
            }
            val msg =
                if (it.callOut) "call cancellation" else "i rejected the call myself"
            VideoCallFileLogHelper.logFile("hang up reason : $msg")
            VideoCallMemoryLogHelper.log("hang up reason : $msg")
            val cancelTeamType =
                if (it.callOut) VideoHangUpCode.CANCEL.type else VideoHangUpCode.REFUSE.type
            val hangupReason = abnormalHangUpCode(it.callOut, cancelTeamType)
            hangUpVideo(true, hangUpMsgType, hangupReason)
            showToast(
                if (it.callOut)
                    R.string.text_call_canceled
                else
                    R.string.text_call_ended
            )
        }
    }

    /**
     * Refines a cancel or refuse code. Checks run in order and later ones overwrite earlier ones.
     * Example: a caller whose peer stream had started on a good network gets
     * VIDEO_CONNECTING_CANCEL, that becomes NOT_RECEIVE if no RECEIVE_MSG came, and
     * NOT_RECEIVE_CALL if the callee's screen never opened. Either delay flag still pending makes
     * it CANCEL.
     */
    internal fun abnormalHangUpCode(callOut: Boolean, hangUpCode: Int): Int {
        var code: Int = hangUpCode
        mVideoCallReceiveMsg.run {
            if (startPlayingStream) {
                code = if (mNetworkQuality)
                    if (callOut)
                        VideoHangUpCode.VIDEO_CONNECTING_CANCEL.type
                    else
                        VideoHangUpCode.VIDEO_CONNECTING_REFUSE.type
                else
                    VideoHangUpCode.NOT_RECEIVE_FIRST_FRAME.type
            }
            if (callOut) {
                if (!receiveCall)
                    code = VideoHangUpCode.NOT_RECEIVE.type
                if (!showActivity)
                    code = VideoHangUpCode.NOT_RECEIVE_CALL.type
            }
            if (sendMsgDelay) {
                code = VideoHangUpCode.CANCEL.type
            }
            if (videoConnectingDelay) {
                code = VideoHangUpCode.CANCEL.type
            }
        }
        return code
    }

    /**
     * Ends the call. The event report always goes out, and finish always runs. With a record id,
     * the peer is told (unless sendMsg is false, used when reacting to the peer's own message so
     * it is not echoed back), connection-failure codes trigger a log upload, and the hang-up API
     * gets the billed time, which defaults to 0.
     */
    internal fun hangUpVideo(
        sendMsg: Boolean,
        hangUpMsgType: String,
        hangupType: Int,
        time: Long = 0L
    ) {
        mReportEventBean.hangUp = TimeManager.getServiceTime()
        mViewModel.reportEvent(mReportEventBean)
        mVideoCallParams?.let {
            if (it.recordId.isEmpty()) {
                finish()
                return
            }
            if (sendMsg) {
                val jsonObject = JSONObject().apply {
                    put("hangupType", hangupType)
                    put("videoTime", time)
                    put("roomId", mVideoCallInfo.roomId)
                }
                MsgHelper.sendVideoMsg(it.userId, hangUpMsgType, jsonObject)
            }
            LogUtils.e("ZegoCall", "hang up video  userId = ${it.userId}   time = $time  hangupType = $hangupType")
            VideoCallFileLogHelper.logFile("user end video call and [/api/hangup] is called  <$hangupType>")

            VideoCallMemoryLogHelper.log("user end video call and [/api/hangup] is called  <$hangupType>")
            // Only these five codes describe a failed connection, so only they upload the call
            // logs.
            if (mutableListOf(
                    VideoHangUpCode.NOT_RECEIVE_CALL.type,
                    VideoHangUpCode.NOT_RECEIVE.type,
                    VideoHangUpCode.NOT_RECEIVE_FIRST_FRAME.type,
                    VideoHangUpCode.CONNECT_FAILED.type,
                    VideoHangUpCode.CONNECTED_FAIL.type
                ).contains(hangupType)
            ) {
                post(UploadVideoCallLogEvent())
            }
            mViewModel.hangup(
                HangUpReqBean(
                    it.roomId,
                    it.userId,
                    mVideoCallInfo.recodeId,
                    time,
                    hangupType
                )
            )
        }
        finish()
    }

    /**
     * Starts connecting an answered call. The receiveVideo flag makes it run once, even though the
     * answer button, the automatic answer and the peer's RECEIVE_MSG can all call it. It stops the
     * ringing timer, opens a 5-second connecting window, unmutes audio, requests the server
     * connection and stops the ringtone.
     */
    private fun receiveVideo(sendMsg: Boolean, time: Long) {
        if (mVideoCallReceiveMsg.receiveVideo) return
        mVideoCallParams?.run {
            if (sendMsg) {
                VideoCallFileLogHelper.logFile("[${VideoNotificationConstant.RECEIVE_MSG}] is send")

                VideoCallMemoryLogHelper.log("[${VideoNotificationConstant.RECEIVE_MSG}] is send")
                MsgHelper.sendVideoMsg(userId, VideoNotificationConstant.RECEIVE_MSG)
            }
            mTimer.cancel()
            mHandler.sendEmptyMessageDelayed(VIDEO_CONNECTING_TIME_OUT, 5 * 1000L)
            mVideoCallReceiveMsg.receiveVideo = true
            // While this flag is set, abnormalHangUpCode reports a hang-up as CANCEL. It clears
            // after 5 seconds or when the first remote frame arrives.
            mVideoCallReceiveMsg.videoConnectingDelay = true
            mViewBind.connectingView.setCallState(this, 2)
            mReportEventBean.connectApi = TimeManager.getServiceTime()
            VideoCallHelper.mZegoEngine?.muteMicrophone(false)
            VideoCallHelper.mZegoEngine?.muteSpeaker(false)
            mViewModel.videoConnection(
                VideoConnectionReqBean(
                    TimeManager.getServiceTime(),
                    mVideoCallInfo.recodeId
                ),
                false
            )
            mReportEventBean.startPlay = TimeManager.getServiceTime()
            StatisticsAnswerPassRate.logBehavior(
                "start_playing_stream",
                if (callOut) 1 else 0,
                userId,
                roomId,
                time
            )
            AudioPlayer.stopRing()
        }
    }

    /**
     * Receives callbacks from the call engine and turns them into UI updates, timestamps and
     * hang-ups.
     */
    private val mVideoEventListener: IVideoEventHandler = object : IVideoEventHandler {
        // The first remote frame has rendered. This cancels the play-wait timeout and clears both
        // flags, so later hang-ups are no longer treated as connection failures.
        override fun startRenderReady(recordId: String) {

            mHandler.removeMessages(PLAY_VIDEO_WAIT_TIME_OUT)
            mVideoCallParams?.let {
                mViewBind.videoView.updatePlayingStream(it.userId)
                StatisticsAnswerPassRate.logBehavior(
                    "first_frame",
                    if (it.callOut) 1 else 0,
                    it.userId,
                    it.roomId,
                    TimeManager.getServiceTime()
                )
            }
            val serviceTime = TimeManager.getServiceTime()
            mReportEventBean.receivePlayFirstFrameVideo = serviceTime
            mVideoCallReceiveMsg.apply {
                startPlayingStream = false
                videoConnectingDelay = false
            }
            VideoCallFileLogHelper.logFile("[onPlayReceivedVideoFirstFrame] is called")
            VideoCallMemoryLogHelper.log("[onPlayReceivedVideoFirstFrame] is called")
        }

        override fun startPublishFirstFrame(recordId: String) {
            val serviceTime = TimeManager.getServiceTime()
            mReportEventBean.receivePublishFirstFrameVideo = serviceTime
        }

        // Once this side publishes, it starts playing the peer's stream. Microphone and speaker
        // stay muted until receiveVideo unmutes them on answering.
        override fun startPublishingStream(userId: String) {
            VideoCallHelper.mZegoEngine?.muteMicrophone(true)
            VideoCallHelper.mZegoEngine?.muteSpeaker(true)
            mVideoCallParams?.userId?.let {
                VideoCallHelper.startPlayingStream(it, null)
                mVideoCallReceiveMsg.startPlayingStream = true
            }
            mVideoCallParams?.run {
                StatisticsAnswerPassRate.logBehavior(
                    "start_publishing_stream",
                    if (callOut) 1 else 0,
                    this.userId,
                    roomId,
                    TimeManager.getServiceTime()
                )
            }
            mReportEventBean.startPublish = TimeManager.getServiceTime()
        }

        // Answers automatically 2 seconds later through AUTO_RECEIVE_VIDEO, which sends
        // RECEIVE_MSG to the peer.
        override fun playerVideo(sendMsg: Boolean) {
            mHandler.sendEmptyMessageDelayed(AUTO_RECEIVE_VIDEO, 2 * 1000L)
        }

        override fun startPlayingStream(userId: String) {
        }

        // The engine asks for the server-side call; the flag records that this request happened.
        override fun videoCall(roomId: String, otherUserId: String) {
            mZegoVideoCall = true
            startVideoCall(roomId, otherUserId)
        }

        override fun showMineBadNetView() {
            mViewBind.videoView.showMineBadNetView()
        }

        override fun showOtherBadNetView() {
        }

        override fun onNetworkQuality(quality: Boolean) {
            mNetworkQuality = quality
        }

        // The peer left the room. The codes are the reverse of onCloseClick: here the caller
        // reports TARGET_HANGUP and the callee CALLER_HANGUP. No message is sent, because the peer
        // is already gone.
        override fun hangupVideo(hangUpMsgType: String, time: Long) {
            LogUtils.e("hangUpMsgType: $hangUpMsgType ---time $time")
            VideoCallFileLogHelper.logFile("hang up reason : others leave the room")

            VideoCallMemoryLogHelper.log("hang up reason : others leave the room")
            mVideoCallParams?.let {
                hangUpVideo(
                    false,
                    hangUpMsgType,
                    if (it.callOut) VideoHangUpCode.TARGET_HANGUP.type else VideoHangUpCode.CALLER_HANGUP.type,
                    time
                )
            }
        }

        override fun finishPage() {
            showToast(R.string.text_call_ended)
            finish()
        }
    }

    /**
     * Tracks the purchase pages. A success sets the flag for the page type and continues in
     * rechargeSuccess. A coin page closed without success ends a paused call. A VIP page closed
     * without success ends the call only when it was the minute-boundary prompt, meaning
     * FreeVideoCall with isHangup. A shown coin dialog switches the recharge type to ordinary.
     */
    @Subscribe
    fun onMessageEvent(eventMessage: CoinVipGiftMsgEvent) {
        when (eventMessage) {
            is RechargeSuccess -> {
                eventMessage.apply {
                    if (openPageType == CoinVipGiftType.VIP.value) {
                        mVipRechargeSuccess = true
                        mViewBind.frameView.showVipView()
                    } else if (openPageType == CoinVipGiftType.COIN.value) {
                        mCoinRechargeSuccess = true
                        mViewBind.frameView.showVipView()
                    } else {
                        mCoinRechargeSuccess = false
                        mVipRechargeSuccess = false
                    }
                }
                rechargeSuccess()
            }

            is CoinDialogDismiss -> {
                if (!mCoinRechargeSuccess) {
                    coinDialogDismiss()
                }
            }

            is VipDialogDismiss -> {
                if (!mVipRechargeSuccess && mVideoPayType.openVipType == VipRechargeType.FreeVideoCall && mVideoCallInfo.isHangup) {
                    calcAndHangup()
                }
            }

            is CoinDialogShow -> {
                mVideoCallInfo.rechargeType = CoinRechargeType.OrdinaryRecharge
            }
            else -> {}
        }
    }

    /**
     * On the gift page's success result, the returned gift is sent as a chat message through the
     * frame view and the balance is refreshed. anchorId!! throws if the peer id was never set.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GIFT_SEND_SUCCESS_REQUEST_CODE && resultCode == 20100) {
            (data?.getSerializableExtra("gift_result_data") as GiftListItemModel?)
                ?.run {
                    SendMessageUtils(mContext)
                        .setSendListener(mViewBind.frameView)
                        .sendGiftMsg(
                            mVideoCallInfo.anchorId!!,
                            mContext.getString(R.string.text_send_gift_content_str, name),
                            this, false, true
                        )
                    mUserWalletViewModel.getWalletInfo(false)
                }
        }
    }

    /**
     * Adds incoming chat items of the four listed types to the call screen only when the peer sent
     * them; "coin_up_data" refreshes the balance quietly.
     */
    @Subscribe
    fun onMessageEvent(eventMessage: EventBusBean<Any>) {
        when (eventMessage.key) {
            "im_message_Update" -> {
                val msgItemBean = eventMessage.value as MsgItemBean
                if (msgItemBean.type == ImMessageType.AnchorText || msgItemBean.type == ImMessageType.AnchorImage || msgItemBean.type == ImMessageType.FollowUser || msgItemBean.type == ImMessageType.Gift) {
                    mUserInfo?.run {
                        if (msgItemBean.senderId == userId) {
                            mViewBind.frameView.addItem(msgItemBean)
                        }
                    }
                }
            }

            "coin_up_data" -> mUserWalletViewModel.getWalletInfo(false)
        }
    }

    /**
     * Routes in-app messages. Video and hang-up messages go to handleVideoMsg. A violation notice
     * for this record ends the call with VIOLATION, and it shows a toast only when the notice's
     * receiver is not the current user. Gifts addressed to the peer are queued for animation, and
     * the return inside run leaves this method for any other receiver.
     */
    @Subscribe
    fun onInAppMessage(event: InAppMessageEvent) {
        when (val msg = event.msg) {
            is VideoMessage -> {
                msg.msgItem?.let { handleVideoMsg(it) }
            }

            is HangupVideo -> {
                msg.msgItem?.let { handleVideoMsg(it) }
            }

            is ViolationNotify -> {
                msg.msgItem?.let {
                    if (mVideoCallInfo.recodeId == it.recodeId) {
                        if (UserConfig.getUserId() != it.receiveId)
                            showToast(R.string.text_violation_other_user_toast)
                        VideoCallFileLogHelper.logFile("hang up reason : violation hang up")
                        VideoCallMemoryLogHelper.log("hang up reason : violation hang up")
                        hangUpVideo(
                            false,
                            VideoNotificationConstant.HANG_UP_MSG,
                            VideoHangUpCode.VIOLATION.type,
                            mVideoCallInfo.callTime
                        )
                    }
                }
            }

            is ReceiveGift -> {
                msg.msgItem?.run {
                    if (mVideoCallInfo.anchorId != receiveId) {
                        return
                    }

                    MsgQueueHelper.addTask(TaskStack(receiveId, this) {
                        mViewBind.frameView.showGiftAnim(it)
                    })
                }
            }
            else -> {}
        }
    }

    /**
     * Filters, then dispatches by msgTag. Only messages whose receiveId is the peer or
     * AppConstant.NOTICE_ID pass. The existing room check applies only to the msgType values
     * listed, and a message from the right room continues to the tag dispatch below.
     */
    private fun handleVideoMsg(msgItemBean: MsgItemBean) {
        if (mVideoCallInfo.anchorId != msgItemBean.receiveId && AppConstant.NOTICE_ID != msgItemBean.receiveId) {
            return
        } else {
            when (msgItemBean.msgType) {
                VideoNotificationConstant.HANG_UP_MSG,
                VideoNotificationConstant.BUSY_REFUSE_MSG,
                VideoNotificationConstant.CANCEL_MSG,
                VideoNotificationConstant.REFUSE_MSG,
                VideoNotificationConstant.VIDEO_ROOM_CLOSE,
                VideoNotificationConstant.VIDEO_MSG_HEARTBEAT -> {
                    // Once a room id is set, messages from other rooms are dropped. Custom
                    // notifications carry these tags in msgTag, not msgType, so they never get here.
                    if (!mVideoCallInfo.roomId.isNullOrEmpty() && mVideoCallInfo.roomId != msgItemBean.roomId) {
                        return
                    }
                }
            }
        }

        when (msgItemBean.msgTag) {
            // The callee's screen is open: this stops the repeated VIDEO_RESPONSE invitation and
            // marks showActivity for abnormalHangUpCode.
            VideoNotificationConstant.SHOW_ACTIVITY_MSG -> {
                VideoCallFileLogHelper.logFile("[${VideoNotificationConstant.SHOW_ACTIVITY_MSG}] is received")
                VideoCallFileLogHelper.logFile("video call timing end")

                VideoCallMemoryLogHelper.log("[${VideoNotificationConstant.SHOW_ACTIVITY_MSG}] is received")
                VideoCallMemoryLogHelper.log("video call timing end")
                mVideoCallReceiveMsg.showActivity = true
                mReportEventBean.receiveShowActivity = TimeManager.getServiceTime()
                mHandler.removeMessages(VIDEO_RESPONSE)
            }

            VideoNotificationConstant.REFUSE_MSG -> {
                VideoCallFileLogHelper.logFile("hang up reason : the other party refuses to call")
                VideoCallMemoryLogHelper.log("hang up reason : the other party refuses to call")
                showToast(R.string.text_call_declined)
                hangUpVideo(false, "", VideoHangUpCode.REFUSE.type)
            }

            VideoNotificationConstant.CANCEL_MSG -> {
                VideoCallFileLogHelper.logFile("hang up reason : The other party cancels the call")
                VideoCallMemoryLogHelper.log("hang up reason : The other party cancels the call")
                showToast(R.string.text_call_canceled)
                hangUpVideo(false, "", VideoHangUpCode.CANCEL.type)
            }

            // Uses the peer's own hang-up reason and billed time, and sends nothing back.
            VideoNotificationConstant.HANG_UP_MSG -> {
                VideoCallFileLogHelper.logFile("hang up reason : received the message that the other party has hung up")
                VideoCallMemoryLogHelper.log("hang up reason : received the message that the other party has hung up")
                showToast(R.string.text_call_ended)
                hangUpVideo(false, "", msgItemBean.hangupReason, msgItemBean.time)
            }

            // The callee answered. The caller unmutes the peer's video and connects through
            // receiveVideo without sending RECEIVE_MSG back.
            VideoNotificationConstant.RECEIVE_MSG -> {
                VideoCallFileLogHelper.logFile("[${VideoNotificationConstant.RECEIVE_MSG}] is received")

                VideoCallMemoryLogHelper.log("[${VideoNotificationConstant.RECEIVE_MSG}] is received")
                mVideoCallReceiveMsg.receiveCall = true
                mVideoCallParams?.run {
                    VideoCallHelper.mZegoEngine?.mutePlayStreamVideo(userId, false)
                    mViewBind.connectingView.setCallState(this, 2)
                }
                mReportEventBean.receiveAnswerMsg = TimeManager.getServiceTime()
                receiveVideo(false, msgItemBean.time)
            }

            VideoNotificationConstant.BUSY_REFUSE_MSG -> {
                VideoCallFileLogHelper.logFile("hang up reason : the other party is busy and refuses")
                VideoCallMemoryLogHelper.log("hang up reason : the other party is busy and refuses")
                showToast(R.string.text_peer_busy_bo)
                hangUpVideo(false, "", VideoHangUpCode.BUSY.type)
            }

            // A server close only finishes the page, so neither the event report nor the hang-up
            // API runs on this path.
            VideoNotificationConstant.VIDEO_ROOM_CLOSE -> {
                VideoCallFileLogHelper.logFile("hang up reason : Server hung up")
                VideoCallMemoryLogHelper.log("hang up reason : Server hung up")
                val msg = getString(R.string.text_call_ended)
                showToast(msg)
                mActivity.finish()
            }

            // The callee is alive: this cancels the heartbeat loop and its 5-second timeout, then
            // lets the caller join the room. Each reply repeats these steps.
            VideoNotificationConstant.VIDEO_MSG_HEARTBEAT -> {
                mHandler.removeMessages(VIDEO_HEARTBEAT)
                mHandler.removeMessages(VIDEO_HEARTBEAT_TIME_OUT)
                mHandler.sendEmptyMessage(RECEIVE_ANCHOR_HEARTBEAT_MSG)
            }
        }
    }

    override fun immersionEnabled(): Boolean {
        return false
    }

    override fun registerEvent(): Boolean {
        return true
    }

    /**
     * One-second tick of the connected call. At second 10 of each minute (10, 70, 130) it fetches
     * the balance so that it is fresh for the check at the next full minute (60, 120, …, never 0).
     * At that check, users with VIP privileges are paused only if their balance is below the
     * price, and others get the pausing VIP prompt. At exactly 135 s, outside a pause, it shows
     * the gift tip.
     */
    private fun startTiming() {
        if (mVideoCallInfo.callTime % 60 == 10L) {
            mUserWalletViewModel.getWalletInfo(false)
        }
        if (mVideoCallInfo.callTime % 60 == 0L && mVideoCallInfo.callTime != 0L) {
            mViewBind.frameView.hideInput()
            if (VipHelper.canVipPrivileges()) {
                hangRechargeDialog(CoinRefer.JUMP_DURING_CALL)
            } else {
                showVipDialog(
                    true,
                    VipRechargeType.FreeVideoCall,
                    CoinRefer.JUMP_DURING_CALL
                )
            }
        }
        if (mVideoCallInfo.callTime == 135L && mVideoCallInfo.rechargeDownTime == 0L) {
            mViewBind.frameView.hideInput()
            showGiftTipsDialog()
        }
        // Checks use the value before this increment; the display and the shared interaction data
        // get the value after it.
        mVideoCallInfo.callTime++
        mVideoCallInteractBean?.time = mVideoCallInfo.callTime
        mViewBind.frameView.setCallTime(mVideoCallInfo.callTime)
        mHandler.sendEmptyMessageDelayed(VIDEO_CALL_START, 1000)
    }

    /**
     * Dispatches every Handler message by its what value; InnerHandler calls it only while the
     * activity is not finishing.
     */
    fun handlerMsg(msg: Int) {
        when (msg) {
            VIDEO_CALL_START -> {
                startTiming()
            }

            // Sends the call details (room, record, start time, price) to the peer and repeats
            // every 3 seconds until SHOW_ACTIVITY_MSG removes the pending message.
            VIDEO_RESPONSE -> {
                mVideoCallParams?.let {
                    val videoMsg = VideoCallInfoMsg(
                        mVideoCallInfo.roomId, mVideoCallInfo.recodeId, mVideoCallInfo.startCallTime, mVideoPrice
                    )
                    MsgHelper.sendVideoMsg(
                        it.userId,
                        VideoNotificationConstant.CALL_VIDEO_MSG,
                        GsonUtils.getGson().toJSONObject(videoMsg)
                    )
                    VideoCallFileLogHelper.logFile("[${VideoNotificationConstant.CALL_VIDEO_MSG}] is send time=${mVideoCallInfo.startCallTime}")
                    VideoCallMemoryLogHelper.log("[${VideoNotificationConstant.CALL_VIDEO_MSG}] is send time=${mVideoCallInfo.startCallTime}")
                }
                // repeated until the peer answers with SHOW_ACTIVITY_MSG
                mHandler.sendEmptyMessageDelayed(VIDEO_RESPONSE, 3000L)
            }

            // Heartbeat to the peer, repeated every second until the peer's heartbeat reply
            // cancels it.
            VIDEO_HEARTBEAT -> {
                val videoMsg = VideoCallInfoMsg(
                    userId = UserConfig.getUserId(),
                )
                MsgHelper.sendVideoMsg(
                    mVideoCallInfo.anchorId,
                    VideoNotificationConstant.VIDEO_MSG_HEARTBEAT,
                    GsonUtils.getGson().toJSONObject(videoMsg)
                )
                mHandler.sendEmptyMessageDelayed(VIDEO_HEARTBEAT, 1000L)
            }

            // No heartbeat reply came within 5 seconds of the call starting.
            VIDEO_HEARTBEAT_TIME_OUT -> {
                showToast(R.string.text_anchor_not_online)
                finish()
            }

            // The caller joins the room only after the callee has answered the heartbeat.
            RECEIVE_ANCHOR_HEARTBEAT_MSG -> {
                mReceiveAnchorHeartBeat = true
                VideoCallHelper.loginRoom(mVideoCallInfo.roomId)
                mReportEventBean.loginRoom = TimeManager.getServiceTime()
            }

            // Shows the declined toast and logs the timeout; startRenderReady removes this message
            // when the first frame arrives.
            PLAY_VIDEO_WAIT_TIME_OUT -> {
                showToast(R.string.text_call_declined)
                LogUtils.e("ZegoCall", "playing stream time out")
                VideoCallFileLogHelper.logFile("playing stream time out")
                VideoCallFileLogHelper.logFile("hang up reason : pull stream timeout")
                VideoCallMemoryLogHelper.log("playing stream time out")
                VideoCallMemoryLogHelper.log("hang up reason : pull stream timeout")
            }

            AUTO_RECEIVE_VIDEO -> {
                receiveVideo(true, TimeManager.getServiceTime())
            }

            // Clears the flag that makes abnormalHangUpCode report CANCEL.
            RECEIVE_VIDEO_CALL_TIME_OUT -> {
                mVideoCallReceiveMsg.sendMsgDelay = false
            }

            VIDEO_CONNECTING_TIME_OUT -> {
                mVideoCallReceiveMsg.videoConnectingDelay = false
            }
            // Takes a snapshot of this user's own published stream, saves it as a JPEG in the
            // cache, base64-encodes it, deletes the file and sends it for a photo check tied to
            // this record. The snapshot callback may run later, but the next check is scheduled
            // right away.
            TAKE_SCREENSHOT_HANDLER_TIME_OUT -> {
                VideoCallHelper.mZegoEngine?.takePublishStreamSnapshot { errorCode, image: Bitmap? ->
                    val filePath = "${mCachePath}photo${System.currentTimeMillis()}.jpeg"
                    val save = ImageUtils.save(image, filePath, Bitmap.CompressFormat.JPEG)
                    ILog.i("${save}")
                    val encodeBase64File = filePath.encodeBase64File()
                    FileUtils.delete(filePath)
                    val videoPhotoCheckReqBean = VideoPhotoCheckReqBean(
                        encodeBase64File,
                        VideoBusinessReqBean(
                            1,
                            mVideoCallInfo.recodeId
                        )
                    )
                    mViewModel.videoPhotoCheck(videoPhotoCheckReqBean)

                }
                sendScreenShotHandlerMsg()
            }
            // Counts the recharge pause. The first message is sent at once, so the count reaches
            // RECHARGE_COUNTDOWN (55) about 54 seconds later. The call then ends with its paused
            // seconds removed. Example: paused at callTime 120, the count of 55 is taken off a
            // callTime near 175, billing about 120.
            RECHARGE_COUNTDOWN_MSG -> {
                mVideoCallInfo.rechargeDownTime += 1
                if (RECHARGE_COUNTDOWN == mVideoCallInfo.rechargeDownTime) {
                    mVideoCallInfo.callTime -= mVideoCallInfo.rechargeDownTime
                    mVideoCallInteractBean?.time = mVideoCallInfo.callTime
                    VideoCallFileLogHelper.logFile("hang up reason : insufficient balance")

                    VideoCallMemoryLogHelper.log("hang up reason : insufficient balance")
                    hangUpVideo(
                        true,
                        VideoNotificationConstant.HANG_UP_MSG,
                        VideoHangUpCode.NOT_SUFFICIENT_FUNDS.type,
                        mVideoCallInfo.callTime
                    )
                } else {
                    mHandler.sendEmptyMessageDelayed(RECHARGE_COUNTDOWN_MSG, 1 * 1000L)
                }
            }
        }
    }

    /**
     * Holds the activity only through a weak reference, so queued delayed messages do not keep a
     * destroyed activity alive; messages that arrive while it is finishing are dropped.
     */
    class InnerHandler(activity: VideoCallActivity) :
        Handler(Looper.getMainLooper()) {
        private val weakActivity = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            weakActivity.get()?.apply {
                if (!this.isFinishing) {
                    handlerMsg(msg.what)
                }
            }
        }
    }

    /**
     * Schedules the next screenshot check unless one is already queued. Config keys are minute
     * ranges "min-max", and each value is the delay in seconds. Example: with "0-5" mapped to 20,
     * a callTime of 130 s falls in minute 2, so the next shot comes in 20 seconds. When no range
     * matches, the delay is 40 seconds.
     */
    internal fun sendScreenShotHandlerMsg() {
        if (mHandler.hasMessages(TAKE_SCREENSHOT_HANDLER_TIME_OUT)) {
            return
        }
        if (mFrequency == null) {
            mFrequency = GsonUtils.fromJson(AppConfigData.frequency, HashMap::class.java)
        }
        mFrequency?.forEach {
            val key = it.key
            val value = it.value
            if (value != null && key is String) {
                var isRange = false
                if (key.contains("-")) {
                    // An empty or non-numeric bound turns into null, so "6-" means from minute 6
                    // with no upper limit. Keys without a dash never match. When ranges overlap,
                    // whichever entry the HashMap yields first wins.
                    val split = key.split("-").map { i -> i.toIntOrNull() }
                    if (split.size == 2) {
                        val min = split[0] ?: 0
                        val max = split[1] ?: Int.MAX_VALUE
                        val current = mVideoCallInfo.callTime / 60
                        isRange = min <= current && current <= max

                    }
                }
                if (isRange) {
                    mHandler.sendEmptyMessageDelayed(
                        TAKE_SCREENSHOT_HANDLER_TIME_OUT,
                        value.toString().toDouble().toLong() * 1000L
                    )
                    return
                }
            }
        }
        if (!mHandler.hasMessages(TAKE_SCREENSHOT_HANDLER_TIME_OUT)) {
            mHandler.sendEmptyMessageDelayed(TAKE_SCREENSHOT_HANDLER_TIME_OUT, 40000)
        }
    }

    /**
     * Parsed screenshot schedule, kept for the rest of the call.
     */
    private var mFrequency: HashMap<*, *>? = null

    private var mZegoVideoCall = false

    /**
     * A coin dialog closed during a pause (countdown still queued) ends the call for insufficient
     * funds. A recharge type of InsufficientCallingBefore closes the page as well.
     */
    private fun coinDialogDismiss() {
        if (mHandler.hasMessages(RECHARGE_COUNTDOWN_MSG)) {
            LogUtils.e("ZegoCall", "recharge coin failed ")
            calcAndHangup()
        }
        if (mVideoCallInfo.rechargeType == CoinRechargeType.InsufficientCallingBefore) {
            LogUtils.e("ZegoCall", "InsufficientCalling")
            finish()
        }

    }

    /**
     * The what codes below must stay distinct, because handlerMsg and the removeMessages calls
     * identify each timer only by this value.
     */
    companion object {
        private const val VIDEO_CALL_PARAMS = "video_call_params"
        private const val VIDEO_CALL_ADJUST = "video_call_adjust"
        private const val VIDEO_CALL_SCENES = "video_call_scenes"
        const val GIFT_SEND_SUCCESS_REQUEST_CODE = 10102
        private const val VIDEO_CALL_START = 10011
        private const val VIDEO_HEARTBEAT = 10020
        private const val VIDEO_HEARTBEAT_TIME_OUT = 10021
        private const val VIDEO_RESPONSE = 10010
        private const val RECEIVE_ANCHOR_HEARTBEAT_MSG = 10022
        private const val PLAY_VIDEO_WAIT_TIME_OUT = 10015
        private const val RECEIVE_VIDEO_CALL_TIME_OUT = 10023
        private const val VIDEO_CONNECTING_TIME_OUT = 10024
        private const val TAKE_SCREENSHOT_HANDLER_TIME_OUT = 10016
        private const val RECHARGE_COUNTDOWN_MSG = 10013
        private const val AUTO_RECEIVE_VIDEO = 10019

        /**
         * Length of the recharge pause in countdown ticks, one per second.
         */
        const val RECHARGE_COUNTDOWN = 55L

        /**
         * The parameters go in as Serializable, and initView reads them back under the same keys.
         */
        fun startActivity(
            context: Context,
            videoCallParams: VideoCallParamsBean,
            scene: VideoCallScene,
            inducedWindow: Boolean = false
        ) {
            val intent = Intent(context, VideoCallActivity::class.java).apply {
                putExtra(VIDEO_CALL_PARAMS, videoCallParams as Serializable)
                putExtra(VIDEO_CALL_SCENES, scene.value)
                putExtra(VIDEO_CALL_ADJUST, inducedWindow)
            }
            context.startActivity(intent)
        }
    }
}
