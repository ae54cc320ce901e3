/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which is not on Maven Central: only what the app calls, playing through android.media.MediaPlayer. */
package com.shuyu.gsyvideoplayer.listener;

/** Told by the manager what happens to playback. */
public interface GSYMediaPlayerListener {
    void onPrepared();
    void onCompletion();
    void onVideoPause();
    void onVideoResume();
    void onVideoResume(boolean seek);
    void onBackFullscreen();
}
