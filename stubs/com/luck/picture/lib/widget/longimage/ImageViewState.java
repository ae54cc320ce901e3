// Stand-in for the long-image view bundled with the PictureSelector fork (not on Maven Central): only
// the members the app calls. It shows the whole bitmap in an ImageView; no tiling or gestures.
package com.luck.picture.lib.widget.longimage;

import android.graphics.PointF;

/** A zoom level, centre and orientation to restore. */
public class ImageViewState {
    private final float scale;
    private final PointF center;
    private final int orientation;

    public ImageViewState(float scale, PointF center, int orientation) {
        this.scale = scale;
        this.center = center;
        this.orientation = orientation;
    }

    public float getScale() {
        return scale;
    }

    public PointF getCenter() {
        return center;
    }

    public int getOrientation() {
        return orientation;
    }
}
