/*
 * Runs every outgoing call through a chain of checks before VideoCallActivity opens, and decides
 * what happens to incoming anchor call messages. An outgoing call goes startCall, then the
 * permission grant, then videoCall for the network, VIP and VPN checks, then launchCall for the
 * balance check. An incoming message goes receiveAnchorCall, then anchorVideoCall, then
 * getVideoCallModel. While mCurrentRecodeId is non-empty, it marks an incoming call as active, and
 * receiveAnchorCall refuses other calls; nothing in this object clears it.
 */
package com.video.videochat.video

import android.Manifest
import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.hjq.permissions.XXPermissions
import com.video.basemodel.util.TimeManager
import com.video.videochat.AppLifecycle
import com.video.videochat.R
import com.video.videochat.constants.UserConfig
import com.video.videochat.constants.VideoNotificationConstant
import com.video.videochat.ext.isAppRunningForeground
import com.video.videochat.home.data.AnchorEntity
import com.video.videochat.home.dialog.PremiumOpenTipDialog
import com.video.videochat.im.InAppMessageEvent
import com.video.videochat.im.SysDismiss
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.util.VipHelper
import com.video.videochat.utils.DeviceUtils
import com.video.videochat.utils.MsgHelper
import com.video.videochat.utils.PermissionInterceptorImpl
import com.video.videochat.utils.ProhibitHelper
import com.video.videochat.utils.ToastUtil
import com.video.videochat.utils.log.PayAliLogHelper
import com.video.videochat.video.activity.VideoCallActivity
import com.video.videochat.video.dialog.VpnTipsDialog
import org.greenrobot.eventbus.EventBus

/**
 * 发起视频通话的各种场景的入口
 */
object VideoDialEntry {
    /**
     * Set to true when an incoming call is accepted; this object never sets it back to false.
     */
    var mVideoCalling: Boolean = false
    /**
     * Record id of the incoming call now being shown; it is set only in anchorVideoCall, and only
     * when it was empty.
     */
    var mCurrentRecodeId: String? = null
    /**
     * Collects the record ids of call messages judged older than 60 seconds; entries may be null.
     */
    val mHangupIdList = mutableListOf<String?>()
    /**
     * Each dialog is kept so that an earlier one is dismissed before a new one replaces it.
     */
    private var mVpnTipsDialog: VpnTipsDialog? = null
    private var mPremiumOpensDialog : PremiumOpenTipDialog? = null

    /**
     * 把主播详情转换成视频对象
     */
    fun getVideoCallModel(anchor: AnchorEntity): VideoCallParamsBean {
        // callPrice is copied here without conversion; videoCall later divides it by 100.
        return VideoCallParamsBean(
            userId = anchor.userId,
            nickName = anchor.nickname,
            avatarUrl = anchor.avatarUrl,
            pictureFrame = "",
            callPrice = anchor.price,
            callOut = true,
        )
    }

    /**
     * 发起视频通话
     * @param videoCallModel 通话数据模型
     * @param scene 视频通话场景
     */
    fun startCall(
        context: Context,
        videoCallModel: VideoCallParamsBean,
        coinBlock: () -> Unit,
        vipBlock : () -> Unit,
        scene: VideoCallScene,
        inducedWindow: Boolean = false
    ) {
        // The value is read and thrown away; only the property access takes place.
        VideoCallHelper.mZegoEngine
        // The call continues only when both camera and microphone are granted.
        XXPermissions.with(context)
            .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            .interceptor(PermissionInterceptorImpl())
            .request { _, allGranted ->
                if (allGranted) {
                    videoCall(videoCallModel,coinBlock,vipBlock, scene, inducedWindow)
                } else {
                    ToastUtil.showToast(R.string.text_permission_request_failed)
                }
            }
    }

    private fun videoCall(
        videoCallModel: VideoCallParamsBean,
        coinBlock: () -> Unit,
        vipBlock: () -> Unit,
        scene: VideoCallScene,
        inducedWindow: Boolean = false
    ) {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showToast(R.string.text_check_network_connection)
            return
        }

        // Integer division with a floor of 50, for example 250 gives 2 and 60 gives 0, which
        // becomes 50. The result is written back into the model that VideoCallActivity receives.
        var nCallPrice = videoCallModel.callPrice / 100
        if (nCallPrice <= 0) {
            nCallPrice = 50
        }
        videoCallModel.callPrice = nCallPrice

        // 非VIP且无免费次数时，提示开通会员
        if(!VipHelper.canVipPrivileges() && UserConfig.freeCallCount == 0){
            // With no current activity, the call is dropped without any message.
            val act = AppLifecycle.activity ?: return
            mPremiumOpensDialog?.dismiss()
            mPremiumOpensDialog = null
            mPremiumOpensDialog = PremiumOpenTipDialog(act){
                vipBlock()
                mPremiumOpensDialog = null
            }
            mPremiumOpensDialog?.show()
            return
        }

