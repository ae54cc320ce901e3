/*
 * Receives camera open and close events, preview frames as CameraData, coded errors with a
 * Throwable, and face position ratios.
 */
package app.camera;

/**
 * 摄像头数据回调接口
 */
public interface CameraCallback {

    /**
     * 相机启动成功回调
     */
    void onCameraOpened();

    void onCameraClosed();

    /**
     * 摄像头相机帧数据回调
     */
    void onPreviewFrame(CameraData cameraData);

    void onError(int code, Throwable msg);

    /**
     * 人脸位置变更
     */
    void onPositionChanged(double rectRatioX, double rectRatioY);
}
