// Stand-in for the ZEGO Express video-call SDK: value() is the declaration index.
package im.zego.zegoexpress.constants;

public enum ZegoPublisherState {
    NO_PUBLISH, PUBLISH_REQUESTING, PUBLISHING;

    public int value() {
        return ordinal();
    }
}
