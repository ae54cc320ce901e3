// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network.
package im.zego.zegoexpress.entity;

public class ZegoVideoFrameParam {
    public im.zego.zegoexpress.constants.ZegoVideoFrameFormat format = im.zego.zegoexpress.constants.ZegoVideoFrameFormat.UNKNOWN;
    public int[] strides = new int[4];
    public int width;
    public int height;
    public int rotation;
}
