// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network.
package im.zego.zegoexpress.callback;

public abstract class IZegoDataRecordEventHandler {
    public void onCapturedDataRecordStateUpdate(im.zego.zegoexpress.constants.ZegoDataRecordState state, int errorCode, im.zego.zegoexpress.entity.ZegoDataRecordConfig config, im.zego.zegoexpress.constants.ZegoPublishChannel channel) {
    }

    public void onCapturedDataRecordProgressUpdate(long duration, long currentFileSize, im.zego.zegoexpress.entity.ZegoDataRecordConfig config, im.zego.zegoexpress.constants.ZegoPublishChannel channel) {
    }
}
