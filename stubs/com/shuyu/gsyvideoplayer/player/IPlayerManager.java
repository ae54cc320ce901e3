/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which is not on Maven Central: only what the app calls, playing through android.media.MediaPlayer. */
package com.shuyu.gsyvideoplayer.player;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

/** The media player a manager drives. */
public interface IPlayerManager {
    void prepare(String url, boolean looping, MediaPlayer.OnPreparedListener prepared, MediaPlayer.OnCompletionListener completion);
    void setDisplay(SurfaceHolder holder);
    void start();
    void pause();
    void stop();
    void release();
    void seekTo(long position);
    boolean isPlaying();
    long getCurrentPosition();
    long getDuration();
    void setNeedMute(boolean mute);
    void setFullscreen(boolean fullscreen);
    boolean isFullscreen();
}
