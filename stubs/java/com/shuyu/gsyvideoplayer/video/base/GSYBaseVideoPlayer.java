// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer: full-screen and small-window copies of a
// player, added to the Activity's content view.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public abstract class GSYBaseVideoPlayer extends GSYVideoView {

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected int getFullId() {
        return GSYVideoManager.FULLSCREEN_ID;
    }

    protected int getSmallId() {
        return GSYVideoManager.SMALL_ID;
    }

    /**
     * actionBar and statusBar are ignored here, whereas the library hides the bars they name
     * before showing the full-screen player.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        int match = LayoutParams.MATCH_PARENT;
        return showCopy(context, getFullId(), new LayoutParams(match, match));
    }

    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        int wrap = LayoutParams.WRAP_CONTENT;
        LayoutParams params = size == null ? new LayoutParams(wrap, wrap) : new LayoutParams(size.x, size.y);
        params.gravity = Gravity.BOTTOM | Gravity.END;
        return showCopy(getContext(), getSmallId(), params);
    }

    /** Removes the full-screen copy; false when there is none. */
    protected boolean backFromFull(Context context) {
        ViewGroup content = contentView(context);
        View full = content == null ? null : content.findViewById(getFullId());
        if (full == null) {
            return false;
        }
        content.removeView(full);
        return true;
    }

    /** A new player of this same class, with this one's state, shown over the content view. */
    private GSYBaseVideoPlayer showCopy(Context context, int id, LayoutParams params) {
        ViewGroup content = contentView(context);
        if (content == null) {
            return null;
        }
        View old = content.findViewById(id);
        if (old != null) {
            content.removeView(old);
        }
        GSYBaseVideoPlayer copy;
        try {
            copy = getClass().getConstructor(Context.class).newInstance(content.getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a (Context) constructor", e);
        }
        copy.setId(id);
        copy.mUrl = mUrl;
        copy.mTitle = mTitle;
        copy.mLooping = mLooping;
        copy.mPlayPosition = mPlayPosition;
        copy.mPlayTag = mPlayTag;
        copy.mVideoAllCallBack = mVideoAllCallBack;
        copy.mGSYStateUiListener = mGSYStateUiListener;
        copy.mCurrentState = mCurrentState;
        GSYVideoViewBridge manager = getGSYVideoManager();
        if (manager.listener() == this) {
            manager.setListener(copy);
        }
        content.addView(copy, params);
        return copy;
    }

    private static ViewGroup contentView(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? ((Activity) context).findViewById(android.R.id.content) : null;
    }
}
