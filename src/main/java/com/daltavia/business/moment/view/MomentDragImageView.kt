/*
 * Makes an image view that, once canDrag is set, follows the finger inside its parent's measured
 * bounds and, on release, snaps to the parent's top-left or top-right corner with a 12dp margin.
 * onMeasure caches the view and parent sizes that the move clamp reads, and downX, downY and
 * isDrag carry state from ACTION_DOWN through ACTION_MOVE to ACTION_UP. A release with no drag and
 * within 10px of the down point is handed to performClick.
 */
package com.daltavia.business.moment.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.cydanix.DisplayUtils

@SuppressLint("AppCompatCustomView")
class MomentDragImageView : ImageView {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private var parentWidth = 0
    private var parentHeight = 0
    private var mWidth = 0
    private var mHeight = 0
    private var downX = 0f
    private var downY = 0f
    var isDrag = false
    var canDrag = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Cached on every measure; the clamp in ACTION_MOVE uses these values, so a size change
        // only applies after the next measure pass.
        mWidth = measuredWidth
        mHeight = measuredHeight
        //得到父布局
        val viewGroup = parent as ViewGroup
        parentWidth = viewGroup.measuredWidth
        parentHeight = viewGroup.measuredHeight
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With dragging off, the default ImageView handling runs, including its normal click
        // handling.
        if (!canDrag) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stops the parent from taking over the gesture, so the following MOVE and UP
                // events reach this view.
                parent.requestDisallowInterceptTouchEvent(true)
                isDrag = false
                // downX and downY are never updated during the move, but the view itself moves
                // under the finger, so event.x is measured from the new position and moveX acts as
                // the step since the last layout.
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                parent.requestDisallowInterceptTouchEvent(true)
                val moveX: Float = event.x - downX
                val moveY = event.y - downY
                // The threshold is checked per axis in pixels: a step of (6, 11) counts as a drag,
                // while (9, 9) does not.
                if (Math.abs(moveX) > 10 || Math.abs(moveY) > 10) {
                    //如果移动距离超过10，就认为不是手动触发点击事件
                    isDrag = true
                    // This local shadows the view's own left property. Example: left 50 and moveX
                    // -70 give -20, which the clamp below turns into left 0 and right mWidth.
                    var left = (left + moveX).toInt()
                    //移动过程中所在左边的位置
                    var right = left + mWidth
                    //移动过程中右边的位置
                    var top = (top + moveY).toInt()
                    //移动过程中顶部的位置
                    var bottom = top + mHeight
                    //移动过程中底部位置
                    when {
                        left < 0 -> {
                            left = 0
                            right = left + mWidth
                        }
                        right > parentWidth -> {
                            right = parentWidth
                            left = right - mWidth
                        }
                    }
                    when {
                        top < 0 -> {
                            top = 0
                            bottom = top + mHeight
                        }
                        bottom > parentHeight -> {
                            bottom = parentHeight
                            top = bottom - mHeight
                        }
                    }
                    // layout() moves the view without touching its layout params; the ACTION_UP
                    // branch sets params, which decides where the view sits after the next layout
                    // pass.
                    layout(left, top, right, bottom)
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isDrag) {
                    // Compares the gap on each side. Example: parent 1080, left 300, right 500
                    // gives 300 <= 580, so the view goes to the left corner; a tie also goes left.
                    if (left <= parentWidth - right) {
                        // Throws ClassCastException unless the parent gives
                        // FrameLayout.LayoutParams.
                        val layoutParams = layoutParams as FrameLayout.LayoutParams
                        layoutParams.gravity = Gravity.LEFT or Gravity.TOP
                        val margin = DisplayUtils.dp2px(12f)
                        layoutParams.setMargins(margin, margin, 0, 0)
                        this.layoutParams = layoutParams
                    } else {
                        val layoutParams = layoutParams as FrameLayout.LayoutParams
                        layoutParams.gravity = Gravity.RIGHT or Gravity.TOP
                        val margin = DisplayUtils.dp2px(12f)
                        layoutParams.setMargins(0, margin, margin, 0)
                        this.layoutParams = layoutParams
                    }
                }
                isPressed = false
                // A release within the 10px drag threshold of the down point counts as a click.
                if (Math.abs(event.x - downX) <= 10 && Math.abs(event.y - downY) <= 10 && !isDrag) {
                    //如果既没有移动，也没有拖动，就认为是手动触发点击事件
                    performClick()
                }
            }
            // A cancel only clears the pressed state, with no snap and no click.
            MotionEvent.ACTION_CANCEL -> isPressed = false
        }
        // While dragging is enabled, every event is consumed, whatever its action.
        return true
    }
}
