// Stand-in for the ZEGO Express video-call SDK: value() is the declaration index.
package im.zego.zegoexpress.constants;

public enum ZegoRoomStateChangedReason {
    LOGINING, LOGINED, LOGIN_FAILED, LOGOUT;

    public int value() {
        return ordinal();
    }
}
