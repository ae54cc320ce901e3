// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network; every operation reports success through its callback where it has one.
package im.zego.zegoexpress.constants;

public enum ZegoResourceType {
    CDN(0),
    RTC(1),
    L3(2);

    private final int value;

    ZegoResourceType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZegoResourceType getZegoResourceType(int value) {
        for (ZegoResourceType v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
