package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

/**
 * The pk bar: the left side's share (progress, 0..1) in the left colour, the rest in the right
 * colour. bindData takes the two colour resources.
 */
class CpPkProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val leftPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rightPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progress = 0.5f

    fun bindData(leftColorRes: Int, rightColorRes: Int) {
        leftPaint.color = ContextCompat.getColor(context, leftColorRes)
        rightPaint.color = ContextCompat.getColor(context, rightColorRes)
        invalidate()
    }

    fun updateProgress(value: Float) {
        progress = value.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val split = width * progress
        canvas.drawRect(0f, 0f, split, height.toFloat(), leftPaint)
        canvas.drawRect(split, 0f, width.toFloat(), height.toFloat(), rightPaint)
    }
}
