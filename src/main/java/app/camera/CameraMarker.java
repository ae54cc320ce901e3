package app.camera;

/**
 * 摄像头标记
 */
public interface CameraMarker {
}
