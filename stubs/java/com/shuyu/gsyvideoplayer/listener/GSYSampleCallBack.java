// Stand-in for GSYVideoPlayer's GSYSampleCallBack: a VideoAllCallBack with empty bodies.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onStartPrepared(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
    }
}
