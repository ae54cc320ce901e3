package com.daltavia.core.uikit.view.wheel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.Scroller

/**
 * A vertical wheel of text items. The selected item sits in the middle band, drawn with the
 * selected paint, the others above and below it with the plain paint. A drag turns the wheel, a
 * fling spins it, and it always comes to rest on one item. Subclasses draw each item
 * ([drawItem]) and size the wheel ([getPrefHeight]).
 */
abstract class UiKitWheelView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    View(context, attributeSet) {

    /** The number of items the wheel shows at once. */
    protected var mItemCount = 5
    protected var mItemHeight = 0
    protected val mTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY; textAlign = Paint.Align.CENTER }
    protected val mSelectedTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textAlign = Paint.Align.CENTER }
    protected var mClipRectTop: Rect? = null
    protected var mClipRectMiddle: Rect? = null
    protected var mClipRectBottom: Rect? = null
    protected val mScroller = WheelScroller()

    /** The items' texts, first to last. */
    var entries: List<CharSequence> = emptyList()
        set(value) {
            field = value
            mScroller.scrollTo(0)
            requestLayout()
            invalidate()
        }

    var textSize: Float = 16f * resources.displayMetrics.scaledDensity
        set(value) {
            field = value
            mTextPaint.textSize = value
            mSelectedTextPaint.textSize = value
            mItemHeight = (value * 2).toInt()
            requestLayout()
        }

    init {
        textSize = textSize
    }

    fun getCharSequence(index: Int): CharSequence? = entries.getOrNull(index)

    /** The wheel's height when its parent leaves it free. */
    protected abstract fun getPrefHeight(): Int

    /** Draws item [itemIndex]; [offset] is how many pixels the wheel has turned past the selected item. */
    protected abstract fun drawItem(canvas: Canvas, itemIndex: Int, offset: Int)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(resolveSize(getPrefHeight(), heightMeasureSpec), View.MeasureSpec.EXACTLY))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val top = (h - mItemHeight) / 2
        mClipRectTop = Rect(paddingLeft, paddingTop, w - paddingRight, top)
        mClipRectMiddle = Rect(paddingLeft, top, w - paddingRight, top + mItemHeight)
        mClipRectBottom = Rect(paddingLeft, top + mItemHeight, w - paddingRight, h - paddingBottom)
    }

    override fun onDraw(canvas: Canvas) {
        if (mItemHeight == 0) return
        val index = mScroller.getItemIndex()
        val offset = mScroller.offset - index * mItemHeight
        for (i in index - mItemCount / 2 - 1..index + mItemCount / 2 + 1) {
            if (i in entries.indices) drawItem(canvas, i, offset)
        }
    }

    private var lastY = 0f
    private var velocityTracker: VelocityTracker? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain()
        velocityTracker?.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mScroller.stop()
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                mScroller.scrollTo(mScroller.offset - (event.y - lastY).toInt())
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                velocityTracker?.computeCurrentVelocity(1000)
                mScroller.fling(-(velocityTracker?.yVelocity ?: 0f).toInt())
                velocityTracker?.recycle()
                velocityTracker = null
                invalidate()
            }
        }
        return true
    }

    override fun computeScroll() {
        if (mScroller.compute()) invalidate()
    }

    /** The wheel's turn in pixels from the first item, and the item that turn selects. */
    inner class WheelScroller {
        private val scroller = Scroller(context)
        var offset = 0
            private set

        private val maxOffset get() = maxOf(0, (entries.size - 1) * mItemHeight)

        fun getItemIndex(): Int = if (mItemHeight == 0) 0 else ((offset + mItemHeight / 2) / mItemHeight).coerceIn(0, maxOf(0, entries.size - 1))

        fun scrollTo(y: Int) {
            offset = y.coerceIn(0, maxOffset)
        }

        fun stop() = scroller.forceFinished(true)

        fun fling(velocityY: Int) {
            scroller.fling(0, offset, 0, velocityY, 0, 0, 0, maxOffset)
            // Where the fling would stop, moved to the nearest item.
            val end = if (mItemHeight == 0) 0 else Math.round(scroller.finalY.toFloat() / mItemHeight) * mItemHeight
            scroller.finalY = end.coerceIn(0, maxOffset)
        }

        fun compute(): Boolean {
            if (!scroller.computeScrollOffset()) return false
            scrollTo(scroller.currY)
            return true
        }
    }
}
