// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.ktv.chorus.rtc.callbacks;

import im.zego.ktv.chorus.rtc.ZGKTVCopyrightedSong;

public interface IZGKTVCopyrightedSongUpdateListener {
    void onZGKTVCopyrightedSongUpdate(ZGKTVCopyrightedSong song);
}
