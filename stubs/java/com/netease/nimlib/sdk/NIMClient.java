// Stand-in for the NetEase IM SDK (NIM): in-memory, see stubs.im.ImServer.
package com.netease.nimlib.sdk;

import android.content.Context;
import com.netease.nimlib.sdk.auth.LoginInfo;
import stubs.im.ImServer;

/** Entry point: init (with auto-login) and the services; notification settings are taken and shown nowhere. */
public final class NIMClient {
    private NIMClient() {}

    /**
     * Context and sdkOptions are ignored here, so no option, appKey included, has any effect.
     */
    public static void init(Context context, LoginInfo info, SDKOptions sdkOptions) {
        ImServer.get().start(info);
    }

    public static <T> T getService(Class<T> clazz) {
        return clazz.cast(ImServer.get());
    }

    public static void toggleNotification(boolean on) {
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
    }

    public static void updateStrings(NimStrings nimStrings) {
    }
}
