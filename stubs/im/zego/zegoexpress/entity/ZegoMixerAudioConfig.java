// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network.
package im.zego.zegoexpress.entity;

public class ZegoMixerAudioConfig {
    public int bitrate = 48;
    public im.zego.zegoexpress.constants.ZegoAudioChannel channel = im.zego.zegoexpress.constants.ZegoAudioChannel.MONO;
    public im.zego.zegoexpress.constants.ZegoAudioCodecID codecID = im.zego.zegoexpress.constants.ZegoAudioCodecID.DEFAULT;
}
