// Stand-in for the ZEGO Express video-call SDK: value() is the declaration index.
package im.zego.zegoexpress.constants;

public enum ZegoScenario {
    GENERAL, STANDARD_VIDEO_CALL;

    public int value() {
        return ordinal();
    }
}
