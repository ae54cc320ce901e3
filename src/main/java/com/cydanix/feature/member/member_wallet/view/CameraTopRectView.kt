/*
 * Draws a camera overlay: a clear frame centered on the view, a translucent dark mask over
 * everything outside it, a prompt line above it, and short marks at its four corners. All geometry
 * is computed once in init from the ScreenUtils sizes and the padding constants, and onDraw reuses
 * those fields on every pass. setText replaces the prompt and requests a redraw.
 */
package com.cydanix.feature.member.member_wallet.view

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import app.util7.ScreenUtils
import app.spine.dp2px

/**
 * 描述：识别框
 */
class CameraTopRectView(
    context: Context, attrs: AttributeSet?,
) :
    View(context, attrs) {
    /**
     * Full view size is copied from the ScreenUtils values rather than measured, so the frame does
     * not follow the view's actual layout bounds.
     */
    val viewWidth: Int
    val viewHeight: Int
    /**
     * Frame edges in pixels, fixed once init finishes.
     */
    val rectLeft: Int
    val rectTop: Int
    val rectRight: Int
    val rectBottom: Int
    private val lineLen: Int
    private val linePaint: Paint
    private var wordPaint: Paint
    /**
     * Scratch rectangle: init sets it to the text band so the baseline can be computed, and onDraw
     * then overwrites it with each mask band in turn.
     */
    private var rect: Rect? = null
    private var baseline: Int? = 0
    private val panelWidth: Int
    private val panelHeght: Int
    var rectWidth: Int = 0
    var rectHeght: Int = 0
    private var TIPS: String = "请拍摄身份证人像面"

    init {
        // The cast throws ClassCastException unless the view is created with an Activity context.
        val activity = context as Activity
        panelWidth = ScreenUtils.screenWidth
        panelHeght = ScreenUtils.getScreenHeight()
        viewHeight = panelHeght
        viewWidth = panelWidth
        rectWidth = viewWidth - dp2px(LEFT_PADDING + RIGHT_PADDING)
        // Height keeps a 54 to 85.6 ratio, and the result is truncated: for example, width 1000
        // gives 54000 / 85.6 = 630.8, so 630.
        rectHeght = (rectWidth * 54 / 85.6).toInt()
        // Centers the frame; for example, a height of 2000 and a frame of 630 put rectTop at 685.
        rectTop =
            (viewHeight - rectHeght) / 2
        rectLeft =
            (viewWidth - rectWidth) / 2
        rectBottom = rectTop + rectHeght
        rectRight = rectLeft + rectWidth
        // Each corner mark's arm is an eighth of the view width, not of the frame width.
        lineLen = viewWidth / 8

        linePaint = Paint()
        linePaint.isAntiAlias = true
        linePaint.color = Color.parseColor("#00D2FF")
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = LINE_WIDTH.toFloat()
        linePaint.alpha = 255

        wordPaint = Paint()
        wordPaint.isAntiAlias = true
        wordPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        wordPaint.strokeWidth = 3f
        // Text size must be set before fontMetricsInt is read, because the metrics depend on it.
        wordPaint.textSize = dp2px(14f).toFloat()
        val fontMetrics = wordPaint.fontMetricsInt
        rect = Rect(rectLeft, rectTop - 80, rectRight, rectTop - 10)
        // Centers the text vertically in the 70 px band between rectTop-80 and rectTop-10: with
        // top 600, bottom 670 and metrics top -40, bottom 10, the glyph height is 50, the slack is
        // (70-50)/2 = 10, and baseline = 600 + 10 + 40 = 650.
        baseline =
            (rect!!.top + (rect!!.bottom - rect!!.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top)
        wordPaint.textAlign = Paint.Align.CENTER
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        wordPaint.color = Color.TRANSPARENT
        canvas.drawRect(rect!!, wordPaint)

        // Partially transparent black, used for the four mask bands around the frame.
        wordPaint.color = -0x60000000
        // Bottom band, from the frame's lower edge to the view bottom; the top, left and right
        // bands follow, and together they leave only the frame uncovered.
        rect = Rect(
            0,
            viewHeight / 2 + rectHeght / 2,
            viewWidth,
            viewHeight
        )
        canvas.drawRect(rect!!, wordPaint)

        rect = Rect(
            0,
            0,
            viewWidth,
            viewHeight / 2 - rectHeght / 2
        )
        canvas.drawRect(rect!!, wordPaint)
        rect = Rect(
            0,
            viewHeight / 2 - rectHeght / 2,
            (viewWidth - rectWidth) / 2,
            viewHeight / 2 + rectHeght / 2
        )
        canvas.drawRect(rect!!, wordPaint)
        rect = Rect(
            viewWidth - (viewWidth - rectWidth) / 2,
            viewHeight / 2 - rectHeght / 2,
            viewWidth,
            viewHeight / 2 + rectHeght / 2
        )
        canvas.drawRect(rect!!, wordPaint)

        // Only centerX of this rectangle is used, which centers the text over the frame; its 26 dp
        // upward shift matches the one applied to baseline.
        rect = Rect(
            rectLeft,
            rectTop - 80 - dp2px(26f),
            rectRight,
            rectTop - 10 - dp2px(26f)
        )
        wordPaint.color = Color.parseColor("#00D2FF")
        canvas.drawText(
            TIPS,
            rect!!.centerX().toFloat(),
            ((baseline ?: 0) - dp2px(26f)).toFloat(),
            wordPaint
        )

        // Eight lines follow, two per corner (one horizontal, one vertical), each lineLen long and
        // drawn with the stroked linePaint.
        canvas.drawLine(
            rectLeft.toFloat(),
            rectTop.toFloat(),
            (rectLeft + lineLen).toFloat(),
            rectTop.toFloat(),
            linePaint
        )
        canvas.drawLine(
            (rectRight - lineLen).toFloat(),
            rectTop.toFloat(),
            rectRight.toFloat(),
            rectTop.toFloat(),
            linePaint
        )
        canvas.drawLine(
            rectLeft.toFloat(),
            rectTop.toFloat(),
            rectLeft.toFloat(),
            (rectTop + lineLen).toFloat(),
            linePaint
        )
        canvas.drawLine(
            rectRight.toFloat(),
            rectTop.toFloat(),
            rectRight.toFloat(),
            (rectTop + lineLen).toFloat(),
            linePaint
        )
        canvas.drawLine(
            rectLeft.toFloat(),
            rectBottom.toFloat(),
            (rectLeft + lineLen).toFloat(),
            rectBottom.toFloat(),
            linePaint
        )
        canvas.drawLine(
            (rectRight - lineLen).toFloat(),
            rectBottom.toFloat(),
            rectRight.toFloat(),
            rectBottom.toFloat(),
            linePaint
        )
        canvas.drawLine(
            rectLeft.toFloat(),
            (rectBottom - lineLen).toFloat(),
            rectLeft.toFloat(),
            rectBottom.toFloat(),
            linePaint
        )
        canvas.drawLine(
            rectRight.toFloat(),
            (rectBottom - lineLen).toFloat(),
            rectRight.toFloat(),
            rectBottom.toFloat(),
            linePaint
        )
    }

    /**
     * invalidate schedules onDraw, which is where the new text is read.
     */
    fun setText(text: String) {
        TIPS = text
        invalidate()
    }

    companion object {
        private const val LEFT_PADDING = 10
        private const val RIGHT_PADDING = 10
        private const val BOTTOM_BTN_HEIGHT = 66
        private const val TOP_BAR_HEIGHT = 50
        /**
         * Stroke width of the corner marks, in pixels.
         */
        private const val LINE_WIDTH = 5
    }
}
