/*
 * Animator listener whose four callbacks all do nothing, for places where a listener must be
 * supplied but no reaction is needed.
 */
package com.daltavia.business.moment.ui.fragment

import android.animation.Animator

class EmptyAnimatorListener : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
