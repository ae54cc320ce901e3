/*
 * Draws a full-size translucent mask with a hole where the guided view sits.
 * updateShowAreaByDrawable stores the hole's drawable and rectangle and invalidates; onDraw
 * rebuilds the whole mask from that state on each pass, cutting the hole in the drawable's shape
 * or as a plain rectangle.
 */
package com.quararo.game.game_common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

/**
 * The dimmed mask of a strong guide: covers everything with a translucent dark layer and
 * leaves one area (drawn with a drawable's shape) clear, so the guided view shows through.
 */
class JalveRixOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = MASK_COLOR }
    /**
     * DST_OUT keeps the destination only where the source is transparent, so anything drawn with
     * this paint erases the mask in proportion to its alpha.
     */
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }
    private var showAreaDrawable: Drawable? = null
    private var areaLeft = 0
    private var areaTop = 0
    private var areaWidth = 0
    private var areaHeight = 0

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Clears the area at ([startX], [startY]) of size [areaWidth] x [areaHeight] (this view's
     * coordinates), shaped by the drawable [res].
     */
    fun updateShowAreaByDrawable(res: Int, startX: Int, startY: Int, areaWidth: Int, areaHeight: Int) {
        // A res of 0 clears the drawable, so the next draw cuts a plain rectangle instead.
        showAreaDrawable = if (res != 0) ContextCompat.getDrawable(context, res) else null
        areaLeft = startX
        areaTop = startY
        this.areaWidth = areaWidth
        this.areaHeight = areaHeight
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The offscreen layer confines the erasing to this mask; only the layer loses alpha before
        // it is composited back at restoreToCount.
        val save = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
        // A zero or negative width or height leaves the mask whole, as before the first update.
        if (areaWidth > 0 && areaHeight > 0) {
            val drawable = showAreaDrawable
            if (drawable != null) {
                drawable.setBounds(areaLeft, areaTop, areaLeft + areaWidth, areaTop + areaHeight)
                // Because this layer is saved with clearPaint, it is composited with DST_OUT on
                // restore, so the drawable's opaque pixels clear the mask; a round shape gives a
                // round hole.
                val layer = canvas.saveLayer(
                    areaLeft.toFloat(), areaTop.toFloat(),
                    (areaLeft + areaWidth).toFloat(), (areaTop + areaHeight).toFloat(), clearPaint
                )
                drawable.draw(canvas)
                canvas.restoreToCount(layer)
            } else {
                canvas.drawRect(
                    areaLeft.toFloat(), areaTop.toFloat(),
                    (areaLeft + areaWidth).toFloat(), (areaTop + areaHeight).toFloat(), clearPaint
                )
            }
        }
        canvas.restoreToCount(save)
    }

    private companion object {
        val MASK_COLOR = Color.parseColor("#B3000000")
    }
}
