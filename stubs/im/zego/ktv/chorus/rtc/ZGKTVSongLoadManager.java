// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.ktv.chorus.rtc;

/** Reports a song's loading progress to the one load callback. */
public class ZGKTVSongLoadManager {
    public interface LoadCallback {
        void onLoad(String songID, ZGKTVSongLoadState state, float progressRate);
    }

    private static final ZGKTVSongLoadManager INSTANCE = new ZGKTVSongLoadManager();
    private LoadCallback loadCallback;

    public static ZGKTVSongLoadManager getInstance() {
        return INSTANCE;
    }

    public void setLoadCallback(LoadCallback callback) {
        this.loadCallback = callback;
    }

    /** progressRate runs from 0 to 1; 1 means the song is loaded. */
    public void loading(String songID, float progressRate) {
        if (loadCallback == null) return;
        ZGKTVSongLoadState state = progressRate >= 1f ? ZGKTVSongLoadState.LOAD_COMPLETE : ZGKTVSongLoadState.LOADING;
        loadCallback.onLoad(songID, state, progressRate);
    }
}
