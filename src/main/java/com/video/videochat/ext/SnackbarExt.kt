/*
 * Shows in-app banners through SnackbarUtils: a touch-driven new-message banner, and gift and
 * queue banners that animate in and out. Each builder starts a transparent snackbar with
 * show(true) and then calls addView and getView, which act on the snackbar just shown, so that
 * order must stay. Each inflates its own layout, pads it below the status bar and fills it from
 * the message data. The message banner lasts LENGTH_LONG. The gift and queue banners are
 * indefinite and end only when snackbarInAnim chains into snackbarOutAnim, which dismisses them.
 */
package com.video.videochat.ext

import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.blankj.utilcode.util.SnackbarUtils
import com.google.android.material.snackbar.Snackbar
import com.gyf.immersionbar.ImmersionBar
import com.video.videochat.R
import com.video.videochat.constants.AppConstant
import com.video.videochat.im.activity.ChatMessageActivity
import com.video.videochat.im.bean.MsgItemBean
import com.video.videochat.utils.ImageLoader
import com.video.videochat.view.pagegridlayout.ILog
import kotlin.math.abs

/**
 * 新消息通知
 */
fun messageSnackBar(context: Context, view: View, nick:String, content: String, avatarUrl:String, anchorId:String) {

    // Full-size params make the inflated layout fill the snackbar's content area.
    val params: ViewGroup.LayoutParams =
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    SnackbarUtils.with(view)
        .setBgColor(Color.TRANSPARENT)
        .setDuration(SnackbarUtils.LENGTH_LONG)
        .show(true)
        .also {
            SnackbarUtils.addView(R.layout.snackbar_message, params)
            val view: View? = SnackbarUtils.getView()
            // Top padding equal to the status bar height keeps the banner text out from under the
            // status bar.
            view!!.setPadding(0, ImmersionBar.getStatusBarHeight(context), 0, 0)
            // Press coordinates live in the closure so the release branch can measure the whole
            // gesture.
            var mXLocation = 0f
            var mYLocation = 0f
            view.setOnTouchListener { v, event ->
                when(event.action){
                    MotionEvent.ACTION_DOWN -> {
                        mXLocation = event.x
                        mYLocation = event.y
                    }
                    MotionEvent.ACTION_UP -> {
                        // moveX is an absolute distance. moveY is signed: it is positive only when
                        // the release y is smaller than the press y, in the view's own
                        // coordinates.
                        val moveX: Int = abs(mXLocation - event.x).toInt()
                        val moveY: Int = (mYLocation - event.y).toInt()
                        // Example: press y 120, release y 40 and x drift 10 give moveY 80 over
                        // moveX 10; if 80 also exceeds the edge slop, the banner is only
                        // dismissed. Any other release, a plain tap included, opens
                        // ChatMessageActivity for anchorId and then dismisses.
                        if (moveY > moveX && moveY > ViewConfiguration.get(context).scaledEdgeSlop) {
                            mYLocation = 0f
                            mXLocation = 0f
                            SnackbarUtils.dismiss()
                        } else {
                            ChatMessageActivity.startActivity(context, anchorId)
                            SnackbarUtils.dismiss()
                        }
                    }
                }
                // Returning true for every event, ACTION_DOWN included, is what keeps the matching
                // ACTION_UP coming to this listener.
                return@setOnTouchListener true
            }
            view.rotation = 180f
            if (view != null) {
                // The NOTICE_ID sender gets a localized title, a hidden reply label and a fixed
                // icon in place of the nick and avatar.
                if(anchorId == AppConstant.NOTICE_ID){
                    view.findViewById<TextView>(R.id.tv_nick_name).text = context.getString(R.string.text_notification)
                }else {
                    view.findViewById<TextView>(R.id.tv_nick_name).text = nick
                }
                view.findViewById<TextView>(R.id.tv_content).text = content
                view.findViewById<TextView>(R.id.tv_reply).visibility =
                    if (anchorId == AppConstant.NOTICE_ID) View.GONE else View.VISIBLE
                // A disabled view does not get its OnTouchListener called during framework touch
                // dispatch, so a notice banner neither opens a chat nor reacts to swipes.
                view.isEnabled = anchorId != AppConstant.NOTICE_ID
                if (anchorId == AppConstant.NOTICE_ID) {
                    view.findViewById<ImageView>(R.id.iv_avatar).setImageResource(R.mipmap.ic_notification_icon)
                }else {
                    view.findViewById<ImageView>(R.id.iv_avatar).let {
                        ImageLoader.circleImageUrl(it, avatarUrl, 0)
                    }
                }
            }else{
                SnackbarUtils.dismiss()
            }
        }
}


