package com.daltavia.photo.album.dragclose

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.RelativeLayout
import kotlin.math.abs

/**
 * A RelativeLayout whose content can be dragged down to close the screen: the children follow the
 * finger and the background fades; let go past a quarter of the height and [onDragClose] runs,
 * else everything springs back.
 */
class QDragRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /** Runs when a drag ends far enough down to close. */
    var onDragClose: (() -> Unit)? = null

    /** Asked before a drag starts; return false to leave the touch to the content. */
    var canDrag: (() -> Boolean)? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.rawY - downY
                val dx = ev.rawX - downX
                if (ev.pointerCount == 1 && dy > touchSlop && abs(dy) > abs(dx) && canDrag?.invoke() != false) {
                    dragging = true
                }
            }
        }
        return dragging || super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!dragging) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val dy = (event.rawY - downY).coerceAtLeast(0f)
                moveChildren(dy)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                val dy = event.rawY - downY
                if (dy > height / 4f) {
                    onDragClose?.invoke()
                } else {
                    reset()
                }
            }
        }
        return true
    }

    private fun moveChildren(dy: Float) {
        val fraction = if (height > 0) (dy / height).coerceIn(0f, 1f) else 0f
        for (i in 0 until childCount) {
            getChildAt(i).translationY = dy
        }
        background?.alpha = ((1f - fraction) * 255).toInt()
    }

    /** Puts the children back and makes the background opaque again. */
    fun reset() {
        for (i in 0 until childCount) {
            getChildAt(i).animate().translationY(0f).setDuration(200).start()
        }
        background?.alpha = 255
    }
}
