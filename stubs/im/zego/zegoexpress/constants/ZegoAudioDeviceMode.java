// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network; every operation reports success through its callback where it has one.
package im.zego.zegoexpress.constants;

public enum ZegoAudioDeviceMode {
    COMMUNICATION(0),
    GENERAL(1),
    AUTO(2),
    COMMUNICATION2(3),
    COMMUNICATION3(4),
    GENERAL2(5),
    GENERAL3(6),
    COMMUNICATION4(7);

    private final int value;

    ZegoAudioDeviceMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZegoAudioDeviceMode getZegoAudioDeviceMode(int value) {
        for (ZegoAudioDeviceMode v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
