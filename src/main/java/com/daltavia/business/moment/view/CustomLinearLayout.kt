/*
 * A LinearLayout that stops its children from getting touch events while the flag from
 * setOnInterceptTouchEvent is true, because it then intercepts every event for itself.
 */
package com.daltavia.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

/**
 * 可拦截全部触摸事件的LinearLayout
 */
class CustomLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var mIsIntercept = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // When the flag is false, the normal LinearLayout interception applies.
        return if (mIsIntercept) {
            true
        } else super.onInterceptTouchEvent(ev)
    }

    fun setOnInterceptTouchEvent(mIsIntercept: Boolean) {
        this.mIsIntercept = mIsIntercept
    }
}
