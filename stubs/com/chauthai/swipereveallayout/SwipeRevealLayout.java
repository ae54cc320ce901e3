package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the swipe-reveal-layout library's SwipeRevealLayout (not on Maven Central): a
 * frame that holds a secondary view behind the main one; here it does not track swipes, so the
 * main view stays shown.
 */
public class SwipeRevealLayout extends FrameLayout {

    public SwipeRevealLayout(Context context) {
        super(context);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the main view again (it is always shown here).
     */
    public void close(boolean animation) {
        requestLayout();
    }
}
