// Stand-in for the ZEGO Express video-call SDK: value() is the declaration index.
package im.zego.zegoexpress.constants;

public enum ZegoPlayerState {
    NO_PLAY, PLAY_REQUESTING, PLAYING;

    public int value() {
        return ordinal();
    }
}
