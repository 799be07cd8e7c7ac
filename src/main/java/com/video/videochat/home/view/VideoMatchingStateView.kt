/*
 * Overlays the matching screen with a looping loading animation, an error panel with a retry
 * button, or nothing. setState is the only method here that changes which panel is shown, and it
 * also starts or pauses the animation.
 */
package com.video.videochat.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.video.videochat.R
import com.video.videochat.databinding.ViewVideoMatchingStateViewBinding

class VideoMatchingStateView : ConstraintLayout {

    /**
     * NONE hides the whole view without touching the child panels, so the next LOADING or ERROR
     * call sets them again.
     */
    enum class PageState{
        LOADING,        //加载
        ERROR,          //错误
        NONE            //隐藏
    }

    private var mContext : Context? = null
    private lateinit var mViewBind: ViewVideoMatchingStateViewBinding
    /**
     * Assigning this field directly changes no views; only setState keeps it in step with what is
     * shown.
     */
    var mPageState = PageState.LOADING//当前页面状态
    private var mRetryCallback : (()->Unit)? = null

    /**
     * Only this constructor inflates the layout. The two shorter ones delegate to it, so the
     * binding exists however the view is built.
     */
    constructor(context: Context , attr: AttributeSet?, def: Int) : super(context, attr, def){
        mContext = context
        mViewBind = ViewVideoMatchingStateViewBinding.bind(
            inflate(context, R.layout.view_video_matching_state_view, this)
        )
        // Nothing happens on a retry tap until setRetryCallback has been called.
        mViewBind.tvRetry.setOnClickListener {
            //重试点击事件
            mRetryCallback?.invoke()
        }
    }

    constructor(context: Context) : this(context,null)

    constructor(context: Context , attr : AttributeSet?) : this(context,attr,0)

    /**
     * 设置回调
     */
    fun setRetryCallback(callback : ()->Unit){
        mRetryCallback = callback
    }

    fun setState(state : PageState){
        mPageState = state
        when(state){
            PageState.LOADING ->{
                mViewBind.videoMatchingLoading.visibility = View.VISIBLE
                mViewBind.videoMatchingError.visibility = View.GONE
                // The path is set again and play is called on every LOADING call, including a
                // return from ERROR, where the animation was paused.
                mViewBind.pagLoading.setPath("assets://video_matching_loading_heart.pag")

                mViewBind.pagLoading.setRepeatCount(-1)
                mViewBind.pagLoading.play()
                visibility = View.VISIBLE
            }
            PageState.ERROR -> {
                mViewBind.videoMatchingLoading.visibility = View.GONE
                mViewBind.videoMatchingError.visibility = View.VISIBLE

                mViewBind.pagLoading.pause()
                visibility = View.VISIBLE
            }
            PageState.NONE -> {
                mViewBind.pagLoading.pause()
                visibility = View.GONE
            }
        }
    }

}
