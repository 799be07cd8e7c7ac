// Stand-in for the NetEase IM SDK (NIM): in-memory, see stubs.im.ImServer.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.mixpush.MixPushConfig;

public class SDKOptions {
    public String appKey;
    public boolean disableAwake;
    public String sdkStorageRootPath;
    public boolean preloadAttach;
    public int thumbnailSize;
    public boolean sessionReadAck;
    public boolean animatedImageThumbnailEnabled;
    public boolean asyncInitSDK;
    public boolean reducedIM;
    public boolean checkManifestConfig;
    public boolean enableTeamMsgAck;
    public boolean enableFcs;
    public MixPushConfig mixPushConfig;
    public boolean shouldConsiderRevokedMessageUnreadCount;
    public boolean notifyStickTopSession;
    public StatusBarNotificationConfig statusBarNotificationConfig;
}
