/*
 * Turns touches on this view into pinch zoom, single-tap clicks, and long-press start and end
 * events. onTouchEvent gives every event to the scale detector first. It passes the event to the
 * tap and long-press detector only while no pinch is under way, so the scaling flag is already set
 * by the event that starts a pinch. Zoom scales the view itself between 1x and 3x, and it returns
 * to 1x whenever a pinch ends.
 */
package com.daltavia.business.moment.view.scaleview

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * The big image of a moment card (MomentDragImageViewLayout): it can be pinched to zoom while
 * enabled, and tells its listeners when a long press or a pinch starts and ends. Double tap and
 * rotation are switches the card turns off.
 */
class MomentScaleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    interface OnLongPressListener {
        fun onLongPressStart()
        fun onLongPressEnd()
    }

    interface OnScaleListener {
        fun onScaleStart(scaled: Boolean)
        fun onScaleEnd(scaled: Boolean)
    }

    /**
     * Read at the start of each pinch; enable and disenable set it.
     */
    private var scaleEnabled = true
    private var doubleClickEnabled = true
    private var rotateEnabled = true
    private var longPressListener: OnLongPressListener? = null
    private var scaleListener: OnScaleListener? = null
    private var longPressing = false
    private var scaling = false
    private var currentScale = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            // Returning false while disabled leaves the pinch unstarted: nothing scales, no
            // listener is called, and scaling stays false, so taps and long presses keep being
            // detected.
            if (!scaleEnabled) return false
            scaling = true
            scaleListener?.onScaleStart(true)
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Multiplies the running scale by the detector's factor for this step and clamps it to
            // 1..3. At 2.8, a factor of 1.2 gives 3.36, held at 3. At 1.0, a factor of 0.9 is held
            // at 1.
            currentScale = (currentScale * detector.scaleFactor).coerceIn(1f, 3f)
            scaleX = currentScale
            scaleY = currentScale
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            // The image springs back once the fingers lift.
            scaling = false
            // Resetting currentScale as well makes the next pinch start again from 1.
            currentScale = 1f
            scaleX = 1f
            scaleY = 1f
            scaleListener?.onScaleEnd(true)
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Because onTouchEvent consumes every event, a confirmed single tap reaches the click
        // listener only through this performClick call.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean = performClick()

        override fun onLongPress(e: MotionEvent) {
            longPressing = true
            longPressListener?.onLongPressStart()
        }
    })

    fun enable() {
        scaleEnabled = true
    }

    fun disenable() {
        scaleEnabled = false
    }

    fun setIsEnableDoubleClick(enable: Boolean) {
        doubleClickEnabled = enable
    }

    fun setIsEnableRotate(enable: Boolean) {
        rotateEnabled = enable
    }

    fun setOnLongPressListener(listener: OnLongPressListener?) {
        longPressListener = listener
    }

    fun setOnScaleListener(listener: OnScaleListener?) {
        scaleListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        if (!scaling) gestureDetector.onTouchEvent(event)
        // longPressing makes onLongPressEnd fire once, on the up or cancel that ends the gesture,
        // and only after a reported start.
        if ((event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) && longPressing) {
            longPressing = false
            longPressListener?.onLongPressEnd()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
