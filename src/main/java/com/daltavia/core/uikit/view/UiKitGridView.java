/*
 * A GridView that measures itself tall enough to show every row and discards move events, so
 * dragging on it never scrolls the grid itself.
 */
package com.daltavia.core.uikit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class UiKitGridView extends GridView {
    public UiKitGridView(Context context) {
        super(context);
    }

    public UiKitGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UiKitGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning true marks the move as handled without passing it to the grid, so no scroll
        // starts; down and up still reach super, so taps can still select items.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 keeps the size clear of the two mode bits of a MeasureSpec, and
        // AT_MOST with that bound lets GridView take the full height of all its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    private TouchBlankListener OnTouchBlankListener;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    public void setOnTouchBlankListener(TouchBlankListener l) {
    }

    public interface TouchBlankListener {

    }

}
