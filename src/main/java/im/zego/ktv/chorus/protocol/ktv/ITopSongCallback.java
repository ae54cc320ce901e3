package im.zego.ktv.chorus.protocol.ktv;

import im.zego.ktv.chorus.model.ktv.TopSongInfo;

/** Gets a page of songs: 0 for success, then the songs. */
public interface ITopSongCallback<T> {
    void onTopSong(int errorCode, TopSongInfo data);
}
