// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network; every operation reports success through its callback where it has one.
package im.zego.zegoexpress.constants;

public enum ZegoStreamEvent {
    PUBLISH_START(0),
    PUBLISH_SUCCESS(1),
    PUBLISH_FAIL(2),
    RETRY_PUBLISH_START(3),
    RETRY_PUBLISH_SUCCESS(4),
    RETRY_PUBLISH_FAIL(5),
    PUBLISH_END(6),
    PLAY_START(7),
    PLAY_SUCCESS(8),
    PLAY_FAIL(9),
    RETRY_PLAY_START(10),
    RETRY_PLAY_SUCCESS(11),
    RETRY_PLAY_FAIL(12),
    PLAY_END(13);

    private final int value;

    ZegoStreamEvent(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZegoStreamEvent getZegoStreamEvent(int value) {
        for (ZegoStreamEvent v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
