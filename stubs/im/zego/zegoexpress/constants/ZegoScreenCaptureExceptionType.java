// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network; every operation reports success through its callback where it has one.
package im.zego.zegoexpress.constants;

public enum ZegoScreenCaptureExceptionType {
    UNKNOWN(0),
    VIDEO_NOT_SUPPORTED(1),
    AUDIO_NOT_SUPPORTED(2),
    AUDIO_CREATE_FAILED(3),
    MEDIA_PROJECTION_PERMISSION_DENIED(4);

    private final int value;

    ZegoScreenCaptureExceptionType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZegoScreenCaptureExceptionType getZegoScreenCaptureExceptionType(int value) {
        for (ZegoScreenCaptureExceptionType v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
