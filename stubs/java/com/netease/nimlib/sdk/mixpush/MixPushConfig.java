// Stand-in for the NetEase IM SDK (NIM): in-memory, see stubs.im.ImServer.
package com.netease.nimlib.sdk.mixpush;

public class MixPushConfig {
    public String fcmCertificateName;
}
