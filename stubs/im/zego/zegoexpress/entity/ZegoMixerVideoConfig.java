// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network.
package im.zego.zegoexpress.entity;

public class ZegoMixerVideoConfig {
    public int width = 360;
    public int height = 640;
    public int fps = 15;
    public int bitrate = 600;
}