        val act = AppLifecycle.activity ?: return
        if (act.isFinishing) return
        // When a VPN is on, the call goes ahead only from the dialog's confirm callback; otherwise
        // it starts at once.
        if (DeviceUtils.isVpnEnabled(act)) {
            mVpnTipsDialog?.dismiss()
            mVpnTipsDialog = null
            mVpnTipsDialog = VpnTipsDialog(act) {
                launchCall(act, videoCallModel, nCallPrice, scene,inducedWindow,coinBlock)
                mVpnTipsDialog = null
            }.also { it.show() }
        } else {
            launchCall(act, videoCallModel, nCallPrice, scene,inducedWindow,coinBlock)
        }
    }

    /**
     * 发起视频通话,真正关键逻辑
     */
    private fun launchCall(
        act: Context,
        videoCallModel: VideoCallParamsBean,
        nCallPrice: Int,
        scene: VideoCallScene,
        inducedWindow: Boolean = false,
        coinBlock: () -> Unit
    ) {
        // Either a free call or enough coins is enough. For example, with 0 free calls, a balance
        // of 40 and a price of 50, coinBlock runs and nothing starts.
        if (!(UserConfig.freeCallCount > 0 || UserConfig.userCoinBalance >= nCallPrice)){
            // 记录埋点
            PayAliLogHelper.setEventSource("coinPage_videoCall")
            // 无免费次数，且金币不足
            coinBlock()
            return
        }

        // 发起呼叫前，隐藏所有应用内弹窗
        EventBus.getDefault().post(InAppMessageEvent(SysDismiss))
        // Dismissing the in-app popups first keeps them from covering the call screen.
        VideoCallActivity.startActivity(act, videoCallModel, scene, inducedWindow)
    }

    fun receiveAnchorCall(context: Context, msgItem: MsgItemBean, scene: VideoCallScene) {
        // From API 29, call messages that arrive in the background are dropped; on older versions
        // they are handled.
        if (Build.VERSION.SDK_INT >= 29 && !context.isAppRunningForeground()) {
            // 应用处于后台时不处理
            return
        }
        val canAnchorVideoCall = ProhibitHelper.canAnchorVideoCall()
        // There are three outcomes: accept when allowed and idle; ignore a message with no record
        // id or a repeat of the current one; otherwise reply busy. A blocked user who is idle also
        // replies busy.
        if (canAnchorVideoCall && mCurrentRecodeId.isNullOrEmpty()) {
            mVideoCalling = true
            anchorVideoCall(context, msgItem, scene)
        } else if (msgItem.recodeId.isNullOrEmpty() || msgItem.recodeId == mCurrentRecodeId) {
            return
        } else {
            MsgHelper.sendVideoMsg(
                msgItem.receiveId, VideoNotificationConstant.BUSY_REFUSE_MSG
            )
        }
    }

    fun anchorVideoCall(
        context: Context, msgItem: MsgItemBean, scene: VideoCallScene
    ) {
        // 消息已超过60秒，视为过期
        if (TimeManager.getServiceTime() - 60 * 1000 >= msgItem.time) {
            mHangupIdList.add(msgItem.recodeId)
        } else {
            // If the call screen is already on top, nothing opens and mCurrentRecodeId stays
            // unchanged.
            if (ActivityUtils.getTopActivity().javaClass.name == VideoCallActivity::class.java.name) {
                return
            }
            if (mCurrentRecodeId.isNullOrEmpty()) {
                mCurrentRecodeId = msgItem.recodeId
                VideoCallActivity.startActivity(
                    context, getVideoCallModel(msgItem, false), scene
                )
            }
        }
    }

    fun getVideoCallModel(msgItem: MsgItemBean, callOut: Boolean): VideoCallParamsBean {
        // Uses the same conversion as videoCall, so a price of 0 or less than 100 becomes 50.
        var nCallPrice = msgItem.price / 100
        if (nCallPrice <= 0) {
            nCallPrice = 50
        }
        val mCallModel = VideoCallParamsBean()
        // The sender of the message, receiveId, becomes the other party of the call.
        mCallModel.userId = msgItem.receiveId
        mCallModel.nickName = msgItem.receiveNickName
        mCallModel.avatarUrl = msgItem.anchorAvatarUrl
        mCallModel.pictureFrame = msgItem.pictureFrame
        mCallModel.callPrice = nCallPrice
        // A null or empty id becomes an empty string, because roomId and recordId cannot be null.
        mCallModel.roomId = if (msgItem.roomId.isNullOrEmpty()) "" else msgItem.roomId!!
        mCallModel.recordId = if (msgItem.recodeId.isNullOrEmpty()) "" else msgItem.recodeId!!
        mCallModel.callOut = callOut
        return mCallModel
    }
}
