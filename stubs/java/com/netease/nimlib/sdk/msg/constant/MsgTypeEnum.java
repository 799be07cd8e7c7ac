// Stand-in for the NetEase IM SDK (NIM): in-memory, see stubs.im.ImServer.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    /**
     * Only a few of the SDK's message types; others, such as location and file, are absent.
     */
    undef(-1), text(0), image(1), audio(2), video(3), custom(100);

    private final int value;

    MsgTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
