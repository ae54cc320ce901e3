/*
 * Parameter type returned by getCameraParams; it declares no fields or methods.
 */
package app.camera;

public class CameraParams {
}
