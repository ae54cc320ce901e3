// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network; every operation reports success through its callback where it has one.
package im.zego.zegoexpress.constants;

public enum ZegoVideoSEIType {
    ZEGO_DEFINED(0),
    USER_UNREGISTER(1),
    FIRST_PUBLISHER(2);

    private final int value;

    ZegoVideoSEIType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZegoVideoSEIType getZegoVideoSEIType(int value) {
        for (ZegoVideoSEIType v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
