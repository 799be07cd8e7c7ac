// Stand-in for the NetEase IM SDK (NIM): in-memory, see stubs.im.ImServer.
package com.netease.nimlib.sdk.msg.model;

public class BroadcastMessage {
    private final String fromAccount;
    private final String content;

    public BroadcastMessage(String fromAccount, String content) {
        this.fromAccount = fromAccount;
        this.content = content;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getContent() {
        return content;
    }
}
