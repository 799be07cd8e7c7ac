// Stand-in for the NetEase IM server behind the NIM SDK stand-in (com.netease.nimlib.sdk): one
// in-memory store per account, in this JVM only; callbacks and observers run on the main Looper.
package stubs.im;

import android.os.Handler;
import android.os.Looper;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.misc.MiscService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import stubs.registry.ImAccounts;

public final class ImServer implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve,
        FriendService, MiscService, UserService {
    private static ImServer instance = new ImServer();

    /** What one account has: its sessions (keyed by the other party), latest message and unread count per session, friends. */
    private static final class Box {
        final Map<String, List<IMMessage>> sessions = new HashMap<>();
        final Map<String, IMMessage> recent = new HashMap<>();
        final Map<String, Integer> unread = new HashMap<>();
        final Set<String> friends = new LinkedHashSet<>();
    }

    private final Map<String, Box> boxes = new HashMap<>();
    private final Map<String, NimUserInfo> users = new HashMap<>();
    private final List<CustomNotification> undelivered = new ArrayList<>();
    private final List<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<CustomNotification>> customObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<BroadcastMessage>> broadcastObservers = new CopyOnWriteArrayList<>();
    private Handler handler;
    private String account;
    private StatusCode status = StatusCode.UNLOGIN;
    private String chatting = MSG_CHATTING_ACCOUNT_NONE;

    private ImServer() {}

    public static synchronized ImServer get() {
        return instance;
    }

    static synchronized void reset() {
        instance = new ImServer();
    }

    /** The logged-in account, or null. */
    public synchronized String account() {
        return account;
    }

    /**
     * NIMClient.init, i.e. a new app process: nobody is logged in and nothing observes; with a
     * LoginInfo it logs in at once when the pair is valid, else the status is PWD_ERROR. Stored
     * messages stay (they are the server's).
     */
    public synchronized void start(LoginInfo info) {
        for (List<?> observers : Arrays.asList(statusObservers, receiveObservers, recentObservers, customObservers, broadcastObservers)) {
            observers.clear();
        }
        handler = null;
        account = null;
        status = StatusCode.UNLOGIN;
        chatting = MSG_CHATTING_ACCOUNT_NONE;
        if (info == null) {
            return;
        }
        if (ImAccounts.isValid(info.getAccount(), info.getToken())) {
            account = info.getAccount();
            setStatus(StatusCode.LOGINED);
        } else {
            setStatus(StatusCode.PWD_ERROR);
        }
    }

    // ---- AuthService / AuthServiceObserver

    @Override
    public synchronized AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || !ImAccounts.isValid(info.getAccount(), info.getToken())) {
            return done(302, null);
        }
        account = info.getAccount();
        chatting = MSG_CHATTING_ACCOUNT_NONE;
        setStatus(StatusCode.LOGINED);
        return done(200, info);
    }

    @Override
    public synchronized void logout() {
        account = null;
        chatting = MSG_CHATTING_ACCOUNT_NONE;
        setStatus(StatusCode.UNLOGIN);
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        observe(statusObservers, observer, register);
    }

    // ---- MsgService

    @Override
    public synchronized InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        if (message == null) {
            return done(414, null);
        }
        if (!online()) {
            message.setStatus(MsgStatusEnum.fail);
            return done(1000, null);
        }
        message.setStatus(MsgStatusEnum.success);
        message.setTime(System.currentTimeMillis());
        String sessionId = message.getSessionId();
        Box box = box(account);
        store(box, sessionId, message, false);
        fire(recentObservers, Collections.singletonList(contact(box, sessionId)));
        if (sessionId != null && !sessionId.equals(account)) {
            IMMessage copy = new IMMessage(account, message.getSessionType(), account, message.getFromNick(),
                    message.getMsgType(), message.getContent(), message.getAttachment());
            copy.setRemoteExtension(message.getRemoteExtension());
            copy.setPushContent(message.getPushContent());
            deliver(sessionId, copy);
        }
        return done(200, null);
    }

    @Override
    public synchronized InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        if (notification == null) {
            return done(414, null);
        }
        notification.setFromAccount(account);
        notification.setTime(System.currentTimeMillis());
        // Only a notification to the sender's own account reaches observers here. One to any other
        // account is just kept for ImInbox.sentCustomNotifications and never reaches that account,
        // unlike the real server, yet it still reports 200 while online.
        if (online() && account.equals(notification.getSessionId())) {
            fire(customObservers, notification);
        } else {
            undelivered.add(notification);
        }
        return done(online() ? 200 : 1000, null);
    }

    /** Nothing to write: the store keeps the very message objects it hands out, changes included. */
    @Override
    public void updateIMMessage(IMMessage message) {
    }

    @Override
    public synchronized InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                                             int limit, boolean ascending) {
        if (anchor == null) {
            return done(414, null);
        }
        List<IMMessage> list = mine().sessions.getOrDefault(anchor.getSessionId(), Collections.emptyList());
        int index = indexOf(list, anchor.getUuid());
        int end = index;
        if (index < 0) {
            end = 0;
            while (end < list.size() && list.get(end).getTime() <= anchor.getTime()) {
                end++;
            }
        }
        return done(200, new ArrayList<>(list.subList(Math.max(0, end - limit), end)));
    }

    @Override
    public synchronized IMMessage queryLastMessage(String account, SessionTypeEnum sessionType) {
        List<IMMessage> list = mine().sessions.get(account);
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return queryRecentContacts(Integer.MAX_VALUE);
    }

    @Override
    public synchronized InvocationFuture<List<RecentContact>> queryRecentContacts(int limit) {
        Box box = mine();
        List<RecentContact> contacts = new ArrayList<>();
        for (String sessionId : box.recent.keySet()) {
            contacts.add(contact(box, sessionId));
        }
        contacts.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        return done(200, new ArrayList<>(contacts.subList(0, Math.min(limit, contacts.size()))));
    }

    @Override
    public synchronized void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chatting = account == null ? MSG_CHATTING_ACCOUNT_NONE : account;
        clearUnreadCount(chatting, sessionType);
    }

    @Override
    public synchronized int getTotalUnreadCount() {
        int total = 0;
        for (int count : mine().unread.values()) {
            total += count;
        }
        return total;
    }

    @Override
    public synchronized void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        Box box = mine();
        if (box.unread.remove(account) != null && box.recent.containsKey(account)) {
            fire(recentObservers, Collections.singletonList(contact(box, account)));
        }
    }

    @Override
    public synchronized void deleteRecentContact2(String account, SessionTypeEnum sessionType) {
        Box box = mine();
        box.recent.remove(account);
        box.unread.remove(account);
    }

    @Override
    public synchronized void clearServerHistory(String account, SessionTypeEnum sessionType, boolean sync) {
        mine().sessions.remove(account);
    }

    @Override
    public synchronized void deleteChattingHistory(IMMessage message) {
        if (message == null) {
            return;
        }
        Box box = mine();
        String sessionId = message.getSessionId();
        List<IMMessage> list = box.sessions.get(sessionId);
        int index = list == null ? -1 : indexOf(list, message.getUuid());
        if (index < 0) {
            return;
        }
        list.remove(index);
        IMMessage last = box.recent.get(sessionId);
        if (last != null && last.getUuid().equals(message.getUuid())) {
            if (list.isEmpty()) {
                box.recent.remove(sessionId);
            } else {
                box.recent.put(sessionId, list.get(list.size() - 1));
            }
        }
    }

    // ---- MsgServiceObserve

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe(receiveObservers, observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        observe(recentObservers, observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        observe(customObservers, observer, register);
    }

    @Override
    public void observeBroadcastMessage(Observer<BroadcastMessage> observer, boolean register) {
        observe(broadcastObservers, observer, register);
    }

    // ---- FriendService / MiscService / UserService

    @Override
    public synchronized List<String> getFriendAccounts() {
        return new ArrayList<>(mine().friends);
    }

    @Override
    public InvocationFuture<Long> getServerTime() {
        // Returns this device's clock, whereas the SDK asks the server for its time.
        return done(200, System.currentTimeMillis());
    }

    @Override
    public synchronized NimUserInfo getUserInfo(String account) {
        return users.get(account);
    }

    @Override
    public synchronized InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> found = new ArrayList<>();
        for (String one : accounts) {
            if (users.containsKey(one)) {
                found.add(users.get(one));
            }
        }
        return done(200, found);
    }

    // ---- entries for ImInbox (messages, notifications and facts that come from elsewhere)

    /** Stores a message for owner; observers hear of it when owner is the logged-in account. */
    synchronized void deliver(String owner, IMMessage message) {
        message.setStatus(MsgStatusEnum.success);
        message.setTime(System.currentTimeMillis());
        boolean live = online() && owner.equals(account);
        String sessionId = message.getSessionId();
        Box box = box(owner);
        store(box, sessionId, message, !(live && chatting.equals(sessionId)));
        if (live) {
            fire(receiveObservers, Collections.singletonList(message));
            fire(recentObservers, Collections.singletonList(contact(box, sessionId)));
        }
    }

    synchronized boolean deliverCustomNotification(String owner, CustomNotification notification) {
        if (!online() || !owner.equals(account)) {
            return false;
        }
        if (notification.getTime() == 0) {
            notification.setTime(System.currentTimeMillis());
        }
        fire(customObservers, notification);
        return true;
    }

    synchronized boolean deliverBroadcast(BroadcastMessage message) {
        if (online()) {
            fire(broadcastObservers, message);
        }
        return online();
    }

    synchronized void kickOut() {
        if (account != null) {
            account = null;
            setStatus(StatusCode.KICKOUT);
        }
    }

    synchronized List<IMMessage> history(String owner, String sessionId) {
        return new ArrayList<>(box(owner).sessions.getOrDefault(sessionId, Collections.emptyList()));
    }

    synchronized List<CustomNotification> undelivered() {
        return new ArrayList<>(undelivered);
    }

    synchronized void putUserInfo(NimUserInfo info) {
        users.put(info.getAccount(), info);
    }

    synchronized void addFriend(String owner, String friend) {
        box(owner).friends.add(friend);
    }

    // ---- helpers

    private boolean online() {
        return account != null && status == StatusCode.LOGINED;
    }

    private Box box(String owner) {
        return boxes.computeIfAbsent(owner, key -> new Box());
    }

    /** The logged-in account's store; an empty one when nobody is logged in. */
    private Box mine() {
        return account == null ? new Box() : box(account);
    }

    private static void store(Box box, String sessionId, IMMessage message, boolean unread) {
        List<IMMessage> list = box.sessions.computeIfAbsent(sessionId, key -> new ArrayList<>());
        int index = indexOf(list, message.getUuid());
        if (index >= 0) {
            list.remove(index);
        }
        list.add(message);
        box.recent.put(sessionId, message);
        if (unread) {
            box.unread.merge(sessionId, 1, Integer::sum);
        }
    }

    private static RecentContact contact(Box box, String sessionId) {
        return new RecentContact(sessionId, box.recent.get(sessionId), box.unread.getOrDefault(sessionId, 0));
    }

    private static int indexOf(List<IMMessage> list, String uuid) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUuid().equals(uuid)) {
                return i;
            }
        }
        return -1;
    }

    private void setStatus(StatusCode code) {
        status = code;
        fire(statusObservers, code);
    }

    private static <T> void observe(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (!register) {
            observers.remove(observer);
        } else if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /** Each observer registered now hears of the event on the main Looper, unless it unregisters first. */
    private <T> void fire(List<Observer<T>> observers, T event) {
        for (Observer<T> observer : observers) {
            post(() -> {
                if (observers.contains(observer)) {
                    observer.onEvent(event);
                }
            });
        }
    }

    private synchronized void post(Runnable runnable) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(runnable);
    }

    private <T> AbortableFuture<T> done(int code, T value) {
        return new AbortableFuture<T>() {
            @Override
            public void setCallback(RequestCallback<T> callback) {
                if (callback != null) {
                    post(() -> {
                        if (code == 200) {
                            callback.onSuccess(value);
                        } else {
                            callback.onFailed(code);
                        }
                    });
                }
            }

            @Override
            public boolean abort() {
                // Every call here has already finished when its future is returned, so unlike the
                // SDK nothing can be aborted.
                return false;
            }
        };
    }
}
