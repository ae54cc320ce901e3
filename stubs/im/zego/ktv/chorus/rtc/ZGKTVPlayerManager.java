// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
// It keeps the songs and the play state; the media player it drives plays nothing. Loading a song
// whose resource was requested (ZGKTVCopyrightedMusicManager.requestResource) completes at once;
// any other song fails while the music service is unavailable.
package im.zego.ktv.chorus.rtc;

import android.os.Handler;
import android.os.Looper;
import im.zego.ktv.chorus.rtc.callbacks.IZGKTVPlayerUpdateListener;
import im.zego.zegoexpress.callback.IZegoCopyrightedMusicDownloadCallback;
import java.util.concurrent.ConcurrentHashMap;

public class ZGKTVPlayerManager {
    public interface OnStartPlayCallback {
        void onStartPlay();
    }

    private static final ZGKTVPlayerManager INSTANCE = new ZGKTVPlayerManager();
    private final ConcurrentHashMap<String, ZGKTVCopyrightedSong> songs = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, String> resourceSongs = new ConcurrentHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * In this stub the listener is stored but never called, so no playback progress, playback
     * state or pitch update reaches the app, unlike the solution's player, which reports them
     * through this listener.
     */
    private IZGKTVPlayerUpdateListener playerUpdateListener;
    private String currentSongId;
    private boolean playing;
    private boolean pausing;
    private boolean accompaniment = true;
    private boolean aux;
    private boolean scorePaused;
    private long startTime;
    private long pausedProgress;
    private int totalScore;
    private int previousScore;

    public static ZGKTVPlayerManager getInstance() {
        return INSTANCE;
    }

    public ZGKTVCopyrightedSong getSong(String songId) {
        return songId == null ? null : songs.get(songId);
    }

    public void putSong(String songId, ZGKTVCopyrightedSong song) {
        if (songId != null && song != null) songs.put(songId, song);
    }

    public void putResourceIDSong(String resourceId, String songId) {
        if (resourceId != null && songId != null) resourceSongs.put(resourceId, songId);
    }

    public void load(String songId, IZegoCopyrightedMusicDownloadCallback callback) {
        ZGKTVCopyrightedSong song = getSong(songId);
        boolean requested = song != null && song.getResourceID() != null;
        if (requested) {
            song.setLoadState(ZGKTVSongLoadState.LOAD_COMPLETE);
            ZGKTVSongLoadManager.getInstance().loading(songId, 1f);
        }
        if (callback != null) callback.onDownloadCallback(requested ? 0 : ZGKTVCopyrightedMusicManager.SERVICE_UNAVAILABLE);
    }

    public void setOnIZGKTVPlayerUpdateListener(IZGKTVPlayerUpdateListener listener) {
        this.playerUpdateListener = listener;
    }

    public void startInFuture(String songId, boolean isAccompany, long startNetworkTime, boolean isHost, OnStartPlayCallback callback) {
        startInFuture(songId, isAccompany, startNetworkTime, isHost, "", callback);
    }

    /** Starts the song when the network time reaches startNetworkTime. */
    public void startInFuture(String songId, boolean isAccompany, long startNetworkTime, boolean isHost, String tag, OnStartPlayCallback callback) {
        long delay = Math.max(0, startNetworkTime - RTCSDKManager.getInstance().getNetworkTime());
        handler.postDelayed(() -> {
            currentSongId = songId;
            accompaniment = isAccompany;
            aux = isHost;
            playing = true;
            pausing = false;
            startTime = System.currentTimeMillis();
            pausedProgress = 0;
            ZGKTVCopyrightedSong song = getSong(songId);
            if (song != null) song.setState(ZGKTVSongState.PLAYING);
            if (callback != null) callback.onStartPlay();
        }, delay);
    }

    public void syncProgress(String songId, long progress) {
        if (songId != null && songId.equals(currentSongId)) {
            startTime = System.currentTimeMillis() - progress;
        }
    }

    public void stop() {
        stop("");
    }

    public void stop(String reason) {
        handler.removeCallbacksAndMessages(null);
        ZGKTVCopyrightedSong song = getSong(currentSongId);
        if (song != null) song.setState(ZGKTVSongState.STOP);
        playing = false;
        pausing = false;
        previousScore = totalScore;
        totalScore = 0;
        currentSongId = null;
    }

    public void pause() {
        if (!playing) return;
        pausedProgress = getCurrentProgress();
        playing = false;
        pausing = true;
        ZGKTVCopyrightedSong song = getSong(currentSongId);
        if (song != null) song.setState(ZGKTVSongState.PAUSING);
    }

    public void resume() {
        if (!pausing) return;
        startTime = System.currentTimeMillis() - pausedProgress;
        playing = true;
        pausing = false;
        ZGKTVCopyrightedSong song = getSong(currentSongId);
        if (song != null) song.setState(ZGKTVSongState.PLAYING);
    }

    public void pauseScore() {
        scorePaused = true;
    }

    public void resumeScore() {
        scorePaused = false;
    }

    public void setAudioOrigin(boolean origin) {
        accompaniment = !origin;
    }

    public void enableAux(boolean enable) {
        aux = enable;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isPausing() {
        return pausing;
    }

    public boolean isEnableAccompaniment() {
        return accompaniment;
    }

    public long getCurrentProgress() {
        // In this stub progress is wall-clock time since the start or the last sync, seek or
        // resume, while the solution reads the position from its media player.
        if (playing) return System.currentTimeMillis() - startTime;
        return pausing ? pausedProgress : 0;
    }

    public long getTotalDuration() {
        ZGKTVCopyrightedSong song = getSong(currentSongId);
        return song == null ? 0 : song.getDuration();
    }

    /** The share of the song played so far, from 0 to 1. */
    public double getPlayProgress() {
        long total = getTotalDuration();
        return total <= 0 ? 0 : Math.min(1.0, (double) getCurrentProgress() / total);
    }

    public int getTotalScore() {
        return totalScore;
    }

    public int getPreviousScore() {
        return previousScore;
    }

    public interface OnStandardPitchCallback {
        void onStandardPitch(int errorCode, String standardPitch);
    }

    /** The current song's standard pitch line (json); fails while the music service is unavailable. */
    public void getStandardPitch(OnStandardPitchCallback callback) {
        if (callback != null) callback.onStandardPitch(ZGKTVCopyrightedMusicManager.SERVICE_UNAVAILABLE, null);
    }

    /** The resource id the current song was registered under (putResourceIDSong), or null. */
    public String getCurrentResourceId() {
        if (currentSongId == null) return null;
        for (java.util.Map.Entry<String, String> entry : resourceSongs.entrySet()) {
            if (currentSongId.equals(entry.getValue())) return entry.getKey();
        }
        return null;
    }

    /** Moves the play position to progress ms, kept within the song. */
    public void seek(long progress, boolean isSync, String reason) {
        long position = Math.max(0, progress);
        long total = getTotalDuration();
        if (total > 0) position = Math.min(position, total);
        if (playing) {
            startTime = System.currentTimeMillis() - position;
        } else if (pausing) {
            pausedProgress = position;
        }
    }

    public boolean getEnableAccompaniment() {
        return accompaniment;
    }
}
