/*
 * Adds the angel layout as its own child at construction; showEffect runs the base showEffect,
 * fades containerLayout in over 500 ms, pulses four hearts about their centres, and posts
 * stopEffect on mHandler after DURATION_MS.
 */
package com.daltavia.business.gift.effect.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.ScaleAnimation
import com.daltavia.business.gift.effect.databinding.GiftGuardianAngelSuperEffectBinding

/**
 * 守护天使礼物特效：the angel layout fades in, its hearts pulse, and the view closes itself after
 * DURATION_MS.
 */
class GiftEffectAngelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : GiftBaseEffect(context, attrs, defStyleAttr) {

    private val binding = GiftGuardianAngelSuperEffectBinding.inflate(LayoutInflater.from(context), this, true)

    override fun showEffect() {
        super.showEffect()
        binding.containerLayout.startAnimation(AlphaAnimation(0f, 1f).apply { duration = 500L })
        listOf(binding.xinView1, binding.xinView2, binding.xinView3, binding.xinView4).forEachIndexed { index, heart ->
            heart.startAnimation(ScaleAnimation(0.6f, 1.2f, 0.6f, 1.2f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 600L
                startOffset = index * 150L
                // Three reverse repeats make four 600 ms passes, grow, shrink, grow, shrink, so
                // the fourth heart, starting 450 ms late, ends at 2850 ms, before the 5000 ms
                // close.
                repeatCount = 3
                repeatMode = ScaleAnimation.REVERSE
            })
        }
        mHandler.postDelayed({ stopEffect() }, DURATION_MS)
    }

    companion object {
        private const val DURATION_MS = 5000L
    }
}
