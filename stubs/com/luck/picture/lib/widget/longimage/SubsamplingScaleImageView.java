// Stand-in for the long-image view bundled with the PictureSelector fork (not on Maven Central): only
// the members the app calls. It shows the whole bitmap in an ImageView; no tiling or gestures.
package com.luck.picture.lib.widget.longimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SubsamplingScaleImageView extends ImageView {
    public static final int SCALE_TYPE_CENTER_INSIDE = 1;
    public static final int SCALE_TYPE_CENTER_CROP = 2;
    public static final int SCALE_TYPE_CUSTOM = 3;

    private boolean quickScaleEnabled = true;
    private boolean zoomEnabled = true;
    private boolean panEnabled = true;
    private int doubleTapZoomDuration = 500;
    private int minimumScaleType = SCALE_TYPE_CENTER_INSIDE;
    private int doubleTapZoomDpi = 160;
    private ImageViewState state;

    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setQuickScaleEnabled(boolean enabled) {
        quickScaleEnabled = enabled;
    }

    public void setZoomEnabled(boolean enabled) {
        zoomEnabled = enabled;
    }

    public void setPanEnabled(boolean enabled) {
        panEnabled = enabled;
    }

    public void setDoubleTapZoomDuration(int durationMs) {
        doubleTapZoomDuration = durationMs;
    }

    public void setMinimumScaleType(int scaleType) {
        minimumScaleType = scaleType;
        setScaleType(scaleType == SCALE_TYPE_CENTER_CROP ? ScaleType.CENTER_CROP : ScaleType.FIT_CENTER);
    }

    public void setDoubleTapZoomDpi(int dpi) {
        doubleTapZoomDpi = dpi;
    }

    /** Shows the source's bitmap; the state is kept for callers that read it back. */
    public void setImage(ImageSource source, ImageViewState state) {
        this.state = state;
        setImageBitmap(source == null ? null : source.getBitmap());
    }

    public ImageViewState getState() {
        return state;
    }
}
