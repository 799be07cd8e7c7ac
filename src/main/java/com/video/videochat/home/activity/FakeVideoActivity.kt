/*
 * Shows a full-screen incoming-video-call screen for one message: the caller's avatar sits behind
 * a muted, looping video, while a ripple and a repeating shake animate the answer button.
 * startActivity stores the MsgItemBean as a Serializable extra, and initData reads it back.
 * initData either fills the view from the message or finishes at once if the extra is missing.
 * Answering asks for camera and microphone permissions, then dials through VideoDialEntry with the
 * FAKE_VIDEO scene. @Subscribe handlers refetch user and product data after an IapResult, and
 * close the screen on dismiss messages; a SysDismiss also sets mVideoCallClose, which onDestroy
 * reads.
 */
package com.video.videochat.home.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView.CURRENT_STATE_PLAYING
import com.video.basemodel.base.viewmodel.BaseViewModel
import com.video.basemodel.ext.IapResult
import com.video.basemodel.ext.parseState
import com.video.basemodel.ext.util.toJson
import com.video.videochat.R
import com.video.videochat.base.BaseActivity
import com.video.videochat.constants.AppConfigData
import com.video.videochat.constants.CoinRefer
import com.video.videochat.databinding.ActivityFakeVideoLayoutBinding
import com.video.videochat.ext.loadImage
import com.video.videochat.ext.notDestroy
import com.video.videochat.ext.saveInfo
import com.video.videochat.ext.shake
import com.video.videochat.home.view.VideoInductionHelper
import com.video.videochat.home.viewmodel.PersonalInfoDetailViewModel
import com.video.videochat.im.FakeVideoDismiss
import com.video.videochat.im.InAppMessageEvent
import com.video.videochat.im.SysDismiss
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.user.vm.IapOrderViewModel
import com.video.videochat.utils.PermissionInterceptorImpl
import com.video.videochat.video.VideoCallScene
import com.video.videochat.video.VideoDialEntry
import org.greenrobot.eventbus.Subscribe
import java.io.Serializable

class FakeVideoActivity : BaseActivity<BaseViewModel, ActivityFakeVideoLayoutBinding>() {
    private val mPersonalInfoDetailViewModel: PersonalInfoDetailViewModel by viewModels()
    private val mIapOrderViewModel: IapOrderViewModel by viewModels()
    private var mMsgData: MsgItemBean? = null
    private var mShake: ObjectAnimator? = null

    /**
     * Mutes the shared GSYVideoManager as soon as the clip is prepared, so the preview never plays
     * with sound; it is created lazily on its first use in startVideoCall.
     */
    private val mVideoCallBackListener: GSYSampleCallBack by lazy {
        object : GSYSampleCallBack() {
            override fun onPrepared(url: String?, vararg objects: Any?) {
                GSYVideoManager.instance().setNeedMute(true)
            }
        }
    }
    /**
     * Hides the avatar background only when the player reports the playing state, so the avatar
     * covers the screen until video frames are actually showing.
     */
    private val mVideoPlayListener: GSYStateUiListener by lazy {
        GSYStateUiListener { state ->
            if (state == CURRENT_STATE_PLAYING) {
                mViewBind.ivVideoConnectBg.visibility = View.GONE
            }
        }
    }

    companion object {
        private const val MESSAGE_DATA = "message_data"

        /**
         * The message is cast to Serializable here, so a MsgItemBean that did not implement it
         * would throw ClassCastException at this line rather than in the new activity.
         */
        fun startActivity(
            context: Context, msg: MsgItemBean
        ) {
            val intent = Intent(context, FakeVideoActivity::class.java)
            intent.putExtra(MESSAGE_DATA, msg as Serializable)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 不使用转场动画
        overridePendingTransition(0, 0)
    }

    override fun finish() {
        super.finish()
        // 不使用转场动画
        overridePendingTransition(0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).apply {
            autoDarkModeEnable(true)
            fullScreen(true)
            init()
        }
        // Hanging up only finishes the activity; releasing the player, handling the float view and
        // stopping animations all happen in onDestroy.
        mViewBind.ivCallVideoHangUp.setOnClickListener {
            finish()
        }
        // The answer listener is attached only if notDestroy(mActivity) passes when initView runs.
        if (notDestroy(mActivity)) {
            mViewBind.ivCallVideoAnswer.setOnClickListener {
                // Permissions are requested on every tap; videoCall runs only when both are
                // granted and mMsgData is non-null, so a denial leaves the screen as it is.
                XXPermissions.with(mActivity)
                    .permission(
                        Permission.CAMERA, Permission.RECORD_AUDIO
                    ).interceptor(PermissionInterceptorImpl())
                    .request { _, allGranted ->
                        if (allGranted) {
                            mMsgData?.let {
                                videoCall(it)
                            }
                        }
                    }
            }
        }
        // Both animations start in initView whether or not message data exists, and initData may
        // then finish the activity straight away.
        startWaveAnim()
        startCallAnim()
    }


    override fun initData() {
        // API 33 and later use the typed overload, while older versions cast the untyped result;
        // either way a missing extra gives null.
        mMsgData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                MESSAGE_DATA, MsgItemBean::class.java
            )
        } else {
            intent.getSerializableExtra(MESSAGE_DATA) as MsgItemBean?
        }
        // A missing message finishes the activity, but the observers below are still registered
        // afterwards.
        mMsgData?.let {
            startVideoCall(it)
        } ?: run {
            finish()
        }


