package com.daltavia.business.gift.common.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import kotlin.random.Random

/**
 * Floating-hearts layer of the gift effects: each addHeart puts the drawable at the bottom centre
 * and lets it drift up along a random curve while fading out, then removes it.
 */
class GiftPeriscopeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Adds one heart. [scale] enlarges the drawable; [speed] shortens the flight (1 is about
     * three seconds).
     */
    @JvmOverloads
    fun addHeart(drawable: Drawable?, scale: Float = 1f, speed: Int = 1) {
        if (drawable == null || width == 0 || height == 0) return
        val w = (drawable.intrinsicWidth.coerceAtLeast(1) * scale).toInt()
        val h = (drawable.intrinsicHeight.coerceAtLeast(1) * scale).toInt()
        val heart = ImageView(context).apply { setImageDrawable(drawable) }
        addView(heart, LayoutParams(w, h).apply {
            addRule(ALIGN_PARENT_BOTTOM)
            addRule(CENTER_HORIZONTAL)
        })
        val drift = (Random.nextFloat() - 0.5f) * width * 0.8f
        val rise = height - h
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 3000L / speed.coerceAtLeast(1)
            interpolator = LinearInterpolator()
            addUpdateListener {
                val t = it.animatedValue as Float
                heart.translationY = -rise * t
                heart.translationX = drift * Math.sin(t * Math.PI).toFloat()
                heart.alpha = 1f - t
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    removeView(heart)
                }
            })
            start()
        }
    }
}
