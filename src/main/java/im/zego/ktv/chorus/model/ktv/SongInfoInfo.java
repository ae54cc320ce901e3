/*
 * Gson model of song details: a songs list whose items each give id, name, singer, mini album
 * image, album id and name, and duration. All fields are read-only after parsing.
 */
package im.zego.ktv.chorus.model.ktv;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/** Details of the asked songs. */
public class SongInfoInfo {
    /**
     * Starts as an empty list, so getSongs is not null when the key is absent; an explicit JSON
     * null still sets it to null.
     */
    @SerializedName("songs")
    private List<SongItemInfo> songs = new ArrayList<>();

    public List<SongItemInfo> getSongs() {
        return songs;
    }

    public static class SongItemInfo {
        @SerializedName("song_id")
        private String songId;
        @SerializedName("song_name")
        private String songName;
        @SerializedName("singer_name")
        private String singerName;
        @SerializedName("album_img_mini")
        private String albumImgMini;
        @SerializedName("album_id")
        private String albumId;
        @SerializedName("album_name")
        private String albumName;
        /**
         * A missing duration reads as 0.
         */
        @SerializedName("duration")
        private long duration;

        public String getSongId() { return songId; }
        public String getSongName() { return songName; }
        public String getSingerName() { return singerName; }
        public String getAlbumImgMini() { return albumImgMini; }
        public String getAlbumId() { return albumId; }
        public String getAlbumName() { return albumName; }
        public long getDuration() { return duration; }
    }
}
