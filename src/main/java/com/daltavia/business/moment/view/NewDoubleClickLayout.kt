/*
 * Frame layout that watches the touches passing through it without consuming them. When the user
 * double-taps, it plays a heart animation at the tap point, and it reports both single and double
 * taps to one callback. Touches are fed to a GestureDetector from onInterceptTouchEvent, which
 * always returns false, so child views still receive every event. On a double tap, the detector's
 * listener builds a 170dp square box from the tap position, adds the pooled animation view to this
 * layout and then calls onDoubleClick.
 */
package com.daltavia.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import app.resources3.LogHolder
import app.util7.ScreenUtils
import app.svga.SvgaViewPool

class NewDoubleClickLayout : FrameLayout {
    private val TAG = NewDoubleClickLayout::class.java.simpleName
    private val mGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(event: MotionEvent): Boolean {
            LogHolder.logger.i(TAG, "onDoubleTap:: ")
            val x = event.x
            val y = event.y
            val svg = SvgaViewPool.startAnimation("moment_double_like_love.svga")
            val width = ScreenUtils.dpToPx(170f)
            val height = ScreenUtils.dpToPx(170f)
            val layoutParams = LayoutParams(width, height)
            val parentLocation = IntArray(2)
            this@NewDoubleClickLayout.getLocationOnScreen(parentLocation)
            val location = IntArray(2)
            this@NewDoubleClickLayout.getLocationOnScreen(location)
            var parentX = (parentLocation[0] - location[0]).toFloat()
            var parentY = (parentLocation[1] - location[1]).toFloat()
            parentX += x
            parentY += y
            // Offset so the animation appears around the tap point
            parentX -= ScreenUtils.dpToPx(75f)
            // With 1dp = 2px, a tap at (400, 600) gives a 340px box with margins 250 and 360,
            // which puts the box's corner 150px left of and 240px above the tap.
            parentY -= ScreenUtils.dpToPx(120f)
            layoutParams.leftMargin = parentX.toInt()
            layoutParams.topMargin = parentY.toInt()
            if (svg != null) {
                svg.layoutParams = layoutParams
                // A pooled view may still be attached to an earlier parent, and addView throws
                // when the child already has one, so the view is detached first.
                if (svg.parent != null) {
                    (svg.parent as ViewGroup).removeView(svg)
                }
                addView(svg)
                // onDoubleClick fires only when the pool supplied a view, but the tap is consumed
                // either way.
                mOnClickListener?.onDoubleClick(event)
            }
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            LogHolder.logger.i(TAG, "onSingleTapConfirmed:: ")
            mOnClickListener?.onSingleTap()
            return super.onSingleTapConfirmed(e)
        }
    })
    private var mOnClickListener: DoubleClickCallback? = null

    constructor(context: Context) : super(context)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        mGestureDetector.onTouchEvent(event)
        LogHolder.logger.i(TAG, "onInterceptTouchEvent:: ")
        return false
    }

    fun setOnClickListener(onClickListener: DoubleClickCallback) {
        mOnClickListener = onClickListener
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    interface DoubleClickCallback {
        fun onSingleTap()

        fun onDoubleClick(pMotionEvent: MotionEvent)
    }


}
