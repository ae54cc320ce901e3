// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls. It keeps the
// engine's settings and its rooms but sends and plays nothing; every operation that has a callback
// reports success (error code 0) at once.
package im.zego.zegoexpress;

import android.app.Application;
import im.zego.zegoexpress.callback.IZegoCustomAudioProcessHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler;
import im.zego.zegoexpress.callback.IZegoDataRecordEventHandler;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoMixerStartCallback;
import im.zego.zegoexpress.callback.IZegoMixerStopCallback;
import im.zego.zegoexpress.callback.IZegoPublisherUpdateCdnUrlCallback;
import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;
import im.zego.zegoexpress.callback.IZegoRoomLogoutCallback;
import im.zego.zegoexpress.callback.IZegoUploadLogResultCallback;
import im.zego.zegoexpress.constants.*;
import im.zego.zegoexpress.entity.*;
import java.nio.ByteBuffer;
import java.util.LinkedHashSet;
import java.util.Set;
import org.json.JSONObject;

public class ZegoExpressEngine {
    private static ZegoExpressEngine engine;
    private static ZegoRoomMode roomMode = ZegoRoomMode.SINGLE_ROOM;
    private static ZegoEngineConfig engineConfig;
    private static ZegoLogConfig logConfig;

    /**
     * The handler is kept but never called, so none of the room, stream, player or device events
     * that the Express SDK delivers through it (such as room state updates after loginRoom) reach
     * the app in this stub.
     */
    private final IZegoEventHandler eventHandler;
    private final Set<String> rooms = new LinkedHashSet<>();
    private ZegoAudioConfig audioConfig = new ZegoAudioConfig();
    private ZegoVideoConfig videoConfig = new ZegoVideoConfig();
    private ZegoAudioRoute audioRouteType = ZegoAudioRoute.SPEAKER;
    private boolean microphoneMuted;
    private float cameraZoomFactor = 1.0f;

    private ZegoExpressEngine(IZegoEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /**
     * In this stub appID, appSign, isTestEnv, scenario and application are ignored, while the SDK
     * uses them to authenticate and set up the engine.
     */
    public static ZegoExpressEngine createEngine(long appID, String appSign, boolean isTestEnv, ZegoScenario scenario,
                                                 Application application, IZegoEventHandler eventHandler) {
        if (engine == null) {
            engine = new ZegoExpressEngine(eventHandler);
        }
        return engine;
    }

    public static ZegoExpressEngine getEngine() {
        return engine;
    }

    /**
     * In this stub the callback is ignored and nothing passed here is ever called, while the SDK
     * invokes its destroy completion callback once the engine has been released.
     */
    public static void destroyEngine(Object callback) {
        engine = null;
    }

    /**
     * In this stub this is a fixed string, where the SDK returns its real version number.
     */
    public static String getVersion() {
        return "stand-in";
    }

    public static void setRoomMode(ZegoRoomMode mode) {
        roomMode = mode;
    }

    public static void setEngineConfig(ZegoEngineConfig config) {
        engineConfig = config;
    }

    public static void setLogConfig(ZegoLogConfig config) {
        logConfig = config;
    }

    // Rooms

    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config, IZegoRoomLoginCallback callback) {
        if (roomMode == ZegoRoomMode.SINGLE_ROOM) {
            rooms.clear();
        }
        rooms.add(roomID);
        if (callback != null) callback.onRoomLoginResult(0, new JSONObject());
    }

    public void logoutRoom(String roomID, IZegoRoomLogoutCallback callback) {
        rooms.remove(roomID);
        if (callback != null) callback.onRoomLogoutResult(0, new JSONObject());
    }

    public void logoutRoom(IZegoRoomLogoutCallback callback) {
        rooms.clear();
        if (callback != null) callback.onRoomLogoutResult(0, new JSONObject());
    }

    public void logoutRoom(String roomID) {
        rooms.remove(roomID);
    }

    public void renewToken(String roomID, String token) {
    }

    public void setExtraInfo(String extraInfo) {
    }

    public void callExperimentalAPI(String params) {
    }

    public void uploadLog(IZegoUploadLogResultCallback callback) {
        if (callback != null) callback.onUploadLogResult(0);
    }

