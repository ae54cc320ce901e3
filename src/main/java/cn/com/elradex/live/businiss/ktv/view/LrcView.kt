/*
 * Draws the lyrics centred on the line being sung. setLyricsInfo swaps the lines, and
 * setProgressTime picks the current line from the play position and redraws only when that line
 * changes. onDraw then lays every line out relative to it.
 */
package cn.com.elradex.live.businiss.ktv.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import cn.com.elradex.live.businiss.ktv.bean.LyricsInfo

/**
 * The full-screen lyric: all lines, the line being sung in the middle and highlighted.
 */
class LrcView(context: Context, attrs: AttributeSet?) : BaseLyricView(context, attrs) {
    /**
     * scaledDensity makes the text sizes below follow the user's font scale.
     */
    private val density = resources.displayMetrics.scaledDensity
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 14 * density
        color = Color.parseColor("#99FFFFFF")
    }
    private val currentPaint = Paint(paint).apply {
        textSize = 16 * density
        color = Color.WHITE
    }
    private var lyricsInfo: LyricsInfo? = null
    private var currentLine = -1

    override fun setLyricsInfo(lyricsInfo: LyricsInfo?) {
        this.lyricsInfo = lyricsInfo
        currentLine = -1
        invalidate()
    }

    override fun setProgressTime(progressTime: Int) {
        val lines = lyricsInfo?.lyricsLines ?: return
        // Last line whose start time has passed: for starts 0, 3000 and 6000, a time of 4500 gives
        // 1; before the first start it is -1 and no line is highlighted.
        val line = lines.indexOfLast { it.startTime <= progressTime }
        if (line != currentLine) {
            currentLine = line
            invalidate()
        }
    }

    override fun release() {
        setLyricsInfo(null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val x = width / 2f
        val lines = lyricsInfo?.lyricsLines
        if (lines.isNullOrEmpty()) {
            canvas.drawText("暂无歌词", x, height / 2f, paint)
            return
        }
        // Rows sit twice the normal text size apart; lines more than one row outside the view are
        // skipped.
        val lineHeight = paint.textSize * 2
        val center = if (currentLine < 0) 0 else currentLine
        lines.forEachIndexed { i, line ->
            val y = height / 2f + (i - center) * lineHeight
            if (y > -lineHeight && y < height + lineHeight) {
                canvas.drawText(line.content, x, y, if (i == currentLine) currentPaint else paint)
            }
        }
    }
}
