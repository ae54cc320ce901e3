// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network; every operation reports success through its callback where it has one.
package im.zego.zegoexpress.constants;

public enum ZegoRoomMode {
    SINGLE_ROOM(0),
    MULTI_ROOM(1);

    private final int value;

    ZegoRoomMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZegoRoomMode getZegoRoomMode(int value) {
        for (ZegoRoomMode v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
