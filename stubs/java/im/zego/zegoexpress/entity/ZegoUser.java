// Stand-in for the ZEGO Express video-call SDK.
package im.zego.zegoexpress.entity;

public class ZegoUser {
    public String userID;

    public ZegoUser(String userID) {
        this.userID = userID;
    }
}
