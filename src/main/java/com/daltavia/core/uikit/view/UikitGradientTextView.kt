/*
 * Text view that can paint its text with a horizontal linear gradient instead of a solid color.
 * setCustomTextColors picks the mode and stores the colors, and onDraw rebuilds the shader from
 * them on every draw.
 */
package com.daltavia.core.uikit.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class UikitGradientTextView : AppCompatTextView {
    private var mGradientColors = intArrayOf(Color.RED, Color.GREEN)
    private var mUseGradient = false

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!, attrs, defStyle)

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    @SuppressLint("DrawAllocation")
    public override fun onDraw(canvas: Canvas) {
        val paint = getPaint()
        // The gradient runs from x=0 across the measured width of the whole text, and CLAMP
        // repeats the end colors past that width.
        if (mUseGradient && mGradientColors.size > 1) {
            val width = paint.measureText(getText().toString())
            val gradient = LinearGradient(
                0f, 0f, width, 0f, mGradientColors, null, Shader.TileMode.CLAMP)
            val shader: Shader = gradient
            paint.setShader(shader)
        } else {
            // Clearing the shader lets the plain text color show again after the view leaves
            // gradient mode.
            paint.setShader(null)
        }
        super.onDraw(canvas)
    }


    fun setCustomTextColors(colors: IntArray) {
        // One color uses the normal text color, while an empty array only turns the gradient off
        // and keeps the current color.
        if (colors.size == 1) {
            mUseGradient = false
            setTextColor(colors[0])
        } else if (colors.size > 1) {
            mUseGradient = true
            mGradientColors = colors
            invalidate()
        } else {
            mUseGradient = false
            invalidate()
        }
    }

}
