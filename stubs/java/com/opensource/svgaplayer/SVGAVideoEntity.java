// Stand-in for SVGAPlayer's SVGAVideoEntity: a parsed animation; the stand-in parser only makes
// empty ones (no frames).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    private final int mFrames;
    private final int mFps;

    SVGAVideoEntity(int frames, int fps) {
        mFrames = frames;
        mFps = fps;
    }

    public int getFrames() {
        return mFrames;
    }

    public int getFPS() {
        return mFps;
    }
}
