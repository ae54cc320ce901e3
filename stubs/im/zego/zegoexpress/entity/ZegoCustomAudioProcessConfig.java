// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network.
package im.zego.zegoexpress.entity;

public class ZegoCustomAudioProcessConfig {
    public im.zego.zegoexpress.constants.ZegoAudioSampleRate sampleRate = im.zego.zegoexpress.constants.ZegoAudioSampleRate.ZEGO_AUDIO_SAMPLE_RATE_UNKNOWN;
    public im.zego.zegoexpress.constants.ZegoAudioChannel channel = im.zego.zegoexpress.constants.ZegoAudioChannel.UNKNOWN;
    public int samples;
}
