// Stand-in for the NetEase IM SDK (NIM): in-memory, see stubs.im.ImServer.
package com.netease.nimlib.sdk;

import android.app.Activity;

public class StatusBarNotificationConfig {
    public Class<? extends Activity> notificationEntrance;
    public boolean notificationFolded;
    public int notificationColor;
    public int notificationSmallIconId;
    public String notificationSound;
    public NotificationFoldStyle notificationFoldStyle;
    public boolean downTimeEnableNotification;
    public int ledARGB;
    public int ledOnMs;
    public int ledOffMs;
    public boolean showBadge;
    public String downTimeBegin;
    public String downTimeEnd;
    public boolean downTimeToggle;
    public boolean ring;
    public boolean vibrate;
    public boolean hideContent;
    public boolean titleOnlyShowAppName;
}
