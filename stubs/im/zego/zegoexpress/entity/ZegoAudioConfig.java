// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network.
package im.zego.zegoexpress.entity;

public class ZegoAudioConfig {
    public int bitrate = 48;
    public im.zego.zegoexpress.constants.ZegoAudioChannel channel = im.zego.zegoexpress.constants.ZegoAudioChannel.MONO;
    public im.zego.zegoexpress.constants.ZegoAudioCodecID codecID = im.zego.zegoexpress.constants.ZegoAudioCodecID.DEFAULT;

    public ZegoAudioConfig() {
    }

    public ZegoAudioConfig(im.zego.zegoexpress.constants.ZegoAudioConfigPreset preset) {
        if (preset == im.zego.zegoexpress.constants.ZegoAudioConfigPreset.HIGH_QUALITY_STEREO
                || preset == im.zego.zegoexpress.constants.ZegoAudioConfigPreset.STANDARD_QUALITY_STEREO) {
            channel = im.zego.zegoexpress.constants.ZegoAudioChannel.STEREO;
        }
        bitrate = preset == im.zego.zegoexpress.constants.ZegoAudioConfigPreset.BASIC_QUALITY ? 16 : 48;
    }
}
