// Stand-in for uCrop (on Maven Central only as 2.2.0, built on the pre-AndroidX support library): the members the app calls. The crop view shows the
// picture and "crops" it by saving it whole, scaled down to the result size limits, to the output.
package com.yalantis.ucrop.callback;

import android.net.Uri;

public interface BitmapCropCallback {
    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);
}
