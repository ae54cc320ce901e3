/*
 * A ViewPager whose swiping can be switched off: while mLimitScroll is true, both touch hooks
 * return false, so the pager neither intercepts nor handles gestures.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 描述 　　不可滑动的ViewPager，使用方式和普通ViewPager一样
 */
class UnscrollViewPager : ViewPager {
    /**
     * Defaults to true, so swiping starts disabled.
     */
    var mLimitScroll = true

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (mLimitScroll) false else super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (mLimitScroll) false else super.onTouchEvent(ev)
    }

}
