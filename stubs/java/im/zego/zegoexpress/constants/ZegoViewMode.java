// Stand-in for the ZEGO Express video-call SDK: value() is the declaration index.
package im.zego.zegoexpress.constants;

public enum ZegoViewMode {
    ASPECT_FIT, ASPECT_FILL, SCALE_TO_FILL;

    public int value() {
        return ordinal();
    }
}
