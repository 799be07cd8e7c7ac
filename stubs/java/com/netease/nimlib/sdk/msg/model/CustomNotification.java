// Stand-in for the NetEase IM SDK (NIM): in-memory, see stubs.im.ImServer.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/** sessionId is the other party: the receiver when sending, the sender when received. */
public class CustomNotification {
    private String sessionId;
    private SessionTypeEnum sessionType;
    private String fromAccount;
    private String content;
    private long time;
    private boolean sendToOnlineUserOnly = true;
    private CustomNotificationConfig config;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isSendToOnlineUserOnly() {
        return sendToOnlineUserOnly;
    }

    public void setSendToOnlineUserOnly(boolean sendToOnlineUserOnly) {
        this.sendToOnlineUserOnly = sendToOnlineUserOnly;
    }

    public CustomNotificationConfig getConfig() {
        return config;
    }

    public void setConfig(CustomNotificationConfig config) {
        this.config = config;
    }
}
