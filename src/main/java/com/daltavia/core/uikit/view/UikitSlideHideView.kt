/*
 * Panel that the user drags upward to slide it out of sight, leaving a strip of
 * remainVisibleHeight pixels showing, and that snaps to hidden or fully shown on release. Touches
 * move translationY between hiddenPosition() and 0. Each change during a drag or a snap animation
 * is copied to the optional linkedView and passed to the listener. Both touch methods share downY
 * and translationStartY, so a drag that starts over a child still measures from the original
 * press.
 */
package com.daltavia.core.uikit.view

import com.cydanix.DisplayUtils
import app.log6.LogUtil as LogUtils
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import kotlin.math.abs

class UikitSlideHideView : FrameLayout {
    private var downY = 0.0f
    private var translationStartY = 0.0f
    private var isDragging = false
    /**
     * Minimum finger travel, in pixels, before a move counts as a drag and not a tap.
     */
    private val touchSlop: Int
    private var mOnTranslationYChangedListener: ((Float) -> Unit)? = null
    private var linkedView: View? = null
    private var remainVisibleHeight = DisplayUtils.dp2px(16f)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        isClickable = true
        isFocusable = true
    }

    /**
     * On each animation frame the new translationY is copied to linkedView and the listener, so
     * they stay in step just as they do during a drag.
     */
    private fun animateToHide() {
        animate()
            .translationY(hiddenPosition())
            .setDuration(300)
            .setUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    linkedView?.translationY = translationY
                    mOnTranslationYChangedListener?.invoke(translationY)
                }
            })
            .start()
    }

    private fun animateToBottom() {
        animate()
            .translationY(0f)
            .setDuration(300)
            .setUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    linkedView?.translationY = translationY
                    mOnTranslationYChangedListener?.invoke(translationY)
                }
            })
            .start()
    }

    /**
     * A negative offset that leaves remainVisibleHeight showing: with height 200 and
     * remainVisibleHeight 48, the result is -152.
     */
    private fun hiddenPosition(): Float {
        return  (-(height - remainVisibleHeight).toFloat())
    }


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.rawY
                translationStartY = translationY
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.rawY - downY
                // Once vertical travel passes the slop, the gesture is taken from the child. The
                // child gets ACTION_CANCEL, and later moves arrive in onTouchEvent.
                if (abs(dy) > touchSlop) {
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        LogUtils.d(TAG, "onTouchEvent: ${event.action}")
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.rawY
                translationStartY = translationY
                isDragging = false
                LogUtils.d(TAG, "ACTION_DOWN: downY: $downY, translationStartY: $translationStartY, isDragging: $isDragging")
                // Returning true on ACTION_DOWN keeps the following moves and the release coming
                // to this view.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val dy = event.rawY - downY
                if (abs(dy) > touchSlop) {
                    isDragging = true
                }
                if (isDragging) {
                    var newTranslationY = translationStartY + dy
                    // Clamped so the panel never goes below its resting place at 0 or above the
                    // hidden position.
                    newTranslationY = newTranslationY.coerceIn(hiddenPosition(), 0f)
                    translationY = newTranslationY
                    linkedView?.translationY = newTranslationY
                    mOnTranslationYChangedListener?.invoke(newTranslationY)
                }
                LogUtils.d(TAG, "ACTION_MOVE: dy: $dy, newTranslationY: $translationY, translationStartY: $translationStartY, isDragging: $isDragging")
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    // The panel hides when it was dragged up by more than half its height. With
                    // height 200, starting at 0 and released at -120, the difference is 120, which
                    // is more than 100, so it hides. Starting from the hidden position the
                    // difference is never positive, so any release shows the panel again.
                    if (translationStartY - translationY > height / 2f) {
                        animateToHide()
                    } else {
                        animateToBottom()
                    }
                }
                LogUtils.d(TAG, "ACTION_UP: movedDistance: ${translationStartY - translationY}, translationStartY: $translationStartY, isDragging: $isDragging")
                // super.onTouchEvent is never reached for these actions, so a tap does not run
                // View's own click handling.
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    fun setTranslationYChangeListener(listener: (Float) -> Unit) {
        mOnTranslationYChangedListener = listener
    }

    fun setLinkedView(v: View) {
        this.linkedView = v
    }

    fun setRemainVisibleHeight(height: Int) {
        this.remainVisibleHeight = height
    }

    /**
     * Jumps straight back to the shown position with no animation; linkedView and the listener are
     * not updated.
     */
    fun reset() {
        translationY = 0f
    }

    companion object {
        private const val TAG = "UikitSlideHideView"
    }
}
