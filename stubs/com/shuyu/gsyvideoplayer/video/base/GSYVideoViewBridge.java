/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which is not on Maven Central: only what the app calls, playing through android.media.MediaPlayer. */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.view.SurfaceHolder;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

/** What a player view asks of the manager that plays for it. */
public interface GSYVideoViewBridge {
    void initContext(Context context);
    void prepare(String url, boolean looping);
    void setDisplay(SurfaceHolder holder);
    void setListener(GSYMediaPlayerListener listener);
    void setLastListener(GSYMediaPlayerListener listener);
    void start();
    void pause();
    void seekTo(long position);
    boolean isPlaying();
    long getCurrentPosition();
    long getDuration();
    void releaseMediaPlayer();
}
