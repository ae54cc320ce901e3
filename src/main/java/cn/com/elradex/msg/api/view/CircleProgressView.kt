package cn.com.elradex.msg.api.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import cn.com.elradex.msg.api.R
import app.util7.ScreenUtils as DensityUtils
/**
 * progress is a fraction of the full circle. For example, 0.25 draws a 90° arc. The setter
 * redraws.
 */
class CircleProgressView(context: Context?, attrs: AttributeSet) : View(context, attrs) { //当前的进度
    var progress = 0f
        set(progress) {
            field = progress
            invalidate()
        }

    //画笔
    private var paint: Paint?

    //画笔颜色
    var progressColor = resources.getColor(R.color.msg_circle_progress)

    //进度条宽度
    var strokeWidth = DensityUtils.dp2px(4f).toFloat()
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        paint?.color = progressColor
        paint?.strokeWidth = strokeWidth
        if (canvas != null && paint != null) {
            // The arc starts at -90°, the top, and sweeps 360 * progress. It is inset by half the
            // stroke so the stroke stays inside the bounds.
            canvas.drawArc((0f + strokeWidth / 2), 0f + strokeWidth / 2, width - strokeWidth / 2, height - strokeWidth / 2, -90f, 360 * progress, false, paint!!)
        }
    }

    /**
     * Kotlin runs this after progressColor and strokeWidth are set, because it initialises in
     * declaration order. The colour and stroke width are reapplied in onDraw.
     */
    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint!!.color = progressColor
        paint!!.strokeWidth = strokeWidth
        paint!!.strokeCap = Paint.Cap.ROUND

        //设置空心
        paint!!.style = Paint.Style.STROKE
    }
}
