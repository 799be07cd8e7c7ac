/*
 * Shows and drives a one-to-one chat with the peer account passed in the intent, using the NIM SDK
 * for history and BRV for the list. loadData records the peer, requests wallet, gift list and
 * profile data, and triggers a refresh; getMessageList and onHistoryMessage then page stored
 * history in batches of up to 100. New messages enter at index 0 of a reverse-laid-out list, so
 * index 0 is always the newest. They come from EventBus handlers and the MsgStateListener
 * callbacks. Outgoing content goes through SendMessageUtils.validMsgSend, whose fallback asks the
 * view model to charge for the message. Gift effects wait in mGiftList and play one at a time.
 */
package com.video.videochat.im.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.misc.MiscService
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.video.basemodel.ext.parseState
import com.video.basemodel.ext.view.lastClickTime
import com.video.videochat.R
import com.video.videochat.api.bean.EventBusBean
import com.video.videochat.api.bean.EventBusVideoBean
import com.video.videochat.base.BaseActivity
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.AppConstant
import com.video.videochat.constants.CoinRefer
import com.video.videochat.constants.ErrorCode
import com.video.videochat.constants.MessageNotificationConstant
import com.video.videochat.constants.UserConfig
import com.video.videochat.constants.VipCoinRefer
import com.video.videochat.databinding.ActivityChatmessageBinding
import com.video.videochat.ext.bindViewData
import com.video.videochat.ext.hideSoftKeyboard
import com.video.videochat.ext.isTranslate
import com.video.videochat.ext.linear
import com.video.videochat.ext.loadCircleImage
import com.video.videochat.home.CoinVipGiftMsgEvent
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.RechargeSuccess
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.activity.PersonalInfoDetailActivity
import com.video.videochat.home.data.AnchorEntity
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.home.dialog.ReportContentListDialog
import com.video.videochat.home.dialog.ReportEditContentDialog
import com.video.videochat.home.dialog.ReportResultDialog
import com.video.videochat.home.viewmodel.GoodsViewModel
import com.video.videochat.home.viewmodel.PersonalInfoDetailViewModel
import com.video.videochat.im.ImMessageType
import com.video.videochat.im.PayIntoType
import com.video.videochat.im.bean.GiftListItemModel
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.im.listener.MessageTranslateListener
import com.video.videochat.im.listener.MsgStateListener
import com.video.videochat.im.utils.MsgUtils
import com.video.videochat.im.utils.SendMessageUtils
import com.video.videochat.im.viewmodel.ChatMessageViewModel
import com.video.videochat.setting.dialog.IntimacyDialog
import com.video.videochat.setting.vm.BlockListViewModel
import com.video.videochat.user.vm.FollowListViewModel
import com.video.videochat.utils.AdjustEventUtils
import com.video.videochat.utils.SoftKeyboardHelper
import com.video.videochat.utils.TimeUtils
import com.video.videochat.utils.ToastUtil
import com.video.videochat.utils.TranslateUtil
import com.video.videochat.video.VideoCallParamsBean
import com.video.videochat.video.VideoCallScene
import com.video.videochat.video.VideoDialEntry
import com.video.videochat.video.event.VideoCallExitEvent
import com.video.videochat.view.IMMsgErrorTipsView
import com.video.videochat.view.im.ChatEditor
import com.video.videochat.view.im.ChatInputListener
import com.video.videochat.view.im.InputModel
import com.video.videochat.view.im.MediaManager
import com.video.videochat.view.im.utils.PlayerModeManager
import com.video.videochat.view.pagegridlayout.ILog
import com.video.videochat.utils.log.PayAliLogHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.net.URL

/**
 * 单聊消息联系记录
 */
