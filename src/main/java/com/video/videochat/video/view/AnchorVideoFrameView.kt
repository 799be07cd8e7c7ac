/*
 * Overlay drawn over an anchor's video call that shows the peer's avatar, nickname, intimacy,
 * follow button, call timer, chat list and gift animations, and forwards button taps to an
 * OnFrameListener. The constructor inflates the layout, wires the clicks and listens for
 * soft-keyboard changes, swapping the bottom action buttons for the text input. Typed text is sent
 * through SendMessageUtils with this view as its MsgStateListener. Sent gift and text results are
 * added to the chat list, and each gift is queued in MsgQueueHelper, which later runs
 * showGiftAnim. setUserInfo must run before anything can be sent, because sendMessage needs the
 * stored user.
 */
package com.video.videochat.video.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.video.videochat.R
import com.video.videochat.databinding.ViewAnchorVideoFrameLayoutBinding
import com.video.videochat.ext.bindViewData
import com.video.videochat.ext.callBackFinish
import com.video.videochat.ext.loadCircleImage
import com.video.videochat.home.data.UserInfoBean
import com.video.videochat.im.ImMessageType
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.im.listener.MsgStateListener
import com.video.videochat.im.utils.SendMessageUtils
import com.video.videochat.setting.dialog.IntimacyDialog
import com.video.videochat.util.VipHelper
import com.video.videochat.utils.TimeUtils
import com.video.videochat.video.VideoCallParamsBean
import com.video.videochat.video.bean.VideoCallSettingBean
import com.video.videochat.video.listener.OnFrameListener
import com.video.videochat.view.MsgQueueHelper
import com.video.videochat.view.TaskStack
import com.video.videochat.view.pagegridlayout.ILog
import java.net.URL

/**
 * 主播视频界面
 */
class AnchorVideoFrameView : ConstraintLayout, MsgStateListener {

    /**
     * Receives every button tap from initView; while it is null, those taps do nothing.
     */
    var mListener: OnFrameListener? = null
    lateinit var mViewBind: ViewAnchorVideoFrameLayoutBinding

    var mContext: Context
    private var mUserInfoBean: UserInfoBean? = null

