// Stand-in for GSYVideoPlayer's PlayerFactory: remembers the chosen player kernel class
// (the stand-in player decodes nothing, whatever the kernel).
package com.shuyu.gsyvideoplayer.player;

public final class PlayerFactory {

    private static Class<?> sPlayManager;

    private PlayerFactory() {
    }

    public static void setPlayManager(Class<?> playManager) {
        sPlayManager = playManager;
    }
}
