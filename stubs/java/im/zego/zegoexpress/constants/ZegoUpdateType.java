// Stand-in for the ZEGO Express video-call SDK: value() is the declaration index.
package im.zego.zegoexpress.constants;

public enum ZegoUpdateType {
    ADD, DELETE;

    public int value() {
        return ordinal();
    }
}
