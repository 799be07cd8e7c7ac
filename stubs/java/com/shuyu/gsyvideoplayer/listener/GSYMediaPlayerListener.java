// Stand-in for GSYVideoPlayer's GSYMediaPlayerListener: how a manager reaches the player view
// bound to it.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Only two of the library's callbacks; it also has onError, onSeekComplete and others.
 */
public interface GSYMediaPlayerListener {
    void onPrepared();

    void onCompletion();
}
