/*
 * A ViewPager whose swipe handling can be switched off at runtime, without affecting its children.
 */
package com.cydanix.feature.echo.echo_api.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose paging can be switched off.
 */
class CustomViewPager : ViewPager {

    /**
     * When false, both touch overrides return false, so the pager neither steals gestures from
     * children nor consumes swipes itself.
     */
    var isPagingEnabled = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // The short-circuit skips the ViewPager call entirely while paging is off.
        return isPagingEnabled && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return isPagingEnabled && super.onTouchEvent(ev)
    }
}
