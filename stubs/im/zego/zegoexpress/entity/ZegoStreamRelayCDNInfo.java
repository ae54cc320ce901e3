// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network.
package im.zego.zegoexpress.entity;

public class ZegoStreamRelayCDNInfo {
    public String url;
    public int state;
    public int updateReason;
    public long stateTime;
}
