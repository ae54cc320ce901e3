/*
 * Draws karaoke lyrics in one of two ways: a centered placeholder when there are no lines, or two
 * alternating rows with even-indexed lines on top and odd-indexed lines right-aligned below.
 * setLyricsInfo resets state and picks the mode, and setProgressTime stores the playback time.
 * Each onDraw then recomputes which two lines show and how much of each is highlighted. The
 * highlight draws the same text again with highlightPaint, clipped to the sung width.
 * initAttributes builds both lateinit paints, so it must run before any drawing; the init block
 * does this.
 */
package cn.com.elradex.live.businiss.ktv.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import cn.com.elradex.live.businiss.R
import cn.com.elradex.live.businiss.ktv.bean.LyricsInfo
import cn.com.elradex.live.businiss.ktv.bean.LyricsLineInfo
import cn.com.elradex.live.businiss.ktv.bean.LyricsLinesWordInfo
import app.log6.LogUtil
import app.util7.ScreenUtils as DensityUtils
import app.util.StringUtils
class GroupWordLyricView constructor(context: Context, attrs: AttributeSet?) : BaseLyricView(context, attrs) {
    /**
     * These are the values for displayMode. The initial 0 matches neither, so onDraw draws nothing
     * until setLyricsInfo picks one.
     */
    val normalMode: Int = 1
    val dynamicMode: Int = 2

    private lateinit var paint: Paint
    private lateinit var highlightPaint: Paint

    var displayMode: Int = 0
        private set

    private var lyricsInfo: LyricsInfo? = null
    private var topLine: LyricsLineInfo? = null
    private var bottomLine: LyricsLineInfo? = null
    /**
     * True when the top row holds the active line, or the first line before it starts. False when
     * the bottom row holds it. Both highlight branches read this.
     */
    private var topHighlighted: Boolean = true
    private var progressTime: Int = 0

    private val TAG = GroupWordLyricView::class.java.simpleName

    private val noLyricsText = "暂无歌词"
    private var textColor = Color.parseColor("#FFFFFF")
    private var highlightColor = Color.parseColor("#FFEF00")
    private var textSize: Float = 18f

    private val lock = Any()

    init {
        initAttributes(attrs, 0)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Both paints are reset to fully opaque on every frame.
        synchronized(lock) {
            LogUtil.d(TAG, "<====================== onDraw =======================>")
            paint.alpha = 255
            highlightPaint.alpha = 255

            if (displayMode == normalMode) {
                drawNormalText(canvas)
            } else if (displayMode == dynamicMode) {
                drawDynamicText(canvas)
            }
        }
    }

    override fun setLyricsInfo(lyricsInfo: LyricsInfo?) {
        resetState()
        this.lyricsInfo = lyricsInfo
        // A null info or an empty line list falls back to the placeholder.
        displayMode = if (lyricsInfo?.lyricsLines.isNullOrEmpty()) normalMode else dynamicMode
        invalidate()
    }

    override fun setProgressTime(progressTime: Int) {
        // Line selection is not done here. drawDynamicText recomputes the visible lines from this
        // value on the next frame.
        this.progressTime = progressTime
        invalidate()
    }

    override fun release() {}

    fun drawNormalText(canvas: Canvas) {
        paint.color = textColor
        if (displayMode == normalMode) {
            val textWidth = measureTextWidth(paint, noLyricsText)
            val textHeight = getAscent(paint)
            // Centers the text horizontally and puts the baseline so the ascent box is vertically
            // centered. Example: height 100 and ascent 20 give drawY = 40 + 20 = 60.
            val drawX = (width - textWidth) / 2
            val drawY = (height - textHeight) / 2 + textHeight

            LogUtil.d(
                TAG, StringBuilder()
                    .append("drawNormalText :: textWidth = ").append(textWidth)
                    .append(", textHeight = ").append(textHeight)
                    .append(", drawX = ").append(drawX)
                    .append(", drawY = ").append(drawY)
                    .toString()
            )

            canvas.drawText(noLyricsText, drawX.toFloat(), drawY.toFloat(), paint)
        }
    }

