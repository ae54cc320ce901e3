package com.cydanix.media.base;

/**
 * Host-side callbacks covering rotation support, player state codes, the player view and the
 * decoded video's width and height.
 */
public interface PlayerListener {

  /**
   * 屏幕旋转变化回调
   *
   * @param orientation 屏幕方向
   */
  void screenChangeWithRotation(int orientation);

  /**
   * 是否支持屏幕旋转监听
   *
   * @return True，支持，False，不支持
   */
  boolean supportSensorRotate();

  /**
   * 是否开启系统屏幕旋转
   *
   * @return True，开启系统屏幕旋转
   */
  boolean rotateWithSystem();

  /**
   * 播放状态发生变更回调
   *
   * @param state 状态
   */
  void onStateChange(int state);

  /**
   * 获取播放器View
   *
   * @return 播放器View
   */
  BaseVideoView getPlayView();

  /**
   * 视频的宽高回调
   *
   * @param width 视频的宽度
   * @param height 视频的高度
   */
  void onVideoSizeChanged(int width, int height);
}
