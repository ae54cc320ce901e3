/*
 * Produces a smaller, upright copy of an image file on disk. compressImage prepares the
 * destination directory, calls decodeSampledBitmapFromFile, writes the bitmap with Bitmap.compress
 * and recycles it. decodeSampledBitmapFromFile reads the image bounds first, gets a power-of-two
 * step from calculateInSampleSize, decodes at that step and then rotates by the EXIF orientation
 * tag. Nothing is kept between calls.
 */
package app.image.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The compression steps ImageCompressor runs: decode the image sampled down to about reqWidth x
 * reqHeight, turn it upright by its EXIF orientation, and write it to destinationPath in the given
 * format and quality (parent directories are created).
 */
final class ImageCompressorEngine {

    private ImageCompressorEngine() {
    }

    static File compressImage(File imageFile, int reqWidth, int reqHeight,
                              Bitmap.CompressFormat compressFormat, int quality,
                              String destinationPath) throws IOException {
        File destination = new File(destinationPath);
        File parent = destination.getParentFile();
        // The directory is made before decoding, so it stays in place even when decoding then
        // fails.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Bitmap bitmap = decodeSampledBitmapFromFile(imageFile, reqWidth, reqHeight);
        // A file BitmapFactory cannot read gives null and becomes an IOException before anything
        // is written to destinationPath.
        if (bitmap == null) {
            throw new IOException("cannot decode " + imageFile);
        }
        // Opening the stream truncates any existing file at destinationPath, and the finally block
        // recycles the bitmap whether or not compress or the write throws.
        try (FileOutputStream out = new FileOutputStream(destinationPath)) {
            bitmap.compress(compressFormat, quality, out);
            out.flush();
        } finally {
            bitmap.recycle();
        }
        return destination;
    }

    static Bitmap decodeSampledBitmapFromFile(File imageFile, int reqWidth, int reqHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds pass fills outWidth and outHeight without allocating pixels, so the sample
        // size is known before the full decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        Bitmap scaledBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        if (scaledBitmap == null) {
            return null;
        }

        ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
        // Orientation codes other than 6, 3 and 8, including the default 0 when the tag is
        // missing, return the sampled bitmap unrotated.
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
        Matrix matrix = new Matrix();
        if (orientation == 6) {
            matrix.postRotate(90);
        } else if (orientation == 3) {
            matrix.postRotate(180);
        } else if (orientation == 8) {
            matrix.postRotate(270);
        } else {
            return scaledBitmap;
        }
        // With filter set to true the rotated copy is bilinear-filtered; createBitmap can hand
        // back its source, so the source is recycled only when a new bitmap came back.
        Bitmap rotated = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(),
                scaledBitmap.getHeight(), matrix, true);
        if (rotated != scaledBitmap) {
            scaledBitmap.recycle();
        }
        return rotated;
    }

    /** The largest power of two that keeps both sides at or above the requested size. */
    static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // An image no larger than the request on either side keeps 1. Example: 4000x3000 with a
        // 1000x750 request halves to 2000x1500; the loop doubles to 2 (1500 and 2000 pass), then
        // to 4 (750 and 1000 pass), then stops (375 < 750), so the decode is 1000x750.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