    fun drawDynamicText(canvas: Canvas) {
        //        1、定位topLyricsLine和bottomLyricsLine
        //        2、绘制topLyricsLine和bottomLyricsLine，根据绘制位置的不同，布局也会不一样
        //        3、绘制topLyricsLine的高亮色部分
        //        4、绘制bottomLyricsLine的高亮色部分
        val lyricsLines = lyricsInfo?.lyricsLines
        if (lyricsLines.isNullOrEmpty()) {
            // Later frames stay on the placeholder until setLyricsInfo is called again.
            displayMode = normalMode
            drawNormalText(canvas)
            return
        }
        //1、定位topLyricsLine和bottomLyricsLine
        val len = lyricsLines.size
        var textRight = len - 1
        run loop@{
            for (i in 0 until len) {
                lyricsLines[i].also {
                    //取当前时间匹配到的歌词行
                    LogUtil.d(
                        TAG,
                        "drawDynamicText :: mProgressTime = $progressTime, lyricsLineStartTime = ${it.startTime}, index = $i"
                    )
                    if (progressTime < it.startTime) {
                        if (i == 0) {
                            //第一行歌词
                            topLine = it
                            bottomLine = null
                            (i + 1).also { index ->
                                if (index < lyricsLines.size) {
                                    bottomLine = lyricsLines[index]
                                }
                            }
                            topHighlighted = true
                        } else {
                            //i-1行是topLine,往后i-1奇数是bottom行
                            if ((i - 1) % 2 == 0) {
                                // The sung line has an even index, so it keeps the top row and the
                                // next line fills the bottom.
                                topLine = lyricsLines[i - 1]
                                bottomLine = it
                                topHighlighted = true
                            } else {
                                // The sung line is odd-indexed and sits on the bottom row, so the
                                // next even line takes over the top row early.
                                topLine = it
                                bottomLine = lyricsLines[i - 1]
                                topHighlighted = false
                            }
                        }
                        return@loop
                    } else if (i == textRight) {
                        // No line starts later, so the last line is active. Its index parity picks
                        // its row, and the line before it takes the other row.
                        if (i % 2 == 0) {
                            topLine = it
                            //bottomLine其实是前一个歌词行
                            (i - 1).also { index ->
                                if (index >= 0) {
                                    bottomLine = lyricsLines[index]
                                }
                            }
                            topHighlighted = true
                        } else {
                            //bottomLine就是当前歌词行，topLine是前一个歌词行
                            (i - 1).also { index ->
                                if (index >= 0) {
                                    topLine = lyricsLines[index]
                                }
                            }
                            bottomLine = it
                            topHighlighted = false
                        }
                        return@loop
                    }
                }
            }
        }
        //绘制歌词，先绘制背景色歌词，再绘制高亮部分歌词
        //1、计算顶部歌词行的绘制坐标
        val topLyricsLineX = DensityUtils.dp2px(12f)
        // The top baseline sits one ascent plus 3.5 times a 5dp gap above the bottom edge. The
        // bottom baseline sits 5dp above that edge.
        val topLyricsLineY =
            height - getAscent(paint) - (DensityUtils.dp2px(5f) * 3.5 + 0.5).toInt()
        // Right-aligns the bottom row within the same margins. Example: width 400, a 24px margin
        // and a 200px line give maxWidth 352 and x = 24 + 152 = 176. A line wider than maxWidth
        // stays at the margin.
        val bottomLyricsLineWidth = measureTextWidth(paint, bottomLine?.content ?: "")
        var bottomLyricsLineX = topLyricsLineX
        (width - topLyricsLineX * 2).also { maxWidth ->
            if (maxWidth > 0 && bottomLyricsLineWidth < maxWidth) {
                bottomLyricsLineX = topLyricsLineX + (maxWidth - bottomLyricsLineWidth)
            }
        }
        //2、计算底部歌词行的绘制坐标
        val bottomLyricsLineY = height - DensityUtils.dp2px(5f)

        LogUtil.d(TAG, "drawDynamicText :: start draw text!!!")
        LogUtil.d(
            TAG,
            """drawDynamicText :: width = $width, height = $height
                |topLyricsLineX = $topLyricsLineX
                |topLyricsLineY = $topLyricsLineY
                |bottomLyricsLineX = $bottomLyricsLineX
                |bottomLyricsLineY = $bottomLyricsLineY""".trimMargin()
        )
        // Each save pairs with one restore, including on the early return below, so each clip
        // covers only one highlight draw.
        canvas.save()
        //4.1 取topLyricsLine，绘制普通文本
        canvas.drawText(topLine?.content ?: "", topLyricsLineX.toFloat(), topLyricsLineY.toFloat(), paint)
        //5.1 如果为false，则topLyricsLine已经结束
        if (topHighlighted || (topLine != null && (topLine?.startTime ?: 0) < (bottomLine?.startTime ?: 0))) {
            //7 如果为true，则topLyricsLine没有结束
            LogUtil.d(
                TAG,
                "drawDynamicText :: current is top lyrics line，or top lyrics is before bottom，so draw top Highlight!"
            )
            //8 绘制topLineHighlightText
            val topLyricsLineHLX =
                if (topHighlighted) getProgressWordsWidth(
                    topLine
                ) else measureTextWidth(
                    paint, topLine?.content
                )

            LogUtil.d(TAG, "drawDynamicText :: topLyricsLineHLX = $topLyricsLineHLX")

            // The clip spans the sung width and one line height on each side of the baseline. So
            // only the left part of the fully drawn highlight text shows.
            val height = getLineHeight(paint)
            canvas.clipRect(
                topLyricsLineX,
                topLyricsLineY - height,
                topLyricsLineX + topLyricsLineHLX,
                topLyricsLineY + height
            )
            canvas.drawText(topLine?.content ?: "", topLyricsLineX.toFloat(), topLyricsLineY.toFloat(), highlightPaint)
        }
        //restore画布
        canvas.restore()
        canvas.save()
        //4.2 取bottomlyricsLine，绘制普通文本
        canvas.drawText(
            bottomLine?.content ?: "",
            bottomLyricsLineX.toFloat(),
            bottomLyricsLineY.toFloat(),
            paint
        )
        //5.2 取topHighlighted，比较bottomLyricsLine和topLyricsLine
        if (topHighlighted && (bottomLine == null || (bottomLine?.startTime ?: 0) >= (topLine?.startTime ?: 0))) {
            //restore画布，返回歌词渲染
            canvas.restore()
            LogUtil.d(TAG, "drawDynamicText :: end draw text!!!")
            return
        }

        //7 如果为true，则bottomLyricsLine没有结束
        LogUtil.d(
            TAG,
            "drawDynamicText :: current is bottom lyrics line，or bottom lyrics is before top，so draw bottom Highlight!"
        )
        //8 绘制bottomLineHighlightText
        val bottomLyricsLineHLX =
            if (topHighlighted) measureTextWidth(
                paint, bottomLine?.content
            ) else getProgressWordsWidth(
                bottomLine
            )

        LogUtil.d(TAG, "drawDynamicText :: bottomLyricsLineHLX = $bottomLyricsLineHLX")

        val height = getLineHeight(paint)
        canvas.clipRect(
            bottomLyricsLineX,
            bottomLyricsLineY - height,
            bottomLyricsLineX + bottomLyricsLineHLX,
            bottomLyricsLineY + height
        )
        canvas.drawText(
            bottomLine?.content ?: "",
            bottomLyricsLineX.toFloat(),
            bottomLyricsLineY.toFloat(),
            highlightPaint
        )
        //restore画布，返回歌词渲染
        canvas.restore()
        LogUtil.d(TAG, "drawDynamicText :: end draw text!!!")
    }

