/*
 * Declares what a camera backend exposes: setup through initCamera and setCallback, preview and
 * camera lifecycle calls, color, depth and preview sizes, mirror and rotation queries, and photo
 * flash control. It pairs with CameraCallback, whose instance is registered through setCallback,
 * and the interface itself enforces no call order.
 */
package app.camera;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.dtf.face.config.DeviceSetting;

/**
 * 摄像头控制接口
 */
public interface CameraController {

    /**
     * Exposes the android.hardware.Camera instance of the legacy camera API, so callers can reach
     * it directly.
     */
    Camera getCamera();

    /**
     * 获取是否镜像
     */
    boolean isMirror();

    /**
     * 获取当前相机预览角度
     *
     */
    int getCameraViewRotation();

    /**
     * 彩色图宽度
     */
    int getColorWidth();

    /**
     * 彩色图高度
     */
    int getColorHeight();

    /**
     * 获取深度图宽度
     */
    int getDepthWidth();

    /**
     * 获取深度图高度
     */
    int getDepthHeight();

    /**
     * Takes a point in color-image coordinates and returns a PointF; the mapping itself is left to
     * each implementation.
     */
    PointF colorToDepth(PointF colorPoint);

    /**
     * 获取相机参数
     */
    CameraParams getCameraParams();


    void initCamera(Context context, boolean isLightliveEnv, boolean mirror, DeviceSetting deviceSetting);

    /**
     * 设置摄像头回调监听
     */
    void setCallback(CameraCallback callback);

    int getPreviewWidth();

    int getPreviewHeight();

    Rect getROI();

    void startPreview(SurfaceHolder surfaceHolder, float facePreviewCenterYRatio,int previewFrameBottomMargin,int previewFrameHeightOffsetPx);

    void stopPreview();

    void startCamera();

    void stopCamera();

    void releaseCamera();

    /**
     * 拍照打开闪光灯
     */
    void turnOnTakePhotoFlash();

    /**
     * 拍照关闭闪光灯
     */
    void turnOffTakePhotoFlash();
}
