// Stand-in for the ZEGO Express video-call SDK: value() is the declaration index.
package im.zego.zegoexpress.constants;

public enum ZegoRemoteDeviceState {
    OPEN, DISABLE, MUTE;

    public int value() {
        return ordinal();
    }
}
