// Stand-in for the NetEase IM SDK (NIM): in-memory, see stubs.im.ImServer.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import java.util.Map;

/** A conversation as last seen: its latest message and its unread count. */
public class RecentContact {
    private final String contactId;
    private final IMMessage last;
    private final int unreadCount;

    /**
     * A class here, built from a contact id, the latest message and a count, whereas the SDK's
     * RecentContact is an interface.
     */
    public RecentContact(String contactId, IMMessage last, int unreadCount) {
        this.contactId = contactId;
        this.last = last;
        this.unreadCount = unreadCount;
    }

    public String getContactId() {
        return contactId;
    }

    public String getFromAccount() {
        return last.getFromAccount();
    }

    public String getFromNick() {
        return last.getFromNick();
    }

    public String getContent() {
        return last.getContent();
    }

    public MsgTypeEnum getMsgType() {
        return last.getMsgType();
    }

    public long getTime() {
        return last.getTime();
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    /** The latest message's remote extension. */
    public Map<String, Object> getExtension() {
        return last.getRemoteExtension();
    }
}
