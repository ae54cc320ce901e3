/*
 * Draws a ring that fills the view's bounds, with colour, stroke width and fill style all held on
 * one shared Paint. The setters return the view so calls can be chained. setColor, setWidth and
 * isFill only change the Paint, so refresh() must be called to redraw. steStyle redraws on its
 * own.
 */
package com.daltavia.feature.moment.friend.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.Style
import android.util.AttributeSet
import android.view.View
import com.cydanix.dp2px
import res.R

class AvatarCircleView : View {

    /**
     * 是否需要填充颜色
     * */
    private var isFill = false

    /**
     * 设置颜色
     * */
    private var progressColor = resources.getColor(R.color.transparent)
    /**
     * 设置圈的粗细,默认1f
     * */
    private var strokeWidth = dp2px(1f).toFloat()

    private val paint = Paint()

    /**
     * Runs after the property initializers above it, so the Paint starts transparent, 1dp wide and
     * stroked only.
     */
    init {
        paint.strokeWidth = strokeWidth
        paint.color = progressColor
        paint.strokeCap = Paint.Cap.ROUND
        paint.style = if (isFill) Style.FILL_AND_STROKE else Style.STROKE
        paint.isAntiAlias = true
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Insets the oval by half the stroke width so the stroke stays inside the canvas: a 100 by 100
     * canvas with a 4px stroke gets an oval from 2,2 to 98,98, and a non-square canvas gives an
     * ellipse.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
       // 画圆弧
        canvas.drawArc(
            strokeWidth / 2,
            strokeWidth / 2,
            canvas.width - strokeWidth / 2,
            canvas.height - strokeWidth / 2,
            0f,
            360f,
            false,
            paint
        )
    }

    fun refresh() {
        invalidate()
    }

    fun setColor(progressColor: Int): AvatarCircleView {
        paint.color = progressColor
        return this
    }

    fun setWidth(strokeWidth: Float): AvatarCircleView {
        this.strokeWidth = strokeWidth
        paint.strokeWidth = strokeWidth
        return this
    }

    fun isFill(isFill: Boolean): AvatarCircleView {
        this.isFill = isFill
        paint.style = if (isFill) Style.FILL_AND_STROKE else Style.STROKE
        return this
    }

    fun steStyle(style: Style) {
        paint.style = style
        invalidate()
    }
}
