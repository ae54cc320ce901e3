// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network; every operation reports success through its callback where it has one.
package im.zego.zegoexpress.constants;

public enum ZegoMixRenderMode {
    FILL(0),
    FIT(1);

    private final int value;

    ZegoMixRenderMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZegoMixRenderMode getZegoMixRenderMode(int value) {
        for (ZegoMixRenderMode v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
