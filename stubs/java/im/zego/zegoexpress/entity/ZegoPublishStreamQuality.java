// Stand-in for the ZEGO Express video-call SDK.
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;

public class ZegoPublishStreamQuality {
    public double videoCaptureFPS;
    public double videoEncodeFPS;
    public double videoSendFPS;
    public double videoKBPS;
    public double audioCaptureFPS;
    public double audioSendFPS;
    public double audioKBPS;
    public int rtt;
    public double packetLostRate;
    public ZegoStreamQualityLevel level = ZegoStreamQualityLevel.UNKNOWN;
}
