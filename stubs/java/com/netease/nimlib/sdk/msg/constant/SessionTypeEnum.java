// Stand-in for the NetEase IM SDK (NIM): in-memory, see stubs.im.ImServer.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    /**
     * Only None and P2P; the SDK also has Team and other kinds.
     */
    None, P2P
}
