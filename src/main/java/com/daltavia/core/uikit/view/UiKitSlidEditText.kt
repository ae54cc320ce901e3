/*
 * EditText that asks every ancestor not to intercept its down, move and up touch events, so a
 * scrolling parent does not take over drags that start in the field.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText

class UiKitSlidEditText: EditText {
    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle)

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event?.action == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event?.action == MotionEvent.ACTION_UP) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Other actions, such as cancel, and a null event skip these requests and go straight to
        // EditText's own handling.
        return super.onTouchEvent(event);
    }
}
