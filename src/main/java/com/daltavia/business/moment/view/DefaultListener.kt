/*
 * Turns gestures from a GestureDetector into calls on a GestureCallback, and on a double tap plays
 * an SVGA animation inside a FrameLayout at the touch point. Single taps and long presses are
 * forwarded, while scroll and fling fall through to the default behaviour. The double-tap path
 * converts the tap coordinates into margins relative to relative, takes an animated view from
 * SvgaViewPool, detaches it from any old parent and adds it to relative.
 */
package com.daltavia.business.moment.view

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.resources3.LogHolder
import app.util7.ScreenUtils
import app.svga.SvgaViewPool

/**
 * All four properties are mutable and nullable, so the listener can be rebound later; while
 * relative is null a double tap only returns true.
 */
class DefaultListener constructor(
    var view: View?,
    var relative: FrameLayout?,
    var lister: GestureCallback?,
    var showSvga: Boolean = true
) : GestureDetector.SimpleOnGestureListener() {

    private val TAG: String = this.javaClass.simpleName

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        LogHolder.logger.e(this.javaClass.simpleName, "onDoubleTapEvent: ")
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        LogHolder.logger.e(this.javaClass.simpleName, "onSingleTapConfirmed: ")
        lister?.onSingleClick(e)
        return false
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        LogHolder.logger.e(this.javaClass.simpleName, "onSingleTapUp: ")
        return super.onSingleTapUp(e)
    }

    override fun onLongPress(e: MotionEvent) {
        LogHolder.logger.e(this.javaClass.simpleName, "onLongPress: ")
        lister?.onLongPressed()
        super.onLongPress(e)
    }

    /**
     * Returning true makes the detector report the down event as handled, so a touch listener that
     * forwards this result keeps receiving the rest of the gesture.
     */
    override fun onDown(e: MotionEvent): Boolean {
        LogHolder.logger.e(this.javaClass.simpleName, "onDown: ")
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return super.onScroll(e1, e2, distanceX, distanceY)
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return super.onFling(e1, e2, velocityX, velocityY)
    }

    override fun onDoubleTap(event: MotionEvent): Boolean {
        LogHolder.logger.i(TAG, "onDoubleTap :: showSvga = $showSvga")
        if (!showSvga) {
            return true
        }
        val x = event.x
        val y = event.y

        if (relative != null) {
            relative?.run {
                visibility = View.VISIBLE
            }
            val params = FrameLayout.LayoutParams(ScreenUtils.dpToPx(170f), ScreenUtils.dpToPx(170f))
            view?.run {
                val zone = IntArray(2)
                getLocationOnScreen(zone) //获取与屏幕相对位置

                val controller = IntArray(2)
                relative?.getLocationOnScreen(controller) //获取与屏幕相对位置

                // The touch x is local to view, so adding the view's screen x and subtracting the
                // container's gives a container-local x; e.g. view at 300, container at 100, tap
                // at 40 and 75dp as 150px give 300 - 100 + 40 - 150 = 90.
                params.leftMargin = (zone[0] - controller[0] + x - ScreenUtils.dpToPx(75f)).toInt()
                params.topMargin = (zone[1] - controller[1] + y - ScreenUtils.dpToPx(120f)).toInt()
            } ?: run {
                params.leftMargin = (x - ScreenUtils.dpToPx(75f)).toInt()
                params.topMargin = (y - ScreenUtils.dpToPx(120f)).toInt()

                val controller = IntArray(2)
                relative?.getLocationOnScreen(controller) //获取与屏幕相对位置
                relative?.run {
                    // Without view, the tap is taken as local to relative; a tap within 80dp of
                    // its bottom or 50dp of its top goes out as a single click, and no animation
                    // starts.
                    if (height - y < ScreenUtils.dpToPx(80f) || y < ScreenUtils.dpToPx(50f)) {
                        lister?.onSingleClick(event)
                        return true
                    }
                }
            }

            val svg = SvgaViewPool.startAnimation("moment_double_like_love.svga")

            svg?.run {
                layoutParams = params
                // A pooled view may still sit in an earlier container, and addView throws if the
                // child already has a parent, so it is detached first.
                parent?.let {
                    (it as ViewGroup).removeView(this)
                }
                relative?.addView(this)
                lister?.onAnimationStart()
            }

            StringBuilder().append("triggerAnimation svg = ").append(svg).toString()
        }

        return true
    }

    interface GestureCallback {
        fun onLongPressed()
        fun onSingleClick(event: MotionEvent)
        fun onAnimationStart()
    }

    interface OnAnimationEndListener {

        fun onAnimationEnd()
    }

}
