/*
 * Renders wheel items as if printed on a rotating cylinder seen edge-on. The pixel distance of
 * each item from the current one is taken as arc length on a circle whose radius is half the
 * content height. From that it derives an angle, a vertical shift, a depth and a fade. drawItem
 * chooses the clip bands from that distance, and drawText applies the angle as a Camera transform
 * around the text's center.
 */
package com.daltavia.core.uikit.view.wheel

import android.content.Context
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet

class UiKit3dWheelView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : UiKitWheelView(context, attributeSet) {

    private val mCamera: Camera = Camera()
    private val mMatrix: Matrix = Matrix()

    override fun getPrefHeight(): Int {
        val padding = paddingTop + paddingBottom
        // A height of 2·n·h/π gives a radius of n·h/π, so half the circumference equals the items'
        // total height; for example, 5 items of 40 px give 127 px plus padding.
        return padding + (2 * mItemCount * mItemHeight / Math.PI).toInt()
    }

    override fun drawItem(canvas: Canvas, itemIndex: Int, offset: Int) {
        val charSequence = getCharSequence(itemIndex) ?: return
        val r = (height - paddingTop - paddingBottom) / 2
        var delta = (itemIndex - mScroller.getItemIndex()) * mItemHeight - offset
        // An item further along the arc than a quarter circumference would be turned past 90
        // degrees, so it is skipped.
        if (Math.abs(delta) > (Math.PI * r / 2)) {
            return
        }
        // draw 3d text
        val x = mClipRectMiddle!!.centerX().toFloat()
        val y = mClipRectMiddle!!.centerY().toFloat()
        // For example, with r = 60 and delta = 30 the angle is 0.5 rad, so degree ≈ -28.6,
        // translateY ≈ 28.8, translateZ ≈ 7.3 and alpha ≈ 223.
        val degree = Math.toDegrees(-delta / r.toDouble()).toFloat()
        val translateY = (r * Math.sin(delta / r.toDouble())).toFloat()
        val translateZ = (r * (1 - Math.cos(delta / r.toDouble()))).toFloat()
        val slideLeft = textSize * 0.05f
        val alpha = (255 * Math.cos(delta / r.toDouble())).toInt()
        // An item that straddles the middle band is drawn twice, each copy clipped to its own
        // band, which gives it a selected half and a faded half; a delta of exactly 0 falls to the
        // last branch and is drawn only in the middle.
        if (delta > 0 && delta < mItemHeight) {
            // middle-down
            canvas.save()
            canvas.translate(slideLeft, 0F)
            canvas.clipRect(mClipRectMiddle!!)
            drawText(canvas, charSequence, x, y, 0F, translateY, translateZ, degree, mSelectedTextPaint)
            canvas.restore()

            mTextPaint.alpha = alpha
            canvas.save()
            canvas.clipRect(mClipRectBottom!!)
            drawText(canvas, charSequence, x, y, 0F, translateY, translateZ, degree, mTextPaint)
            canvas.restore()
        } else if (delta >= mItemHeight) {
            // bottom
            mTextPaint.alpha = alpha
            canvas.save()
            canvas.clipRect(mClipRectBottom!!)
            drawText(canvas, charSequence, x, y, 0F, translateY, translateZ, degree, mTextPaint)
            canvas.restore()
        } else if (delta < 0 && delta > -mItemHeight) {
            // middle-up
            canvas.save()
            canvas.translate(slideLeft, 0F)
            canvas.clipRect(mClipRectMiddle!!)
            drawText(canvas, charSequence, x, y, 0F, translateY, translateZ, degree, mSelectedTextPaint)
            canvas.restore()

            mTextPaint.alpha = alpha
            canvas.save()
            canvas.clipRect(mClipRectTop!!)
            drawText(canvas, charSequence, x, y, 0F, translateY, translateZ, degree, mTextPaint)
            canvas.restore()
        } else if (delta <= -mItemHeight) {
            // top
            mTextPaint.alpha = alpha
            canvas.save()
            canvas.clipRect(mClipRectTop!!)
            drawText(canvas, charSequence, x, y, 0F, translateY, translateZ, degree, mTextPaint)
            canvas.restore()
        } else {
            // middle semi
            canvas.save()
            canvas.translate(slideLeft, 0F)
            canvas.clipRect(mClipRectMiddle!!)
            drawText(canvas, charSequence, x, y, 0F, translateY, translateZ, degree, mSelectedTextPaint)
            canvas.restore()
        }
    }

    private fun drawText(canvas: Canvas, text: CharSequence, x: Float, y: Float, translateX: Float,
                         translateY: Float, translateZ: Float, degree: Float, paint: Paint) {
        mCamera.save()
        mCamera.translate(translateX, 0F, translateZ)
        mCamera.rotateX(degree)
        mCamera.getMatrix(mMatrix)
        mCamera.restore()

        // Moving the pivot to the text's center before the rotation and back afterwards makes the
        // text tilt in place rather than about the canvas origin.
        mMatrix.preTranslate(-x, -y - translateY)
        mMatrix.postTranslate(x, y + translateY)

        // Half of top plus bottom is the glyph box's center relative to the baseline; with top -40
        // and bottom 10 the offset is -15, so the baseline drops 15 px and the text centers on y.
        val offset = ((paint.fontMetrics.top + paint.fontMetrics.bottom) / 2).toInt()
        // concat changes the canvas matrix, and each drawItem branch undoes this with its save and
        // restore.
        canvas.concat(mMatrix)
        canvas.drawText(text, 0, text.length, x, y + translateY - offset, paint)
    }
}
