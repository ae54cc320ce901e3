// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network; every operation reports success through its callback where it has one.
package im.zego.zegoexpress.constants;

public enum ZegoAudioSourceType {
    DEFAULT(0),
    CUSTOM(1),
    MEDIA_PLAYER(2),
    NONE(3),
    MICROPHONE(4),
    MAIN_PUBLISH_CHANNEL(5),
    SCREEN_CAPTURE(6);

    private final int value;

    ZegoAudioSourceType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZegoAudioSourceType getZegoAudioSourceType(int value) {
        for (ZegoAudioSourceType v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
