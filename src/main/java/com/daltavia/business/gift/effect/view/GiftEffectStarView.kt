package com.daltavia.business.gift.effect.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import app.resid.AttrIds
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
     * Five layers: one main animation, two sharing the inner one, and two sharing the outer one.
     * Each view loads its own Animation instance.
     */
    override fun showEffect() {

        super.showEffect()
        binding.imageView1.startAnimation(AnimationUtils.loadAnimation(context, AttrIds.starMainAnim))
        binding.imageView2.startAnimation(AnimationUtils.loadAnimation(context, AttrIds.starInnerAnim))
        binding.imageView3.startAnimation(AnimationUtils.loadAnimation(context, AttrIds.starInnerAnim))
        binding.imageView4.startAnimation(AnimationUtils.loadAnimation(context, AttrIds.starOuterAnim))
        binding.imageView5.startAnimation(AnimationUtils.loadAnimation(context, AttrIds.starOuterAnim))
    }

    override fun stopEffect() {
        super.stopEffect()
        // Hides the whole container after the base stop logic runs. Nothing in this class makes it
        // visible again.
        binding.containerLayout.visibility = View.GONE
    }

}
