package im.zego.ktv.chorus.model.ktv;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** The copyright of each asked song: channel tells where it comes from, 0 when there is none. */
public class SongCopyrightInfo {
    @SerializedName("songs")
    private List<SongCopyright> songs;

    public List<SongCopyright> getSongs() {
        return songs;
    }

    public static class SongCopyright {
        @SerializedName("song_id")
        private String songId;
        @SerializedName("channel")
        private int channel;

        public String getSongId() {
            return songId;
        }

        public int getChannel() {
            return channel;
        }
    }
}
