// Stand-in for the ZEGO Express video-call SDK.
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;

public class ZegoPlayStreamQuality {
    public double videoRecvFPS;
    public double videoBreakRate;
    public double audioRecvFPS;
    public double audioKBPS;
    public double audioBreakRate;
    public double mos;
    public int rtt;
    public double packetLostRate;
    public int peerToPeerDelay;
    public double peerToPeerPacketLostRate;
    public ZegoStreamQualityLevel level = ZegoStreamQualityLevel.UNKNOWN;
}