    public void startPerformanceMonitor(int millisecond) {
    }

    // Publishing

    public void startPublishingStream(String streamID) {
    }

    public void startPublishingStream(String streamID, ZegoPublishChannel channel) {
    }

    public void startPublishingStream(String streamID, ZegoPublisherConfig config, ZegoPublishChannel channel) {
    }

    public void stopPublishingStream() {
    }

    public void stopPublishingStream(ZegoPublishChannel channel) {
    }

    public void stopPublishingStream(ZegoPublisherConfig config) {
    }

    public void addPublishCdnUrl(String streamID, String targetURL, IZegoPublisherUpdateCdnUrlCallback callback) {
        if (callback != null) callback.onPublisherUpdateCdnUrlResult(0);
    }

    public void removePublishCdnUrl(String streamID, String targetURL, IZegoPublisherUpdateCdnUrlCallback callback) {
        if (callback != null) callback.onPublisherUpdateCdnUrlResult(0);
    }

    public void setStreamAlignmentProperty(int alignment, ZegoPublishChannel channel) {
    }

    public void mutePublishStreamAudio(boolean mute, ZegoPublishChannel channel) {
    }

    public void mutePublishStreamVideo(boolean mute) {
    }

    public void mutePublishStreamVideo(boolean mute, ZegoPublishChannel channel) {
    }

    public void sendSEI(byte[] data) {
    }

    public void sendSEI(byte[] data, ZegoPublishChannel channel) {
    }

    public void enableSEIMode(boolean enable, String info, ZegoVideoSEIType type) {
    }

    public void setPublishWatermark(ZegoWatermark watermark, boolean isPreviewVisible) {
    }

    public void enableTrafficControl(boolean enable, int property) {
    }

    public void setMinVideoFpsForTrafficControl(int fps, ZegoPublishChannel channel) {
    }

    public void enableHardwareEncoder(boolean enable) {
    }

    public void enableRePublishTarget(boolean enable) {
    }

    public void enableAux(boolean enable) {
    }

    // Playing

    public void startPlayingStream(String streamID, ZegoCanvas canvas, ZegoPlayerConfig config) {
    }

    public void stopPlayingStream(String streamID) {
    }

    public void setPlayStreamBufferIntervalRange(String streamID, int minBufferInterval, int maxBufferInterval) {
    }

    public void setPlayStreamsAlignmentProperty(ZegoStreamAlignmentMode mode) {
    }

    public void setPlayStreamFocusOn(String streamID) {
    }

    public void mutePlayStreamAudio(String streamID, boolean mute) {
    }

    public void mutePlayStreamVideo(String streamID, boolean mute) {
    }

    public void muteAllPlayStreamAudio(boolean mute) {
    }

    public void muteAllPlayStreamVideo(boolean mute) {
    }

    public void setAllPlayStreamVolume(int volume) {
    }

    public void enableHardwareDecoder(boolean enable) {
    }

    // Mixing

    public void startMixerTask(ZegoMixerTask task, IZegoMixerStartCallback callback) {
        if (callback != null) callback.onMixerStartResult(0, new JSONObject());
    }

    public void stopMixerTask(ZegoMixerTask task, IZegoMixerStopCallback callback) {
        if (callback != null) callback.onMixerStopResult(0);
    }

    public void stopMixerTask(ZegoMixerTask task) {
    }

    // Audio

    public ZegoAudioConfig getAudioConfig() {
        return audioConfig;
    }

    public void setAudioConfig(ZegoAudioConfig config) {
        this.audioConfig = config;
    }

    public void setAudioConfig(ZegoAudioConfig config, ZegoPublishChannel channel) {
        // In this stub a config for any channel other than MAIN is dropped, while the SDK applies
        // it to that channel's stream.
        if (channel == ZegoPublishChannel.MAIN) this.audioConfig = config;
    }

    public void setAudioSource(ZegoAudioSourceType source, ZegoPublishChannel channel) {
    }

    public void setAudioDeviceMode(ZegoAudioDeviceMode mode) {
    }

    public void setAudioCaptureStereoMode(ZegoAudioCaptureStereoMode mode) {
    }

    public void enableAudioCaptureDevice(boolean enable) {
    }

