// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.ktv.chorus.rtc;

public enum ZGKTVSongLoadState {
    NO_LOAD(0), LOADING(1), LOAD_COMPLETE(2), LOAD_ERROR(3);

    private final int value;

    ZGKTVSongLoadState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
