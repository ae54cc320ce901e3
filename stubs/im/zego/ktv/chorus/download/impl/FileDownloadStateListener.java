// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.ktv.chorus.download.impl;

import im.zego.ktv.chorus.rtc.ZGKTVSongLoadState;

public interface FileDownloadStateListener {
    void onDownloadProgress(float progress);

    void onDownloadState(ZGKTVSongLoadState state);
}
