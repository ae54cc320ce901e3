/*
 * Holds one camera frame as passed to CameraCallback.onPreviewFrame: color and depth buffers with
 * their sizes and modes, an IR buffer, three extra ints, the preview size, a mirror flag and the
 * view rotation. Fields are public, so they can be read and written directly as well as through
 * the getters and setters. The three argument constructors chain from shortest to longest and fill
 * unspecified values with fixed defaults.
 */
package app.camera;

import java.nio.ByteBuffer;

/**
 * 摄像头获取到的数据
 */
public class CameraData{
    public ByteBuffer colorBuffer;
    public int colorWidth;
    public int colorHeight;
    public int colorFrameMode;
    public ByteBuffer depthBuffer;
    public int depthWidth;
    public int depthHeight;
    /**
     * No getter exposes this; both shorter constructors set it to -1.
     */
    public int depthFrameMode;
    public ByteBuffer irBuffer;
    /**
     * Both shorter constructors set the three extra values to 0, 0 and -1 in that order.
     */
    public int extraValue1;
    public int extraValue2;
    public int extraValue3;
    public int previewWidth;
    public int previewHeight;
    public boolean mirror;
    /**
     * No constructor assigns this, so it keeps Java's default of 0 until setCameraViewRotation is
     * called.
     */
    public int cameraViewRotation;

    /**
     * Leaves every field at its Java default: null buffers, zero sizes and modes, and mirror
     * false.
     */
    public CameraData() {
    }

    public int getPreviewWidth() {
        return previewWidth;

    }

    public ByteBuffer getColorBuffer() {
        return colorBuffer;
    }

    public int getColorFrameMode() {
        return colorFrameMode;
    }

    public int getColorHeight() {
        return colorHeight;
    }

    public int getColorWidth() {
        return colorWidth;
    }

    public int getDepthHeight() {
        return depthHeight;
    }

    public ByteBuffer getDepthBuffer() {
        return depthBuffer;
    }

    public int getDepthWidth() {
        return depthWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public int getCameraViewRotation() {
        return cameraViewRotation;
    }

    public void setColorBuffer(ByteBuffer colorBuffer) {
        this.colorBuffer = colorBuffer;
    }

    public void setPreviewHeight(int previewHeight) {
        this.previewHeight = previewHeight;
    }

    /**
     * Unlike the other setters this returns this, so it can be chained, for example new
     * CameraData().setCameraViewRotation(90).
     */
    public CameraData setCameraViewRotation(int cameraViewRotation) {
        this.cameraViewRotation = cameraViewRotation;
        return this;
    }

    public void setPreviewWidth(int previewWidth) {
        this.previewWidth = previewWidth;
    }

    @Override
    public String toString() {
        // Lists only the sizes, the color frame mode and the mirror flag; buffers, depth frame
        // mode, IR data, extras and rotation are left out.
        return "CameraData{" +
                ", mColorWidth=" + colorWidth +
                ", mColorHeight=" + colorHeight +
                ", mColorFrameMode=" + colorFrameMode +
                ", mDepthWidth=" + depthWidth +
                ", mDepthHeight=" + depthHeight +
                ", mPreviewWidth=" + previewWidth +
                ", mPreviewHeight=" + previewHeight +
                ", mMirror=" + mirror +
                '}';
    }

    /**
     * Delegates with mirror set to false.
     */
    public CameraData(ByteBuffer colorBuffer, int colorWidth, int colorHeight, int colorFrameMode, ByteBuffer depthBuffer, int depthWidth, int depthHeight,  int previewWidth, int previewHeight) {
        this(colorBuffer, colorWidth, colorHeight, colorFrameMode,depthBuffer, depthWidth, depthHeight,   previewWidth, previewHeight,false);
    }

    public CameraData(ByteBuffer colorBuffer, int colorWidth, int colorHeight, int colorFrameMode, ByteBuffer depthBuffer, int depthWidth, int depthHeight,  int previewWidth, int previewHeight, boolean mirror) {
        // Fills the values this constructor does not take: depthFrameMode -1, no IR buffer, extras
        // 0, 0 and -1.
        this(colorBuffer, colorWidth, colorHeight, colorFrameMode,depthBuffer, depthWidth, depthHeight, -1, null, 0, 0, -1,  previewWidth, previewHeight,mirror);
    }

    public CameraData(ByteBuffer colorBuffer, int colorWidth, int colorHeight, int colorFrameMode, ByteBuffer depthBuffer, int depthWidth, int depthHeight, int depthFrameMode, ByteBuffer irBuffer, int extraValue1, int extraValue2, int extraValue3, int previewWidth, int previewHeight, boolean mirror) {
        // Buffers are stored by reference, so later writes to them by their owner are visible
        // through this object.
        this.colorBuffer = colorBuffer;
        this.colorWidth = colorWidth;
        this.colorHeight = colorHeight;
        this.colorFrameMode = colorFrameMode;
        this.depthBuffer = depthBuffer;
        this.depthWidth = depthWidth;
        this.depthHeight = depthHeight;
        this.depthFrameMode = depthFrameMode;
        this.irBuffer = irBuffer;
        this.extraValue1 = extraValue1;
        this.extraValue2 = extraValue2;
        this.extraValue3 = extraValue3;
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.mirror = mirror;
    }
}
