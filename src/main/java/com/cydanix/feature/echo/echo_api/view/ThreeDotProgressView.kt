/*
 * A text view that cycles through one, two and three dots as a loading indicator. An infinite
 * ValueAnimator drives the cycle. It is created when the view is attached and cancelled and
 * dropped when it is detached, so each attach starts a fresh animator.
 */
package com.cydanix.feature.echo.echo_api.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

@SuppressLint("AppCompatCustomView")
class ThreeDotProgressView : TextView {
    var valueAnimator: ValueAnimator? = null
    private val dotText = arrayOf("·", "· ·", "· · ·")
    constructor(context: Context?) : this(context, null, 0) {

    }
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0) {

    }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

    }

    @SuppressLint("Recycle", "SetTextI18n")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (valueAnimator == null) {
            // The int value runs from 0 to 3 over one second. It reaches 3 only at the end of a
            // cycle, and the modulo folds 3 back to index 0, which keeps the index in the range 0
            // to 2.
            valueAnimator = ValueAnimator.ofInt(0, 3).setDuration(1000)
            valueAnimator?.repeatCount = ValueAnimator.INFINITE
            valueAnimator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animator: ValueAnimator) {
                    this@ThreeDotProgressView.text = dotText[(animator.animatedValue as Int) % dotText.size]
                }
            })
        }
        valueAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        valueAnimator?.cancel()
        // Clearing the field makes the next attach build a new animator and listener rather than
        // restart the cancelled one.
        valueAnimator = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
