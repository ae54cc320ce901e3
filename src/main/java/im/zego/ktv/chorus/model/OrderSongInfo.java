package im.zego.ktv.chorus.model;

import oo0oOOo.o000O00O_2;

/**
 * Carries a single id, keyed song_uni_id.
 */
public class OrderSongInfo {
    @o000O00O_2("song_uni_id")
    private String songUniId;

    public String getSongUniId() {
        return songUniId;
    }

    public void setSongUniId(String songUniId) {
        this.songUniId = songUniId;
    }
}
