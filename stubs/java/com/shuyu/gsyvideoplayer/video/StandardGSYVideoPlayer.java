// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: the player view with start / back buttons
// and the touch hooks its subclasses override; used as is, it has no layout of its own.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {

    // No initialisers: init() sets these from the super constructor.
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected View mStartButton;
    protected ImageView mBackButton;
    protected RelativeLayout mThumbImageViewLayout;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mThumbImageViewLayout = findById("thumb");
        // Layouts without these buttons get hidden ones; without a layout they are shown.
        mStartButton = findById("start");
        if (mStartButton == null) {
            mStartButton = addButton(context, android.R.drawable.ic_media_play, Gravity.CENTER);
        }
        mBackButton = findById("back");
        if (mBackButton == null) {
            mBackButton = addButton(context, android.R.drawable.ic_menu_close_clear_cancel, Gravity.TOP | Gravity.START);
        }
        mStartButton.setOnClickListener(v -> clickStart());
    }

    private ImageView addButton(Context context, int icon, int gravity) {
        ImageView button = new ImageView(context);
        button.setImageResource(icon);
        button.setVisibility(getLayoutId() == 0 ? VISIBLE : GONE);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return button;
    }

    private void clickStart() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else {
            startPlayLogic();
        }
    }

    @Override
    public int getLayoutId() {
        // Returns 0, so GSYVideoView.init inflates nothing and addButton shows its buttons; the
        // library's player inflates its standard layout here.
        return 0;
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        GSYVideoManager.instance().initContext(getContext());
        return GSYVideoManager.instance();
    }

    @Override
    protected void releaseVideos() {
        GSYVideoManager.releaseAllVideos();
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    /** The stand-in shows no progress bar or controls, so there are no timers to restart. */
    public void restartTimerTask() {
    }

    protected void touchDoubleUp(MotionEvent e) {
        clickStart();
    }

    /** Which gesture a swipe is: seeking across, volume / brightness along. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // No movement threshold and no split by touch position as in the library: any swipe picks
        // a gesture, so a move of 3 by 3 seeks, and brightness is never chosen.
        mChangePosition = absDeltaX >= absDeltaY;
        mChangeVolume = !mChangePosition;
        mBrightness = false;
    }
}
