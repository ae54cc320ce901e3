// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network.
package im.zego.zegoexpress.callback;

public abstract class IZegoCustomVideoCaptureHandler {
    public void onStart(im.zego.zegoexpress.constants.ZegoPublishChannel channel) {
    }

    public void onStop(im.zego.zegoexpress.constants.ZegoPublishChannel channel) {
    }
}
