/*
 * Draws its text as art in two passes. First a white outline is drawn with a separate stroke paint
 * at the left padding and baseline. Then the superclass draws the fill with a horizontal
 * pink-to-purple gradient spread across the measured text width. The shader is removed again
 * afterwards.
 */
package com.cydanix.msg.msg_api.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 自定义艺术字 TextView - 渐变文字 + 白色描边
 */
class BirthdayInviteArtTextView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val gradientColors = intArrayOf(
        Color.parseColor("#F457C0"),
        Color.parseColor("#A865F3")
    )
    // 2 dp converted to pixels, so the outline keeps its size across screen densities.
    private val strokeWidthPx = 2f * resources.displayMetrics.density
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
    }

    init {
        includeFontPadding = false
    }

    @SuppressLint("DrawAllocation")
    public override fun onDraw(canvas: Canvas) {
        val text = text?.toString() ?: ""
        // Empty text skips both passes and draws normally.
        if (text.isEmpty()) {
            super.onDraw(canvas)
            return
        }

        // 绘制白色描边
        strokePaint.textSize = textSize
        strokePaint.typeface = typeface
        strokePaint.strokeWidth = strokeWidthPx
        // Drawn before the fill, so the fill covers the inner half of the stroke and leaves a
        // white edge.
        canvas.drawText(text, paddingLeft.toFloat(), baseline.toFloat(), strokePaint)

        // 设置横向渐变并绘制填充文字
        val textWidth = paint.measureText(text)
        // Spans x from 0 to the text width, and CLAMP keeps the end colors past either end.
        paint.shader = LinearGradient(
            0f,
            0f,
            textWidth,
            0f,
            gradientColors,
            null,
            Shader.TileMode.CLAMP
        )
        super.onDraw(canvas)
        // Cleared so the shader does not stay on the view's own paint after this draw.
        paint.shader = null
    }
}
