// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network; every operation reports success through its callback where it has one.
package im.zego.zegoexpress.constants;

public enum ZegoAudioSampleRate {
    ZEGO_AUDIO_SAMPLE_RATE_UNKNOWN(0),
    ZEGO_AUDIO_SAMPLE_RATE_8K(1),
    ZEGO_AUDIO_SAMPLE_RATE_16K(2),
    ZEGO_AUDIO_SAMPLE_RATE_22K(3),
    ZEGO_AUDIO_SAMPLE_RATE_24K(4),
    ZEGO_AUDIO_SAMPLE_RATE_32K(5),
    ZEGO_AUDIO_SAMPLE_RATE_44K(6),
    ZEGO_AUDIO_SAMPLE_RATE_48K(7);

    private final int value;

    ZegoAudioSampleRate(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZegoAudioSampleRate getZegoAudioSampleRate(int value) {
        for (ZegoAudioSampleRate v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
