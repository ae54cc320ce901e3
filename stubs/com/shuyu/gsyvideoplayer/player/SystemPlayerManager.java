/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which is not on Maven Central: only what the app calls, playing through android.media.MediaPlayer. */
package com.shuyu.gsyvideoplayer.player;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

/** IPlayerManager over android.media.MediaPlayer. */
public class SystemPlayerManager implements IPlayerManager {
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean fullscreen;

    @Override
    public void prepare(String url, boolean looping, MediaPlayer.OnPreparedListener onPrepared, MediaPlayer.OnCompletionListener onCompletion) {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build());
        mediaPlayer.setLooping(looping);
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (onPrepared != null) onPrepared.onPrepared(mp);
        });
        // No OnErrorListener is set and a failing setDataSource is only logged, so a play error
        // reaches no listener, unlike GSYVideoPlayer, which reports it through
        // VideoAllCallBack.onPlayError.
        mediaPlayer.setOnCompletionListener(onCompletion);
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            android.util.Log.e("SystemPlayerManager", "prepare " + url, e);
        }
    }

    @Override
    public void setDisplay(SurfaceHolder holder) { if (mediaPlayer != null) mediaPlayer.setDisplay(holder); }

    @Override
    public void start() { if (mediaPlayer != null && prepared) mediaPlayer.start(); }

    @Override
    public void pause() { if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) mediaPlayer.pause(); }

    @Override
    public void stop() { if (mediaPlayer != null && prepared) { mediaPlayer.stop(); prepared = false; } }

    @Override
    public void release() {
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = null;
        prepared = false;
    }

    @Override
    public void seekTo(long position) { if (mediaPlayer != null && prepared) mediaPlayer.seekTo((int) position); }

    @Override
    public boolean isPlaying() { return mediaPlayer != null && prepared && mediaPlayer.isPlaying(); }

    @Override
    public long getCurrentPosition() { return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0; }

    @Override
    public long getDuration() { return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0; }

    @Override
    public void setNeedMute(boolean mute) { if (mediaPlayer != null) mediaPlayer.setVolume(mute ? 0f : 1f, mute ? 0f : 1f); }

    @Override
    public void setFullscreen(boolean fullscreen) { this.fullscreen = fullscreen; }

    @Override
    public boolean isFullscreen() { return fullscreen; }
}
