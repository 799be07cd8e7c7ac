// Stand-in for GSYVideoPlayer's VideoAllCallBack: playback events reported to the app.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Only two of the library's callbacks, which also include onAutoComplete and onEnterFullscreen.
 */
public interface VideoAllCallBack {
    void onStartPrepared(String url, Object... objects);

    void onPrepared(String url, Object... objects);
}
