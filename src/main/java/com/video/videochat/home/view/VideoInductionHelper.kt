/*
 * Acts as the single listener for the floating call view. showNotification attaches and binds the
 * view and starts a timer on the main looper, and the view calls back closeView, videoCall or
 * removeView. mMsgItem holds the invitation while it is shown. closeFloatView clears it together
 * with the timer, so only closeView, which reads it first, reports a decline.
 */
package com.video.videochat.home.view

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.video.videochat.home.CoinVipGiftType
import com.video.videochat.home.activity.CoinVipGiftActivity
import com.video.videochat.home.activity.FakeVideoActivity
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.video.VideoCallScene
import com.video.videochat.video.VideoDialEntry

/**
 * Shows the call invitations the server pushes to draw the user into a call: the full-screen fake
 * video call page and the floating call notification. When the user declines the floating
 * invitation (close button, or no answer within its show time), its anchor id goes to the listener
 * (MainActivity hangs the invitation up with it).
 */
object VideoInductionHelper : IViewListener {
    /**
     * Receives the declined invitation's receiveId; it is not called when the user takes the call.
     */
    private var mListener: ((anchorId: String?) -> Unit)? = null
    private var mMsgItem: MsgItemBean? = null
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * When the show time runs out, the invitation counts as declined, the same as pressing the
     * close button.
     */
    private val mAutoCloseRunnable = Runnable { closeView() }

    fun setListener(listener: ((anchorId: String?) -> Unit)?) {
        mListener = listener
    }

    /**
     * Starts the full-screen page directly; nothing here tracks or times it.
     */
    fun showFakeVideo(activity: Activity, msgItem: MsgItemBean) {
        FakeVideoActivity.startActivity(activity, msgItem)
    }

    /**
     * Places the floating call view over the activity; it closes itself after
     * FloatingView.FLOAT_VIEW_SHOW_TIME seconds. While one is shown, a new invitation is ignored.
     */
    fun showNotification(activity: Activity, msgItem: MsgItemBean, type: Int) {
        if (FloatingView.getView() != null) return
        mMsgItem = msgItem
        FloatingView.attach(activity)
        FloatingView.add(activity, type)
        FloatingView.listener(this)
        FloatingView.getView()?.bindData(activity, msgItem)
        FloatingView.openPage()
        // Dropping any pending timer first leaves only one auto-close per shown view; a show time
        // of 8 seconds posts it 8000 ms later.
        mHandler.removeCallbacks(mAutoCloseRunnable)
        mHandler.postDelayed(mAutoCloseRunnable, FloatingView.FLOAT_VIEW_SHOW_TIME * 1000L)
    }

    /** Takes the floating invitation away, if any, with its closing animation. */
    fun closeFloatView() {
        mHandler.removeCallbacks(mAutoCloseRunnable)
        mMsgItem = null
        FloatingView.closePage()
    }

    fun onCoinShow(activity: Activity, payRefer: String) {
        CoinVipGiftActivity.startActivity(activity, CoinVipGiftType.COIN, payRefer = payRefer)
    }

    fun onVipShow(activity: Activity, payRefer: String) {
        CoinVipGiftActivity.startActivity(activity, CoinVipGiftType.VIP, payRefer = payRefer)
    }

    override fun removeView(activity: Activity) {
        FloatingView.remove(activity)
    }

    /** The user declined the floating invitation. */
    override fun closeView() {
        val msgItem = mMsgItem
        // The message is read before closeFloatView clears it, so a second call, or one after the
        // user took the call, finds null and reports nothing.
        closeFloatView()
        msgItem?.let { mListener?.invoke(it.receiveId) }
    }

    /** The user took the invitation: the floating view closes and the call is dialled. */
    override fun videoCall(activity: Activity, msgItem: MsgItemBean?, payRefer: String) {
        // Clearing first stops the auto-close timer from firing later and reporting a decline for
        // a call that is being dialled.
        closeFloatView()
        msgItem?.let {
            VideoDialEntry.startCall(
                activity,
                VideoDialEntry.getVideoCallModel(it, true),
                { onCoinShow(activity, payRefer) },
                { onVipShow(activity, payRefer) },
                VideoCallScene.SYSTEM_MASS_SENDING,
                true
            )
        }
    }
}
