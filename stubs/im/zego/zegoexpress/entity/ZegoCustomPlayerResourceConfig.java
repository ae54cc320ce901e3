// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network.
package im.zego.zegoexpress.entity;

public class ZegoCustomPlayerResourceConfig {
    public im.zego.zegoexpress.constants.ZegoResourceType beforePublish = im.zego.zegoexpress.constants.ZegoResourceType.CDN;
    public im.zego.zegoexpress.constants.ZegoResourceType publishing = im.zego.zegoexpress.constants.ZegoResourceType.RTC;
    public im.zego.zegoexpress.constants.ZegoResourceType afterPublish = im.zego.zegoexpress.constants.ZegoResourceType.CDN;
}
