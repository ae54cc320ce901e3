// Stand-in for the FloatingView library's FloatingMagnetView (the library is not on Maven
// Central): a FrameLayout that reports a tap to its MagnetViewListener.
package com.imuxuan.floatingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Unlike the library's view, which follows a drag and snaps to the screen edge on release, this
 * one never moves: any touch ending within 10 px of its start counts as a click.
 */
public class FloatingMagnetView extends FrameLayout {
    private MagnetViewListener magnetViewListener;
    private float downX;
    private float downY;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    public void setMagnetViewListener(MagnetViewListener listener) {
        this.magnetViewListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (magnetViewListener != null) magnetViewListener.onRelease(this);
                if (Math.abs(event.getRawX() - downX) < 10 && Math.abs(event.getRawY() - downY) < 10) {
                    if (magnetViewListener != null) magnetViewListener.onClick(this);
                }
                break;
            default:
                break;
        }
        return true;
    }

    public void onRemove() {
        if (magnetViewListener != null) magnetViewListener.onRemove(this);
    }
}
