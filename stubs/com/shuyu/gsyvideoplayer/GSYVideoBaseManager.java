/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which is not on Maven Central: only what the app calls, playing through android.media.MediaPlayer. */
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.view.SurfaceHolder;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

/** Plays one video at a time for the player views that share it, and tells their listeners. */
public abstract class GSYVideoBaseManager implements GSYVideoViewBridge {
    protected Context context;
    private IPlayerManager controller;
    private GSYMediaPlayerListener listener;
    private GSYMediaPlayerListener lastListener;
    private int playPosition = -22;
    private boolean prepared;
    private boolean mute;
    private boolean playing;

    /** The media player this manager drives. */
    protected abstract IPlayerManager createPlaybackController();

    protected void initVideoPlayer() {
        controller = createPlaybackController();
    }

    @Override
    public void initContext(Context context) { this.context = context.getApplicationContext(); }

    public IPlayerManager controller() { return controller; }

    public IPlayerManager getCurPlayerManager() { return controller; }

    public IPlayerManager getPlayer() { return controller; }

    public GSYMediaPlayerListener listener() { return listener; }

    public GSYMediaPlayerListener lastListener() { return lastListener; }

    @Override
    public void setListener(GSYMediaPlayerListener listener) { this.listener = listener; }

    @Override
    public void setLastListener(GSYMediaPlayerListener listener) { this.lastListener = listener; }

    @Override
    public void prepare(String url, boolean looping) {
        prepared = false;
        // Only the prepared and completion events reach the listener here. GSYVideoPlayer's
        // manager also forwards errors, buffering, seek completion and video size changes to it.
        controller.prepare(url, looping, mp -> {
            prepared = true;
            controller.setNeedMute(mute);
            controller.start();
            playing = true;
            if (listener != null) listener.onPrepared();
        }, mp -> {
            playing = false;
            if (listener != null) listener.onCompletion();
        });
    }

    @Override
    public void setDisplay(SurfaceHolder holder) { controller.setDisplay(holder); }

    @Override
    public void start() { controller.start(); playing = true; }

    @Override
    public void pause() { controller.pause(); playing = false; }

    @Override
    public void seekTo(long position) { controller.seekTo(position); }

    @Override
    public boolean isPlaying() { return controller.isPlaying(); }

    /** Starts or pauses playback. */
    public void setPlaying(boolean playing) {
        if (playing) start(); else pause();
    }

    @Override
    public long getCurrentPosition() { return controller.getCurrentPosition(); }

    @Override
    public long getDuration() { return controller.getDuration(); }

    @Override
    public void releaseMediaPlayer() {
        controller.release();
        prepared = false;
        playing = false;
    }

    public int getPlayPosition() { return playPosition; }

    public void setPlayPosition(int playPosition) { this.playPosition = playPosition; }

    public boolean isPrepared() { return prepared; }

    public void setPrepared(boolean prepared) { this.prepared = prepared; }

    public boolean isMute() { return mute; }

    public void setMute(boolean mute) {
        this.mute = mute;
        controller.setNeedMute(mute);
    }
}
