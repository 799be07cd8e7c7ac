// Stand-in for the ZEGO Express video-call SDK: value() is the declaration index.
package im.zego.zegoexpress.constants;

public enum ZegoTrafficControlMinVideoBitrateMode {
    NO_VIDEO, ULTRA_LOW_FPS;

    public int value() {
        return ordinal();
    }
}
