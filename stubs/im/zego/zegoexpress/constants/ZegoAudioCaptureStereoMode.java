// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network; every operation reports success through its callback where it has one.
package im.zego.zegoexpress.constants;

public enum ZegoAudioCaptureStereoMode {
    NONE(0),
    ALWAYS(1),
    ADAPTIVE(2);

    private final int value;

    ZegoAudioCaptureStereoMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZegoAudioCaptureStereoMode getZegoAudioCaptureStereoMode(int value) {
        for (ZegoAudioCaptureStereoMode v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
