// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network.
package im.zego.zegoexpress.entity;

public class ZegoPlayStreamQuality {
    public im.zego.zegoexpress.constants.ZegoStreamQualityLevel level = im.zego.zegoexpress.constants.ZegoStreamQualityLevel.UNKNOWN;
    public double videoKBPS;
    public double audioKBPS;
    public int peerToPeerDelay;
    public double peerToPeerPacketLostRate;
    public int rtt;
}
