// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network; every operation reports success through its callback where it has one.
package im.zego.zegoexpress.constants;

public enum ZegoCopyrightedMusicVendorID {
    ZEGO_COPYRIGHTED_MUSIC_VENDOR_DEFAULT(0),
    ZEGO_COPYRIGHTED_MUSIC_VENDOR1(1),
    ZEGO_COPYRIGHTED_MUSIC_VENDOR2(2),
    ZEGO_COPYRIGHTED_MUSIC_VENDOR3(3);

    private final int value;

    ZegoCopyrightedMusicVendorID(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZegoCopyrightedMusicVendorID getZegoCopyrightedMusicVendorID(int value) {
        for (ZegoCopyrightedMusicVendorID v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
