// Stand-in for the ZEGO Express video-call SDK: value() is the declaration index.
package im.zego.zegoexpress.constants;

public enum ZegoStreamQualityLevel {
    EXCELLENT, GOOD, MEDIUM, BAD, DIE, UNKNOWN;

    public int value() {
        return ordinal();
    }
}
