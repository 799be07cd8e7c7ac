// Stand-in for the NetEase IM SDK (NIM): in-memory, see stubs.im.ImServer.
package com.netease.nimlib.sdk.uinfo.model;

public class NimUserInfo {
    private final String account;
    private final String name;
    private final String avatar;

    /**
     * A class with a constructor here, unlike the SDK, where NimUserInfo is an interface.
     */
    public NimUserInfo(String account, String name, String avatar) {
        this.account = account;
        this.name = name;
        this.avatar = avatar;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
