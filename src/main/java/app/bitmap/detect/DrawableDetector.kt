/*
 * Walks a view tree and flags bitmap-backed drawables that are scaled down too far or use too much
 * memory. It also supplies the colored label drawable those flags draw. detectSize accepts null
 * and skips empty groups; detect visits each view depth-first, checks its background, then its
 * image if it is an ImageView, and recurses into the children.
 */
package app.bitmap.detect

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.log6.LogFacade
import com.cydanix.bitmapwatcher.ActivityDrawableWatcher

object DrawableDetector {
    fun detect(view: View) {
        LogFacade.info("DrawableDetectUtil", "detectDrawable")
        // Returning here also skips the whole subtree of a gone or zero-sized view, which keeps
        // the later ratio divisions away from zero sizes.
        if (view.visibility == View.GONE || view.height == 0 || view.width == 0) return
        // 先检测view的背景

        (DetectorFactory.getDetector(1) as? ViewBackgroundDetector)?.checkBackground(view)

        // 检测 view drawable图片
        if (view is ImageView) {
            // 检测ImageView
            (DetectorFactory.getDetector(2) as? ImageViewDetector)?.checkImage(view)
        }


        if (view is ViewGroup) {
            if (view.childCount > 0) {
                for (n in 0 until view.childCount) {
                    view.getChildAt(n)?.let {
                        detect(it)
                    }
                }
            }
        }
    }

    /**
     * 检测drawable显示尺寸，检测view
     */
    fun detectSize(group: ViewGroup?) {
        LogFacade.info("DrawableDetectUtil", "DrawableDetectUtil::detectDrawableSize")
        val vg = group ?: return
        if (vg.childCount == 0) {
            return
        }
        // 处理View
        detect(vg)
    }

    /**
     * 按scale返回标记颜色：超过scaleThreshold为蓝色，超过sizeThreshold为黄色，超过dangerScale为红色
     */
    fun sizeColor(widthScale: Float): Int = when {

        // Bands are half-open: with thresholds 1.5, 2.5 and 3.5, a scale of 2.0 gives blue, 3.0
        // gives yellow, 4.0 gives red, and 1.5 or less gives 0, which tints nothing.
        widthScale > ActivityDrawableWatcher.config.scaleThreshold && widthScale < ActivityDrawableWatcher.config.sizeThreshold -> {
            Color.argb(140, 65, 134, 240)
        }
        widthScale >= ActivityDrawableWatcher.config.sizeThreshold && widthScale < ActivityDrawableWatcher.config.dangerScale -> {
            Color.argb(140, 254, 198, 0)
        }
        widthScale >= ActivityDrawableWatcher.config.dangerScale -> {
            Color.argb(140, 234, 34, 50)
        }
        else -> {
            0
        }
    }

    fun dangerColor(scale: Float): Int {
        // Ignores the scale argument; every over-size label gets the same translucent red.
        return Color.argb(140, 250, 34, 50)
    }

    @Suppress("DEPRECATION")
    class LabelDrawable : Drawable() {
        val paint: Paint = TextPaint()
        var text = ""
        var color = 0

        init {
            paint.color = Color.WHITE
            paint.style = Paint.Style.FILL
            paint.textAlign = Paint.Align.CENTER
        }

        /**
         * Fills the whole bound with the tint, then draws the text; subtracting half of descent
         * plus ascent from the midpoint places the baseline so the glyphs sit vertically centered.
         */
        override fun draw(canvas: Canvas) {
            val bound = bounds
            val restore = canvas.save()
            canvas.translate(bound.left.toFloat(), bound.top.toFloat())

            // Text size is half the shorter side, so a 200x100 bound gets size 50.
            val textSize = (Math.min(bound.height().toDouble(), bound.width().toDouble()) / 2).toInt()
            paint.textSize = textSize.toFloat()
            //背景颜色
            canvas.drawColor(color)
            //居中显示

            canvas.drawText(
                    text, bound.width() / 2f,
                    bound.height() / 2 - (paint.descent() + paint.ascent()) / 2,
                    paint
            )

            canvas.restoreToCount(restore)
        }

        override fun setAlpha(alpha: Int) {
            // Alpha and color filter reach only the text paint; the background tint drawn by
            // drawColor ignores them.
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        override fun getOpacity(): Int {
            return PixelFormat.TRANSLUCENT
        }

        // bounds改变时重绘
        override fun onBoundsChange(bounds: Rect) {
            super.onBoundsChange(bounds)
            // Redrawing here lets the setBounds call made at creation size the label to the view.
            invalidateSelf()
        }

    }
}
