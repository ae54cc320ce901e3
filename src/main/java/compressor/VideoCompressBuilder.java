/*
 * Decodes an image in two passes: the first reads only its size to pick a power-of-two sample
 * size, and the second decodes at that size. The result is then scaled down to fit the limits,
 * keeping the aspect ratio, and written out. Setters return the builder so calls chain before
 * compress.
 */
package compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Scales an image file down to fit maxWidth x maxHeight and writes it in the given format and
 * quality into the output directory, under the input's file name.
 */
public class VideoCompressBuilder {
    private final Context context;
    private int maxWidth = 612;
    private int maxHeight = 816;
    private int quality = 80;
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    private String outputDir;

    public VideoCompressBuilder(Context context) {
        this.context = context;
        File cache = context.getCacheDir();
        this.outputDir = cache == null ? null : cache.getPath() + File.separator + "images";
    }

    public VideoCompressBuilder maxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public VideoCompressBuilder maxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public VideoCompressBuilder quality(int quality) {
        this.quality = quality;
        return this;
    }

    public VideoCompressBuilder format(Bitmap.CompressFormat format) {
        this.format = format;
        return this;
    }

    public VideoCompressBuilder outputDir(String outputDir) {
        this.outputDir = outputDir;
        return this;
    }

    /** The written file, or null when the input is not a decodable image. */
    public File compress(File input) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(input.getAbsolutePath(), bounds);
        // A size of 0 or less means BitmapFactory could not read the file as an image.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
        Bitmap bitmap = BitmapFactory.decodeFile(input.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        // The scale is capped at 1, so small images are never enlarged. Example: a 4000 x 3000
        // input decodes at sample 2 to 2000 x 1500; scale is min(612/2000, 816/1500) = 0.306,
        // giving 612 x 459.
        float scale = Math.min(1f, Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap may return the same bitmap, and recycling it then would free the
            // one still in use.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File dir = new File(outputDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + outputDir);
        }
        // The output keeps the input's file name whatever the format, and any existing file of
        // that name is overwritten.
        File output = new File(dir, input.getName());
        try (FileOutputStream out = new FileOutputStream(output)) {
            bitmap.compress(format, quality, out);
        } finally {
            // Recycled in finally, so the pixels are freed whether or not writing throws.
            bitmap.recycle();
        }
        return output;
    }

    private int sampleSize(int width, int height) {
        int size = 1;
        // Doubles only while one more halving still leaves both sides at or above the limits, so
        // the decoded size never drops below them; the exact fit is left to the scaling.
        while (width / (size * 2) >= maxWidth && height / (size * 2) >= maxHeight) {
            size *= 2;
        }
        return size;
    }
}
