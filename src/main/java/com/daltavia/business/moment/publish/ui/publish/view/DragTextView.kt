/*
 * Lets the user drag a TextView around inside its parent while keeping it wholly within the
 * parent's bounds. Each move past a slop threshold repositions the view directly with layout(). On
 * release, the last position is stored as FrameLayout margins so later layout passes keep it
 * there. A touch released under 500 ms without dragging counts as a click. The owner learns of
 * drag, click, release and cancel through CustomTouchListener.
 */
package com.daltavia.business.moment.publish.ui.publish.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import app.moment.publish.MomentPublishUtils
import kotlin.math.abs

/**
 * 拖拽控件
 */
class DragTextView : androidx.appcompat.widget.AppCompatTextView {

    private var downX = 0f
    private var downY = 0f
    /**
     * -1 means not yet read; the parent size is captured on the first touch and never refreshed,
     * so a later parent resize keeps the old bounds.
     */
    private var parentWidth = -1
    private var parentHeight = -1
    /**
     * The last clamped left/top, written into the margins on release.
     */
    private var startX = 0
    private var startY = 0
    private var isDrag = false
    private var downTime : Long =0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    private var mCustomTouchListener: CustomTouchListener? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (parentWidth == -1 || parentHeight == -1) {
            (parent as ViewGroup).run {
                parentWidth = width
                parentHeight = height
                MomentPublishUtils.getLogger().i(TAG, "parentWidth $parentWidth, parentHeight $parentHeight")
            }
        }

        if (isEnabled) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    parent.requestDisallowInterceptTouchEvent(true)
                    isDrag = false
                    downX = event.x
                    downY = event.y
                    downTime = System.currentTimeMillis()
                }
                MotionEvent.ACTION_MOVE -> {
                    MomentPublishUtils.getLogger().i(TAG, "ACTION_MOVE")
                    // event.x is relative to this view, which layout() moves. The offset from
                    // downX is therefore the finger's travel since the last reposition, and adding
                    // it to left keeps the touched point under the finger.
                    val offX = event.x - downX
                    val offY = event.y - downY
                    if (abs(offX) > TOUCH_SLOP || abs(offY) > TOUCH_SLOP) {
                        MomentPublishUtils.getLogger().i(TAG, "Drag")
                        isDrag = true
                        var l = (left + offX).toInt()
                        var r = l + width
                        var t = (top + offY).toInt()
                        var b = t + height

                        // Clamps each axis against one edge at a time. With parentWidth 1000,
                        // width 200, left 850 and offX 30, l becomes 880 and r 1080, so r is cut
                        // to 1000 and l set to 800.
                        when {
                            l < 0 -> {
                                l = 0
                                r = l + width
                            }
                            r > parentWidth -> {
                                r = parentWidth
                                l = r - width
                            }
                        }

                        when {
                            t < 0 -> {
                                t = 0
                                b = t + height
                            }
                            b > parentHeight -> {
                                b = parentHeight
                                t = b - height
                            }
                        }

                        startX = l
                        startY = t

                        MomentPublishUtils.getLogger().i(TAG, "layout l$l,r$r,t$t,b$b")
                        layout(l, t, r, b)
                        mCustomTouchListener?.onDrag(this)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    isPressed = false
                    // layout() alone is undone by the next layout pass, so the drag result is
                    // persisted as margins. Gravity is cleared so the margins alone position the
                    // view; parents other than FrameLayout get nothing.
                    if (isDrag) {
                        val layoutParams = layoutParams
                        if (layoutParams is FrameLayout.LayoutParams) {
                            layoutParams.setMargins(startX, startY, 0, 0)
                            layoutParams.gravity = Gravity.NO_GRAVITY
                        }
                    }
                    if (!isDrag && System.currentTimeMillis() - downTime < 500) {
                        // 未移动，且点击时间小于 500 ms
                        mCustomTouchListener?.onClick(this)
                    }
                    parent?.requestDisallowInterceptTouchEvent(false)
                    mCustomTouchListener?.onTouchUp(this)
                    isDrag = false
                }
                // Cancel neither stores the dragged position nor calls onTouchUp; only onCancel is
                // notified.
                MotionEvent.ACTION_CANCEL -> {
                    isPressed = false
                    isDrag = false
                    parent?.run {
                        requestDisallowInterceptTouchEvent(false)
                    }
                    mCustomTouchListener?.onCancel(this)
                }
            }
        }
        // Every event is consumed, even when the view is disabled and nothing is handled.
        return true
    }

    fun setCustomTouchListener(customTouchListener: CustomTouchListener) {
        mCustomTouchListener = customTouchListener
    }

    interface CustomTouchListener {
        fun onDrag(view: DragTextView)
        fun onClick(view: DragTextView)
        fun onTouchUp(view: DragTextView)
        fun onCancel(view: DragTextView)
    }

    companion object {
        private const val TAG = "DragTextView"
        /**
         * Compared with raw event offsets, so it is in pixels and applies to each axis separately.
         */
        private const val TOUCH_SLOP = 24
    }
}
