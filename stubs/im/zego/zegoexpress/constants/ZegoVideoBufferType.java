// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network; every operation reports success through its callback where it has one.
package im.zego.zegoexpress.constants;

public enum ZegoVideoBufferType {
    UNKNOWN(0),
    RAW_DATA(1),
    ENCODED_DATA(2),
    GL_TEXTURE_2D(3),
    SURFACE_TEXTURE(4),
    GL_TEXTURE_EXTERNAL_OES(5),
    NV21(6);

    private final int value;

    ZegoVideoBufferType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZegoVideoBufferType getZegoVideoBufferType(int value) {
        for (ZegoVideoBufferType v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
