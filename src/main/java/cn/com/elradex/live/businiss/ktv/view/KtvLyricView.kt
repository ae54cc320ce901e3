/*
 * Draws a three-line karaoke lyric display: an upper (center) line, the next line below it and a
 * faint hint of the line after. setLyricsInfo and setProgressTime pass text to setLyricText, which
 * either places the first line directly or starts a 300 ms ValueAnimator. During the animation
 * onDraw uses animProgress to move, resize, fade and recolour the three lines. When the animator
 * ends, finishAnim shifts hint to bottom and bottom to center, and marks the view stopped. While
 * stopped, a center line wider than the view scrolls as a marquee, driven by a background thread
 * that posts an invalidate about every 16 ms and waits on drawLock while paused.
 */
package cn.com.elradex.live.businiss.ktv.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import cn.com.elradex.live.businiss.R
import cn.com.elradex.live.businiss.ktv.bean.LyricsInfo
import app.log6.LogUtil
import app.util7.ScreenUtils as DensityUtils
/**
 * 动态歌词的自定义 View
 *
 */
class KtvLyricView : BaseLyricView {
    companion object {
        private val TAG = KtvLyricView::class.java.simpleName
    }

    private var centerTextColor = Color.parseColor("#FFCC00")
    private var bottomTextColor = Color.parseColor("#E5E5E5")
    /**
     * Gap and sizes start as dp defaults; readAttrs may replace them from XML and then converts
     * intervalLine and both text sizes to pixels.
     */
    private var intervalLine = 25
    private var minTextSize = 15
    private var maxTextSize = 20

    /**
     * Pixels the marquee offsets move left on each stopped frame; at one frame per 16 ms that is
     * roughly 120 px per second.
     */
    private val scrollStep = 2
    /**
     * Monitor the draw thread waits on while running is false; startDraw notifies it.
     */
    private val drawLock = Object()

    private var paint: Paint? = null
    /**
     * True between animations, when onDraw uses the static and marquee paths instead of
     * interpolating with animProgress.
     */
    private var stopped = true
    private var mWidth = 0
    private var centerText = ""
    private var bottomText = ""
    private var hintText = ""

    /**
     * Size of the rising bottom line, interpolated from minTextSize to maxTextSize; finishAnim
     * hands it on as the center line's size.
     */
    private var currentTextSize: Float = minTextSize.toFloat()
    /**
     * Last text given to setLyricText, empty ones included; a repeat of the same text changes
     * nothing.
     */
    private var lastLyricText = ""

    /**
     * Marquee offsets, decreased by scrollStep on each stopped draw and reset to 0 by finishAnim.
     */
    private var centerOffsetX: Float = 0f
    private var bottomOffsetX: Float = 0f

    /**
     * centerY is half the view height and bottomY one intervalLine lower; the move* fields hold
     * the animated baselines recomputed in each onDraw.
     */
    private var bottomY = 0f
    private var centerY = 0f
    private var moveBottom = 0f
    private var moveCenter = 0f
    private var moveHint = 0f

    /**
     * Baseline and size the center line keeps while stopped, taken by finishAnim from where the
     * bottom line ended.
     */
    private var centerModeYStart = 0f
    private var centerModeTextSize = 0f
    /**
     * Fraction 0..1, the animator's 0..100 value divided by 100.
     */
    private var animProgress = 0f

    private var lyricsInfo: LyricsInfo? = null
    private var animatorSet: ValueAnimator? = null
    private var drawThread: Thread? = null
    /**
     * Written on the UI thread and read by the draw thread.
     */
    @Volatile
    private var running = false
    @Volatile
    private var isDestroyed = false

