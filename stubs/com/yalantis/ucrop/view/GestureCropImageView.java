// Stand-in for uCrop (on Maven Central only as 2.2.0, built on the pre-AndroidX support library): the members the app calls. The crop view shows the
// picture and "crops" it by saving it whole, scaled down to the result size limits, to the output.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import java.io.InputStream;
import java.io.OutputStream;

public class GestureCropImageView extends ImageView {
    private Uri input;
    private Uri output;
    private float targetAspectRatio;
    private boolean rotateEnabled = true;
    private boolean scaleEnabled = true;
    private float maxScaleMultiplier = 10f;
    private int maxResultImageSizeX;
    private int maxResultImageSizeY;
    private int maxBitmapSize;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Decodes the whole picture at full size on the calling thread, leaving maxBitmapSize unused;
     * uCrop loads it in the background, sampled down to that size.
     */
    public void setImageUri(Uri imageUri, Uri outputUri) throws Exception {
        this.input = imageUri;
        this.output = outputUri;
        try (InputStream in = getContext().getContentResolver().openInputStream(imageUri)) {
            setImageBitmap(BitmapFactory.decodeStream(in));
        }
    }

    public void setTargetAspectRatio(float ratio) {
        this.targetAspectRatio = ratio;
    }

    public boolean isRotateEnabled() {
        return rotateEnabled;
    }

    public void setRotateEnabled(boolean enabled) {
        this.rotateEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setMaxScaleMultiplier(float multiplier) {
        this.maxScaleMultiplier = multiplier;
    }

    public int getMaxResultImageSizeX() {
        return maxResultImageSizeX;
    }

    public void setMaxResultImageSizeX(int size) {
        this.maxResultImageSizeX = size;
    }

    public int getMaxResultImageSizeY() {
        return maxResultImageSizeY;
    }

    public void setMaxResultImageSizeY(int size) {
        this.maxResultImageSizeY = size;
    }

    public void setMaxBitmapSize(int size) {
        this.maxBitmapSize = size;
    }

    /**
     * Saves the whole picture, ignoring aspect ratio, zoom and rotation, on the calling thread,
     * and reports offsets 0, 0; uCrop crops the framed area in a background task.
     */
    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        try (InputStream in = getContext().getContentResolver().openInputStream(input)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) throw new IllegalStateException("cannot decode " + input);
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            float scale = 1f;
            if (maxResultImageSizeX > 0 && w > maxResultImageSizeX) scale = Math.min(scale, maxResultImageSizeX / (float) w);
            if (maxResultImageSizeY > 0 && h > maxResultImageSizeY) scale = Math.min(scale, maxResultImageSizeY / (float) h);
            if (scale < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (w * scale)), Math.max(1, (int) (h * scale)), true);
            }
            try (OutputStream out = getContext().getContentResolver().openOutputStream(output)) {
                bitmap.compress(format, quality, out);
            }
            callback.onBitmapCropped(output, 0, 0, bitmap.getWidth(), bitmap.getHeight());
        } catch (Exception e) {
            callback.onCropFailure(e);
        }
    }
}
