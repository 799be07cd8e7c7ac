// Stand-in for the NetEase IM SDK (NIM): in-memory, see stubs.im.ImServer.
package com.netease.nimlib.sdk.msg.model;

public class CustomNotificationConfig {
    public boolean enablePush = true;
    public boolean enableUnreadCount = true;
}
