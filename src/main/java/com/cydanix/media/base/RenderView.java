package com.cydanix.media.base;

import android.view.View;

/**
 * 播放器视图接口定义，即真正渲染视频区域
 */
public interface RenderView {

  /**
   * 播放器渲染的视图
   *
   * @return 视图
   */
  View getRenderView();

  /**
   * 设置播放器
   *
   * @param player {@link PlayerControl}
   */
  void setPlayer(PlayerControl player);

  /**
   * 设置源视频大小
   *
   * @param videoWidth 视频宽度
   * @param videoHeight 视频高度
   */
  void setVideoSize(int videoWidth, int videoHeight);

}
