/*
 * Wraps ViewPager so that touch paging can be switched off through setScanScroll, and so that page
 * changes made with one-argument setCurrentItem never animate.
 */
package com.daltavia.business.moment.publish.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NoScrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {
    /**
     * Starts true, so paging by touch works until setScanScroll(false) is called.
     */
    private var isCanScroll: Boolean = true

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean = super.dispatchTouchEvent(ev)

    /**
     * While isCanScroll is false, touches are neither intercepted nor consumed here, so they pass
     * on to other views.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (!isCanScroll) false else super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (!isCanScroll) false else super.onTouchEvent(ev)
    }

    /**
     * Passes smoothScroll false, so these jumps switch pages instantly; the two-argument overload
     * is not overridden and still uses its own flag.
     */
    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }

    fun setScanScroll(canScroll: Boolean) {
        this.isCanScroll = canScroll
    }
}
