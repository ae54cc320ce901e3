// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network.
package im.zego.zegoexpress.entity;

public class ZegoVideoConfig {
    public int captureWidth = 360;
    public int captureHeight = 640;
    public int encodeWidth = 360;
    public int encodeHeight = 640;
    public int fps = 15;
    public int bitrate = 600;

    public ZegoVideoConfig() {
    }

    public ZegoVideoConfig(int width, int height) {
        this.captureWidth = width;
        this.captureHeight = height;
        this.encodeWidth = width;
        this.encodeHeight = height;
    }
}
