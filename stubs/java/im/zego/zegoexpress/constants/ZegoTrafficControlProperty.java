// Stand-in for the ZEGO Express video-call SDK: value() is the declaration index.
package im.zego.zegoexpress.constants;

public enum ZegoTrafficControlProperty {
    BASIC, ADAPTIVE_FPS, ADAPTIVE_RESOLUTION;

    public int value() {
        return ordinal();
    }
}
