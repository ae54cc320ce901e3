// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.ktv.chorus.rtc;

/** Capture volume and the network time the KTV players sync to. */
public class RTCSDKManager {
    private static final RTCSDKManager INSTANCE = new RTCSDKManager();
    private int captureVolume = 100;
    private int reverbPresetPos;

    public static RTCSDKManager getInstance() {
        return INSTANCE;
    }

    /** The shared clock of the room; this machine's clock here. */
    public long getNetworkTime() {
        return System.currentTimeMillis();
    }

    public void setCaptureVolume(int volume) {
        this.captureVolume = volume;
    }

    public int getCaptureVolume() {
        return captureVolume;
    }

    public void resetVolume() {
        captureVolume = 100;
    }

    /** The stand-in engine carries none of the optional features (copyrighted music, ...). */
    public boolean isFeatureSupported(im.zego.zegoexpress.constants.ZegoFeatureType featureType) {
        return false;
    }

    public void resetVerbPresetPos() {
        reverbPresetPos = 0;
    }
}
