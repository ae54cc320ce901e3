/*
 * Glide bitmap transformation that first center-crops the image to the requested size through its
 * CenterCrop superclass. It then redraws the cropped bitmap onto a new ARGB_8888 bitmap, clipped
 * to a rounded rectangle. The one radius is used for both the horizontal and the vertical corner
 * radius.
 */
package app.glide.rounded;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class RoundedCornersTransformation extends CenterCrop {

    public float radius;

    public RoundedCornersTransformation(float radius){
        this.radius = radius;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping runs before rounding, so the corners sit on the edges of the final output
        // rather than on the uncropped source.
        Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
        return roundCorners(pool, bitmap);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    /**
     * Returns null for a null source. Otherwise it asks the pool for a bitmap of the same size and
     * allocates a new one when the pool returns null.
     */
    public final Bitmap roundCorners(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        } else {
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The shader fills the drawn shape with the source pixels. Because the rectangle
            // matches the source bounds exactly, CLAMP never has to stretch edge pixels, and
            // anti-aliasing smooths the curved corners.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0.0f, 0.0f, (float) source.getWidth(), (float) source.getHeight());
            canvas.drawRoundRect(rectF, this.radius, this.radius, paint);
            return result;
        }
    }
}
