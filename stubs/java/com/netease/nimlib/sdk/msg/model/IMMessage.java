// Stand-in for the NetEase IM SDK (NIM): in-memory, see stubs.im.ImServer.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A P2P message. sessionId is the other party (the receiver of a sent message, the sender of a
 * received one). Built by MessageBuilder, or directly for a message that another account sends
 * (stubs.im.ImInbox.receive).
 */
public class IMMessage {
    private final String uuid = UUID.randomUUID().toString();
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final String fromAccount;
    private final String fromNick;
    private final MsgTypeEnum msgType;
    private final String content;
    private final MsgAttachment attachment;
    private long time = System.currentTimeMillis();
    private MsgStatusEnum status = MsgStatusEnum.sending;
    private Map<String, Object> remoteExtension;
    private Map<String, Object> localExtension;
    private String pushContent;

    /**
     * A public constructor, unlike the SDK, where IMMessage is an interface and messages come from
     * MessageBuilder.
     */
    public IMMessage(String sessionId, SessionTypeEnum sessionType, String fromAccount, String fromNick,
                     MsgTypeEnum msgType, String content, MsgAttachment attachment) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.fromAccount = fromAccount;
        this.fromNick = fromNick;
        this.msgType = msgType;
        this.content = content;
        this.attachment = attachment;
    }

    public String getUuid() {
        return uuid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getFromNick() {
        return fromNick;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public String getContent() {
        return content;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public MsgStatusEnum getStatus() {
        return status;
    }

    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    /**
     * Always false in this stub, whatever the accounts, whereas the SDK reports whether the
     * message met a blacklist.
     */
    public boolean isInBlackList() {
        return false;
    }

    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    /** Stores a copy, as the SDK keeps extensions serialized. */
    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension == null ? null : new HashMap<>(remoteExtension);
    }

    public Map<String, Object> getLocalExtension() {
        return localExtension;
    }

    public void setLocalExtension(Map<String, Object> localExtension) {
        this.localExtension = localExtension == null ? null : new HashMap<>(localExtension);
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }
}
