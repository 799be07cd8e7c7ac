// Stand-in glue for the IM stand-in (com.netease.nimlib.sdk): the entries through which messages,
// notifications and facts from other accounts (a test, or the backend stand-in) reach the IM store.
package stubs.im;

import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import java.util.List;

public final class ImInbox {
    private ImInbox() {}

    /**
     * A message that another account sent to toAccount: build it as
     * new IMMessage(sender, SessionTypeEnum.P2P, sender, senderNick, type, content, attachment).
     * It is stored (unread unless that session is open); when toAccount is logged in, the
     * receive-message and recent-contact observers hear of it.
     */
    public static void receive(String toAccount, IMMessage message) {
        ImServer.get().deliver(toAccount, message);
    }

    /**
     * A custom notification from another account (sessionId and fromAccount = the sender). Custom
     * notifications are online-only: false (and dropped) unless toAccount is logged in.
     */
    public static boolean receiveCustomNotification(String toAccount, CustomNotification notification) {
        return ImServer.get().deliverCustomNotification(toAccount, notification);
    }

    /** A broadcast to everyone online; false when nobody is logged in. */
    public static boolean receiveBroadcast(BroadcastMessage message) {
        return ImServer.get().deliverBroadcast(message);
    }

    /** The server drops the logged-in account: online-status observers get KICKOUT. */
    public static void kickOut() {
        ImServer.get().kickOut();
    }

    /** The messages owner has in the session with sessionId (oldest first). */
    public static List<IMMessage> history(String owner, String sessionId) {
        return ImServer.get().history(owner, sessionId);
    }

    /** Custom notifications the app sent to accounts other than the logged-in one. */
    public static List<CustomNotification> sentCustomNotifications() {
        return ImServer.get().undelivered();
    }

    public static void putUserInfo(NimUserInfo info) {
        ImServer.get().putUserInfo(info);
    }

    public static void addFriend(String owner, String friend) {
        ImServer.get().addFriend(owner, friend);
    }

    /** Forgets every account, message and observer (between tests). */
    public static void reset() {
        ImServer.reset();
    }
}
