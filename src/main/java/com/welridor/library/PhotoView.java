package com.welridor.library;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view for full-screen photo previews; the picture is fitted to the view and centred.
 * After {@link #enable()} a pinch zooms it (1x to 3x) around the fingers.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f;

    private boolean zoomEnabled;
    private float scale = 1f;
    private float maxScale = MAX_SCALE;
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

    /** Told of a single tap on the view, with where it landed in the view. */
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private OnViewTapListener viewTapListener;
    private GestureDetector tapDetector;

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
        if (tapDetector == null) {
            tapDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (viewTapListener != null) viewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                    return true;
                }
            });
        }
    }

    /** Turns pinch-zoom on. */
    public void enable() {
        zoomEnabled = true;
        if (scaleDetector == null) {
            scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    float next = Math.max(1f, Math.min(maxScale, scale * detector.getScaleFactor()));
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

    /** The largest zoom a pinch may reach (3x unless set); 1 keeps the picture at its fitted size. */
    public void setMaxScale(float maxScale) {
        this.maxScale = Math.max(1f, maxScale);
    }

    private boolean doubleClickEnabled = true;
    private boolean rotateEnabled = true;

    /** Double-tap zoom on or off; this view zooms by pinch only, so the choice is just kept. */
    public void setIsEnableDoubleClick(boolean enabled) {
        doubleClickEnabled = enabled;
    }

    /** Rotation by gesture on or off; this view never rotates, so the choice is just kept. */
    public void setIsEnableRotate(boolean enabled) {
        rotateEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean tapped = tapDetector != null && tapDetector.onTouchEvent(event);
        if (zoomEnabled && scaleDetector != null) {
            scaleDetector.onTouchEvent(event);
            if (scaleDetector.isInProgress() || scale > 1f) {
                return true;
            }
        }
        return super.onTouchEvent(event) || tapped || (zoomEnabled && scaleDetector != null);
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
