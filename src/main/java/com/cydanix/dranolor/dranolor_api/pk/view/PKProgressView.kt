/*
 * Draws a horizontal split bar: a left image fills the view up to the progress fraction of its
 * width, and a right image fills the rest. bindData decodes both drawables and sizes the source
 * rectangle. onDraw clips each image to its side, and updateProgress moves the split and requests
 * a redraw.
 */
package com.cydanix.dranolor.dranolor_api.pk.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import app.util7.ScreenUtils
import app.log6.LogFacade

class PKProgressView : View {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    private var bitmapLeft: Bitmap? = null
    private var bitmapRight: Bitmap? = null
    private val leftRect = Rect()
    private val rightRect = Rect()
    /**
     * Source rectangle sized from the left bitmap and reused for the right bitmap as well, so the
     * right image is sampled over the left bitmap's bounds.
     */
    private val srcBgRect = Rect()
    private val destBgRect = Rect()
    private val screenWidth: Int by lazy { ScreenUtils.getScreenWidth(context) }
    /**
     * Fraction of the view width given to the left image.
     */
    private var progress = 0.5F //默认为0.5

    fun bindData(@DrawableRes leftRes: Int, @DrawableRes rightRes: Int, width: Int) {
        bitmapLeft = BitmapFactory.decodeResource(resources, leftRes)
        bitmapRight = BitmapFactory.decodeResource(resources, rightRes)
        srcBgRect.apply {
            left = 0
            top = 0
            // If decoding returns null, the rectangle stays empty.
            right = bitmapLeft?.width ?: 0
            bottom = bitmapLeft?.height ?: 0
        }
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        LogFacade.info(
            "PKProgressView",
            "onDraw::width:${width},height:${height},screenWidth:${screenWidth},bitmapWidth:${bitmapLeft?.width},bitmapHeight:${bitmapRight?.height}"
        )
        bitmapLeft?.let {
            canvas.save()
            //设置剪切区域
            leftRect.apply {
                left = 0
                top = 0
                // With a view 1000 px wide and progress 0.3, the left image is clipped to x 0..300
                // and the right image to 300..1000.
                right = (width * progress).toInt()
                bottom = height
            }
            destBgRect.apply {
                left = 0
                top = 0
                // Each image is stretched to the full screen width rather than the view width, and
                // the clip shows only the part that falls on its side.
                right = screenWidth
                bottom = height
            }
            canvas.clipRect(leftRect)
            canvas.drawBitmap(it, srcBgRect, destBgRect, null)
            canvas.restore()
        }
        bitmapRight?.let {
            canvas.save()
            //设置剪切区域
            rightRect.apply {
                left = (width * progress).toInt()
                top = 0
                right = width
                bottom = height
            }
            destBgRect.apply {
                left = 0
                top = 0
                right = screenWidth
                bottom = height
            }
            canvas.clipRect(rightRect)
            canvas.drawBitmap(it, srcBgRect, destBgRect, null)
            canvas.restore()
        }
    }

    fun updateProgress(rate: Float) {
        // The rate is stored without range checks; postInvalidate allows this method to be called
        // off the main thread.
        progress = rate
        postInvalidate()
    }
}
