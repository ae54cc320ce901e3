/*
 * Draws a circle or ring inset by half its stroke width so the stroke stays inside the view, with
 * color, stroke width and fill style taken from XML attributes or from chained setters. Each
 * constructor first calls resetPaint to build the shared Paint from the field defaults; the
 * attribute constructors then read the styled attributes, overwrite the fields and rebuild the
 * paint. isFill, setWidth and setColor change the paint directly and do not invalidate, so callers
 * follow them with refresh; steStyle invalidates by itself.
 */
package com.daltavia.core.uikit.view
import com.cydanix.dp2px

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.daltavia.core.uikit.R

class UikitCircleView : View {

    private var paint: Paint? = null
    /**
     * These defaults are set before any constructor body runs, so the first resetPaint already
     * sees them.
     */
    private var circleColor = resources.getColor(R.color.uikit_white)
    private var strokeWidth = dp2px(1f).toFloat()
    private var isFill = false

    constructor(context: Context?) : super(context) {
        resetPaint()
    }

    constructor(context: Context?, attributeSet: AttributeSet) : super(context, attributeSet) {
        resetPaint()
        initAttributes(attributeSet, 0)
    }

    constructor(context: Context?, attributeSet: AttributeSet, int: Int) : super(context, attributeSet, int) {
        resetPaint()
        initAttributes(attributeSet, int)
    }

    private fun initAttributes(attributeSet: AttributeSet?, int: Int) {
        val obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.UiKitCircleView, int, 0)

        val circleColor = obtainStyledAttributes.getColor(R.styleable.UiKitCircleView_uikit_circleColor, resources.getColor(R.color.uikit_white))
        val strokeWidth =
            obtainStyledAttributes.getDimension(R.styleable.UiKitCircleView_uikit_circleStrokeWidth, dp2px(1f).toFloat())
        val style = obtainStyledAttributes.getInt(R.styleable.UiKitCircleView_uikit_circleStyle, 0)

        // Style 0, which is also the default when the attribute is missing, means filled; any
        // other value draws only the outline.
        this.isFill = style == 0
        this.circleColor = circleColor
        this.strokeWidth = strokeWidth

        // The constructor already built the paint from the defaults, so it is rebuilt here with
        // the attribute values before the TypedArray is released.
        resetPaint()
        obtainStyledAttributes.recycle()
    }

    private fun resetPaint() {
        if (paint == null) {
            paint = Paint()
        }
        paint?.strokeWidth = strokeWidth
        paint?.color = circleColor
        paint?.strokeCap = Paint.Cap.ROUND
        // FILL_AND_STROKE also paints the stroke, so a filled circle reaches the same outer edge
        // as an outline one.
        paint?.style = if (isFill) Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE
        paint?.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (canvas != null && paint != null) {
            // The stroke is centred on the path, so the oval is inset by half the stroke: a 100px
            // canvas with a 4px stroke gives 2..98, and the outer edge lands exactly on 0 and 100.
            // A full 360° sweep gives an oval whenever the canvas is not square.
            canvas.drawArc(
                strokeWidth / 2,
                strokeWidth / 2,
                canvas.width.toFloat() - strokeWidth / 2,
                canvas.height.toFloat() - strokeWidth / 2,
                0f,
                360f,
                false,
                paint!!
            )
        }
    }

    fun isFill(isFill: Boolean): UikitCircleView {
        this.isFill = isFill
        paint?.style = if (isFill) Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE
        return this
    }

    fun steStyle(style: Paint.Style) {
        paint?.style = style
        invalidate()
    }

    fun refresh() {
        invalidate()

    }

    /**
     * The field is kept in step with the paint because onDraw computes the inset from the field.
     */
    fun setWidth(width: Float): UikitCircleView {
        strokeWidth = width
        paint?.strokeWidth = width
        return this
    }

    /**
     * Only the paint color changes; circleColor is left as it was.
     */
    fun setColor(color: Int): UikitCircleView {
        paint?.color = color
        return this
    }

}
