/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which is not on Maven Central: only what the app calls, playing through android.media.MediaPlayer. */
package com.shuyu.gsyvideoplayer.listener;

/** Playback events a player view reports to the app. */
public interface VideoAllCallBack {
    void onStartPrepared(String url, Object... objects);
    void onPrepared(String url, Object... objects);
    void onClickStartIcon(String url, Object... objects);
    void onPlayError(String url, Object... objects);
}
