/*
 * Shows a full-screen effect for a lower-priced gift: the gift icon plays an entry animation, a
 * star view starts after one second, and stopRunnable ends the effect after 3 or 5 seconds. The
 * gift price picks the hearts, either single images animated in layoutHeart or periscope hearts
 * added repeatedly to favor, or none. stopEffect stops the star view and empties and hides both
 * heart containers.
 */
package com.daltavia.business.gift.effect.view


import com.daltavia.business.moment.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import app.common.util.isNullish
import app.image2.ImageLoader
import com.daltavia.business.gift.common.widget.GiftPeriscopeLayout
import com.daltavia.business.gift.effect.databinding.GiftSuperEffect666Binding
import java.util.concurrent.TimeUnit

/**
 * 送高级礼物全屏特效
 */
class GiftEffectLowPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GiftBaseEffectCommon(context, attrs, defStyleAttr) {

    private var _binding: GiftSuperEffect666Binding? = null
    /**
     * Set once in init, so every later access finds a non-null binding.
     */
    private val binding get() = _binding!!

    init {
        _binding = GiftSuperEffect666Binding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Adds 20 hidden ImageViews at once and shows each one at 800 + j × 400 ms, from 800 ms up to
     * 8400 ms, with the animation alternating between even and odd j.
     */
    private fun startHeartsEffect(layout: RelativeLayout, i: Int) {
        if (mHandler == null) {
            return
        }
        for (j in 0 until 20) {
            val img2 = ImageView(context)
            img2.setImageResource(i)
            img2.visibility = View.GONE
            layout.addView(img2)
            mHandler.postDelayed({
                layout.visibility = View.VISIBLE
                img2.visibility = View.VISIBLE
                if (j % 2 == 0) {
                    img2.startAnimation(
                        AnimationUtils.loadAnimation(
                            context,
                            R.anim.moment_heart_even
                        )
                    )
                } else {
                    img2.startAnimation(
                        AnimationUtils.loadAnimation(
                            context,
                            R.anim.moment_heart_odd
                        )
                    )
                }
                // Each heart is removed 3000 / 2 = 1500 ms after it appears.
                mHandler.postDelayed({
                    layout.removeView(img2)
                }, TimeUnit.SECONDS.toMillis(3) / 2)
            }, 800L + j * 400)
        }
    }

    override fun showEffect() {
        if (mData == null) {
            return
        }
        super.showEffect()

        // A nullish icon URL falls back to the bundled default gift image.
        if (!mData?.gift?.icon_url.isNullish()) {
            ImageLoader.loadUrl(
                binding.effectImage,
                mData?.gift?.icon_url,
                R.drawable.moment_gift_placeholder
            )
        } else {
            binding.effectImage.setImageResource(R.drawable.moment_low_price_gift_default)
        }

        // This default enter animation stays in use for every price outside 500..998.
        var giftAnimation = AnimationUtils.loadAnimation(context, R.anim.moment_low_price_gift_enter)
        val price = mData?.gift?.price ?: 0
        // Prices 200..499 get image hearts in layoutHeart, and 500..998 get the middle animation
        // plus periscope hearts in favor; any other price, such as 150 or 999, gets no hearts.
        when {
            price in 200..499 -> {
                startHeartsEffect(
                    binding.layoutHeart,
                    R.drawable.moment_low_price_heart
                )
            }
            price in 500..998 -> {
                giftAnimation = AnimationUtils.loadAnimation(context, R.anim.moment_low_price_gift_middle)
                startHeartsEffect(
                    binding.favor,
                    R.drawable.moment_periscope_heart_first,
                    R.drawable.moment_periscope_heart_second,
                    R.drawable.moment_periscope_heart_third
                )
            }
        }
        binding.effectImage.startAnimation(giftAnimation)

        mHandler.postDelayed({
            binding.starView.showEffect()
        }, 1000)

        // Clears any stop already queued for stopRunnable, so only the delay set below applies.
        mHandler.removeCallbacks(stopRunnable)
        // A price of 199 or less, including a missing price read as 0, ends after 3 s, while a
        // price of 600 ends after 5000 ms.
        val executeTimer = if ((mData?.gift?.price ?: 0) <= 199) {
            3L
        } else {
            5L
        }
        mHandler.postDelayed(stopRunnable, TimeUnit.SECONDS.toMillis(executeTimer))
    }

    override fun stopEffect() {
        super.stopEffect()
        binding.starView.stopEffect()
        binding.layoutHeart.removeAllViews()
        binding.layoutHeart.visibility = View.GONE

        binding.favor.removeAllViews()
        binding.favor.visibility = View.GONE
    }

    /**
     * Every 1500 ms adds 10 hearts cycling through i % 3, giving four of the first drawable and
     * three each of the second and third. A drawable that resolves to null is skipped.
     */
    private fun startHeartsEffect(layout: GiftPeriscopeLayout, firstHeart: Int, secondHeart: Int, thirdHeart: Int) {
        layout.visibility = View.VISIBLE
        mHandler.post(object : Runnable {
            override fun run() {
                for (i in 0..9) {
                    getDrawable(
                        when (i % 3) {
                            0 -> firstHeart
                            1 -> secondHeart
                            2 -> thirdHeart
                            else -> firstHeart
                        }
                    )?.let {
                        layout.addHeart(it, 1.52f, 1)
                    }
                }
                mHandler.postDelayed(this, 1500)
            }
        })
    }
}
