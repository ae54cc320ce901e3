// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network; every operation reports success through its callback where it has one.
package im.zego.zegoexpress.constants;

public enum ZegoMixerInputContentType {
    AUDIO(0),
    VIDEO(1),
    VIDEO_ONLY(2);

    private final int value;

    ZegoMixerInputContentType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZegoMixerInputContentType getZegoMixerInputContentType(int value) {
        for (ZegoMixerInputContentType v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
