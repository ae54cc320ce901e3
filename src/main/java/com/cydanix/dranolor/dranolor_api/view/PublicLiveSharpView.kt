/*
 * Draws a filled, anti-aliased triangle whose base spans the view's bottom edge and whose apex
 * sits at the top centre.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View

class PublicLiveSharpView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private var mColor = "#FFD966"
    private var mPaint: Paint? = Paint()

    init {
        // A solid colour background supplies the fill colour; any other background, or none, falls
        // back to mColor.
        if (background is ColorDrawable) {
            this.mPaint?.color = (background as ColorDrawable).color
        } else {
            this.mPaint?.color = Color.parseColor(this.mColor)
        }
        this.mPaint?.isAntiAlias = true
        this.mPaint?.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The path is rebuilt on each draw from the current size, so a 100x40 view gives base
        // corners (0,40) and (100,40) and apex (50,0).
        val path = Path().apply {
            moveTo(0f, height.toFloat())
            lineTo(width.toFloat(), height.toFloat())
            lineTo(width / 2f, 0f)
            close()
        }
        mPaint?.let { canvas.drawPath(path, it) }
    }
}
