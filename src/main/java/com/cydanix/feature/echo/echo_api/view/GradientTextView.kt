/*
 * Draws the view's text a second time, over the normal rendering, with a horizontal linear
 * gradient shader whose colors come from setColors. The gradient spans 160 pixels and repeats
 * across the text. When the colors are null or empty, only the plain text is drawn. The shader is
 * put on the view's own paint, so later calls to super.onDraw also paint with it.
 */
package com.cydanix.feature.echo.echo_api.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class GradientTextView : AppCompatTextView {

    private var mLinearGradient: LinearGradient? = null

    private var mPaint: Paint? = null

    private var mViewWidth: Int? = null
    private val mTextBound: Rect = Rect()

    private var colors: IntArray? = null
    private var positions: FloatArray? = null


    private var first: Boolean = true


    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (colors != null && colors!!.isNotEmpty()) {
            if (first) {
                mViewWidth = measuredWidth
                mPaint = paint
                mPaint?.isAntiAlias = true
                mPaint?.hinting = Paint.HINTING_ON
                val mTipText: String = text.toString()
                mPaint?.getTextBounds(mTipText, 0, mTipText.length, mTextBound)
                // The gradient runs from x 0 to 160 and tiles with REPEAT. A null positions array
                // spreads the colors evenly.
                mLinearGradient = LinearGradient(
                    0f, 0f, 160f, 0f,
                    colors!!, positions,
                    Shader.TileMode.REPEAT
                )
                mPaint?.shader = mLinearGradient
                // Centers the text bounds, with the bounds halved by integer division. For width
                // 200, bound width 80, height 100 and bound height 30, x = 100 - 40 = 60 and the
                // baseline y = 50 + 15 = 65.
                val x = width.toFloat() / 2 - mTextBound.width() / 2
                val y = height.toFloat() / 2 + mTextBound.height() / 2
                canvas.drawText(mTipText, x, y, mPaint!!)
            }

        }
    }

    /**
     * Only stores the arrays and does not invalidate, so the gradient appears on the next draw.
     */
    fun setColors (colors: IntArray, positions: FloatArray?) {

        this.colors = colors
        this.positions = positions

    }
}
