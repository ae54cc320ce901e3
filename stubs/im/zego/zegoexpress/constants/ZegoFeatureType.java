// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network; every operation reports success through its callback where it has one.
package im.zego.zegoexpress.constants;

public enum ZegoFeatureType {
    AUDIO(0),
    VIDEO(1),
    MEDIA_PLAYER(2),
    MEDIA_DATA_RECORDER(3),
    MEDIA_DATA_PUBLISHER(4),
    SEI(5),
    SDK_PREVIEW(6),
    SDK_PUBLISH(7),
    SDK_PLAY(8),
    COPY_RIGHTED_MUSIC(9);

    private final int value;

    ZegoFeatureType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZegoFeatureType getZegoFeatureType(int value) {
        for (ZegoFeatureType v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