    /**
     * 获取字体基线以上的高度（ascent）
     *
     * @param p
     */
    fun getAscent(p: Paint?): Int {
        // Ascent is negative above the baseline, so negating it gives a positive height. A null
        // paint gives 0.
        return -(p?.fontMetrics?.ascent ?: 0.toFloat()).toInt()
    }

    /**
     * 获取一行高度
     *
     * @param p
     */
    fun getLineHeight(p: Paint?): Int {
        // The ascent size plus descent, minus leading. This is used as the clip extent on each
        // side of the baseline.
        return (-(p?.fontMetrics?.leading ?: 0.toFloat()) -
                (p?.fontMetrics?.ascent ?: 0.toFloat()) +
                (p?.fontMetrics?.descent ?: 0.toFloat())).toInt()
    }

    /**
     * 计算字符串文本长度
     *
     * @param content
     */
    fun measureTextWidth(p: Paint?, content: String?): Int {
        // A null paint, null text or text that StringUtils.isEmpty reports as empty all measure as
        // 0.
        return if (p == null || content == null || StringUtils.isEmpty(content)) {
            0
        } else p.measureText(content).toInt()
    }

    /**
     * 获取颜色填充的宽度
     *
     * @param line
     */
    fun getProgressWordsWidth(line: LyricsLineInfo?): Int {
        LogUtil.d(TAG, "getProgressWordsWidth ::")
        val lineStartTime = line?.startTime ?: 0
        // Returns 0 before the line starts, and the full width once the time reaches endTime.
        if (progressTime < lineStartTime) {
            //未开唱
            return 0
        }
        if (progressTime >= (line?.endTime ?: 0)) {
            //这行歌歌词已经唱完了
            return measureTextWidth(paint, line?.content)
        }
        //正在唱这行歌歌词
        if (line?.lineWords.isNullOrEmpty()) {
            return 0
        }
        //定位progress在哪个字上
        val builder = StringBuilder()
        var progressWords: LyricsLinesWordInfo? = null
        run loop@{
            // Word times are offsets from the line start. Finished words are added to builder, and
            // the first word still in progress stops the loop.
            line?.lineWords?.forEach { lyricsLinesWordInfo ->
                if (progressTime <= lyricsLinesWordInfo.endTime + lineStartTime) {
                    progressWords = lyricsLinesWordInfo
                    return@loop
                }
                builder.append(lyricsLinesWordInfo.content)
            }
        }

        //不满一个字的比例宽度
        val oneWordWidth = measureTextWidth(paint, progressWords?.content)
        //内部宽度
        val innerWidth =
            oneWordWidth * 1.0f / (progressWords?.duration ?: 1) * (progressTime - lineStartTime - (progressWords?.startTime ?: 0)) + 0.5f
        // Adds the sung fraction of the current word, rounded by the 0.5 offset. Example: line
        // start 1000, second word at offset 500 with duration 500, time 1750, 36px glyphs: 36 + 36
        // / 500 * 250 + 0.5 truncates to 54. If every word ended before endTime, no word matches
        // and all the words' width is returned.
        val innerWidthInt = innerWidth.toInt()
        return measureTextWidth(paint, builder.toString()) + innerWidthInt
    }

