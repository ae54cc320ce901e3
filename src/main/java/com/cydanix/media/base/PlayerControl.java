/*
 * Commands the audio controller sends a player, plus setters for its render target.
 */
package com.cydanix.media.base;

import android.view.Surface;
import android.view.SurfaceHolder;

public interface PlayerControl {
  // 播放控制操作：播放、暂停、恢复播放

  void play();

  void pause();

  void resume();

  void setDisplay(SurfaceHolder holder);

  void setSurface(Surface surface);
}
