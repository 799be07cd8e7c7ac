// Stand-in for the NetEase IM SDK (NIM): in-memory, see stubs.im.ImServer.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import java.util.List;

public interface MsgService {
    String MSG_CHATTING_ACCOUNT_NONE = "";

    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    InvocationFuture<Void> sendCustomNotification(CustomNotification notification);

    void updateIMMessage(IMMessage message);

    /** Up to limit messages of the anchor's session older than the anchor (QUERY_OLD), oldest first. */
    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean ascending);

    IMMessage queryLastMessage(String account, SessionTypeEnum sessionType);

    InvocationFuture<List<RecentContact>> queryRecentContacts();

    InvocationFuture<List<RecentContact>> queryRecentContacts(int limit);

    /** Messages of this session don't count as unread while it is set (MSG_CHATTING_ACCOUNT_NONE clears it). */
    void setChattingAccount(String account, SessionTypeEnum sessionType);

    int getTotalUnreadCount();

    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    void deleteRecentContact2(String account, SessionTypeEnum sessionType);

    void clearServerHistory(String account, SessionTypeEnum sessionType, boolean sync);

    void deleteChattingHistory(IMMessage message);
}
