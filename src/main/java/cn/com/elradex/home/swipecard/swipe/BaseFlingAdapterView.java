/*
 * Base for adapter views that remember the last measure specs passed to onMeasure, so subclasses
 * and callers can read them back after layout; selection by index is not supported.
 */
package cn.com.elradex.home.swipecard.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;

public abstract class BaseFlingAdapterView extends AdapterView {

    protected BaseFlingAdapterView() {
        super(null);
    }

    public BaseFlingAdapterView(Context context) {
        super(context);
    }

    public BaseFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFlingAdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int heightMeasureSpec;

    public int widthMeasureSpec;

    public int getHeightMeasureSpec() {
        return heightMeasureSpec;
    }

    public int getWidthMeasureSpec() {
        return widthMeasureSpec;
    }

    /**
     * Lets the superclass measure first, then caches both specs; the public fields hold 0 until
     * the first measure pass runs.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.widthMeasureSpec = widthMeasureSpec;
        this.heightMeasureSpec = heightMeasureSpec;
    }

    /**
     * Always throws UnsupportedOperationException, so callers must not rely on AdapterView
     * selection.
     */
    @Override
    public void setSelection(int i) {
        throw new UnsupportedOperationException("Not supported");
    }

}