    /**
     * init runs before readAttrs, so the paint starts with the unconverted default size; each draw
     * path sets the size again before measuring.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
        readAttrs(context, attrs)
    }

    override fun setLyricsInfo(lyricsInfo: LyricsInfo?) {
        LogUtil.d(TAG, "setLyricsInfo :: lyricsInfo = $lyricsInfo")
        this.lyricsInfo = lyricsInfo
        val list = lyricsInfo?.lyricsLines.orEmpty()
        // With no lines the placeholder string is shown, which onDraw treats as a signal to draw
        // nothing.
        val text = if (list.isEmpty()) "暂无歌词" else list[0].content
        setLyricText(text)
    }

    override fun setProgressTime(progress: Int) {
        LogUtil.d(TAG, "setProgressTime :: progress = $progress, mRunning = $running")
        // Picks the first line whose startTime is still ahead of progress. E.g. start times 0,
        // 5000 and 9000 with progress 6000 select the third line; progress 9500 passes them all
        // and sets a single space, which is non-empty and so still runs the shift.
        val list = lyricsInfo?.lyricsLines.orEmpty()
        if (list.isEmpty()) {
            return
        }
        for (i in list.indices) {
            val info = list[i]
            LogUtil.d(TAG, "setProgressTime :: lyricsLineStartTime = ${info.startTime}, index = $i")
            if (progress < info.startTime) {
                setLyricText(info.content)
                break
            }
            if (i == list.size - 1) {
                setLyricText(" ")
            }
        }
    }

    private fun setLyricText(text: String?) {
        LogUtil.d(TAG, "setLyricText :: content = $text")
        // The new text always becomes hintText. With no bottom line yet it is drawn directly;
        // otherwise the marquee thread is paused and the shift animation runs.
        if (!TextUtils.isEmpty(text) && text != lastLyricText) {
            // ValueAnimator.cancel also delivers onAnimationEnd, so the interrupted shift is
            // committed by finishAnim before hintText is replaced here.
            if (animatorSet?.isRunning == true) {
                animatorSet?.cancel()
            }
            hintText = text ?: ""
            stopped = false
            if (TextUtils.isEmpty(bottomText)) {
                bottomText = text ?: ""
                invalidate()
            } else {
                // Clearing running does not notify; the thread notices after its current sleep and
                // waits, leaving invalidation to the animator.
                if (running) {
                    running = false
                }
                startAnim()
            }
        }
        lastLyricText = text ?: ""
    }

    /**
     * 清除数据
     */
    override fun release() {
        // Pauses the draw thread and clears the texts without posting an invalidate; the thread
        // itself ends only in onDetachedFromWindow.
        LogUtil.d(TAG, "clean ::")
        if (running) {
            running = false
        }
        resetData()
    }

    private fun resetData() {
        centerText = ""
        bottomText = ""
        hintText = ""
        lastLyricText = ""
        lyricsInfo = null
    }

    /**
     * 绘制底部的歌词内容
     * @param canvas Canvas
     */
    private fun drawBottomText(canvas: Canvas) {
        // With p = animProgress, size is min + (max − min)·p, baseline bottomY − intervalLine·p
        // and colour blends toward centerTextColor; e.g. min 30 px, max 40 px and p = 0.5 give 35
        // px. It also stores moveBottom, which drawCenterText clamps against.
        LogUtil.d(TAG, "drawBottomText :: mStopped = $stopped")
        if (stopped) {
            drawBottomStop(canvas)
            return
        }

        currentTextSize = minTextSize + (maxTextSize - minTextSize) * animProgress
        moveBottom = bottomY - intervalLine * animProgress
        val blendC = blendColor(animProgress, bottomTextColor, centerTextColor)
        paint?.color = blendC
        paint?.alpha = 255
        paint?.typeface = Typeface.DEFAULT_BOLD
        paint?.textSize = currentTextSize
        val w = paint?.measureText(bottomText) ?: 0F
        val startX = (mWidth - w) / 2
        // While centerText is empty, as right after the first setLyricText, this line is skipped
        // and only drawHint shows the text.
        if (!TextUtils.isEmpty(bottomText) && !TextUtils.isEmpty(centerText)) {
            LogUtil.d(TAG, "drawBottomText :: start draw!!!")
            LogUtil.d(TAG, "drawBottomText :: w = $w, mWidth = $mWidth, mMoveBottom = $moveBottom")
            // Text wider than the view is left-aligned at x = 0 rather than centred.
            if (w > mWidth) {
                canvas.drawText(bottomText, 0f, moveBottom, paint!!)
            } else {
                canvas.drawText(bottomText, startX, moveBottom, paint!!)
            }
            LogUtil.d(TAG, "drawBottomText :: end draw!!!")
        } else {
            LogUtil.d(TAG, "drawBottomText :: bottom is empty or center is empty，so return!!!")
        }
    }

