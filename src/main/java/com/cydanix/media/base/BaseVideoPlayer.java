/*
 * Engine-independent core of a video player: subclasses supply the engine calls, while this class
 * keeps the integer playState, the playing and pausedByUser flags, and audio focus handling. Every
 * state change goes through changeState, which notifies stateListener only when the value differs.
 * A normal start runs a source setter, then prepare (openSource, state 1), then the engine's
 * onPrepared callback (state 2), which calls play (state 5). stop and complete update state on the
 * caller's thread and post a message to a private HandlerThread, where stopPlayback or
 * completePlayback does the engine work.
 */
package com.cydanix.media.base;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.RawRes;

import java.io.IOException;
import java.util.Map;

import listener.StateChangeListener;
import listener.VideoSizeListener;

public abstract class BaseVideoPlayer implements PlayerControl {

  public Context appContext;
  public AudioFocusAndHeadsetController audioController;
  public EventHandler eventHandler;
  public Uri videoUri;
  @RawRes
  public int rawResId;
  public String dataSource;
  public int playState = 0;
  public PlayerConfig mediaItem;
  public StateChangeListener stateListener;
  public VideoSizeListener videoSizeListener;
  public int bufferedPercent;
  public Long startPosition;
  public Long endPosition;
  public boolean playing = false;
  public boolean pausedByUser = false;
  public Map<String, String> headers;

  public BaseVideoPlayer(Context context) {
    startPosition = -1L;
    endPosition = -1L;
    appContext = context.getApplicationContext();
    // Creating the controller registers its receivers and makes this player the target of focus
    // and media-key events.
    audioController = new AudioFocusAndHeadsetController(appContext, this);
    // Named after the runtime subclass; the thread is started before its looper is handed to
    // EventHandler.
    HandlerThread handlerThread = new HandlerThread(getClass().getName());
    handlerThread.start();
    eventHandler = new EventHandler(handlerThread.getLooper());
  }

  public void releaseAudioFocus() {
    audioController.abandonAudioFocus();
  }

  public void stop() {
    // Unregisters both receivers as well as abandoning focus; they stay unregistered until the
    // controller's register methods run again.
    audioController.release();
    playing = false;
    changeState(0);
    Message message = Message.obtain();
    message.what = 102;
    eventHandler.sendMessage(message);
  }

  public int getState() {
    return playState;
  }

  public int getMaxVolume() {
    return audioController.getMaxVolume();
  }

  public int getCurrentVolume() {
    return audioController.getVolume();
  }


  /**
   * 准备数据源，数据源为空时不做处理
   */
  public void prepare() {
    playing = false;
    // With no source the state and listener stay untouched; playing is already cleared.
    if (isEmptySource()) {
      return;
    }
    openSource();
    changeState(1);
  }

  public boolean isIdleState() {
    // Idle codes come from stop or complete (0), pause (6), setLooping (7) and onPlaybackFinished
    // (8).
    return playState == 0 || playState == 6 || playState == 8 ||
        playState == 7;
  }

  public boolean isActiveState() {
    // Excludes -1, 0, 1 and 8, so for example 2 after onPrepared or 6 after pause counts as
    // active.
    return playState != -1 && playState != 0 &&
        playState != 1 && playState != 8;
  }

  public boolean isEmptySource() {
    // Empty only when all three sources are unset; rawResId 0 means no raw resource.
    return videoUri == null && rawResId == 0 && TextUtils.isEmpty(dataSource);
  }

  public abstract boolean isPlayingImpl();

  public boolean isPlaying() {
    new StringBuilder().append("isPlaying isPlayingImpl =  ").append(isPlayingImpl());
    // Both the flag set by onPrepared and the engine must report playing; stop and complete clear
    // the flag.
    return playing && isPlayingImpl();
  }

  public boolean isLooping() {
    // Read from mediaItem.looping; false while no mediaItem is set.
    return mediaItem != null && mediaItem.looping;
  }

  public void onStopped() {
    changeState(3);
  }

  public void onPaused() {
    changeState(4);
  }

  public void setBufferedPercent(int bufferedPercent) {
    this.bufferedPercent = bufferedPercent;
  }

  public void onPrepared() {
    // playing is set before play() so isPlaying can turn true and a later pause() takes effect.
    playing = true;
    changeState(2);
    play();
  }

  public boolean onCompleted() {
    changeState(-1);
    return true;
  }

