/*
 * Gson model of a song page: a songs list plus a has_more flag. Each song gives its id, name,
 * singer, url, max_score and status.
 */
package im.zego.ktv.chorus.model.ktv;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** A page of the user's collected or sung songs. loadState is kept on the client only. */
public class NewSongListInfo {
    @SerializedName("songs")
    private List<NewSongInfo> songs;
    /**
     * A missing has_more reads as false, the primitive default, so a caller sees no further page.
     */
    @SerializedName("has_more")
    private boolean hasMore;

    public List<NewSongInfo> getSongs() {
        return songs;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public static class NewSongInfo {
        @SerializedName("song_id")
        private String songId;
        @SerializedName("song_name")
        private String songName;
        @SerializedName("singer_name")
        private String singerName;
        @SerializedName("url")
        private String url;
        @SerializedName("max_score")
        private int maxScore;
        @SerializedName("status")
        private int status;
        /**
         * transient keeps loadState out of Gson parsing and output. It starts at 0 and only
         * setLoadState changes it.
         */
        private transient int loadState;

        public String getSongId() { return songId; }
        public String getSongName() { return songName; }
        public String getSingerName() { return singerName; }
        public String getUrl() { return url; }
        public int getMaxScore() { return maxScore; }
        public int getStatus() { return status; }
        public int getLoadState() { return loadState; }
        public void setLoadState(int loadState) { this.loadState = loadState; }
    }
}
