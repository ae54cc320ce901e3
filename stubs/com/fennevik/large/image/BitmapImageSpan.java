// Stand-in for the large-image viewer library the app used (not on Maven Central): only the members
// the app calls. It decodes the file scaled down to the screen and shows it in an ImageView.
package com.fennevik.large.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** A picture file to show in a LargeImageView. */
public class BitmapImageSpan {
    private final String path;

    public BitmapImageSpan(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** Decodes the file, halving its size until it fits within maxWidth x maxHeight. */
    Bitmap decode(int maxWidth, int maxHeight) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (maxWidth > 0 && maxHeight > 0
                && (bounds.outWidth / sample > maxWidth * 2 || bounds.outHeight / sample > maxHeight * 2)) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