  public void onPlaybackFinished() {
    // Focus is released unless a set item sets ignoreAudioFocus.
    if ((mediaItem == null) || !mediaItem.ignoreAudioFocus) {
      audioController.abandonAudioFocus();
    }
    changeState(8);
  }

  public void onBufferingStart() {
  }

  public void onBufferingEnd() {
  }

  public void onLoopingChanged(boolean isLooping) {
  }

  public void onSeekComplete() {
  }

  public void seekTo(long seekTime) {
    seekToImpl(seekTime);
  }

  public void changeState(int state) {
    new StringBuilder().append("onStateChange:... state =").append(state).append(", onStateChangeListener = ").append(stateListener);
    // Repeated states are dropped: calling play twice notifies the listener of 5 once.
    if (playState != state) {
      playState = state;
      if (stateListener != null) {
        stateListener.onStateChange(state);
      }
    }
  }

  public void notifyVideoSizeChanged(int width, int height) {
    if (videoSizeListener != null) {
      videoSizeListener.onVideoSizeChanged(width, height);
    }
  }

  public void complete() {
    // Unlike stop, complete keeps the controller's receivers registered and only abandons focus.
    if ((mediaItem == null) || !mediaItem.ignoreAudioFocus) {
      audioController.abandonAudioFocus();
    }
    playing = false;
    changeState(0);
    Message message = Message.obtain();
    message.what = 101;
    eventHandler.sendMessage(message);
  }

  public abstract int getVideoWidth();

  public abstract int getVideoHeight();

  public abstract void playImpl();

  public abstract void setDataSourceImpl() throws IOException;

  public abstract void prepareAsync();

  public abstract void pauseImpl();

  public abstract void stopImpl();

  public abstract void release();

  public abstract long getDuration();

  public abstract long getCurrentPosition();

  public abstract long getBufferedPosition();

  public abstract void setLoopingImpl(boolean looping);

  public abstract void seekToImpl(long position);

  public abstract float getSpeed();

  public abstract void stopPlayback();

  public abstract void completePlayback();

  public abstract void openSource();

  public void setDataSourcePath(String dataSource) {
    this.dataSource = dataSource;
  }

  public void setDataSourceWithPosition(String path, long startPosition, long endPosition) {
    // An empty path leaves any earlier videoUri in place, yet the positions are stored regardless.
    if (!TextUtils.isEmpty(path)) {
      videoUri = Uri.parse(path);
    }
    this.startPosition = startPosition;
    this.endPosition = endPosition;
  }

  public void setDataSourceWithHeaders(String path, Map<String, String> headers) {
    if (!TextUtils.isEmpty(path)) {
      videoUri = Uri.parse(path);
    }
    this.headers = headers;
  }

  public void setStateListener(StateChangeListener listener) {
    stateListener = listener;
  }

  public void setVideoSizeListener(VideoSizeListener listener) {
    videoSizeListener = listener;
  }

  public void setMediaItem(PlayerConfig mediaItem) {
    if (this.mediaItem == mediaItem) {
      return;
    }
    this.mediaItem = mediaItem;
  }

  public void setVolume(int volume) {
    audioController.setVolume(volume);

  }

  public void setLooping(boolean looping) {
    setLoopingImpl(looping);
    // State 7 is set even when looping already had that value; only a repeat while already in 7 is
    // dropped.
    changeState(7);
  }

  public void setRawResId(@RawRes int rawResId) {
    this.rawResId = rawResId;
  }

  @Override
  public void pause() {
    // When nothing is playing, clearing pausedByUser stops a later resume from starting playback.
    if (!isPlaying()) {
      pausedByUser = false;
      return;
    }
    pausedByUser = true;
    pauseImpl();
    changeState(6);
  }

  @Override
  public void play() {
    // A null mediaItem skips the focus request here, whereas the finish paths abandon focus when
    // mediaItem is null.
    if ((mediaItem != null) && !mediaItem.ignoreAudioFocus) {
      audioController.requestAudioFocus();
    }
    playImpl();
    changeState(5);
  }

  @Override
  public void resume() {
    // The flag is cleared before play so a second resume does nothing.
    if (pausedByUser) {
      pausedByUser = false;
      play();
    }
  }

  public class EventHandler extends Handler {

    public EventHandler(Looper looper) {
      super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
      // Runs on the player's HandlerThread; 102 comes from stop and 101 from complete, and other
      // codes are ignored.
      switch (msg.what) {
        case 102:
          stopPlayback();
          break;
        case 101:
          completePlayback();
          break;
        default:
          break;
      }
    }
  }

}
