// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.ktv.chorus.rtc.callbacks;

import im.zego.lyricview.model.ZGKTVLyric;

public interface IZGKTVGetLyricCallback {
    void onGetLyricCallback(int errorCode, String songID, ZGKTVLyric lyric);
}
