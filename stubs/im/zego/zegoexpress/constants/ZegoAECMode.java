// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network; every operation reports success through its callback where it has one.
package im.zego.zegoexpress.constants;

public enum ZegoAECMode {
    AGGRESSIVE(0),
    MEDIUM(1),
    SOFT(2);

    private final int value;

    ZegoAECMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZegoAECMode getZegoAECMode(int value) {
        for (ZegoAECMode v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