class ChatMessageActivity :
    BaseActivity<ChatMessageViewModel, ActivityChatmessageBinding>(), View.OnClickListener,
    ChatInputListener,
    MsgStateListener,
    MessageTranslateListener,
    MediaPlayer.OnCompletionListener {
    override fun registerEvent(): Boolean {
        return true
    }

    /**
     * Its mMineInfoBeanResult is observed, and its getCurrentUserInfo runs after a recharge.
     */
    private val personalInfoDetailViewModel by viewModels<PersonalInfoDetailViewModel>()
    private val goodsViewModel by viewModels<GoodsViewModel>()
    /**
     * Uses the same class and default key as personalInfoDetailViewModel, so both delegates
     * resolve to one instance in this activity's ViewModelStore.
     */
    internal val reportViewModel by viewModels<PersonalInfoDetailViewModel>()
    private val mBlockListViewModel by viewModels<BlockListViewModel>()
    private val mFollowListViewModel by viewModels<FollowListViewModel>()
    /**
     * Filled only by the mUserInfoBeanResult observer and null until that first load succeeds. The
     * more menu, the video call and the avatar page all read it and behave differently while it is
     * null.
     */
    internal var mUserInfoBean: UserInfoBean? = null
    /**
     * The peer account for the whole screen, written only by loadData when the intent carries a
     * different id. Every send, history query and incoming-message filter compares against it.
     */
    internal var mAnchorId: String? = null
    /**
     * Set to true when loadData switches to a new peer, and cleared when the first history page is
     * requested.
     */
    private var mSwitchUser = false
    private var chatEditor: ChatEditor? = null
    internal var reportResultDialog: ReportResultDialog? = null
    /**
     * Assigned in onCreate. The copy action in onClick needs it.
     */
    private lateinit var mCopyManager: ClipboardManager
    /**
     * FIFO queue of gift messages whose SVGA effect is pending, with the head being the one
     * currently on screen. It is lateinit and only created in loadData, so it must not be touched
     * before a peer is loaded.
     */
    lateinit var mGiftList: MutableList<IMMessage>
    /**
     * Set by the item long-click handler just before the popup opens. The copy, delete and report
     * actions read it afterwards.
     */
    internal var longClickMessageBean: MsgItemBean? = null
    /**
     * Adapter position of the long-pressed item, or -1 when nothing has been pressed. Delete
     * checks it against the current item count before removing.
     */
    internal var longClickIndex = -1

    //长按消息布局
    private var mMsgPopWindow: PopupWindow? = null
    /**
     * Holds at most one live timer; textChange cancels and replaces it.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Shared by every message row's error-tips view and by the failed-message icon. Each callback
     * sets the payment event source before opening the coin or VIP store.
     */
    internal val mMsgErrorTipsListener = object : IMMsgErrorTipsView.MsgErrorTipsListener {
        override fun onCoinPayClick() {
            PayAliLogHelper.setEventSource("coinPage_msgTopup")
            CoinVipGiftActivity.startActivity(
                mContext,
                CoinVipGiftType.COIN,
                payRefer = VipCoinRefer.JUMP_PRIVATE_MSG
            )
        }

        override fun onVipPayClick() {
            PayAliLogHelper.setEventSource("chatPage_click_subVip")
            CoinVipGiftActivity.startActivity(
                mContext,
                CoinVipGiftType.VIP,
                payRefer = VipCoinRefer.JUMP_PRIVATE_MSG
            )
        }
    }

    /**
     * ANCHOR_ID is the extra key that loadData reads, and GIFT_SEND_SUCCESS_REQUEST_CODE is
     * matched in onActivityResult.
     */
    companion object {
        /** anchor id*/
        const val ANCHOR_ID = "anchor_id"

        //gift发送成功
        const val GIFT_SEND_SUCCESS_REQUEST_CODE = 10101//请求码
        /**
         * The only input is the peer id as an extra. If this activity is reused, onNewIntent feeds
         * the new intent to loadData.
         */
        fun startActivity(context: Context, anchorId: String) {
            val intent = Intent(context, ChatMessageActivity::class.java)
            intent.putExtra(ANCHOR_ID, anchorId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read by the copy action of the long-press popup.
        mCopyManager =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager //获取系统剪贴板
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Re-runs loadData so a reused instance switches to the new peer. The same peer id leaves
        // the screen untouched.
        loadData(intent)
    }

    /**
     * Wires listeners and the editor, then builds the list through initRvView. loadData runs last
     * because it triggers a refresh, and the refresh needs the adapter in place.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).apply {
            titleBarMarginTop(mViewBind.clTitleLayout)
        }.init()
        // With a single loop, onFinished fires after one pass, and that callback is what advances
        // the gift queue.
        mViewBind.svgGift.loops = 1
        bindListener()
        mViewBind.onlineStateView.setUserState(2)
        // The editor reports typed text and recorded audio back through sendText and sendAudio.
        chatEditor = ChatEditor.Build(mViewBind.civView, mViewBind.rvList).bindListener(this)
            .builder()
        PlayerModeManager.init(this)
        PlayerModeManager.isSpeakerOn()
        PlayerModeManager.isReceiver()
        PlayerModeManager.onPlay()
        PlayerModeManager.onStop()
        // The last call leaves the speaker switched on.
        PlayerModeManager.setSpeakerOn(true)
        initRvView()
        // The refresh layout supplies its page index. getMessageList treats 0 as a fresh first
        // page and anything else as a request for older messages.
        mViewBind.prlRefresh.onRefresh {
            getMessageList(index)
        }
        loadData(intent)
    }

    /**
     * Does nothing when the intent or extra is missing, or when the id equals the current peer.
     * Only a real switch resets the gift queue, reloads data and refreshes the list.
     */
    private fun loadData(intent: Intent?) {
        if (null != intent) {
            val anchorId = intent.getStringExtra(ANCHOR_ID)
            anchorId?.let {
                if (mAnchorId != anchorId) {
                    mAnchorId = it
                    // Tells the NIM SDK which P2P session is on screen; onDestroy sets it back to
                    // none.
                    NIMClient.getService(MsgService::class.java)
                        .setChattingAccount(mAnchorId, SessionTypeEnum.P2P)
                    mViewModel.getWalletInfo()
                    // A fresh queue per peer, so effects queued in the previous chat are dropped.
                    mGiftList = ArrayList<IMMessage>()
                    mViewModel.getGiftList()
                    mViewBind.civView.setAnchorId(mAnchorId)
                    // The service account gets no call or more buttons, no online state and no
                    // profile link. The input view is also switched to another mode.
                    if (AppConstant.SERVICE_ID == mAnchorId) {
                        mViewBind.ivVideoCall.visibility = View.INVISIBLE
                        mViewBind.ivMore.visibility = View.INVISIBLE
                        mViewBind.civView.onModelSwitch()
                        mViewBind.onlineStateView.visibility = View.GONE
                        mViewBind.ivAnchorAvatar.isEnabled = false
                    } else {
                        mViewBind.ivVideoCall.visibility = View.VISIBLE
                        mViewBind.ivMore.visibility = View.VISIBLE
                        mViewBind.onlineStateView.visibility = View.VISIBLE
                        mViewBind.ivAnchorAvatar.isEnabled = true
                        AdjustEventUtils.trackEvent("rp4qtb")
                    }
                    // Marks the switch; getMessageList clears it when it fetches page 0.
                    mSwitchUser = true
                    mAnchorId?.let { it1 -> mViewModel.getUserInfo(it1) }
                    // Starts the first history page through the onRefresh block set in initView.
                    mViewBind.prlRefresh.refresh()
                }
            }
        }

    }

    override fun createObserver() {
        // Each successful profile load repaints the header through initViewUi. This includes the
        // reloads after a block or unblock.
        mViewModel.mUserInfoBeanResult.observe(this) {
            parseState(it, { data ->
                mUserInfoBean = data
                initViewUi()
            }, { })
        }
        // Keeps the dialog in a field so onDestroy can destroy it.
        reportViewModel.reportResult.observe(this) {
            parseState(it, {
                reportResultDialog = ReportResultDialog(mContext)
                reportResultDialog?.show()
            }, { })
        }
        mViewModel.giftListResult.observe(this) {
            parseState(it, { data -> mViewBind.civView.setGiftList(data) })
        }

        // Wallet and gift message happen only after the charge result arrives. A successful charge
        // refreshes coins and sends the gift message with a trailing true argument.
        mViewModel.sendGiftResult.observe(this) {
            if (it.isSuccess) {
                mViewModel.getWalletInfo()
                //礼物发送成功 之后发送礼物消息
                val giftModel = it.giftModel
                giftModel?.let {
                    SendMessageUtils(mContext).sendGiftMsg(
                        mAnchorId, mContext.getString(
                            R.string.text_send_gift_content_str,
                            it.name
                        ), it, false, true
                    )
                }
            } else {
                // When coins run short, the coin store opens and the same gift message is still
                // sent, without the trailing true. No other error code does anything here.
                if (it.errCode == ErrorCode.COIN_ERROR_CODE) {
                    CoinVipGiftActivity.startActivity(
                        this,
                        CoinVipGiftType.COIN,
                        payRefer = CoinRefer.JUMP_SEND_GIFT
                    )
                    val giftModel = it.giftModel
                    giftModel?.let {
                        SendMessageUtils(mContext).sendGiftMsg(
                            mAnchorId, mContext.getString(
                                R.string.text_send_gift_content_str,
                                it.name
                            ), it, false
                        )
                    }
                }
            }
        }
        // The wallet is refreshed for every result. Both success and failure go through sendMsg
        // with the original type, content, url and audio time, which keeps the message in the chat
        // either way.
        mViewModel.payForChatResult.observe(this) {
            mViewModel.getWalletInfo()
            val anchorId = mAnchorId
            if (anchorId == null) {
                // With no peer loaded, nothing is sent.
                return@observe
            }
            if (it.isSuccess) {
                SendMessageUtils(this).sendMsg(
                    it.type,
                    anchorId,
                    it.content,
                    it.url,
                    it.audioTime,
                    false,
                    true
                )
            } else {
                // Failure sends with false and passes the error code along, after which the error
                // code picks the follow-up.
                SendMessageUtils(this).sendMsg(
                    it.type,
                    anchorId,
                    it.content,
                    it.url,
                    it.audioTime,
                    false,
                    false,
                    it.errCode
                )
                when (it.errCode) {
                    ErrorCode.VIP_ERROR_CODE -> {//vip会员续费店
                        CoinVipGiftActivity.startActivity(
                            mContext,
                            CoinVipGiftType.VIP,
                            payRefer = VipCoinRefer.JUMP_PRIVATE_MSG
                        )
                    }
                    // Coin shortage opens nothing here.
                    ErrorCode.COIN_ERROR_CODE -> {//金币充值店

                    }
                    else -> {
                        ToastUtil.showToast(it.errMsg)
                    }
                }
            }
        }
        mViewModel.mWalletResult.observe(this) {
            parseState(it, CreateObserverWallet())
        }
        // A paid media unlock appends the id to the stored comma-separated list. For example "a,b"
        // plus id c gives "a,b,c". Every list row with that mediaId is then marked paid and
        // redrawn.
        mViewModel.payChatMediaResult.observe(this) {
            mViewModel.getWalletInfo()
            if (it == null) return@observe
            if (it.isSuccess) {//支付成功之后，更新值
                val mediaId = it.mediaId
                val mediaIds = StringBuffer()
                mediaIds.append(UserConfig.media_resources_id_list).append("," + it.mediaId)
                UserConfig.media_resources_id_list = mediaIds.toString()
                (mViewBind.rvList.bindingAdapter.models as? MutableList<Any?>)?.forEachIndexed { index, any ->
                    val msgItemBean = any as MsgItemBean
                    if (msgItemBean.mediaId == mediaId) {
                        msgItemBean.mediaIdPay = true
                        mViewBind.rvList.bindingAdapter.notifyItemChanged(index)
                    }
                }
            } else {
                // Only VIP and coin failures are handled. Any other error code is ignored without
                // a message.
                when (it.errorCode) {
                    ErrorCode.VIP_ERROR_CODE -> {//vip会员续费点
                        CoinVipGiftActivity.startActivity(
                            mContext,
                            CoinVipGiftType.VIP,
                            payRefer = CoinRefer.JUMP_UN_LOCK_PHOTO
                        )
                    }
                    ErrorCode.COIN_ERROR_CODE -> {//金币充值点
                        PayAliLogHelper.setEventSource("coinPage_msgPhoto")
                        CoinVipGiftActivity.startActivity(
                            this,
                            CoinVipGiftType.COIN,
                            payRefer = CoinRefer.JUMP_UN_LOCK_PHOTO
                        )
                    }
                }

            }
        }
        // A block or unblock changes inBlacklist, so the profile is reloaded and the more menu
        // picks the matching variant next time.
        mBlockListViewModel.blockResult.observe(this, {
            parseState(it, { mAnchorId?.let { id -> mViewModel.getUserInfo(id) } }, { })
        })

        // Both handlers are empty. The result is observed after the post-recharge
        // getCurrentUserInfo call but nothing is done with it.
        personalInfoDetailViewModel.mMineInfoBeanResult.observe(this) {
            parseState(it, { })
        }
    }

    override fun initData() {
        // Sets the chatting session again with the current mAnchorId.
        NIMClient.getService(MsgService::class.java)
            .setChattingAccount(mAnchorId, SessionTypeEnum.P2P)
        val softKeyboardHelper = SoftKeyboardHelper(this)
        softKeyboardHelper.setKeyboardListener(
            mViewBind.rvList,
            object : SoftKeyboardHelper.SoftKeyboardListener {
                override fun onSoftKeyboardShow(softKeyboardHeight: Int) {
                    // Rebinds every row when the keyboard opens.
                    mViewBind.rvList.bindingAdapter.notifyDataSetChanged()
                }

                override fun onSoftKeyboardHide(softKeyboardHeight: Int) {

                }
            })
        // The overlay above the input is visible only while the keyboard is up. Tapping it hides
        // the keyboard through onClick.
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            if (height > 0) {
                mViewBind.viewInputTop.visibility = View.VISIBLE
            } else {
                mViewBind.viewInputTop.visibility = View.GONE
            }
        }
    }

    private fun bindListener() {
        mViewBind.ivBack.setOnClickListener(this)
        mViewBind.ivMore.setOnClickListener(this)
        mViewBind.ivVideoCall.setOnClickListener(this)
        mViewBind.ivAnchorAvatar.setOnClickListener(this)
        mViewBind.tvIntimacy.setOnClickListener(this)
        mViewBind.clItem.setOnClickListener(this)
        mViewBind.llItem.setOnClickListener(this)
        mViewBind.viewInputTop.setOnClickListener(this)
        // Drives the gift queue. When an effect finishes, the view is reset and hidden, the head
        // is dropped, and the next head plays if it has an effectUrl.
        mViewBind.svgGift.callback = object : SVGACallback {
            override fun onFinished() {
                // Skips the cleanup once the activity is finishing.
                if (isFinishing) return
                mViewBind.svgGift.clearAnimation()
                mViewBind.svgGift.setImageDrawable(null)
                mViewBind.svgGift.visibility = View.GONE
                // Removing the head only when the queue is non-empty protects against an empty
                // queue.
                if (mGiftList.isNotEmpty()) mGiftList.removeAt(0)
                if (mGiftList.size > 0) {
                    val remoteExtension = mGiftList[0].remoteExtension
                    if (remoteExtension != null) {
                        val value = remoteExtension.getValue("effectUrl")
                        if (value != null) {
                            playSvgaImageView(value.toString())
                        }
                    }
                }
            }

            override fun onPause() {

            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops and releases audio so a voice message does not keep playing off-screen; onResume
        // then resets the play flags.
        MediaManager.stop()
        MediaManager.release()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            // Tapping these background areas only hides the keyboard.
            R.id.cl_item, R.id.ll_item, R.id.view_input_top -> mActivity.hideSoftKeyboard()
            R.id.iv_more -> {
                //屏蔽关注/收藏
                if (mUserInfoBean?.inBlacklist == 0) {
                    // Position 0 opens a second list of report reasons, position 1 blocks and
                    // position 2 unfollows. Which rows exist depends on the array chosen below.
                    ReportContentListDialog(mContext as Context) { pos: Int ->
                        when (pos) {
                            0 -> {
                                ReportContentListDialog(mContext) { index: Int ->
                                    reportViewModel.report(
                                        UserConfig.getUserId(),
                                        mUserInfoBean?.userId,
                                        0,
                                        resources.getStringArray(R.array.text_report_user_content)[index]
                                    )
                                }.apply {
                                    setModels(R.array.text_report_user_content)
                                }.show()
                            }
                            1 -> {
                                mBlockListViewModel.addBlock(mUserInfoBean?.userId)
                            }
                            2 -> {
                                mUserInfoBean?.userId?.let {
                                    mFollowListViewModel.unFollowUser(it)
                                }
                            }
                        }
                    }.apply {
                        // Followed peers get one menu array and others get another.
                        if (mUserInfoBean?.isFocusOn() == 1) {
                            setModels(R.array.text_report_user1)
                        } else {
                            setModels(R.array.text_report_user2)
                        }
                    }.show()

                } else {
                    // Menu for a blocked peer: position 0 reports as above, position 1 removes the
                    // block.
                    ReportContentListDialog(mContext as Context) { pos: Int ->
                        when (pos) {
                            0 -> {
                                ReportContentListDialog(mContext) { index: Int ->
                                    reportViewModel.report(
                                        UserConfig.getUserId(),
                                        mUserInfoBean?.userId,
                                        0,
                                        resources.getStringArray(R.array.text_report_user_content)[index]
                                    )
                                }.apply {
                                    setModels(R.array.text_report_user_content)
                                }.show()
                            }
                            1 -> {
                                mBlockListViewModel.deleteBlock(mUserInfoBean?.userId)

                            }
                        }
                    }.apply {
                        setModels(R.array.text_report_block_user)
                    }.show()
                }
            }
            R.id.iv_video_call -> videoCall()
            R.id.tv_intimacy -> IntimacyDialog(mActivity).show()
            // The last reason opens a free-text editor, and any other position reports that
            // reason's text. With five reasons, position 4 opens the editor and positions 0 to 3
            // report directly.
            R.id.long_click_message_report_tv -> {
                val reportStrs = resources.getStringArray(R.array.text_report_content)
                ReportContentListDialog(mContext as Context) { pos: Int ->
                    if (pos == reportStrs.size - 1) {
                        ReportEditContentDialog(mContext) { content ->
                            reportViewModel.report(
                                UserConfig.getUserId(),
                                mUserInfoBean?.userId,
                                0,
                                content
                            )
                        }.show()
                    } else {
                        reportViewModel.report(
                            UserConfig.getUserId(),
                            mUserInfoBean?.userId,
                            0,
                            reportStrs[pos]
                        )
                    }
                }.apply {
                    setModels(R.array.text_report_content)
                }.show()
            }
            R.id.long_click_message_copy_tv -> {
                //将内容保存到剪切板
                val mClipData = ClipData.newPlainText("Copy", longClickMessageBean?.content)
                mCopyManager.setPrimaryClip(mClipData)
                mMsgPopWindow?.dismiss()
            }
            R.id.long_click_message_delete_tv -> {
                // Removes the row from the list only if the stored index is still in range. The
                // SDK deletion below runs in every case.
                if (longClickIndex >= 0 && mViewBind.rvList.bindingAdapter.itemCount > longClickIndex) {
                    mViewBind.rvList.mutable.removeAt(longClickIndex)
                    mViewBind.rvList.bindingAdapter
                        .notifyItemRemoved(longClickIndex)
                }
                val msgService = NIMClient.getService(MsgService::class.java)
                // Removes the message from the SDK's stored history, so it stays gone after a
                // reload.
                msgService.deleteChattingHistory(longClickMessageBean?.iMMessage)
                mMsgPopWindow?.dismiss()
            }
            R.id.iv_anchor_avatar -> {
                // Builds a minimal entity for the profile page from the peer id and loaded
                // profile. Sex defaults to 0 while the profile is null.
                val anchorEntity = AnchorEntity()
                anchorEntity.userId = mAnchorId
                anchorEntity.avatarUrl = mUserInfoBean?.avatarUrl
                anchorEntity.nickname = mUserInfoBean?.nickname
                anchorEntity.sex = mUserInfoBean?.sex ?: 0
                PersonalInfoDetailActivity.startActivity(
                    mActivity,
                    anchorEntity
                )
            }
            else -> ILog.i("")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A gift result counts only when the gift request code comes with result code 20100. A
        // returned gift model sends the gift message, and the wallet is refreshed either way.
        if (requestCode == GIFT_SEND_SUCCESS_REQUEST_CODE && resultCode == 20100) {
            var giftModel = data?.getSerializableExtra("gift_result_data") as GiftListItemModel?
            if (null != giftModel) {
                SendMessageUtils(mContext).sendGiftMsg(
                    mAnchorId,
                    mContext.getString(R.string.text_send_gift_content_str, giftModel.name),
                    giftModel, false, true
                )
            }
            mViewModel.getWalletInfo()
        } else {
            // Picture-selector results under request codes 188 or 909 are handled here. Each
            // selected item is sent on its own as an image message.
            if (resultCode == RESULT_OK
                && (requestCode == 188 || requestCode == 909)
            ) {
                val selectList = PictureSelector.obtainSelectorList(data)
                for (media in selectList) {
                    // From API 29 the sandbox copy path is used, and the raw path is used below
                    // that. Items with an empty path are skipped.
                    var path = if (Build.VERSION.SDK_INT >= 29) {
                        media.sandboxPath
                    } else {
                        media.path
                    }
                    if (!TextUtils.isEmpty(path)) {
                        mAnchorId.let {
                            // A null or empty peer id skips sending the image.
                            if (!it.isNullOrEmpty()) {
                                // The trailing block charges for the image through payForChat; the
                                // payForChatResult observer then sends it.
                                SendMessageUtils(mContext).validMsgSend(
                                    MsgTypeEnum.image.value, mAnchorId, null, path, null, false
                                ) {
                                    mViewModel.payForChat(
                                        MsgTypeEnum.image.value,
                                        mAnchorId,
                                        null,
                                        path,
                                        null
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The editor's text callback. The !! throws if no peer was loaded. The payForChat fallback
     * follows the same path as images.
     */
    override fun sendText(content: String) {
        SendMessageUtils(this).validMsgSend(
            MsgTypeEnum.text.value,
            mAnchorId!!,
            content, null, null, false
        ) {
            mViewModel.payForChat(MsgTypeEnum.text.value, mAnchorId, content, null, null)
        }
    }

    override fun sendAudio(file: File, recordTime: Long) {
        // Audio is only sent once a peer is set. It carries the recording's absolute path and its
        // duration.
        mAnchorId?.let {
            SendMessageUtils(this).validMsgSend(
                MsgTypeEnum.audio.value, mAnchorId, null, file.absolutePath, recordTime, false
            ) {
                mViewModel.payForChat(
                    MsgTypeEnum.audio.value,
                    mAnchorId,
                    null,
                    file.absolutePath,
                    recordTime
                )
            }
        }
    }

    override fun onChangeModel(inputModel: InputModel) {

    }

    /**
     * Clears every row's playing flag and recomputes its displayed duration, because playback was
     * stopped in onPause. A failure in that pass is only logged.
     */
    override fun onResume() {
        super.onResume()
        try {
            mViewBind.rvList.mutable.forEach {
                val msgItemBean = it as MsgItemBean
                msgItemBean.isPlay = false
                msgItemBean.audioTime =
                    TimeUtils.getDurationConversion(msgItemBean.audioDuration)
            }
            mViewBind.rvList.bindingAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            Log.i("ChatMessageActivity", e.message.toString())
        }

    }

    override fun onDestroy() {
        super.onDestroy()

        // Clears the chatting session set in loadData, so the SDK no longer treats this peer as on
        // screen.
        NIMClient.getService(MsgService::class.java)
            .setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
        reportResultDialog?.destroy()
        mViewBind.svgGift.clearAnimation()
        mViewBind.svgGift.setImageDrawable(null)
    }

    /**
     * Page 0 builds an empty anchor message at the server's time and loads everything older. Later
     * pages anchor on the oldest loaded row, which is last in the list. That path needs at least
     * one row.
     */
    private fun getMessageList(int: Int) {
        if (int == 0) {
            mSwitchUser = false
            NIMClient.getService(MiscService::class.java).serverTime?.setCallback(object :
                RequestCallbackWrapper<Long>() {
                override fun onResult(code: Int, result: Long?, exception: Throwable?) {
                    val pullMsgEntity: IMMessage
                    // Code 200 with a value uses the server clock. Any other outcome falls back to
                    // the device clock.
                    if (code == 200 && result != null) {
                        pullMsgEntity = MessageBuilder.createEmptyMessage(
                            mAnchorId,
                            SessionTypeEnum.P2P,
                            result
                        )
                    } else {
                        pullMsgEntity = MessageBuilder.createEmptyMessage(
                            mAnchorId,
                            SessionTypeEnum.P2P,
                            System.currentTimeMillis()
                        ) // 否则本地获取服务器时间失败，就以本地时间为准
                    }
                    onHistoryMessage(pullMsgEntity, int)
                }
            })

        } else {
            (mViewBind.rvList.bindingAdapter.models as? MutableList<Any?>)?.let {
                // The last model is the oldest message because index 0 holds the newest.
                val msgItemBean = (it.last() as MsgItemBean).iMMessage
                msgItemBean?.let {
                    onHistoryMessage(msgItemBean, int)
                }
            }
        }
    }

    /**
     * Asks NIM for up to 100 messages older than the anchor. The result arrives oldest first and
     * is reversed, so it matches the reverse layout where index 0 is newest.
     */
    fun onHistoryMessage(imMessage: IMMessage, index: Int) {
        NIMClient.getService(MsgService::class.java)
            .queryMessageListEx(imMessage, QueryDirectionEnum.QUERY_OLD, 100, false)
            .setCallback(object : RequestCallbackWrapper<List<IMMessage>>() {
                override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
                    // 查询结果按时间正序返回，列表为倒序布局
                    val msgItems = ArrayList<MsgItemBean>()
                    result?.reversed()?.forEach {
                        // History rows are parsed with the time label shown.
                        msgItems.add(MsgUtils.parseIMMessage2MsgItem(it, true, false))
                    }
                    // More pages are allowed only after a full batch. For example, 100 results
                    // leave paging on, while 37 end it. A null result adds an empty page.
                    mViewBind.prlRefresh.addData(msgItems) { msgItems.size >= 100 }
                }
            })
    }

    internal fun initViewUi() {
        mUserInfoBean?.run {
            // Binds the intimacy value, using intimacy <= 0 as the condition for bindViewData.
            mViewBind.tvIntimacy.bindViewData(intimacy <= 0) {
                mViewBind.tvIntimacy.text = intimacy.toString()
            }
            // The service account always shows the fixed service title in place of its nickname.
            nickname?.let {
                if (AppConstant.SERVICE_ID == mAnchorId) {
                    mViewBind.tvAnchorNick.text = getString(R.string.text_service)
                } else {
                    mViewBind.tvAnchorNick.text = it
                }
            }
            avatarUrl?.let {
                mViewBind.ivAnchorAvatar.loadCircleImage(it)
            }
            mViewBind.onlineStateView.setUserState(onlineState)
            // For any peer other than the service account, a sex equal to the current user's
            // closes the chat as soon as the profile arrives.
            if (mAnchorId != AppConstant.SERVICE_ID) {
                // 与当前用户同性别时关闭聊天页
                if (sex == UserConfig.sex) {
                    finish()
                }
            }
        }
    }

    private fun initRvView() {
        mViewBind.prlRefresh.stateLayout?.onEmpty { }
        // A reverse layout puts index 0 at the bottom. Every insertion at index 0 and every scroll
        // to position 0 relies on this.
        mViewBind.rvList.linear(reverseLayout = true).setup {
            // Copies the adapter's current debounce value into lastClickTime, then sets this
            // adapter's debounce to 0.
            lastClickTime = debounceClickInterval
            debounceClickInterval = 0L
            addType<MsgItemBean> { MsgUtils.getItemLayoutId(this) }
            onBind {
                // Row content is bound by ChatMessageBinder, and each row's error-tips view gets
                // the shared pay listener.
                ChatMessageBinder(this@ChatMessageActivity).invoke(this)
                itemView.findViewById<IMMsgErrorTipsView>(R.id.ll_message_error)
                    ?.setListener(mMsgErrorTipsListener)
            }
            // Records the row's index and model before opening the popup. Copy is offered only for
            // text messages. isUser is true for rows not sent by the peer, which means the user's
            // own messages.
            onLongClick(R.id.ll_item) {
                val msgItemBean = getModel<MsgItemBean>()
                longClickIndex = modelPosition
                longClickMessageBean = msgItemBean
                onMessageLongClickPopWindow(
                    findView(it),
                    msgItemBean.iMMessage?.msgType == MsgTypeEnum.text,
                    msgItemBean.senderId != mAnchorId
                )
            }
            onClick(R.id.ll_item) {
                mActivity.hideSoftKeyboard()
            }
            onClick(R.id.iv_pic, R.id.cl_button, R.id.ll_voice, R.id.tv_text, block = ChatMessageItemClick(this@ChatMessageActivity))
            // The failed-message icon opens the coin store when the row carries the coin hint.
            // Otherwise it hands the row to ChatMessageItemSend.
            onClick(R.id.iv_message_fail) {
                if (getModel<MsgItemBean>().showCoinHint == true) {
                    mMsgErrorTipsListener.onCoinPayClick()
                } else ChatMessageItemSend(this@ChatMessageActivity).invoke(this, it)
            }
            // Only the peer's avatar reacts, by reusing the header avatar's click and opening the
            // profile.
            onClick(R.id.iv_avatar) {
                if (getModel<MsgItemBean>().senderId == mAnchorId) {
                    mViewBind.ivAnchorAvatar.performClick()
                }
            }
        }
        // 列表高度变小时（键盘弹出）滚动到最新消息
        mViewBind.rvList.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom < oldBottom) {
                mViewBind.rvList.postDelayed({
                    mViewBind.rvList.scrollToPosition(0)
                }, 100L)
            }
        }
    }

    /**
     * Nothing happens until the profile is loaded. The two callbacks open the coin or VIP store,
     * and a null or empty nickname becomes "".
     */
    internal fun videoCall() {
        mUserInfoBean?.let {
            VideoDialEntry.startCall(
                mActivity,
                VideoCallParamsBean().apply {
                    userId = it.userId
                    nickName = if (it.nickname.isNullOrEmpty()) "" else it.nickname
                    avatarUrl = it.avatarUrl
                    pictureFrame = it.pictureFrame
                    callPrice = it.price
                },
                {
                    CoinVipGiftActivity.startActivity(
                        mContext,
                        CoinVipGiftType.COIN,
                        payRefer = CoinRefer.JUMP_MAKE_CALL_6
                    )
                },
                {
                    CoinVipGiftActivity.startActivity(
                        mContext,
                        CoinVipGiftType.VIP,
                        payRefer = CoinRefer.JUMP_MAKE_CALL_6
                    )
                },
                VideoCallScene.PRIVATE_CHAT_CONVERSATION
            )
        }
    }

    fun playSvgaImageView(effectUrl: String) {
        // The view is made visible before parsing starts. onMsgSendResult checks that visibility
        // to avoid starting a second effect.
        mViewBind.svgGift.visibility = View.VISIBLE
        // URL throws for a malformed effectUrl.
        val url = URL(effectUrl)
        SVGAParser(mContext).parse(url, object : SVGAParser.ParseCompletion {
            override fun onComplete(svgaVideo: SVGAVideoEntity) {
                val drawable = SVGADrawable(svgaVideo)
                if (!mActivity.isFinishing) {
                    mViewBind.svgGift.setImageDrawable(drawable)
                    mViewBind.svgGift.startAnimation()
                }
            }

            // A parse failure drops the whole queue, not just the head, and hides the view.
            override fun onError() {
                if (!mActivity.isFinishing) {
                    mGiftList.clear()
                    mViewBind.svgGift.visibility = View.GONE
                }
            }
        })
    }

    override fun onStop() {
        super.onStop()
        // Posts an im_message_Unread event with an empty bean whenever the screen stops.
        EventBus.getDefault().post(EventBusBean("im_message_Unread", MsgItemBean()))
    }

    @Subscribe
    fun onMessageEvent(event: VideoCallExitEvent) {
        // Reloads history from page 0 after a video call ends, so messages from the call show up.
        mViewBind.prlRefresh.refresh()
    }

    @Subscribe
    fun onMessageEvent(event: EventBusBean<Any>) {
        // Only im_message_Update events from the current peer are inserted. An empty list first
        // switches the refresh layout to its content state.
        if ("im_message_Update" == event.key) {
            val mItems = mViewBind.rvList.bindingAdapter.models as? MutableList<Any?>
            if (mItems.isNullOrEmpty()) {
                mViewBind.prlRefresh.showContent()
            }
            val msgItemBean = event.value as MsgItemBean
            if (mItems != null && msgItemBean.senderId == mAnchorId) {
                // Shows a time label when more than 60000 ms have passed since the newest row.
                // Newest at 10:00:00 and new at 10:00:45 gives 45000, so no label; 10:01:30 gives
                // 90000, so a label.
                msgItemBean.showTime = if (mItems.size > 0) {
                    msgItemBean.time - (mItems[0] as MsgItemBean).time > 60000
                } else {
                    true
                }
                val msgItems = ArrayList<MsgItemBean>()
                msgItems.add(msgItemBean)
                mViewBind.rvList.addModels(msgItems, index = 0)
                mViewBind.rvList.smoothScrollToPosition(0)
                val extension = msgItemBean.iMMessage?.localExtension
                // Translates the new item when its stored translateKey is empty, or when it has no
                // local extension and translation is switched on. Index 0 is its position.
                if (StringUtils.isEmpty(extension?.getValue("translateKey")
                        .toString()) || (msgItemBean.iMMessage?.localExtension == null && AppConfigData.isOpenTranslation() == 1)
                ) {
                    TranslateUtil(mContext).onTranslateUtils(mContext, msgItemBean, 0)
                }
                // Set to 1 so onMessageTranslateSuccess scrolls to the newest row when the
                // translation lands.
                onLastTranslateIndex = 1
            }
        }
    }

    /**
     * Sticky on the main thread, so the last posted event is also delivered when the subscriber
     * registers. Unlike the handler above, there is no sender filter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusVideoBean<Any>) {
        val mItems = mViewBind.rvList.bindingAdapter.models as? MutableList<Any?>
        if (mItems.isNullOrEmpty()) {
            mViewBind.prlRefresh.showContent()
        }
        if (mItems != null) {
            val msgItemBean = event.value as MsgItemBean
            // Uses the same 60000 ms rule against the newest row as the im_message_Update handler.
            msgItemBean.showTime = if (mItems.size > 0) {
                msgItemBean.time - (mItems[0] as MsgItemBean).time > 60000
            } else {
                true
            }

            val msgItems = ArrayList<MsgItemBean>()
            msgItems.add(msgItemBean)
            mViewBind.rvList.addModels(msgItems, index = 0)
            mViewBind.rvList.smoothScrollToPosition(0)
            val extension = msgItemBean.iMMessage?.localExtension
            if (StringUtils.isEmpty(extension?.getValue("translateKey")
                    .toString()) || (msgItemBean.iMMessage?.localExtension == null && AppConfigData.isOpenTranslation() == 1)
            ) {
                TranslateUtil(mContext).onTranslateUtils(mContext, msgItemBean, 0)
            }
            onLastTranslateIndex = 1
        }
    }

    /**
     * Playback finished: every row's playing flag is cleared and its duration text restored, then
     * the whole list is redrawn.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        mViewBind.rvList.mutable.forEach {
            val msgItemBean = it as MsgItemBean
            msgItemBean.isPlay = false
            msgItemBean.audioTime =
                TimeUtils.getDurationConversion(msgItemBean.audioDuration)
        }
        mViewBind.rvList.bindingAdapter.notifyDataSetChanged()
    }

    /**
     * Collects the peer's text rows only while translation is on. Each one whose isTranslate()
     * returns true is sent for translation, using its identity index in the current list.
     */
    fun onChangeTranslation() {
        val mItems = mViewBind.rvList.bindingAdapter.models as? MutableList<Any?>
        mItems?.apply {
            val msgItems = ArrayList<MsgItemBean>()
            mItems.forEach {
                val msgItemBean = it as MsgItemBean
                if (msgItemBean.type == ImMessageType.AnchorText && AppConfigData.isOpenTranslation() == 1) {
                    msgItems.add(msgItemBean)
                }
            }
            // The index passed is the item's adapter position, which onMessageTranslateSuccess
            // later uses.
            msgItems.forEach { any ->
                val msgItemBean = any as MsgItemBean
                if (msgItemBean.isTranslate()) {
                    TranslateUtil(mActivity).onTranslateUtils(
                        mActivity,
                        msgItemBean,
                        mItems.indexOfFirst { item -> item === msgItemBean }
                    )
                    // Set to 0 so bulk translations do not scroll the list.
                    onLastTranslateIndex = 0
                }
            }
        }
        mViewBind.rvList.bindingAdapter.notifyDataSetChanged()
    }

    //region 添加消息
    override fun onMsgSending(message: MsgItemBean, errorCode: Int) {
        (mViewBind.rvList.bindingAdapter.models as? MutableList<Any?>)?.apply {
            // A time label appears for the first row or when the gap to the newest row exceeds
            // 60000 ms.
            val showTime =
                this.size == 0 || message.time - (this[0] as MsgItemBean).time > 60000
            mViewBind.prlRefresh.showContent()
            // Coin or VIP errors mark the row so its fail icon opens the coin store.
            message.showCoinHint = errorCode == ErrorCode.COIN_ERROR_CODE || errorCode == ErrorCode.VIP_ERROR_CODE
            // The row is rebuilt from the IMMessage and inserted at the bottom. Without an
            // IMMessage, nothing is added.
            message.iMMessage?.apply {
                val msgItemBean =
                    MsgUtils.parseIMMessage2MsgItem(
                        this,
                        showTime,
                        message.showCoinHint
                    )
                mViewBind.rvList.addModels(
                    mutableListOf(msgItemBean),
                    index = 0
                )
                mViewBind.rvList.smoothScrollToPosition(0)
            }
        }
    }

    override fun onMsgSendResult(message: MsgItemBean) {

        // A successful send uses up one free message when a free count is set.
        if (message.iMMessage?.status == MsgStatusEnum.success) {
            UserConfig.freeMsgCount?.run {
                UserConfig.freeMsgCount = UserConfig.freeMsgCount?.minus(1)
            }
        }
        message.iMMessage?.status?.value?.apply {
            val msgStatus = this
            ((mViewBind.rvList.bindingAdapter.models as? MutableList<Any?>)?.firstOrNull() as MsgItemBean?)
                ?.sentStatus = msgStatus
            val remoteExtension = message.iMMessage?.remoteExtension
            val jsonString =
                remoteExtension?.get(MessageNotificationConstant.NOTIFICATION_WANGYI_MSG)
            // The user's own gift messages with an effectUrl join the queue. Playback starts only
            // when no effect is currently visible, and otherwise waits for onFinished.
            if (jsonString == MessageNotificationConstant.MSG_SEND_MINE_GIFT) {
                message.iMMessage?.apply {
                    if (remoteExtension?.get("effectUrl") != null) {
                        mGiftList.add(this)
                        if (mViewBind.svgGift.visibility != View.VISIBLE) {
                            playSvgaImageView(
                                mGiftList.firstOrNull()?.remoteExtension?.get("effectUrl").toString()
                            )
                        }
                    }

                }
            }
            mViewBind.rvList.bindingAdapter.notifyDataSetChanged()
        }
    }

    @Subscribe
    fun onMessageEvent(event: CoinVipGiftMsgEvent) {
        // After a recharge, reloads the coin products, the wallet and the current user's info.
        // Other events are ignored.
        when (event) {
            is RechargeSuccess -> {
                goodsViewModel.getProductList(PayIntoType.CoinOnce.index)
                mViewModel.getWalletInfo()
                personalInfoDetailViewModel.getCurrentUserInfo()
            }
            else -> {
            }
        }
    }

    /**
     * This overload does nothing.
     */
    override fun onMessageTranslateSuccess(translateText: String, title: String, position: Int) {

    }

    override fun onMessageTranslateSuccess(
        msgItemBean: MsgItemBean, translateText: String, position: Int
    ) {
        val mItems = mViewBind.rvList.bindingAdapter.models as? MutableList<Any?>
        // The position is the one passed to TranslateUtil. It is used only while still inside both
        // the model list and the adapter.
        if (!mItems.isNullOrEmpty() && mItems.size > position) {
            val item = mItems[position] as MsgItemBean
            item.apply {
                this.translateText = translateText
            }
            if (mViewBind.rvList.bindingAdapter.itemCount > position) {
                mViewBind.rvList.bindingAdapter.notifyItemChanged(position)
            }
            // Stores the translation under translateKey and persists the message. That stored key
            // is what the incoming-message handlers check before translating.
            item.iMMessage?.localExtension =
                mapOf(Pair("translateKey", translateText))
            NIMClient.getService(MsgService::class.java)
                .updateIMMessage(item.iMMessage)
            // Only single new-message translations, flagged 1, scroll to the bottom.
            if (onLastTranslateIndex == 1) {
                mViewBind.rvList.smoothScrollToPosition(0)
            }
        }
    }

    /**
     * Failures leave the row untranslated and show nothing.
     */
    override fun onMessageTranslateFailure() {

    }

    /**
     * 长按记录
     */
    internal fun onMessageLongClickPopWindow(v: View, isCopy: Boolean, isUser: Boolean) { //长按消息弹窗
        // Builds a new popup on every long press. Copy, delete and report all route back through
        // onClick, which reads the stored long-click fields.
        val popView: View = View.inflate(this, R.layout.pop_message_chat, null)
        val mImgOpLeft: ImageView = popView.findViewById(R.id.img_op_left)
        val mImgOpRight: ImageView =
            popView.findViewById(R.id.img_op_right)
        val mCancelTvCopy: TextView = popView.findViewById(R.id.long_click_message_copy_tv)
        val mCancelTvReport: View = popView.findViewById(R.id.long_click_message_report_tv)
        mCancelTvCopy.setOnClickListener(this)
        popView.findViewById<View>(R.id.long_click_message_delete_tv).setOnClickListener(this)
        popView.findViewById<View>(R.id.long_click_message_report_tv).setOnClickListener(this)
        mMsgPopWindow = PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mMsgPopWindow?.isTouchable = true
        mMsgPopWindow?.setBackgroundDrawable(BitmapDrawable())
        mMsgPopWindow?.isOutsideTouchable = true
        // Measuring fills measuredHeight for the vertical offset. The view is never laid out, so
        // popView.width stays 0 and the fixed widths below apply.
        popView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val hostLocation = IntArray(2)
        v.getLocationOnScreen(hostLocation)
        var mPopWidth: Int
        if (isCopy) {
            mCancelTvCopy.visibility = View.VISIBLE
        } else {
            mCancelTvCopy.visibility = View.GONE
        }
        // Without copy the width is 90 dp, with copy 145 dp. A laid-out view would instead use its
        // width minus 20 dp.
        if (popView.width == 0) {
            if (mCancelTvCopy.visibility == View.GONE) {
                mPopWidth = SizeUtils.dp2px(90f)
            } else {
                mPopWidth = SizeUtils.dp2px(145f)
            }
        } else {
            mPopWidth = popView.width - SizeUtils.dp2px(20f)
        }
        // Half of this width sets the horizontal offset, and a view with width 0 counts as 56 dp.
        val mClickH: Int = if (v.width == 0) {
            SizeUtils.dp2px(56f)//点击自身长度
        } else {
            v.width
        }
        // Own messages hide report and show the right arrow. With "ar" the popup sits at x =
        // mClickH / 2. Otherwise x = screen - mClickH / 2 - 20 dp - popWidth; at 3x density on a
        // 1080 px screen with a 600 px bubble that is 1080 - 300 - 60 - 435 = 285.
        if (isUser) {
            mCancelTvReport.visibility = View.GONE
            if ("ar" == AppConfigData.getAppLanguage()) {
                mImgOpRight.visibility = View.VISIBLE
                mImgOpLeft.visibility = View.GONE
                mMsgPopWindow?.showAtLocation(
                    v,
                    Gravity.NO_GRAVITY,
                    mClickH / 2,
                    hostLocation[1] - popView.measuredHeight - SizeUtils.dp2px(5f)
                )
            } else {
                mImgOpRight.visibility = View.VISIBLE
                mImgOpLeft.visibility = View.GONE
                mMsgPopWindow?.showAtLocation(
                    v,
                    Gravity.NO_GRAVITY,
                    ScreenUtils.getScreenWidth() - mClickH / 2 - SizeUtils.dp2px(20f) - mPopWidth,
                    hostLocation[1] - popView.measuredHeight - SizeUtils.dp2px(5f)
                )
            }
        } else {
            // Peer messages show report and the left arrow. With "ar", x = screen - mClickH / 2 -
            // 40 dp - popWidth, otherwise x = mClickH / 2 + 20 dp. Every branch places the popup
            // measuredHeight + 5 dp above the pressed view.
            mCancelTvReport.visibility = View.VISIBLE
            if ("ar" == AppConfigData.getAppLanguage()) {
                mImgOpRight.visibility = View.GONE
                mImgOpLeft.visibility = View.VISIBLE
                mMsgPopWindow?.showAtLocation(
                    v,
                    Gravity.NO_GRAVITY,
                    ScreenUtils.getScreenWidth() - mClickH / 2 - SizeUtils.dp2px(40f) - mPopWidth,
                    hostLocation[1] - popView.measuredHeight - SizeUtils.dp2px(5f)
                )
            } else {
                mImgOpRight.visibility = View.GONE
                mImgOpLeft.visibility = View.VISIBLE
                mMsgPopWindow?.showAtLocation(
                    v,
                    Gravity.NO_GRAVITY,
                    mClickH / 2 + SizeUtils.dp2px(20f),
                    hostLocation[1] - popView.measuredHeight - SizeUtils.dp2px(5f)
                )
            }
        }

    }

    /**
     * 结束旧的计时器并创建新的计时器
     */
    internal fun textChange(time: Long, position: Int): CountDownTimer {
        // The old timer is cancelled, then its onFinish is called by hand so its row redraws
        // immediately before being replaced.
        countDownTimer?.let {
            it.cancel()
            it.onFinish()
            countDownTimer = null
        }
        // Ticks every 100 ms without doing anything, and only onFinish redraws the row. The timer
        // is returned unstarted, so the caller must call start().
        countDownTimer = object : CountDownTimer(time, 100L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                mViewBind.rvList.bindingAdapter.notifyItemChanged(position)
            }
        }
        return countDownTimer!!
    }

    /**
     * 1 makes the next translation success scroll to position 0, and 0 leaves the scroll alone.
     * The new-message handlers set it to 1 and onChangeTranslation sets it to 0.
     */
    var onLastTranslateIndex = 0
}