    /**
     * 绘制顶部的歌词内容
     * @param canvas Canvas
     */
    private fun drawCenterText(canvas: Canvas) {
        LogUtil.d(TAG, "drawCenterText :: mStopped = $stopped")
        // The colour is set before the stopped check because drawCenterStop sets none of its own.
        paint?.color = centerTextColor
        if (stopped) {
            drawCenterStop(canvas)
            return
        }

        // The outgoing line fades from 255 to 1 alpha while rising by intervalLine·p.
        var alpha = 255 * (1 - animProgress)
        if (alpha <= 1) {
            alpha = 1F
        }
        moveCenter = centerModeYStart - intervalLine * animProgress
        // Keeps this baseline at least one intervalLine above the rising bottom line.
        if (moveCenter >= moveBottom) {
            moveCenter = moveBottom - intervalLine
        }
        // A size at or below the minimum, e.g. before finishAnim ever ran, falls back to
        // maxTextSize.
        if (centerModeTextSize <= minTextSize) {
            centerModeTextSize = maxTextSize.toFloat()
        }

        paint?.typeface = Typeface.DEFAULT_BOLD
        paint?.textSize = centerModeTextSize
        paint?.alpha = alpha.toInt()
        val w = paint?.measureText(centerText) ?: 0F
        val startX = (mWidth - w) / 2f
        if (!TextUtils.isEmpty(centerText)) {
            LogUtil.d(TAG, "drawCenterText :: start draw!!!")
            LogUtil.d(TAG, "drawCenterText :: w = $w, mWidth = $mWidth, mMoveCenter = $moveCenter")
            if (w > mWidth) {
                canvas.drawText(centerText, 0f, moveCenter, paint!!)
            } else {
                canvas.drawText(centerText, startX, moveCenter, paint!!)
            }
            LogUtil.d(TAG, "drawCenterText :: end draw!!!")
        } else {
            LogUtil.d(TAG, "drawCenterText :: center is empty，so return!!!")
        }
    }

    /**
     * 绘制提示下一行的内容
     * @param canvas Canvas
     */
    private fun drawHint(canvas: Canvas) {
        LogUtil.d(TAG, "drawHint :: mStopped = $stopped")
        if (stopped) {
            return
        }
        // Baseline moves from centerY + 2·intervalLine up to bottomY as p goes 0→1. With h = 200
        // px and intervalLine 50 px: 200 at p = 0, 175 at p = 0.5, 150 at p = 1.
        moveHint = centerY + intervalLine * 2 - intervalLine * animProgress
        if (moveHint < bottomY) {
            moveHint = bottomY
        }
        // Fades in from 1 to 255 alpha, always at the small regular-weight size.
        var alpha = 255 * animProgress
        if (alpha <= 1) {
            alpha = 1F
        }
        paint?.typeface = Typeface.DEFAULT
        paint?.color = bottomTextColor
        paint?.alpha = alpha.toInt()
        paint?.textSize = minTextSize.toFloat()
        val w = paint?.measureText(hintText) ?: 0F
        val startX = (mWidth - w) / 2f
        LogUtil.d(TAG, "drawHint :: start draw!!!")
        LogUtil.d(TAG, "drawHint :: w = $w, mWidth = $mWidth, mMoveHint = $moveHint")
        if (w > mWidth) {
            canvas.drawText(hintText, 0f, moveHint, paint!!)
        } else {
            canvas.drawText(hintText, startX, moveHint, paint!!)
        }
        LogUtil.d(TAG, "drawHint :: end draw!!!")
    }

