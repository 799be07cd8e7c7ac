// Stand-in for SVGAPlayer's SVGAImageView: an ImageView that "plays" its SVGAVideoEntity for the
// entity's length times loops, then reports onFinished; nothing is rendered.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private SVGACallback mCallback;
    private int mLoops;

    private final Runnable mFinish = () -> {
        if (mCallback != null) {
            mCallback.onFinished();
        }
    };

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGACallback getCallback() {
        return mCallback;
    }

    public void setCallback(SVGACallback callback) {
        mCallback = callback;
    }

    /** Number of plays; 0 plays forever. */
    public int getLoops() {
        return mLoops;
    }

    public void setLoops(int loops) {
        mLoops = loops;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    /**
     * Only onFinished is ever reported, from a timer, whereas the library also calls onStep for
     * each frame and onRepeat for each loop. An empty entity from the stub parser (0 frames, 15
     * fps) with loops 3 gives 0 * 1000 / 15 * 3 = 0 ms, so onFinished follows on the next
     * main-loop turn.
     */
    public void startAnimation() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof SVGADrawable)) {
            return;
        }
        stopAnimation();
        if (mLoops > 0) {
            SVGAVideoEntity entity = ((SVGADrawable) drawable).getVideoItem();
            long duration = entity.getFrames() * 1000L / Math.max(1, entity.getFPS()) * mLoops;
            mHandler.postDelayed(mFinish, duration);
        }
    }

    public void stopAnimation() {
        mHandler.removeCallbacks(mFinish);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
