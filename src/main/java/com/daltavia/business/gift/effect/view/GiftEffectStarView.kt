/*
 * Plays the star burst effect by starting five image animations at the same moment and hiding the
 * whole layout on stop. Image 1 uses the main animation, images 2 and 3 share the inner one, and
 * images 4 and 5 share the outer one.
 */
package com.daltavia.business.gift.effect.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import com.daltavia.business.gift.effect.R
import com.daltavia.business.gift.effect.databinding.GiftSuper666StarBinding

class GiftEffectStarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GiftBaseEffect(context, attrs, defStyleAttr) {

    private var _binding: GiftSuper666StarBinding? = null
    private val binding get() = _binding!!

    init {
        _binding = GiftSuper666StarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Each view loads its own Animation instance, even where two views use the same resource.
     */
    override fun showEffect() {

        super.showEffect()
        binding.imageView01.startAnimation(AnimationUtils.loadAnimation(context, R.anim.gift_star_main_anim))
        binding.imageView02.startAnimation(AnimationUtils.loadAnimation(context, R.anim.gift_star_inner_anim))
        binding.imageView03.startAnimation(AnimationUtils.loadAnimation(context, R.anim.gift_star_inner_anim))
        binding.imageView04.startAnimation(AnimationUtils.loadAnimation(context, R.anim.gift_star_outer_anim))
        binding.imageView05.startAnimation(AnimationUtils.loadAnimation(context, R.anim.gift_star_outer_anim))
    }

    override fun stopEffect() {
        super.stopEffect()
        // Hides the container but does not cancel the running view animations.
        binding.containerLayout.visibility = View.GONE
    }

}
