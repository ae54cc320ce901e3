/*
 * Inflates its layout as a child at construction; showEffect runs the base showEffect, passes the
 * gift's icon_url to ImageLoader for effectImage, grows the image from 20% to full size over 600
 * ms, and posts stopEffect after 3000 ms.
 */
package com.daltavia.business.gift.effect.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.ScaleAnimation
import app.image2.ImageLoader
import com.daltavia.business.gift.effect.databinding.GiftSuperEffect200Binding

/**
 * 相亲礼物特效 (also the fallback effect): the gift's picture grows in the middle of the screen and
 * the view closes itself after DURATION_MS.
 */
class GiftEffectBlindDateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : GiftBaseEffect(context, attrs, defStyleAttr) {

    private val binding = GiftSuperEffect200Binding.inflate(LayoutInflater.from(context), this, true)

    override fun showEffect() {
        super.showEffect()
        ImageLoader.loadUrl(binding.effectImage, mData?.gift?.icon_url)
        // The pivot is read from the image's current size; before it is laid out both are 0 and
        // the growth centres on its top-left corner.
        binding.effectImage.startAnimation(
            ScaleAnimation(0.2f, 1f, 0.2f, 1f, binding.effectImage.width / 2f, binding.effectImage.height / 2f)
                .apply { duration = 600L }
        )
        mHandler.postDelayed({ stopEffect() }, DURATION_MS)
    }

    companion object {
        private const val DURATION_MS = 3000L
    }
}
