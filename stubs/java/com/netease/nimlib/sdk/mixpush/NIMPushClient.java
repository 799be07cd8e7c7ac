// Stand-in for the NetEase IM SDK (NIM): in-memory, see stubs.im.ImServer.
package com.netease.nimlib.sdk.mixpush;

/** No push service exists here, so the handler is never called. */
public final class NIMPushClient {
    private NIMPushClient() {}

    public static void registerMixPushMessageHandler(MixPushMessageHandler messageHandler) {
    }
}
