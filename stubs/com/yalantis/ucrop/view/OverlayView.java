// Stand-in for uCrop (on Maven Central only as 2.2.0, built on the pre-AndroidX support library): the members the app calls. The crop view shows the
// picture and "crops" it by saving it whole, scaled down to the result size limits, to the output.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class OverlayView extends View {
    private boolean showCropGrid = true;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowCropGrid(boolean show) {
        this.showCropGrid = show;
        invalidate();
    }
}
