/*
 * ViewPager whose swiping can be switched off and whose setCurrentItem(Int) always jumps to the
 * page without animation.
 */
package com.daltavia.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class UikitNoScrollViewPager : ViewPager {
    /**
     * False by default, so swiping stays disabled until setScanScroll(true) is called.
     */
    private var isCanScroll = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * ViewPager禁止左右滑动（监听Touch事件，isCanScroll 控制）,并且去掉切换时候动画
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    /**
     * When isCanScroll is false, touches are neither intercepted nor consumed; ViewPager's own
     * handling runs only when it is true.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (!isCanScroll) false else super.onInterceptTouchEvent(ev)
    }

    /**
     * When scrolling is off, returning false leaves the touch unconsumed, so it passes up to the
     * parent instead of moving pages.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (!isCanScroll) false else super.onTouchEvent(ev)
    }

    /**
     * The two-argument setCurrentItem is not overridden, so callers can still ask for a smooth
     * scroll through it.
     */
    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }

    fun setScanScroll(isCanScroll: Boolean) {
        this.isCanScroll = isCanScroll
    }
}
