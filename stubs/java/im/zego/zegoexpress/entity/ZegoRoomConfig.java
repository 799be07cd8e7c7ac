// Stand-in for the ZEGO Express video-call SDK.
package im.zego.zegoexpress.entity;

public class ZegoRoomConfig {
    public boolean isUserStatusNotify;
}