    /**
     * Static bottom line. When wider than the view it is drawn 20 times, each copy one text width
     * plus 50 dp after the last, from bottomOffsetX. This path never calls startDraw, so it
     * advances only when another path causes a redraw.
     */
    private fun drawBottomStop(canvas: Canvas) {
        paint?.typeface = Typeface.DEFAULT_BOLD
        paint?.color = bottomTextColor
        paint?.alpha = 255
        paint?.textSize = minTextSize.toFloat()
        val w = paint?.measureText(bottomText) ?: 0F
        if (w > mWidth) {
            bottomOffsetX -= scrollStep
            for (i in 0..19) {
                val offsetX =
                    bottomOffsetX + (w + DensityUtils.dp2px(50f)) * i.toFloat()
                canvas.drawText(bottomText, offsetX, bottomY, paint!!)
            }
        } else {
            val startX = (mWidth - w) / 2
            canvas.drawText(bottomText, startX, bottomY, paint!!)
        }
    }

    /**
     * Static center line. A line wider than the view scrolls like the bottom one and calls
     * startDraw on every frame to start or wake the redraw thread; a line that fits is centred and
     * the thread is left as it is.
     */
    private fun drawCenterStop(canvas: Canvas) {
        paint?.typeface = Typeface.DEFAULT_BOLD
        paint?.textSize = centerModeTextSize
        paint?.alpha = 255
        val w = paint?.measureText(centerText) ?: 0F
        if (w > mWidth) {
            centerOffsetX -= scrollStep
            for (i in 0..19) {
                val offsetX =
                    centerOffsetX + (w + DensityUtils.dp2px(50f)) * i.toFloat()
                canvas.drawText(centerText, offsetX, centerModeYStart, paint!!)
            }
            startDraw()
        } else {
            val startX = (mWidth - w) / 2
            canvas.drawText(centerText, startX, centerModeYStart, paint!!)
        }
    }

    /**
     * 按比例混合两种颜色
     */
    private fun blendColor(radio: Float, color1: Int, color2: Int): Int {
        // Interpolates each channel linearly. E.g. ratio 0.5 between #E5E5E5 and #FFCC00 gives red
        // 242, green 216 and blue 114, each truncated by toInt.
        val red1 = Color.red(color1)
        val blue1 = Color.blue(color1)
        val green1 = Color.green(color1)
        val alpha1 = Color.alpha(color1)
        val red2 = Color.red(color2)
        val blue2 = Color.blue(color2)
        val green2 = Color.green(color2)
        val alpha2 = Color.alpha(color2)
        val red = red1 + (red2 - red1) * radio
        val green = green1 + (green2 - green1) * radio
        val blue = blue1 + (blue2 - blue1) * radio
        val alpha = alpha1 + (alpha2 - alpha1) * radio
        return Color.argb(alpha.toInt(), red.toInt(), green.toInt(), blue.toInt())
    }

