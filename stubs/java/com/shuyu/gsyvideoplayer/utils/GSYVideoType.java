// Stand-in for GSYVideoPlayer's GSYVideoType: the global video scale type (nothing is rendered).
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {
    public static final int SCREEN_TYPE_FULL = 4;

    private static int sShowType;

    private GSYVideoType() {
    }

    public static void setShowType(int type) {
        sShowType = type;
    }
}
