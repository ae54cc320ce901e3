// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network; every operation reports success through its callback where it has one.
package im.zego.zegoexpress.constants;

public enum ZegoVideoSourceType {
    DEFAULT(0),
    NONE(1),
    CAMERA(2),
    CUSTOM(3),
    MAIN_PUBLISH_CHANNEL(4),
    PLAYER(5),
    SCREEN_CAPTURE(6);

    private final int value;

    ZegoVideoSourceType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZegoVideoSourceType getZegoVideoSourceType(int value) {
        for (ZegoVideoSourceType v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
