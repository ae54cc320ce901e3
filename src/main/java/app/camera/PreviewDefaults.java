package app.camera;

/**
 * Default preview size of 800 by 480; both fields are static and non-final, so they can be
 * reassigned.
 */
public class PreviewDefaults {
    public static int defaultPreviewWidth = 800;
    public static int defaultPreviewHeight = 480;
}
