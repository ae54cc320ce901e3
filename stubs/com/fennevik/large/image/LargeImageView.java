// Stand-in for the large-image viewer library the app used (not on Maven Central): only the members
// the app calls. It decodes the file scaled down to the screen and shows it in an ImageView.
package com.fennevik.large.image;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

public class LargeImageView extends ImageView {
    private boolean scaleEnabled = true;

    public LargeImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void enableScale(boolean enable) {
        scaleEnabled = enable;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    public void setImage(BitmapImageSpan image) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        setImageBitmap(image == null ? null : image.decode(metrics.widthPixels, metrics.heightPixels));
    }
}