    /**
     * A single shared handler that closes the keyboard. It is attached to the strip above the
     * input only while the keyboard is open, and detached again when it closes.
     */
    private var mOnClickListener = OnClickListener { hideInput() }


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    constructor(context: Context, attr: AttributeSet?, def: Int) : super(
        context,
        attr,
        def
    ) {
        mContext = context

        // View.inflate with this as root attaches the layout inside this ConstraintLayout and
        // returns this, so bind finds the children here.
        mViewBind = ViewAnchorVideoFrameLayoutBinding.bind(
            View.inflate(context, R.layout.view_anchor_video_frame_layout, this)
        )

        (mViewBind.anchorBasicInfo.layoutParams as LayoutParams?)?.apply {
            topMargin = ImmersionBar.getStatusBarHeight(mContext)
        }?.also {
            mViewBind.anchorBasicInfo.layoutParams = it
        }

        // The gift animation plays once. The block given to callBackFinish then clears the
        // drawable and hides the player, so a finished gift leaves nothing on screen.
        mViewBind.giftImgSvga.loops = 1
        initView()

        mViewBind.giftImgSvga.callBackFinish {
            mViewBind.giftImgSvga.clearAnimation()
            mViewBind.giftImgSvga.setImageDrawable(null)
            mViewBind.giftImgSvga.visibility = View.GONE
        }

        // One params object is captured here and changed on every keyboard change. The 96dp bottom
        // margin keeps the chat list above the action buttons while the keyboard is closed.
        val dp2px = SizeUtils.dp2px(96f)
        val params = mViewBind.chatMsgView.layoutParams as LayoutParams
        // The context is cast to Activity, so creating this view with a non-Activity context
        // throws. A height above zero is treated as the keyboard being open.
        KeyboardUtils.registerSoftInputChangedListener(context as Activity) { height ->
            if (height > 0) {
                mViewBind.chatInputView.mViewBind.etTextInput.requestFocus()
                mViewBind.chatInputView.visibility = View.VISIBLE
                mViewBind.ivMessageView.visibility = View.GONE
                mViewBind.ivGiftView.visibility = View.GONE
                mViewBind.ivCoinView.visibility = View.GONE
                mViewBind.ivShowVip.visibility = View.GONE
                // With the keyboard open, the chat list drops its bottom margin so it sits
                // directly on the input.
                params.bottomMargin = 0
                mViewBind.chatMsgView.layoutParams = params
                mViewBind.viewInputTop.setOnClickListener(mOnClickListener)
                mViewBind.viewInputTop.visibility = View.VISIBLE
            } else {
                mViewBind.chatInputView.visibility = View.GONE
                mViewBind.ivMessageView.visibility = View.VISIBLE
                // Gift and coin buttons show only with VIP privileges, and the VIP prompt shows
                // only without them; this is the same rule as showVipView.
                mViewBind.ivGiftView.visibility = if (VipHelper.canVipPrivileges()) View.VISIBLE else View.GONE
                mViewBind.ivCoinView.visibility = if (VipHelper.canVipPrivileges()) View.VISIBLE else View.GONE
                mViewBind.ivShowVip.visibility = if (VipHelper.canVipPrivileges()) View.GONE else View.VISIBLE
                params.bottomMargin = dp2px
                mViewBind.chatMsgView.layoutParams = params
                mViewBind.viewInputTop.setOnClickListener(null)
                mViewBind.viewInputTop.visibility = View.GONE
            }
        }
        // The tap-to-dismiss strip starts hidden until the keyboard first opens.
        mViewBind.viewInputTop.visibility = View.GONE
        mViewBind.chatMessageView.setOnItemClickListener { hideInput() }
        mViewBind.chatMessageEndView.setOnClickListener { hideInput() }
        mViewBind.chatInputView.mViewBind.ivSendMessage.setOnClickListener { sendMessage() }
        // The IME send action calls sendMessage. Returning false leaves the default editor-action
        // handling in place.
        mViewBind.chatInputView.mViewBind.etTextInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessage()
            }
            false
        }

        showVipView()
    }

    /**
     * Can be called again after VIP status changes to refresh the three buttons.
     */
    fun showVipView() {
        if (VipHelper.canVipPrivileges()) {
            mViewBind.ivGiftView.visibility = View.VISIBLE
            mViewBind.ivCoinView.visibility = View.VISIBLE
            mViewBind.ivShowVip.visibility = View.GONE
        } else {
            mViewBind.ivGiftView.visibility = View.GONE
            mViewBind.ivCoinView.visibility = View.GONE
            mViewBind.ivShowVip.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing until setUserInfo has stored a peer. The input is cleared right after the send
     * call, without waiting for the result, which arrives later through onMsgSendResult.
     */
    private fun sendMessage() {
        val userInfoBean = mUserInfoBean ?: return
        val text = mViewBind.chatInputView.mViewBind.etTextInput.text ?: return
        val messageText = text.toString()
        SendMessageUtils().setSendListener(this).sendTextMessage(userInfoBean.userId.toString(), messageText)
        mViewBind.chatInputView.mViewBind.etTextInput.setText("")
    }

    override fun onMsgSending(message: MsgItemBean, errorCode: Int) {
        ILog.i("onMsgSending")
    }

    /**
     * Only Gift and UserText results reach the chat list; other types are ignored. For a gift,
     * effectUrl is read from the IM message's remote extension and a task keyed by receiveId is
     * queued to play the animation. The item is added to the list immediately.
     */
    override fun onMsgSendResult(message: MsgItemBean) {
        when (message.type) {
            ImMessageType.Gift -> {
                message.effectUrl = message.getIMMessage()?.remoteExtension?.get("effectUrl")?.toString()
                MsgQueueHelper.addTask(TaskStack(message.receiveId, message) {
                    showGiftAnim(message)
                })
                addItem(message)
            }
            ImMessageType.UserText -> {
                addItem(message)
            }
            else -> {

            }
        }
    }

    private fun setOtherLanguage(lang: String?) {
        mViewBind.chatMessageView.setOtherLanguage(lang)
    }

    /**
     * Appends one item to the chat list; onMsgSendResult uses this for sent messages.
     */
    fun addItem(msgItem: MsgItemBean) {
        mViewBind.chatMessageView.addItem(msgItem)
    }

    fun setListener(listener: OnFrameListener) {
        mListener = listener
    }

    private fun initView() {
        // The empty handler makes the avatar frame clickable, so taps on it are consumed.
        mViewBind.ivHeadFrame.setOnClickListener { }

        mViewBind.ivFollowBtn.setOnClickListener {
            mListener?.onFollowClick()
        }

        mViewBind.ivSettingView.setOnClickListener {
            mListener?.onSettingClick()
        }

        mViewBind.ivCloseView.setOnClickListener {
            mListener?.onCloseClick()
        }

        mViewBind.ivMessageView.setOnClickListener {
            mListener?.onMessageClick()
        }

        mViewBind.ivGiftView.setOnClickListener {
            mListener?.onGiftClick()
        }

        mViewBind.ivCoinView.setOnClickListener {
            mListener?.onCoinClick()
        }

        mViewBind.ivShowVip.setOnClickListener {
            mListener?.onShowVipClick()
        }

        // The intimacy label opens its dialog directly instead of going through mListener.
        mViewBind.tvIntimacy.setOnClickListener {
            IntimacyDialog(mContext).show()
        }
    }

    /**
     * 显示键盘
     */
    fun showInput() {
        KeyboardUtils.showSoftInput(mViewBind.chatInputView)
    }

    /**
     * 隐藏键盘
     */
    fun hideInput() {
        KeyboardUtils.hideSoftInput(mViewBind.chatInputView)
    }


    /**
     * 初始化用户信息
     */
    fun setUserInfo(userInfoBean: UserInfoBean) {
        mUserInfoBean = userInfoBean
        mViewBind.ivAvatar.loadCircleImage(userInfoBean.avatarUrl)
        mViewBind.tvNickName.text = userInfoBean.nickname

        mViewBind.tvIntimacy.bindViewData(userInfoBean.intimacy <= 0) {
            mViewBind.tvIntimacy.text = userInfoBean.intimacy.toString()
        }

        // The follow button is hidden only when isFocusOn() returns 1; any other value shows it.
        mViewBind.ivFollowBtn.visibility = if (userInfoBean.isFocusOn() == 1) View.GONE else View.VISIBLE

        // The peer's language is passed to the chat list.
        setOtherLanguage(userInfoBean.lang)
    }

    /**
     * 通话开始时设置对方头像和昵称
     */
    fun startVideoCall(video: VideoCallParamsBean) {
        mViewBind.ivAvatar.loadCircleImage(video.avatarUrl)
        mViewBind.tvNickName.text = video.nickName
    }

    /**
     * Every path except a successful decode removes the queued task by receiveId: a missing
     * effectUrl, a decoder error, and an exception thrown here such as a malformed URL. On success
     * the decoded entity is set on the player and starts.
     */
    fun showGiftAnim(msgItem: MsgItemBean) {
        if (msgItem.effectUrl != null) {
            try {
                mViewBind.giftImgSvga.visibility = View.VISIBLE
                SVGAParser.shareParser().decodeFromURL(URL(msgItem.effectUrl), object : SVGAParser.ParseCompletion {
                    override fun onError() {
                        MsgQueueHelper.removeTask(msgItem.receiveId)
                        mViewBind.giftImgSvga.visibility = View.GONE
                    }

                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        mViewBind.giftImgSvga.setVideoItem(videoItem)
                        mViewBind.giftImgSvga.startAnimation()
                    }
                })
            } catch (e: Exception) {
                MsgQueueHelper.removeTask(msgItem.receiveId)
                mViewBind.giftImgSvga.visibility = View.GONE
            }
        } else {
            MsgQueueHelper.removeTask(msgItem.receiveId)
        }
    }

    /**
     * 设置通话时长
     */
    fun setCallTime(time: Long) {
        mViewBind.tvCallTime.visibility = View.VISIBLE
        mViewBind.tvCallTime.text = TimeUtils.getDurationConversion(time)
    }

    /**
     * Makes the whole overlay visible once the call connects.
     */
    fun videoConnect() {
        visibility = View.VISIBLE
    }


    private var mSettingData: VideoCallSettingBean? = null

    fun setSettingData(settingBean: VideoCallSettingBean) {
        mSettingData = settingBean
    }


    /**
     * Starts the marquee child; cancelMarqueeView stops it.
     */
    fun startMarqueeView() {
        mViewBind.marqueeView.startMarqueeView()
    }

    fun cancelMarqueeView() {
        mViewBind.marqueeView.cancelMarqueeView()
    }
}
