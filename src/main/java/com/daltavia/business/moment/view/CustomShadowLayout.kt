/*
 * Draws a rounded-rectangle drop shadow into a bitmap and sets it as this FrameLayout's
 * background, with padding that keeps children inside the shadow margin. Construction reads the
 * shadow attributes and applies that padding. The bitmap is built in onSizeChanged once the size
 * is positive, or in the next onLayout after invalidateShadow raises the force flag. Measurement
 * takes the parent's width as given and wraps the height around the children. Changes to the
 * public fields take effect only after refreshPadding and invalidateShadow are called.
 */
package com.daltavia.business.moment.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.resources3.EmojiStyleable
import app.resources3.LogHolder
import kotlin.math.abs
import kotlin.math.max

/**
 * 卡片阴影
 */
class CustomShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val TAG: String = "CustomShadowLayout"

    private var mForceInvalidateShadow = false
    /**
     * When true, every size change rebuilds the bitmap. When false, a bitmap is built only if
     * there is no background or a rebuild is forced.
     */
    private var mInvalidateShadowOnSizeChanged = true

    var mBackgroundColor = 0

    var mCornerRadius = 0f
    var mShadowRadius = 0f
    var mDx = 0f
    var mDy = 0f

    var mPaddingRight = 0f
    var mPaddingBottom = 0f
    var mPaddingTop = 0f
    var mPaddingLeft = 0f

    var mShadowColor = 0

    /**
     * 直接创建阴影的bitmap，而不是通过BlurMaskFilter创建
     */
    private fun createShadowBitmap(
        shadowWidth: Int,
        shadowHeight: Int,
        cornerRadius: Float,
        shadowRadius: Float,
        dx: Float,
        dy: Float,
        shadowColor: Int,
        fillColor: Int
    ): Bitmap {
        // The bitmap is the size of the whole view, so the shadow is drawn inside the view's
        // bounds.
        val output = Bitmap.createBitmap(shadowWidth, shadowHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val shadowRect = RectF(
            shadowRadius,
            shadowRadius,
            shadowWidth - shadowRadius,
            shadowHeight - shadowRadius
        )
        // The rect shrinks by the offset on both opposite edges whatever its sign, so the shifted
        // shadow stays inside the bitmap. For example, 200x100 with shadowRadius 10, dx 0 and dy 4
        // gives a rect of 10,14,190,86.
        if (dy > 0) {
            shadowRect.top += dy
            shadowRect.bottom -= dy
        } else if (dy < 0) {
            shadowRect.top += abs(dy)
            shadowRect.bottom -= abs(dy)
        }
        if (dx > 0) {
            shadowRect.left += dx
            shadowRect.right -= dx
        } else if (dx < 0) {
            shadowRect.left += abs(dx)
            shadowRect.right -= abs(dx)
        }
        val shadowPaint =
            Paint()
        shadowPaint.isAntiAlias = true
        shadowPaint.color = fillColor
        shadowPaint.style = Paint.Style.FILL
        // setBackgroundCompat passes fillColor 0, so the rect's own fill is transparent and only
        // the shadow layer shows.
        shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor)
        canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint)
        // The optional fill uses the view's current width, height and padding, not the bitmap
        // size, which places it where the children are laid out.
        if (mBackgroundColor != Int.MIN_VALUE) {
            shadowPaint.clearShadowLayer()
            shadowPaint.color = mBackgroundColor
            val showRect = RectF(
                paddingLeft.toFloat(),
                paddingTop.toFloat(),
                (width - paddingRight).toFloat(),
                (height - paddingBottom).toFloat()
            )
            canvas.drawRoundRect(showRect, cornerRadius, cornerRadius, shadowPaint)
        }
        return output
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        // Every dimension defaults to 0 and is read in pixels.
        val attr = context.obtainStyledAttributes(attrs, EmojiStyleable.shadowLayoutStyleable)
        mCornerRadius =
            attr.getDimension(EmojiStyleable.cornerRadius, 0f)
        mShadowRadius =
            attr.getDimension(EmojiStyleable.shadowRadius, 0f)
        mDx =
            attr.getDimension(EmojiStyleable.dx, 0f)
        mDy = attr.getDimension(EmojiStyleable.dy, 0f)
        mPaddingLeft =
            attr.getDimension(EmojiStyleable.paddingLeft, 0f)
        mPaddingTop =
            attr.getDimension(EmojiStyleable.paddingTop, 0f)
        mPaddingRight =
            attr.getDimension(EmojiStyleable.paddingRight, 0f)
        mPaddingBottom =
            attr.getDimension(EmojiStyleable.paddingBottom, 0f)
        mShadowColor = attr.getColor(
            EmojiStyleable.shadowColor,
            Color.parseColor("#22000000")
        )
        // Int.MIN_VALUE marks that no fill colour was declared, so a declared colour with exactly
        // that value is also treated as absent.
        mBackgroundColor = attr.getColor(
            EmojiStyleable.backgroundColor,
            Int.MIN_VALUE
        )
        attr.recycle()
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        initAttributes(context, attrs)
        refreshPadding()
    }

    /**
     * Clearing the background and requesting layout makes the next onLayout rebuild the bitmap,
     * even when the size has not changed.
     */
    fun invalidateShadow() {
        mForceInvalidateShadow = true
        background = null
        requestLayout()
        invalidate()
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        LogHolder.logger.d(
            TAG,
            "onLayout:: changed=$changed  top = $top bottom=$bottom"
        )
        if (mForceInvalidateShadow) {
            mForceInvalidateShadow = false
            setBackgroundCompat(right - left, bottom - top)
            LogHolder.logger.d(
                TAG,
                "onLayout:: setBackgroundCompat"
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children are measured with the incoming specs less this view's padding, so computeHeight
        // can read their measured heights.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        // Width always follows the parent; height wraps the children
        val mDesiredHeight = computeHeight()
        // The width is the spec size in every mode, including UNSPECIFIED.
        setMeasuredDimension(widthSize, mDesiredHeight)
    }

    /**
     * The height is the tallest child plus its top and bottom margins, floored at minimumHeight,
     * with no padding added. For example, children of 40 (margins 4 and 4) and 30 with
     * minimumHeight 20 give 48. With no children the result is 0, because the floor is applied
     * only inside the loop. Each child's params must be MarginLayoutParams, or the cast throws.
     */
    private fun computeHeight(): Int {
        var mDesiredHeight = 0
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childHeightMeasure = child.measuredHeight
            val layoutParams = child.layoutParams as ViewGroup.MarginLayoutParams
            mDesiredHeight = max(
                max(
                    mDesiredHeight,
                    childHeightMeasure + layoutParams.topMargin + layoutParams.bottomMargin
                ),
                // Check against our minimum height
                minimumHeight
            )
        }
        return mDesiredHeight
    }

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int
    ) {
        super.onSizeChanged(w, h, oldw, oldh)
        LogHolder.logger.d(
            TAG,
            "onSizeChanged:: w= $w h=$h"
        )
        // Zero sizes are skipped, because a bitmap of width or height 0 cannot be created.
        if (w > 0 && h > 0) {
            if (background == null || mInvalidateShadowOnSizeChanged || mForceInvalidateShadow) {
                // Within a layout pass, onSizeChanged runs before onLayout, so clearing the force
                // flag here keeps onLayout from building a second bitmap.
                mForceInvalidateShadow = false
                setBackgroundCompat(w, h)
                LogHolder.logger.d(
                    TAG,
                    "onSizeChanged:: setBackgroundCompat"
                )
            }
        }
    }

    fun setInvalidateShadowOnSizeChanged(invalidateShadowOnSizeChanged: Boolean) {
        mInvalidateShadowOnSizeChanged = invalidateShadowOnSizeChanged
    }

    private fun setBackgroundCompat(w: Int, h: Int) {
        val mShadowBitmap =
            createShadowBitmap(w, h, mCornerRadius, mShadowRadius, mDx, mDy, mShadowColor, 0)
        val drawable = BitmapDrawable(resources, mShadowBitmap)
        background = drawable
    }

    /**
     * Each side is shadowRadius plus the absolute attribute padding, truncated to an int. For
     * example, shadowRadius 8.5 with paddingLeft -3 gives 11.
     */
    fun refreshPadding() {
        setPadding(
            (mShadowRadius + abs(mPaddingLeft)).toInt(),
            (mShadowRadius + abs(mPaddingTop)).toInt(),
            (mShadowRadius + abs(mPaddingRight)).toInt(),
            (mShadowRadius + abs(mPaddingBottom)).toInt()
        )
    }

    /**
     * This block sits after the property declarations, so their initial values are assigned first
     * and do not overwrite the attribute values read here.
     */
    init {
        initView(context, attrs)
    }
}
