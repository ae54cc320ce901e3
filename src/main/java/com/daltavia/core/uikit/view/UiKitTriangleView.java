/*
 * Fills a triangle that spans the view's full bounds. The triangle is rebuilt on every draw from
 * the current width, height and direction, so it stretches with the view. The colour and direction
 * setters only store the value and invalidate.
 */
package com.daltavia.core.uikit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A filled triangle, the arrow of a bubble. Direction 0 points up, 1 down, 2 left, 3 right.
 */
public class UiKitTriangleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int direction = 0;

    public UiKitTriangleView(@NonNull Context context) {
        this(context, null);
    }

    public UiKitTriangleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UiKitTriangleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF000000);
    }

    public void setDirection(int direction) {
        this.direction = direction;
        invalidate();
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // The path is cleared first because the field is reused; without the reset, each draw
        // would add a new triangle to the old ones.
        path.reset();
        // Any value other than 1, 2 or 3, negatives included, falls to the default case and points
        // up. Each case puts the base on one edge and the apex at the middle of the opposite edge,
        // so a 20 by 10 down arrow has its tip at (10, 10).
        switch (direction) {
            case 1:
                path.moveTo(0, 0);
                path.lineTo(w, 0);
                path.lineTo(w / 2f, h);
                break;
            case 2:
                path.moveTo(w, 0);
                path.lineTo(w, h);
                path.lineTo(0, h / 2f);
                break;
            case 3:
                path.moveTo(0, 0);
                path.lineTo(0, h);
                path.lineTo(w, h / 2f);
                break;
            default:
                path.moveTo(0, h);
                path.lineTo(w, h);
                path.lineTo(w / 2f, 0);
                break;
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
