/*
 * Shows a scrolling marquee of two fixed tips, each an icon plus a text, and when a countdown
 * timer finishes it hides the marquee and shows the private room view instead. The constructor
 * inflates and binds the layout, then initView fills the marquee adapter once. startMarqueeView
 * shows the views and starts the timer, which is built lazily on first use. cancelMarqueeView
 * passes the same timer to CountDownHelper.cancel, so calling it before any start still builds the
 * timer just to cancel it.
 */
package com.video.videochat.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import com.stx.xmarqueeview.XMarqueeView
import com.stx.xmarqueeview.XMarqueeViewAdapter
import com.video.videochat.R
import com.video.videochat.databinding.ViewMarqueRoomTipsLayoutBinding
import com.video.videochat.utils.CountDownHelper
import com.video.videochat.video.bean.VideoCallMarqueeBean

class MarqueeRoomTipsView:LinearLayout {

    private var mContext:Context? = null

    lateinit var mViewBind: ViewMarqueRoomTipsLayoutBinding

    /**
     * Lazy, so one timer is built on first access and reused by every start and cancel; its
     * onFinish reads mViewBind, which the constructor has already set.
     */
    private val mTimer by lazy {
        CountDownHelper.countDownTimer(20, onFinish = {
            mViewBind.marquee.isVisible = false
            mViewBind.privateRoom.isVisible = true
        })
    }

    constructor(context:Context):this(context,null)
    constructor(context:Context, attr: AttributeSet?):this(context,attr,0)
    constructor(context:Context,attr:AttributeSet?,def:Int):super(context,attr,def){
        mContext = context
        // Inflating with this as root attaches the layout as children of this view, and bind looks
        // the views up in that tree; this must run before initView reads mViewBind.
        mViewBind = ViewMarqueRoomTipsLayoutBinding.bind(View.inflate(context, R.layout.view_marque_room_tips_layout, this))
        initView()
    }

    private fun initView() {
        val list = mutableListOf<VideoCallMarqueeBean>()
        // The list order is the order the marquee shows the items; each bean pairs an image
        // resource with a string resource.
        list.add(VideoCallMarqueeBean(R.mipmap.icon_video_call_private_room,R.string.text_enter_private_room))
        list.add(VideoCallMarqueeBean(R.mipmap.icon_video_call_encypted,R.string.text_end_encrypted))

        mViewBind.marquee.adapter = MarqueeAdapter(list)
    }

    fun startMarqueeView(){
        isVisible = true
        // The marquee is shown again here because a finished timer hides it.
        mViewBind.marquee.isVisible = true
        mTimer.start()
    }

    fun cancelMarqueeView(){
        CountDownHelper.cancel(mTimer)
    }

    class MarqueeAdapter(dataList: MutableList<VideoCallMarqueeBean>):
        XMarqueeViewAdapter<VideoCallMarqueeBean>(dataList) {
        override fun onCreateView(parent: XMarqueeView): View {
            // With a null parent, the layout_ attributes on the item's root view are not applied
            // during inflation.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_video_call_marquee_layout,null)
            return view
        }

        override fun onBindView(parent: View, view: View, position: Int) {
            // mDatas holds the list handed to the base adapter, so position indexes the two tips
            // built in initView.
            view.findViewById<TextView>(R.id.tv_marquee).setText(mDatas[position].textRes)
            view.findViewById<ImageView>(R.id.iv_marquee).setImageResource(mDatas[position].picRes)
        }

    }
}
