// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.ktv.chorus.model.notify;

import java.util.ArrayList;
import java.util.List;

/** The ordered songs of the room, as a room notification carries them. */
public class NotifyOrderListUpdateInfo {
    private List<SongsDTO> songs = new ArrayList<>();

    public List<SongsDTO> getSongs() {
        return songs;
    }

    public static class SongsDTO {
        private String songId;
        private String uniqueId;
        private String krcToken;

        public String getSongId() { return songId; }
        public void setSongId(String songId) { this.songId = songId; }
        public String getUniqueId() { return uniqueId; }
        public void setUniqueId(String uniqueId) { this.uniqueId = uniqueId; }
        public String getKrcToken() { return krcToken; }
        public void setKrcToken(String krcToken) { this.krcToken = krcToken; }
    }
}
