// Stand-in for GSYVideoPlayer's GSYVideoManager: the shared manager of the players that do not
// bring their own.
package com.shuyu.gsyvideoplayer;

import android.view.View;

public class GSYVideoManager extends GSYVideoBaseManager {

    /** View ids of the full-screen and small-window copies of a player. */
    public static final int FULLSCREEN_ID = View.generateViewId();
    public static final int SMALL_ID = View.generateViewId();

    private static GSYVideoManager sInstance;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    public static void releaseAllVideos() {
        instance().releaseMediaPlayer();
    }
}
