// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network.
package im.zego.zegoexpress.entity;

public class ZegoPlayerConfig {
    public im.zego.zegoexpress.constants.ZegoStreamResourceMode resourceMode = im.zego.zegoexpress.constants.ZegoStreamResourceMode.DEFAULT;
    public ZegoCDNConfig cdnConfig;
    public String roomID;
    public ZegoCustomPlayerResourceConfig customResourceConfig;
}
