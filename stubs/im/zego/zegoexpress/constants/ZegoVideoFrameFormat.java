// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network; every operation reports success through its callback where it has one.
package im.zego.zegoexpress.constants;

public enum ZegoVideoFrameFormat {
    UNKNOWN(0),
    I420(1),
    NV12(2),
    NV21(3),
    BGRA32(4),
    RGBA32(5),
    ARGB32(6),
    ABGR32(7),
    I422(8);

    private final int value;

    ZegoVideoFrameFormat(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZegoVideoFrameFormat getZegoVideoFrameFormat(int value) {
        for (ZegoVideoFrameFormat v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
