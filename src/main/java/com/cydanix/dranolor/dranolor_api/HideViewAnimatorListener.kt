/*
 * Removes a stroke text view once its hide animation ends by setting it to GONE and detaching it
 * from the fragment's root layout.
 */
package com.cydanix.dranolor.dranolor_api

import android.animation.Animator
import android.view.View
import com.daltavia.core.uikit.view.UikitStrokeTextView

class HideViewAnimatorListener(
    private val view: UikitStrokeTextView?,
    private val fragment: PublicLiveFragment
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}

    /**
     * Android calls this after a cancel as well, so a cancelled animation still removes the view.
     */
    override fun onAnimationEnd(animator: Animator) {
        view?.visibility = View.GONE
        fragment.mBinding?.root?.removeView(view)
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {}
}
