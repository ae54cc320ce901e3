/*
 * Turns device-tilt readings into screen-type changes for a player that is held only through a
 * weak reference. The constructor builds an OrientationEventListener but leaves it off. start() or
 * setSensorEnabled() then switch it on or off according to the player's supportSensorRotate().
 * Each reading is kept only when the system auto-rotate setting and the player's
 * rotateWithSystem() both allow it, and is then mapped to type 8 or 0 (landscape, per isLandscape)
 * or 1. Only a change from the last posted type is queued on the play view as a ScreenChangeTask,
 * which calls screenChangeWithRotation; the two screen-type fields carry state from one reading to
 * the next.
 */
package com.cydanix.media.base;

import android.provider.Settings;
import android.view.OrientationEventListener;

import java.lang.ref.WeakReference;

/**
 * =======================================================================
 * <p/>
 * 功能描述: 重力感应旋转屏幕
 * <p/>
 * ========================================================================
 **/
public class OrientationHelper {

    //OrientationEventListener 默认的监听器
    private OrientationEventListener orientationListener;
    /**
     * The reference is weak, so this helper does not keep the player alive; every entry point
     * returns early once it has been cleared.
     */
    private WeakReference<PlayerListener> playerRef;
    //当前屏幕类型
    private int currentScreenType = 1;
    /**
     * The type last posted; -1 matches no type, so the first reading that passes the checks always
     * posts a task.
     */
    private int lastScreenType = -1;

    /**
     * 构造函数
     *
     * @param playerListener 播放器
     */
    public OrientationHelper(PlayerListener playerListener) {
        playerRef = new WeakReference<>(playerListener);
        createOrientationListener();
    }

    /**
     * 创建重力感应旋转屏幕的监听器
     */
    private void createOrientationListener() {
        // If the player is null or already gone, orientationListener stays null; a cleared weak
        // reference never yields a value again, so start() and setSensorEnabled() then return
        // before touching the listener.
        PlayerListener playerListener = playerRef.get();
        if (playerListener == null) {
            return;
        }
        orientationListener = new OrientationEventListener(
                playerListener.getPlayView().getContext()) {

            @Override
            public void onOrientationChanged(int orientation) {
                PlayerListener playerListener = playerRef.get();
                if (playerListener == null) {
                    return;
                }
                boolean autoRotateOn;

                // 判断系统设置是否开启自动旋转
                if (Settings.System.getInt(playerListener.getPlayView()
                        .getContext()
                        .getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) != 1) {
                    autoRotateOn = false;
                }
                else {
                    autoRotateOn = true;
                }
                new StringBuilder().append("autoRotateOn = ").append(autoRotateOn);

                // 根据系统设置和软件设置决定是否监听 播放器状态
                if (autoRotateOn && playerListener.rotateWithSystem()) {
                    new StringBuilder().append("rotation = ").append(orientation)
                            .append(", lastScreenType = ").append(lastScreenType)
                            .append(", screenType = ").append(currentScreenType);
                    // 0 与 8 为横屏类型
                    if (orientation >= 75 && orientation < 90) {
                        currentScreenType = 8;
                    }
                    else if (orientation >= 255 && orientation <= 270) {
                        currentScreenType = 0;
                    }
                    else if (orientation >= 350 && orientation < 360 || (orientation > 10
                            && orientation < 20)) {
                        currentScreenType = 1;
                    }
                    // For example, readings of 80 and then 85 both give 8; the second one equals
                    // lastScreenType and posts nothing.
                    if (lastScreenType == currentScreenType) {
                        return;
                    }
                    lastScreenType = currentScreenType;
                    // 由传感器改变屏幕状态
                    ScreenChangeTask runnable = new ScreenChangeTask(playerListener,
                            currentScreenType);
                    // The change is queued on the view's message queue rather than applied inside
                    // the sensor callback.
                    playerListener.getPlayView().post(runnable);
                }
            }
        };
    }

    /**
     * 根据参数启用或停止监听
     */
    public void setSensorEnabled(boolean enabled) {
        PlayerListener playerListener = playerRef.get();
        if (playerListener == null) {
            return;
        }
        // When the player does not support sensor rotation, the listener is turned off whatever
        // value enabled has.
        if (playerListener.supportSensorRotate()) {
            if (enabled) {
                orientationListener.enable();
            }
            else {
                orientationListener.disable();
            }
        }
        else {
            orientationListener.disable();
        }
    }

    /**
     * 启动监听
     */
    public void start() {
        PlayerListener playerListener = playerRef.get();
        if (playerListener == null) {
            return;
        }
        new StringBuilder().append("start supportSensorRotate = ")
                .append(playerListener.supportSensorRotate());
        // Unlike setSensorEnabled, this turns the listener on whenever the player supports sensor
        // rotation.
        if (playerListener.supportSensorRotate()) {
            orientationListener.enable();
        }
        else {
            orientationListener.disable();
        }
    }

    /**
     * Carries one screen type to the player; if the player is gone by the time the task runs, the
     * task does nothing.
     */
    private static class ScreenChangeTask implements Runnable {

        private WeakReference<PlayerListener> playerRef;
        private int screenType;

        ScreenChangeTask(PlayerListener playerListener, int screenType) {
            playerRef = new WeakReference<>(playerListener);
            this.screenType = screenType;
        }

        private boolean isLandscape() {
            return screenType == 0 || screenType
                    == 8;
        }

        @Override
        public void run() {
            PlayerListener playerListener = playerRef.get();
            if (playerListener == null) {
                return;
            }
            new StringBuilder().append("isLandScreenType = ").append(isLandscape());
            playerListener.screenChangeWithRotation(screenType);
        }
    }

}
