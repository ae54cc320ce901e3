package com.welridor.library;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view for full-screen photo previews; the picture is fitted to the view and centred.
 * After {@link #enable()} a pinch zooms it (1x to 3x) around the fingers.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f;

    private boolean zoomEnabled;
    private float scale = 1f;
    private final Matrix zoomMatrix = new Matrix();
    private ScaleGestureDetector scaleDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public PhotoView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /** Turns pinch-zoom on. */
    public void enable() {
        zoomEnabled = true;
        if (scaleDetector == null) {
            scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    float next = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                    float factor = next / scale;
                    scale = next;
                    if (scale == 1f) {
                        zoomMatrix.reset();
                    } else {
                        zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    }
                    invalidate();
                    return true;
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomEnabled && scaleDetector != null) {
            scaleDetector.onTouchEvent(event);
            if (scaleDetector.isInProgress() || scale > 1f) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        if (scale != 1f) {
            canvas.save();
            canvas.concat(zoomMatrix);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
