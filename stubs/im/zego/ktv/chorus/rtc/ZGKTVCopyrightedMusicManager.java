// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
// A song's resource comes from the song library's stand-in (APIBase, its /song/infos); a song the
// library doesn't hold answers RESOURCE_NOT_FOUND. Its init, the shared resource, lyrics and pitch lines
// can't be had from here: they end with the error code SERVICE_UNAVAILABLE.
package im.zego.ktv.chorus.rtc;

import im.zego.ktv.chorus.model.ktv.TopSongInfo;
import im.zego.ktv.chorus.protocol.APIBase;
import im.zego.ktv.chorus.rtc.callbacks.IZGKTVGetLyricCallback;
import im.zego.ktv.chorus.rtc.callbacks.IZGKTVRequestMusicCallback;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicGetStandardPitchCallback;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ZGKTVCopyrightedMusicManager {
    public static final int SERVICE_UNAVAILABLE = 1017001;
    public static final int RESOURCE_NOT_FOUND = 1017002;
    private static final ZGKTVCopyrightedMusicManager INSTANCE = new ZGKTVCopyrightedMusicManager();
    private final Set<String> cached = new HashSet<>();

    public static ZGKTVCopyrightedMusicManager getInstance() {
        return INSTANCE;
    }

    /** Callback of init with the result code (0 = ready). */
    public interface InitCallback {
        void onInit(int errorCode);
    }

    /** The music service cannot be reached from here: init always answers SERVICE_UNAVAILABLE. */
    public void init(android.content.Context context, long userID, InitCallback callback) {
        if (callback != null) callback.onInit(SERVICE_UNAVAILABLE);
    }

    /** Codes of the music service start at 1017000. */
    public static boolean isMusicSDKErrorCode(int errorCode) {
        return errorCode >= 1017000 && errorCode < 1018000;
    }

    public static String getErrorInfo(int errorCode) {
        if (errorCode == 0) return "";
        if (errorCode == SERVICE_UNAVAILABLE) return "版权音乐服务不可用";
        if (errorCode == RESOURCE_NOT_FOUND) return "找不到歌曲资源";
        return "版权音乐服务错误(" + errorCode + ")";
    }

    /** Gets the song's resource from the library, and hands the song to the player to load. */
    public void requestResource(String songId, IZGKTVRequestMusicCallback callback) {
        String ids = APIBase.builder().addParams("songs_id", Collections.singletonList(songId)).build();
        APIBase.postSDKRequest("/song/infos", ids, TopSongInfo.class, (errCode, message, data) -> {
            if (errCode == 0 && data.getSongs().isEmpty()) errCode = RESOURCE_NOT_FOUND;
            ZGKTVCopyrightedSong song = null;
            if (errCode == 0) {
                TopSongInfo.SongsDTO found = data.getSongs().get(0);
                song = new ZGKTVCopyrightedSong();
                song.setSongID(songId);
                song.setResourceID(songId);
                song.setSongName(found.getSongName());
                song.setSingerName(found.getSingerName());
                song.setKrcToken(found.getKrcToken());
                song.setDuration(found.getDuration());
                song.setHasAccompany(true);
                ZGKTVPlayerManager.getInstance().putSong(songId, song);
                ZGKTVPlayerManager.getInstance().putResourceIDSong(songId, songId);
            }
            if (callback != null) callback.onRequestMusicCallback(errCode, getErrorInfo(errCode), song);
        });
    }

    public void getSharedResource(String songId, IZGKTVRequestMusicCallback callback) {
        if (callback != null) callback.onRequestMusicCallback(SERVICE_UNAVAILABLE, getErrorInfo(SERVICE_UNAVAILABLE), null);
    }

    public void getKrcLyricForSongID(String songId, IZGKTVGetLyricCallback callback) {
        if (callback != null) callback.onGetLyricCallback(SERVICE_UNAVAILABLE, songId, null);
    }

    public void getStandardPitch(String resourceId, IZegoCopyrightedMusicGetStandardPitchCallback callback) {
        if (callback != null) callback.onGetStandardPitchCallback(SERVICE_UNAVAILABLE, null);
    }

    public boolean queryCache(String songId) {
        return songId != null && cached.contains(songId);
    }

    public void clearData() {
        cached.clear();
    }

    public void uninit() {
        cached.clear();
    }
}
