// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.ktv.chorus.rtc;

import im.zego.ktv.chorus.rtc.callbacks.IZGKTVCopyrightedSongUpdateListener;
import im.zego.lyricview.model.ZGKTVLyric;

/** A copyrighted song the player can load: its ids, names, duration, load state and lyric. */
public class ZGKTVCopyrightedSong {
    private String songID;
    private String songName;
    private String singerName;
    private String albumName;
    private String albumID;
    private String albumImageUri;
    private String resourceID;
    private String krcToken;
    private long duration;
    private boolean hasOriginal;
    private boolean hasAccompany;
    private ZGKTVSongLoadState loadState = ZGKTVSongLoadState.NO_LOAD;
    private ZGKTVSongState state = ZGKTVSongState.STOP;
    private ZGKTVLyric lyric;
    private IZGKTVCopyrightedSongUpdateListener songUpdateListener;

    public String getSongID() { return songID; }
    public void setSongID(String songID) { this.songID = songID; }
    public String getSongName() { return songName; }
    public void setSongName(String songName) { this.songName = songName; }
    public String getSingerName() { return singerName; }
    public void setSingerName(String singerName) { this.singerName = singerName; }
    public String getAlbumName() { return albumName; }
    public void setAlbumName(String albumName) { this.albumName = albumName; }
    public String getAlbumID() { return albumID; }
    public void setAlbumID(String albumID) { this.albumID = albumID; }
    public String getAlbumImageUri() { return albumImageUri; }
    public void setAlbumImageUri(String albumImageUri) { this.albumImageUri = albumImageUri; }
    public String getResourceID() { return resourceID; }
    public void setResourceID(String resourceID) { this.resourceID = resourceID; }
    public String getKrcToken() { return krcToken; }
    public void setKrcToken(String krcToken) { this.krcToken = krcToken; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    public boolean isHasOriginal() { return hasOriginal; }
    public void setHasOriginal(boolean hasOriginal) { this.hasOriginal = hasOriginal; }
    public boolean isHasAccompany() { return hasAccompany; }
    public void setHasAccompany(boolean hasAccompany) { this.hasAccompany = hasAccompany; }
    public ZGKTVSongLoadState getLoadState() { return loadState; }
    public ZGKTVSongState getState() { return state; }
    public ZGKTVLyric getLyric() { return lyric; }

    public void setLoadState(ZGKTVSongLoadState loadState) {
        this.loadState = loadState;
        notifyUpdate();
    }

    public void setState(ZGKTVSongState state) {
        this.state = state;
        notifyUpdate();
    }

    public void setLyric(ZGKTVLyric lyric) {
        this.lyric = lyric;
        notifyUpdate();
    }

    public void setSongUpdateListener(IZGKTVCopyrightedSongUpdateListener listener) {
        this.songUpdateListener = listener;
    }

    private void notifyUpdate() {
        if (songUpdateListener != null) songUpdateListener.onZGKTVCopyrightedSongUpdate(this);
    }
}
