/*
 * Animator listener that hides the location request text view when its animation ends; start,
 * repeat and cancel do nothing.
 */
package com.daltavia.business.moment.ui.fragment

import android.animation.Animator
import com.cydanix.gone
import com.daltavia.business.moment.databinding.FragmentRecommendBinding

internal class LocationRequestAnimatorListener(private val binding: FragmentRecommendBinding) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // A cancelled Android Animator also calls onAnimationEnd, so cancelling hides the view as
        // well.
        gone(binding.tvLocationRequest)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
