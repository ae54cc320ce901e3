// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network; every operation reports success through its callback where it has one.
package im.zego.zegoexpress.constants;

public enum ZegoScenario {
    GENERAL(0),
    COMMUNICATION(1),
    LIVE(2),
    DEFAULT(3),
    STANDARD_VIDEO_CALL(4),
    HIGH_QUALITY_VIDEO_CALL(5),
    STANDARD_CHATROOM(6),
    HIGH_QUALITY_CHATROOM(7),
    BROADCAST(8),
    KARAOKE(9);

    private final int value;

    ZegoScenario(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZegoScenario getZegoScenario(int value) {
        for (ZegoScenario v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
