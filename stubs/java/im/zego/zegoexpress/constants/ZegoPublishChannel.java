// Stand-in for the ZEGO Express video-call SDK: value() is the declaration index.
package im.zego.zegoexpress.constants;

public enum ZegoPublishChannel {
    MAIN, AUX;

    public int value() {
        return ordinal();
    }
}
