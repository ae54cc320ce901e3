package im.zego.ktv.chorus.model.ktv;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A page of songs from the song list, search or tag endpoints. loadState is kept on the client
 * only: it is the ZGKTVSongLoadState value of the song's resource.
 */
public class TopSongInfo {
    @SerializedName("songs")
    private List<SongsDTO> songs;
    @SerializedName("has_more")
    private boolean hasMore;
    @SerializedName("total")
    private int total;

    public List<SongsDTO> getSongs() {
        return songs;
    }

    /**
     * Replaces the list reference as given; the old list is left as it was.
     */
    public void setSongs(List<SongsDTO> songs) {
        this.songs = songs;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public int getTotal() {
        return total;
    }

    public static class SongsDTO {
        @SerializedName("song_id")
        private String songId;
        @SerializedName("song_name")
        private String songName;
        @SerializedName("singer_name")
        private String singerName;
        @SerializedName("album_img_small")
        private String albumImgSmall;
        @SerializedName("url")
        private String url;
        @SerializedName("krc_token")
        private String krcToken;
        @SerializedName("duration")
        private long duration;
        @SerializedName("max_score")
        private int maxScore;
        /**
         * Stays null when the key is missing, so a caller must check getCopyright for null before
         * calling getChannel.
         */
        @SerializedName("copyright")
        private Copyright copyright;
        /**
         * Starts at 0 on every parsed or newly built song; only setLoadState changes it.
         */
        private transient int loadState;

        public String getSongId() { return songId; }
        public void setSongId(String songId) { this.songId = songId; }
        public String getSongName() { return songName; }
        public void setSongName(String songName) { this.songName = songName; }
        public String getSingerName() { return singerName; }
        public void setSingerName(String singerName) { this.singerName = singerName; }
        public String getAlbumImgSmall() { return albumImgSmall; }
        public String getUrl() { return url; }
        public String getKrcToken() { return krcToken; }
        public long getDuration() { return duration; }
        public void setDuration(long duration) { this.duration = duration; }
        public int getMaxScore() { return maxScore; }
        public Copyright getCopyright() { return copyright; }
        public void setCopyright(Copyright copyright) { this.copyright = copyright; }
        public int getLoadState() { return loadState; }
        public void setLoadState(int loadState) { this.loadState = loadState; }
    }

    /** channel 0 marks a song whose copyright comes from the in-house channel. */
    public static class Copyright {
        /**
         * A missing channel key also reads as 0, the same as the in-house channel value.
         */
        @SerializedName("channel")
        private int channel;

        public int getChannel() {
            return channel;
        }

        /**
         * Lets a caller set the channel on an object it builds or changes after parsing.
         */
        public void setChannel(int channel) {
            this.channel = channel;
        }
    }
}
