// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network; every operation reports success through its callback where it has one.
package im.zego.zegoexpress.constants;

public enum ZegoAudioConfigPreset {
    BASIC_QUALITY(0),
    STANDARD_QUALITY(1),
    STANDARD_QUALITY_STEREO(2),
    HIGH_QUALITY(3),
    HIGH_QUALITY_STEREO(4);

    private final int value;

    ZegoAudioConfigPreset(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZegoAudioConfigPreset getZegoAudioConfigPreset(int value) {
        for (ZegoAudioConfigPreset v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