    private fun init() {
        // One Paint serves all lines; each draw path overwrites the fields it needs before
        // measuring and drawing.
        paint = Paint()
        paint?.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = centerTextColor
            textSize = minTextSize.toFloat()
        }
    }

    private fun finishAnim() {
        // If moveBottom never rose, e.g. cancelled before any frame, the center baseline is placed
        // one intervalLine higher so it does not sit on the bottom line.
        centerModeYStart = moveBottom
        if (moveBottom >= bottomY) {
            centerModeYStart = moveBottom - intervalLine
        }
        centerModeTextSize = currentTextSize
        if (centerModeTextSize <= minTextSize) {
            centerModeTextSize = maxTextSize.toFloat()
        }
        // hintText stays equal to the new bottomText; drawHint draws nothing while stopped.
        centerText = bottomText
        bottomText = hintText
        moveBottom = bottomY
        currentTextSize = minTextSize.toFloat()
        moveHint = centerY + intervalLine * 2
        stopped = true
        centerOffsetX = 0f
        bottomOffsetX = 0f
        postInvalidate()
    }

    private fun startDraw() {
        // The thread is created once per attachment; later calls only set running and notify if it
        // is paused, and calls while it runs do nothing.
        if (drawThread == null) {
            isDestroyed = false
            running = true
            drawThread = Thread { draw() }
            drawThread?.start()
        } else if (!running) {
            synchronized(drawLock) {
                running = true
                drawLock.notify()
            }
        }
    }

    /**
     * 滚动刷新线程：运行时约每 16ms 刷新一次，否则等待唤醒
     */
    private fun draw() {
        // drawLock is held only around wait(); the 16 ms sleep runs outside it, so startDraw does
        // not block on a running frame.
        while (!isDestroyed) {
            // Running means one invalidate and a 16 ms sleep per pass; otherwise it waits for
            // startDraw. Rechecking the flags under the lock skips the wait if running was set in
            // between, and an interrupt ends the thread from either state.
            if (running) {
                postInvalidate()
                try {
                    Thread.sleep(16L)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    return
                }
            } else {
                synchronized(drawLock) {
                    try {
                        if (!running && !isDestroyed) {
                            drawLock.wait()
                        }
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                        return
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ends the draw thread whether it is sleeping or waiting; dropping the reference lets a
        // later startDraw build a new one.
        isDestroyed = true
        drawThread?.interrupt()
        drawThread = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Compares with the placeholder set by setLyricsInfo for an empty lyric list.
        if ("暂无歌词" == bottomText) {
            return
        }
        // drawBottomText must run first because it computes the moveBottom that drawCenterText
        // clamps against.
        drawBottomText(canvas)
        drawCenterText(canvas)
        drawHint(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        mWidth = w
        // E.g. h = 200 px and intervalLine 50 px give centerY 100, bottomY 150 and a hint baseline
        // of 200.
        centerY = h * 1.0F / 2
        bottomY = centerY + intervalLine
        moveCenter = centerY
        moveBottom = centerY + intervalLine
        moveHint = centerY + intervalLine * 2
    }

    /**
     * 读取自定义属性
     *
     * @param context
     * @param attrs
     */
    private fun readAttrs(context: Context, attrs: AttributeSet?) {
        // Integer attributes are read as dp and converted to pixels together with their defaults;
        // colours are used as given. recycle must come after the last read.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.KTVLyricView,
            0,
            0
        )
        centerTextColor =
            typedArray.getColor(R.styleable.KTVLyricView_center_text_color, centerTextColor)
        bottomTextColor =
            typedArray.getColor(R.styleable.KTVLyricView_bottom_text_color, bottomTextColor)
        intervalLine = typedArray.getInt(R.styleable.KTVLyricView_interval_line, intervalLine)
        minTextSize = typedArray.getInt(R.styleable.KTVLyricView_min_text_size, minTextSize)
        maxTextSize = typedArray.getInt(R.styleable.KTVLyricView_max_text_size, maxTextSize)
        intervalLine = DensityUtils.dp2px(intervalLine.toFloat())
        minTextSize = DensityUtils.dp2px(minTextSize.toFloat())
        maxTextSize = DensityUtils.dp2px(maxTextSize.toFloat())
        typedArray.recycle()
    }

    /**
     * 正文向上滚动和旁边歌词变大的动画
     */
    private fun startAnim() {
        // One animator is built lazily and reused; cancelling a running one first fires
        // onAnimationEnd and so finishAnim. Progress goes 0..100 over 300 ms with ease-in-out, and
        // each frame posts an invalidate.
        if (animatorSet != null && animatorSet?.isRunning == true) {
            animatorSet?.cancel()
        }

        if (animatorSet == null) {
            animatorSet = ValueAnimator.ofFloat(0f, 100f).apply {
                duration = 300
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener { animation ->
                    animProgress = animation.animatedValue as Float / 100
                    postInvalidate()
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        finishAnim()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                        // finishAnim from a cancelled run has just set stopped, so this marks the
                        // view as moving again.
                        stopped = false
                    }
                })
            }
        }
        animatorSet?.start()
    }
}
