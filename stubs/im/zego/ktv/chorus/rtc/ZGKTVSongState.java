// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.ktv.chorus.rtc;

public enum ZGKTVSongState {
    STOP(0), PLAYING(1), PAUSING(2);

    private final int value;

    ZGKTVSongState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
