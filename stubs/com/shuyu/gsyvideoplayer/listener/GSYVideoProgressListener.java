/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which is not on Maven Central: only what the app calls, playing through android.media.MediaPlayer. */
package com.shuyu.gsyvideoplayer.listener;

/** Told the playback progress (percent, buffered percent, position and duration in ms) while playing. */
public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