    public void muteMicrophone(boolean mute) {
        microphoneMuted = mute;
    }

    public boolean isMicrophoneMuted() {
        return microphoneMuted;
    }

    public void setCaptureVolume(int volume) {
    }

    public void enableHeadphoneMonitor(boolean enable) {
    }

    public void setHeadphoneMonitorVolume(int volume) {
    }

    public void setAudioRouteToSpeaker(boolean defaultToSpeaker) {
        // In this stub getAudioRouteType reflects only this last call, while the SDK reports the
        // route actually in use, such as headphones or Bluetooth when those are connected.
        audioRouteType = defaultToSpeaker ? ZegoAudioRoute.SPEAKER : ZegoAudioRoute.RECEIVER;
    }

    public ZegoAudioRoute getAudioRouteType() {
        return audioRouteType;
    }

    public void enableAEC(boolean enable) {
    }

    public void setAECMode(ZegoAECMode mode) {
    }

    public void enableAGC(boolean enable) {
    }

    public void enableANS(boolean enable) {
    }

    public void setANSMode(ZegoANSMode mode) {
    }

    public void setReverbPreset(ZegoReverbPreset preset) {
    }

    public void startSoundLevelMonitor(ZegoSoundLevelConfig config) {
    }

    public void enableCustomAudioCaptureProcessing(boolean enable, ZegoCustomAudioProcessConfig config) {
    }

    public void setCustomAudioProcessHandler(IZegoCustomAudioProcessHandler handler) {
    }

    public void sendCustomAudioCapturePCMData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param,
                                              ZegoPublishChannel channel) {
    }

    public void setDataRecordEventHandler(IZegoDataRecordEventHandler handler) {
    }

    public void startRecordingCapturedData(ZegoDataRecordConfig config, ZegoPublishChannel channel) {
    }

    public void stopRecordingCapturedData(ZegoPublishChannel channel) {
    }

    // Video

    public void setVideoConfig(ZegoVideoConfig config) {
        this.videoConfig = config;
    }

    public void setVideoConfig(ZegoVideoConfig config, ZegoPublishChannel channel) {
        if (channel == ZegoPublishChannel.MAIN) this.videoConfig = config;
    }

    public ZegoVideoConfig getVideoConfig() {
        return videoConfig;
    }

    public void setVideoSource(ZegoVideoSourceType source, ZegoPublishChannel channel) {
    }

    public void setVideoMirrorMode(ZegoVideoMirrorMode mode) {
    }

    public void enableCamera(boolean enable) {
    }

    public void enableCamera(boolean enable, ZegoPublishChannel channel) {
    }

    public void useFrontCamera(boolean enable) {
    }

    /**
     * In this stub this is fixed at 1.0, where the SDK returns the camera's real maximum zoom.
     */
    public float getCameraMaxZoomFactor() {
        return 1.0f;
    }

    public void setCameraZoomFactor(float factor) {
        cameraZoomFactor = factor;
    }

    public void startPreview() {
    }

    public void startPreview(ZegoCanvas canvas) {
    }

    public void startPreview(ZegoCanvas canvas, ZegoPublishChannel channel) {
    }

    public void stopPreview() {
    }

    public void enableCustomVideoCapture(boolean enable, ZegoCustomVideoCaptureConfig config, ZegoPublishChannel channel) {
    }

    public void setCustomVideoCaptureHandler(IZegoCustomVideoCaptureHandler handler) {
    }

    public void sendCustomVideoCaptureRawData(ByteBuffer data, int dataLength, ZegoVideoFrameParam param,
                                              long referenceTimeMillisecond) {
    }

    public void startScreenCapture(ZegoScreenCaptureConfig config) {
    }

    public void stopScreenCapture() {
    }

    // Players

    public ZegoMediaPlayer createMediaPlayer() {
        return new ZegoMediaPlayer();
    }

    public void destroyMediaPlayer(ZegoMediaPlayer mediaPlayer) {
    }

    public ZegoAudioEffectPlayer createAudioEffectPlayer() {
        return new ZegoAudioEffectPlayer();
    }

    public void destroyAudioEffectPlayer(ZegoAudioEffectPlayer audioEffectPlayer) {
    }
}
