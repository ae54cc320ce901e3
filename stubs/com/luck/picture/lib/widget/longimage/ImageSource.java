// Stand-in for the long-image view bundled with the PictureSelector fork (not on Maven Central): only
// the members the app calls. It shows the whole bitmap in an ImageView; no tiling or gestures.
package com.luck.picture.lib.widget.longimage;

import android.graphics.Bitmap;

/** Where the long image comes from; here always a bitmap already in memory. */
public final class ImageSource {
    private final Bitmap bitmap;

    private ImageSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static ImageSource cachedBitmap(Bitmap bitmap) {
        if (bitmap == null) throw new NullPointerException("Bitmap must not be null");
        return new ImageSource(bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
