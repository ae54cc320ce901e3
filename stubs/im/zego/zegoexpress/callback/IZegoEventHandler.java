// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network.
package im.zego.zegoexpress.callback;

/**
 * Engine event callbacks with empty bodies, so a subclass overrides only the events it handles.
 */
public abstract class IZegoEventHandler {
    public void onDebugError(int errorCode, String funcName, String info) {
    }

    public void onRoomStateUpdate(String roomID, im.zego.zegoexpress.constants.ZegoRoomState state, int errorCode, org.json.JSONObject extendedData) {
    }

    public void onRoomStreamUpdate(String roomID, im.zego.zegoexpress.constants.ZegoUpdateType updateType, java.util.ArrayList<im.zego.zegoexpress.entity.ZegoStream> streamList, org.json.JSONObject extendedData) {
    }

    public void onIMRecvCustomCommand(String roomID, im.zego.zegoexpress.entity.ZegoUser fromUser, String command) {
    }

    public void onNetworkQuality(String userID, im.zego.zegoexpress.constants.ZegoStreamQualityLevel upstreamQuality, im.zego.zegoexpress.constants.ZegoStreamQualityLevel downstreamQuality) {
    }

    public void onPlayerQualityUpdate(String streamID, im.zego.zegoexpress.entity.ZegoPlayStreamQuality quality) {
    }

    public void onPlayerRecvSEI(String streamID, byte[] data) {
    }

    public void onPlayerRenderVideoFirstFrame(String streamID) {
    }

    public void onPlayerStateUpdate(String streamID, im.zego.zegoexpress.constants.ZegoPlayerState state, int errorCode, org.json.JSONObject extendedData) {
    }

    public void onPlayerVideoSizeChanged(String streamID, int width, int height) {
    }

    public void onPlayerStreamEvent(im.zego.zegoexpress.constants.ZegoStreamEvent eventID, String streamID, String extraInfo) {
    }

    public void onPublisherCapturedVideoFirstFrame(im.zego.zegoexpress.constants.ZegoPublishChannel channel) {
    }

    public void onPublisherRelayCDNStateUpdate(String streamID, java.util.ArrayList<im.zego.zegoexpress.entity.ZegoStreamRelayCDNInfo> infoList) {
    }

    public void onPublisherStateUpdate(String streamID, im.zego.zegoexpress.constants.ZegoPublisherState state, int errorCode, org.json.JSONObject extendedData) {
    }

    public void onCapturedSoundLevelInfoUpdate(im.zego.zegoexpress.entity.ZegoSoundLevelInfo soundLevelInfo) {
    }

    public void onRemoteSoundLevelInfoUpdate(java.util.HashMap<String, im.zego.zegoexpress.entity.ZegoSoundLevelInfo> soundLevelInfos) {
    }

    public void onRemoteMicStateUpdate(String streamID, im.zego.zegoexpress.constants.ZegoRemoteDeviceState state) {
    }

    public void onRemoteCameraStateUpdate(String streamID, im.zego.zegoexpress.constants.ZegoRemoteDeviceState state) {
    }

    public void onScreenCaptureExceptionOccurred(im.zego.zegoexpress.constants.ZegoScreenCaptureExceptionType exceptionType) {
    }
}
