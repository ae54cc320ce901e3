// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network.
package im.zego.zegoexpress.entity;

public class ZegoAudioFrameParam {
    public im.zego.zegoexpress.constants.ZegoAudioSampleRate sampleRate = im.zego.zegoexpress.constants.ZegoAudioSampleRate.ZEGO_AUDIO_SAMPLE_RATE_48K;
    public im.zego.zegoexpress.constants.ZegoAudioChannel channel = im.zego.zegoexpress.constants.ZegoAudioChannel.MONO;
}