        // These observers receive the results of the refetches that onMessageEvent triggers after
        // a payment result.
        mPersonalInfoDetailViewModel.mMineInfoBeanResult.observe(this) {
            parseState(it, { result ->
                saveInfo(result)
            })
        }
        // This result is used directly, without parseState, and the coin and VIP lists are stored
        // separately as JSON.
        mIapOrderViewModel.coinVipProductListResult.observe(this) { allGoods ->
            allGoods.apply {
                //设置所有VIP 金币产品数据
                AppConfigData.setCoinPayGoodsList(coinProductList.toJson())
                Log.i("GoogleBillingService2", coinProductList.toJson())
                AppConfigData.setVipPayGoodsList(vipProductList.toJson())
            }
        }
        mIapOrderViewModel.allProductListResult.observe(this) {
            parseState(it, { goodsResBean ->
                //设置所有 订阅 VIP 金币产品ID
                AppConfigData.setAllPayGoodsList(goodsResBean.toJson())
            })
        }
    }
    /**
     * Each IapResult fires three requests, and their results arrive through the observers
     * registered in initData.
     */
    @Subscribe()
    fun onMessageEvent(event: IapResult) {
        //支付结果返回后，重新拉取用户信息和产品列表
        mPersonalInfoDetailViewModel.getCurrentUserInfo(true)
        mIapOrderViewModel.getProductList()
        mIapOrderViewModel.getAllProductList()
    }
    @Subscribe()
    fun onInAppMessage(event: InAppMessageEvent) {
        // Any other message type is ignored and the screen stays open.
        when (event.msg) {
            is FakeVideoDismiss -> {
                finish()
            }
            is SysDismiss -> {
                // The flag is set before finish so that onDestroy, which runs later, sees it and
                // skips closeFloatView.
                mVideoCallClose = true
                finish()
            }
            else -> {}
        }
    }

    //为 true 时销毁页面不关闭悬浮窗
    private var mVideoCallClose: Boolean = false
    /**
     * Passes the coin and VIP blocks as callbacks that open VideoInductionHelper screens with
     * CoinRefer.JUMP_MAKE_CALL_2.
     */
    fun videoCall(msgItem: MsgItemBean) {
        VideoDialEntry.startCall(
            mActivity,
            VideoDialEntry.getVideoCallModel(msgItem, true),
            coinBlock = {
                VideoInductionHelper.onCoinShow(mActivity, CoinRefer.JUMP_MAKE_CALL_2)
            },
            vipBlock = {
                VideoInductionHelper.onVipShow(mActivity, CoinRefer.JUMP_MAKE_CALL_2)
            },
            VideoCallScene.FAKE_VIDEO,
            true
        )
    }


    /*****************************************UI*****************************************/

    private fun startVideoCall(msg: MsgItemBean) {
        // The avatar loads first and stays visible until mVideoPlayListener hides it.
        mViewBind.ivVideoConnectBg.loadImage(msg.anchorAvatarUrl, 0)
        msg.receiveNickName?.let {
            mViewBind.tvAnchorName.text = it
        }
        // Without a videoUrl no playback is set up, so the avatar stays visible for the whole
        // screen.
        msg.videoUrl?.let { videoUrl ->
            mViewBind.videoPlayer.apply {
                setUp(videoUrl, false, null)
                isLooping = true
                clipToOutline = true
                // The full-screen show type is set through a static call on GSYVideoType, not on
                // this player instance.
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL)
                setGSYStateUiListener(mVideoPlayListener)
                setVideoAllCallBack(mVideoCallBackListener)
                startPlayLogic()
            }
        }
    }

    //拨打电话动画
    private fun startCallAnim() {
        // Listeners on any earlier animator are cleared before its reference is replaced.
        mShake?.removeAllListeners()
        mShake = mViewBind.ivCallVideoAnswer.shake(duration = 1400L)
        mShake?.apply {
            // The shake repeats indefinitely until cancelAnim cancels it from onDestroy.
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
    }

    //开始Ripple动画
    private fun startWaveAnim() {
        mViewBind.waveView.setDuration(5000)
        // Each ripple grows from 32dp to 60dp over 5000 ms, filled with color_26DB99.
        mViewBind.waveView.setInitialRadius(SizeUtils.dp2px(32f).toFloat())
        mViewBind.waveView.setStyle(Paint.Style.FILL)
        mViewBind.waveView.setColor(
            ContextCompat.getColor(
                mActivity, R.color.color_26DB99
            )
        )
        mViewBind.waveView.setMaxRadius(SizeUtils.dp2px(60f).toFloat())
        mViewBind.waveView.setInterpolator(LinearOutSlowInInterpolator())
        mViewBind.waveView.start()
    }


    /*****************************************ACTIVITY LIFE*****************************************/

    override fun onDestroy() {
        super.onDestroy()
        // The player is released first; the float view is then closed unless a SysDismiss set
        // mVideoCallClose.
        mViewBind.videoPlayer.release()
        if (!mVideoCallClose) {
            VideoInductionHelper.closeFloatView()
        }
        // removeView runs whatever the value of mVideoCallClose.
        VideoInductionHelper.removeView(mActivity)
        cancelAnim()
    }

    /**
     * Stops the wave view and cancels the infinite shake; mShake may be null, so it is accessed
     * with a safe call.
     */
    fun cancelAnim() {
        mViewBind.waveView.stop()
        mShake?.apply {
            removeAllListeners()
            cancel()
        }
    }

    /**
     * Returns false; immersive bars are configured directly with ImmersionBar in initView.
     */
    override fun immersionEnabled(): Boolean {
        return false
    }

    override fun registerEvent(): Boolean {
        return true
    }
}
