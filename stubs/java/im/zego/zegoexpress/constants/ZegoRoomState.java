// Stand-in for the ZEGO Express video-call SDK: value() is the declaration index.
package im.zego.zegoexpress.constants;

public enum ZegoRoomState {
    DISCONNECTED, CONNECTING, CONNECTED;

    public int value() {
        return ordinal();
    }
}
