// Stand-in for GSYVideoPlayer's GSYVideoBaseManager: one media "player" (URL, looping, playing,
// mute) and the player view bound to it; no media is decoded.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

public class GSYVideoBaseManager implements GSYVideoViewBridge {

    protected Context context;
    private String mUrl;
    private boolean mPlaying;
    private boolean mNeedMute;
    private GSYMediaPlayerListener mListener;

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void prepare(String url, boolean looping) {
        mUrl = url;
        mPlaying = false;
    }

    @Override
    public void start() {
        mPlaying = mUrl != null;
    }

    @Override
    public void pause() {
        mPlaying = false;
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    /** Drops the media and returns the bound player view to its normal state. */
    @Override
    public void releaseMediaPlayer() {
        GSYMediaPlayerListener listener = mListener;
        mListener = null;
        mUrl = null;
        mPlaying = false;
        if (listener != null) {
            listener.onCompletion();
        }
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return mListener;
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        mListener = listener;
    }

    public boolean isNeedMute() {
        return mNeedMute;
    }

    public void setNeedMute(boolean needMute) {
        mNeedMute = needMute;
    }
}
