/*
 * Animator listener that takes a stroke text view out of the layout when its animation finishes;
 * the start, repeat and cancel callbacks do nothing.
 */
package com.cydanix.dranolor.dranolor_api.dialog.cpspace

import android.animation.Animator
import android.view.View
import com.daltavia.core.uikit.view.UikitStrokeTextView

class AnimatorEndHideListener(
    private val view: UikitStrokeTextView?
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // With a null view this does nothing; GONE also frees the space the view held.
        view?.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {
    }
}
