/*
 * The view's own onDraw passes no bitmap, so on screen it paints only overlayColor.
 * drawBlurredBitmap is public and can draw a bitmap onto any canvas given to it.
 */
package com.daltavia.core.uikit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A frosted overlay: draws the blurred bitmap it is given, scaled to the view, with the overlay
 * colour on top. Without a bitmap it draws the overlay colour alone.
 */
public class UiKitBlurView extends FrameLayout {

    /**
     * Smooths the bitmap when it is stretched to the view's size.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect src = new Rect();
    private final Rect dst = new Rect();
    /**
     * White with alpha 0x99, about 60 % opaque.
     */
    private int overlayColor = 0x99FFFFFF;

    public UiKitBlurView(@NonNull Context context) {
        this(context, null);
    }

    public UiKitBlurView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips onDraw by default; without this line nothing would be painted.
        setWillNotDraw(false);
    }

    public void setOverlayColor(int color) {
        overlayColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        drawBlurredBitmap(canvas, null, overlayColor);
    }

    public void drawBlurredBitmap(Canvas canvas, @Nullable Bitmap blurredBitmap, int overlayColor) {
        if (blurredBitmap != null) {
            // The whole bitmap is stretched over the whole view, without keeping its aspect ratio;
            // for example, a 100x50 bitmap fills a 400x400 view.
            src.set(0, 0, blurredBitmap.getWidth(), blurredBitmap.getHeight());
            dst.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(blurredBitmap, src, dst, paint);
        }
        // Drawn after the bitmap so it tints it. It uses the parameter, not the field.
        canvas.drawColor(overlayColor);
    }
}
