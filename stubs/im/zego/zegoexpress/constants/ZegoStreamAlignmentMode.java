// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network; every operation reports success through its callback where it has one.
package im.zego.zegoexpress.constants;

public enum ZegoStreamAlignmentMode {
    NONE(0),
    TRY(1);

    private final int value;

    ZegoStreamAlignmentMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZegoStreamAlignmentMode getZegoStreamAlignmentMode(int value) {
        for (ZegoStreamAlignmentMode v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
