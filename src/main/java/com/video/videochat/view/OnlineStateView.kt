/*
 * Shows a user's presence (offline, busy, online or live) as an icon, with an optional label,
 * inside a rounded linear layout. The init block reads a display type and a background type from
 * XML attributes once, inflates the layout and resolves the colors and gray drawable. setUserState
 * then reuses all of these and rewrites visibility, icon, text and colors on every call. mType
 * decides between the labelled variant and the icon-only variant. mBackType decides whether
 * non-live states sit on a gray backdrop or on a transparent one.
 */
package com.video.videochat.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.video.videochat.R
import com.video.videochat.databinding.OnlineStateViewLayoutBinding

import net.csdn.roundview.RoundLinearLayout

class OnlineStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,defStyleAttr: Int = 0) : RoundLinearLayout(context,attrs,defStyleAttr) {

    var mContext :Context
    /**
     * Compared only with ONLINE_ALL in setUserState, so any value other than ONLINE_ALL takes the
     * icon-only branch there.
     */
    var mType = ONLINE_ALL
    private var mBackType :Int
    var mViewBind: OnlineStateViewLayoutBinding

    private val grayBGColor : Drawable

    private val whiteColor :Int
    private val grayColor :Int
    private val blackColor : Int


    init {
        mContext = context
        mBackType = onBackShow
        // Without XML attributes the view keeps the labelled type and the gray-backdrop background
        // type set above.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.OnlineState)
            // styleable indices: 1 = display type, 0 = background type
            mType = typedArray.getInt(1, ONLINE_ALL)
            mBackType = typedArray.getInt(0, onBackShow)
            typedArray.recycle()
        }
        mViewBind = OnlineStateViewLayoutBinding.bind(
            View.inflate(
            context, R.layout.online_state_view_layout, this))

        // Loaded once and assigned as the container background on each non-live call in backdrop
        // mode, so those calls all share this one Drawable.
        grayBGColor = resources.getDrawable(R.drawable.shape_8_63000000)
        whiteColor = ContextCompat.getColor(context,R.color.white)
        grayColor = ContextCompat.getColor(context,R.color.C9C9C9)
        blackColor = ContextCompat.getColor(context,R.color.color_8a000000)


        // The icon-only type strips the container's padding, background, corner radius and label
        // once here; setUserState never restores them.
        if (ONLY_ICON == mType){
            mViewBind.stateLayout.setPadding(0,0,0,0)
            mViewBind.stateLayout.setPadding(0,0,0,0)
            mViewBind.stateLayout.setBackgroundResource(R.color.transparent)
            mViewBind.stateLayout.setRadius(0f)
            mViewBind.tvStateText.visibility = View.GONE
        }
    }


    /**
     * Each call resets the live badge and icon visibility, so switching between live and non-live
     * leaves nothing stale. A non-live value outside 0..2, such as 5, still toggles visibility and
     * the background but matches no when branch, so the icon and label keep what the previous call
     * set.
     */
    fun setUserState(state: Int){
        if (ONLINE_ALL == mType){
            if (ONLINE_STATE_LIVE == state){
                // In the labelled type, the live state uses this gradient background and white
                // text whatever mBackType says.
                mViewBind.stateLayout.setBackgroundResource(R.drawable.shape_ff6ebc_e54068)
                mViewBind.liveStateLayout.visibility = View.VISIBLE
                mViewBind.ivOnlineState.visibility = View.GONE
                mViewBind.tvStateText.setText(R.string.text_live)
                mViewBind.tvStateText.setTextColor(whiteColor)
            }else{
                mViewBind.liveStateLayout.visibility = View.GONE
                mViewBind.ivOnlineState.visibility = View.VISIBLE
                // Any background type other than onBackShow (0) gives a transparent container with
                // dark text; 0 gives the shared gray drawable with white text.
                if (onBackShow != mBackType){
                    mViewBind.stateLayout.setBackgroundResource(R.color.transparent)
                    mViewBind.tvStateText.setTextColor(blackColor)
                }else{
                    mViewBind.stateLayout.background = grayBGColor
                    mViewBind.tvStateText.setTextColor(whiteColor)
                }
                // Runs after the color choice above, so offline overrides the text color with gray
                // in both background modes, while busy and online keep the color chosen there.
                when(state){
                    ONLINE_STATE_OFFLINE -> {
                        mViewBind.tvStateText.setTextColor(grayColor)
                        mViewBind.ivOnlineState.setImageResource(R.mipmap.icon_live_state_offline)
                        mViewBind.tvStateText.setText(R.string.text_offline)

                    }
                    ONLINE_STATE_BUSY -> {
                        mViewBind.ivOnlineState.setImageResource(R.mipmap.icon_live_state_busy)
                        mViewBind.tvStateText.setText(R.string.text_busy)
                    }
                    ONLINE_STATE_ONLINE -> {
                        mViewBind.ivOnlineState.setImageResource(R.mipmap.icon_live_state_online)
                        mViewBind.tvStateText.setText(R.string.text_online)
                    }
                }
            }
        }else{
            // Only the icon or the live badge changes on this path. The label and container
            // background are left as they were, and the live badge gets its own background instead
            // of the container.
            if (ONLINE_STATE_LIVE == state){
                mViewBind.liveStateLayout.visibility = View.VISIBLE
                mViewBind.liveStateLayout.setBackgroundResource(R.drawable.shape_live_state_live_bg)
                mViewBind.ivOnlineState.visibility = View.GONE
            }else{
                mViewBind.liveStateLayout.visibility = View.GONE
                mViewBind.ivOnlineState.visibility = View.VISIBLE
                when(state){
                    ONLINE_STATE_OFFLINE -> {
                        mViewBind.ivOnlineState.setImageResource(R.mipmap.icon_live_state_offline_no_title)
                    }
                    ONLINE_STATE_BUSY -> {
                        mViewBind.ivOnlineState.setImageResource(R.mipmap.icon_live_state_busy_no_title)
                    }
                    ONLINE_STATE_ONLINE -> {
                        mViewBind.ivOnlineState.setImageResource(R.mipmap.icon_live_state_online_no_title)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * onBackShow is compared with mBackType, ONLINE_ALL and ONLY_ICON with mType, and the
         * ONLINE_STATE_ values with the setUserState argument. The groups reuse the same numbers,
         * so a constant from one group must not be passed where another is expected.
         */
        const val onBackShow = 0
        const val ONLINE_ALL = 1
        const val ONLY_ICON = 2
        const val ONLINE_STATE_OFFLINE = 0
        const val ONLINE_STATE_BUSY = 1
        const val ONLINE_STATE_ONLINE = 2
        const val ONLINE_STATE_LIVE = 3
    }


}
