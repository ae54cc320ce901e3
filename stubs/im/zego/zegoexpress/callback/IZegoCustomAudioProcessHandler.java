// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network.
package im.zego.zegoexpress.callback;

public abstract class IZegoCustomAudioProcessHandler {
    public void onProcessCapturedAudioData(java.nio.ByteBuffer data, int dataLength, im.zego.zegoexpress.entity.ZegoAudioFrameParam param, double timestamp) {
    }
}
