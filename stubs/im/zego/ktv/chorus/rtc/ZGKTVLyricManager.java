// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.ktv.chorus.rtc;

import im.zego.lyricview.model.ZGKTVLyric;
import java.util.concurrent.ConcurrentHashMap;

/** The lyrics loaded so far, by song id. */
public class ZGKTVLyricManager {
    private static final ZGKTVLyricManager INSTANCE = new ZGKTVLyricManager();
    private final ConcurrentHashMap<String, ZGKTVLyric> lyrics = new ConcurrentHashMap<>();

    public static ZGKTVLyricManager getInstance() {
        return INSTANCE;
    }

    public ZGKTVLyric getLyric(String songID) {
        return songID == null ? null : lyrics.get(songID);
    }

    public void putLyric(String songID, ZGKTVLyric lyric) {
        if (songID != null && lyric != null) lyrics.put(songID, lyric);
    }

    public void clear() {
        lyrics.clear();
    }
}
