// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network; every operation reports success through its callback where it has one.
package im.zego.zegoexpress.constants;

public enum ZegoRemoteDeviceState {
    OPEN(0),
    GENERIC_ERROR(1),
    INVALID_ID(2),
    NO_AUTHORIZATION(3),
    ZERO_FPS(4),
    IN_USE_BY_OTHER(5),
    UNPLUGGED(6),
    REBOOT_REQUIRED(7),
    SYSTEM_MEDIA_SERVICES_LOST(8),
    DISABLE(9),
    MUTE(10),
    INTERRUPTION(11),
    IN_BACKGROUND(12),
    MULTI_FOREGROUND_APP(13),
    BY_SYSTEM_PRESSURE(14),
    NOT_SUPPORT(15),
    DEVICE_BUSY(16),
    DEVICE_DISABLED(17),
    DEVICE_DISCONNECTED(18),
    DEVICE_ERROR(19),
    DEVICE_INVALID_TYPE(20),
    DEVICE_PREEMPT(21),
    DEVICE_UNINITIALIZED(22),
    DEVICE_UNKNOWN(23),
    DEVICE_UNSUPPORTED(24),
    NO_DEVICE(25);

    private final int value;

    ZegoRemoteDeviceState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZegoRemoteDeviceState getZegoRemoteDeviceState(int value) {
        for (ZegoRemoteDeviceState v : values()) {
            if (v.value == value) return v;
        }
        return null;
    }
}