    /**
     * 默认属性
     *
     * @param attrs
     * @param defStyle
     */
    fun initAttributes(attrs: AttributeSet?, defStyle: Int) {
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.GroupWordLyricView,
            defStyle, 0
        )
        val textSize =
            attributes.getDimension(R.styleable.GroupWordLyricView_wordLyricTextSize, 0f)
        // A missing size reads as 0, which keeps the default 18px.
        if (textSize > 0) {
            this.textSize = textSize
        }
        val color = attributes.getColor(R.styleable.GroupWordLyricView_wordLyricTextColor, textColor)
        // A resolved color of 0 is ignored, which keeps the default.
        if (color != 0) {
            this.textColor = color
        }
        val hlColor = attributes.getColor(
            R.styleable.GroupWordLyricView_wordLyricHLTextColor,
            highlightColor
        )
        if (hlColor != 0) {
            this.highlightColor = hlColor
        }
        attributes.recycle()

        // Runs after the attributes are read, so the paints get the final size and colors.
        initPaints()
    }

    fun initPaints() {
        // The two paints differ only in color, so the highlight lines up exactly over the base
        // text.
        paint = Paint().apply {
            isDither = true
            isAntiAlias = true
            color = textColor
            textSize = this@GroupWordLyricView.textSize
            isFakeBoldText = true
        }
        highlightPaint = Paint().apply {
            isDither = true
            isAntiAlias = true
            color = highlightColor
            textSize = this@GroupWordLyricView.textSize
            isFakeBoldText = true
        }
    }

    fun resetState() {
        // Mode 0 draws nothing. setLyricsInfo sets the real mode right after this.
        displayMode = 0
        lyricsInfo = null
        topLine = null
        bottomLine = null
        topHighlighted = true
        progressTime = 0
    }
}