/**
 * 礼物通知
 */
fun onGiftSnackBar(context: Context, view: View, bean: MsgItemBean) {
    val params: ViewGroup.LayoutParams =
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    // The indefinite duration leaves closing entirely to the enter/exit animation chain started
    // below.
    val snackbar = SnackbarUtils.with(view)
        .setBgColor(Color.TRANSPARENT)
        .setDuration(SnackbarUtils.LENGTH_INDEFINITE)
        .show(true)
    SnackbarUtils.addView(R.layout.snackbar_gift, params)
    val mView: View? = SnackbarUtils.getView()
    mView!!.setPadding(0, ImmersionBar.getStatusBarHeight(context), 0, 0)
    // The animation runs on the snackbar's root view, so the whole banner, padding included, moves
    // together.
    snackbarInAnim(snackbar, mView)
    mView.rotation = 180f
    mView.findViewById<TextView>(R.id.tv_user_nick).text = bean.senderNickName
    mView.findViewById<TextView>(R.id.tv_anchor_nick).text = bean.receiveNickName
    ImageLoader.circleImageUrl(mView.findViewById(R.id.iv_user_avatar), bean.senderAvatarUrl, 0)
    ImageLoader.circleImageUrl(mView.findViewById(R.id.iv_anchor_avatar), bean.receiveAvatarUrl, 0)
    // The gift image is loaded from picUrl and the anchor avatar from receiveAvatarUrl, as the
    // bean fields are used here.
    ImageLoader.imageUrl(mView.findViewById(R.id.iv_gift), bean.picUrl, 0)
}

/***
 * 要排队的通知
 */
fun onRankingSnackBar(context: Context, view: View, bean: MsgItemBean) {
    val params: ViewGroup.LayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    val snackbar = SnackbarUtils.with(view)
        .setBgColor(Color.TRANSPARENT)
        .setDuration(SnackbarUtils.LENGTH_INDEFINITE)
        .show(true)
    SnackbarUtils.addView(R.layout.snackbar_rank, params)
    val mView: View? = SnackbarUtils.getView()
    mView!!.setPadding(0, ImmersionBar.getStatusBarHeight(context), 0, 0)
    snackbarInAnim(snackbar, mView)
    mView.rotation = 180f
    // A queue banner shows only the sender, placed in the anchor nick and avatar views of its
    // layout.
    mView.findViewById<TextView>(R.id.tv_anchor_nick).text = bean.senderNickName
    ImageLoader.circleImageUrl(mView.findViewById(R.id.iv_anchor_avatar), bean.senderAvatarUrl, 0)
}

/***
 * 进行动画
 */
private fun snackbarInAnim(pSnackbar: Snackbar, pView: View) {
    // The exit animation starts as soon as this enter animation ends, with no pause between them.
    // The banner's visible time is therefore the combined length of the two animation resources.
    val anim = AnimationUtils.loadAnimation(pView.context, R.anim.right_anim_in)
    anim.interpolator = FastOutSlowInInterpolator()

    //监听动画变化
    anim.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationEnd(pAnimation: Animation) {
            //滑入动画完成开始滑出动画
            snackbarOutAnim(pSnackbar, pView)
        }

        override fun onAnimationStart(animation: Animation) {
            ILog.i("onAnimationStart")
        }

        override fun onAnimationRepeat(animation: Animation) {
            ILog.i("onAnimationRepeat")
        }
    })
    pView.startAnimation(anim)
}

private fun snackbarOutAnim(pSnackbar: Snackbar, pView: View) {
    val anim = AnimationUtils.loadAnimation(pView.context, R.anim.left_anim_out)
    anim.interpolator = FastOutSlowInInterpolator()
    //监听动画变化
    anim.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationEnd(pAnimation: Animation) {
            // This is the only point where indefinite gift and queue banners are hidden and
            // dismissed.
            pView.visibility = View.GONE
            pSnackbar.dismiss()
        }

        override fun onAnimationStart(animation: Animation) {
            ILog.i("onAnimationStart")
        }

        override fun onAnimationRepeat(animation: Animation) {
            ILog.i("onAnimationRepeat")
        }
    })
    pView.startAnimation(anim)
}
