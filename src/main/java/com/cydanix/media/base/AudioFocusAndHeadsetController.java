/*
 * Ties a PlayerControl to system audio events: focus changes pause or resume it, and a broadcast
 * carrying a media_key extra plays or pauses it. The constructor registers both receivers at once,
 * adding the headset receiver as the media-button component, so the passed context must allow
 * registerReceiver. receiverClasses records what is registered, which lets the unregister methods
 * and release run more than once without unregistering twice. Focus is not requested here;
 * requestAudioFocus must be called for audioFocusListener to receive changes.
 */
package com.cydanix.media.base;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;

import com.cydanix.media.listener.HeadsetBroadcastReceiver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AudioFocusAndHeadsetController {

  public Context context;
  public PlayerControl player;

  public AudioManager audioManager;

  public HeadsetBroadcastReceiver headsetReceiver;

  /**
   * Keys are the registered receiver objects themselves; presence means registered, and the
   * unregister methods remove the entry.
   */
  public final Map<Object, Class<?>> receiverClasses = new ConcurrentHashMap<>();

  /**
   * 处理 media_key 广播：1 播放，2 暂停
   */
  public final BroadcastReceiver noisyReceiver = new BroadcastReceiver() {

    @Override
    public void onReceive(Context context, Intent intent) {
      if (HeadsetBroadcastReceiver.actionName.equals(intent.getAction())) {
        // A missing extra gives -1, which falls to default and does nothing.
        int keyCode = intent.getIntExtra("media_key", -1);
        switch (keyCode) {
          case 1:
            if (null != player) {
              player.play();
            }
            break;
          case 2:
            if (null != player) {
              player.pause();
            }
            break;
          default:
            break;
        }
      }
    }
  };

  /**
   * Flags 0 sets the music stream volume without showing the system volume UI; the value is not
   * clamped here.
   */
  public void setVolume(int newVolume) {
    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);
  }

  public final AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {

    @Override
    public void onAudioFocusChange(int focusChange) {
      switch (focusChange) {
        // 失去音频焦点时暂停播放
        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
        case AudioManager.AUDIOFOCUS_LOSS:
          if (player != null) {
            player.pause();
          }
          break;
        // 可降低音量或重新获得焦点时恢复播放
        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
        // With BaseVideoPlayer, resume only plays when pausedByUser is set, which pause() sets
        // whenever it actually paused, so a player paused on focus loss restarts here.
        case AudioManager.AUDIOFOCUS_GAIN:
          if (player != null) {
            player.resume();
          }
          break;
        default:
          break;
      }
    }
  };


  public AudioFocusAndHeadsetController(Context context, PlayerControl player) {
    this.context = context;
    this.player = player;
    audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    headsetReceiver = new HeadsetBroadcastReceiver();
    // Registration happens during construction, so a controller is live as soon as it exists;
    // release() undoes it.
    registerHeadsetReceiver();
    registerNoisyReceiver();
  }

  public void release() {
    abandonAudioFocus();
    unregisterHeadsetReceiver();
    unregisterNoisyReceiver();
  }

  /**
   * Asks for transient focus on the music stream; later changes arrive at audioFocusListener.
   */
  public void requestAudioFocus() {
    audioManager
        .requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
  }

  // 放弃音频焦点
  public void abandonAudioFocus() {
    audioManager.abandonAudioFocus(audioFocusListener);
  }

  public int getVolume() {
    return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
  }

  public int getMaxVolume() {
    return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
  }


  public void unregisterHeadsetReceiver() {
    // The map check skips receivers never registered or already unregistered, since
    // Context.unregisterReceiver throws IllegalArgumentException for an unknown receiver.
    if (context != null && receiverClasses.containsKey(headsetReceiver)) {
      context.unregisterReceiver(headsetReceiver);
      ComponentName componentName = new ComponentName(context.getPackageName(),
          HeadsetBroadcastReceiver.class.getName());
      audioManager.unregisterMediaButtonEventReceiver(componentName);
      receiverClasses.remove(headsetReceiver);
    }
  }

  // 注册 AUDIO_BECOMING_NOISY 广播接收方及媒体按键接收方
  public final void registerHeadsetReceiver() {
    IntentFilter mediaFilter = new IntentFilter();
    mediaFilter.addAction("android.media.AUDIO_BECOMING_NOISY");
    // From API 33 the RECEIVER_NOT_EXPORTED flag keeps other apps from sending to this receiver;
    // older versions use the plain overload.
    if (Build.VERSION.SDK_INT >= 33) {
      context.registerReceiver(headsetReceiver, mediaFilter, Context.RECEIVER_NOT_EXPORTED);
    }else {
      context.registerReceiver(headsetReceiver, mediaFilter);
    }
    ComponentName mbr = new ComponentName(context.getPackageName(),
        HeadsetBroadcastReceiver.class.getName());
    audioManager.registerMediaButtonEventReceiver(mbr);
    // Recorded only after registration returned, so unregisterHeadsetReceiver will act on it.
    receiverClasses.put(headsetReceiver, headsetReceiver.getClass());
  }

  // 注册 media_key 广播接收方
  public final void registerNoisyReceiver() {
    // Uses the same action string that onReceive checks, so only that broadcast reaches the key
    // handling.
    IntentFilter intentFilter = new IntentFilter(
        HeadsetBroadcastReceiver.actionName);
    if (Build.VERSION.SDK_INT >= 33) {
      context.registerReceiver(noisyReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }else {
      context.registerReceiver(noisyReceiver, intentFilter);
    }
    receiverClasses.put(noisyReceiver, noisyReceiver.getClass());
  }

  // 注销 media_key 广播接收方
  public final void unregisterNoisyReceiver() {
    if (context != null && receiverClasses.containsKey(noisyReceiver)) {
      context.unregisterReceiver(noisyReceiver);
      receiverClasses.remove(noisyReceiver);
    }
  }

}
