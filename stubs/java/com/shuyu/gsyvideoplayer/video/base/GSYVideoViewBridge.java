// Stand-in for GSYVideoPlayer's GSYVideoViewBridge: what a player view asks of its manager.
package com.shuyu.gsyvideoplayer.video.base;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

public interface GSYVideoViewBridge {
    void prepare(String url, boolean looping);

    void start();

    void pause();

    boolean isPlaying();

    void releaseMediaPlayer();

    GSYMediaPlayerListener listener();

    void setListener(GSYMediaPlayerListener listener);
}
