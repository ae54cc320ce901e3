package com.cydanix.dranolor.dranolor_api

import android.view.View

class CenterEffectViewAction(
    private val fragment: PublicLiveFragment,
    private val inView: View?,
) : Function0<Unit> {
    override fun invoke() {
        // Runs 200 ms later, on the effect view's message queue.
        fragment.mBinding?.textView2?.postDelayed({
            // Align the effect view's right edge with the horizontal center of the anchor view
            if (inView != null) {
                // For example, an anchor at x=100 with width 80 gives centerX 140; an effect view
                // 60 wide is placed at x=80.
                val centerX = inView.x + inView.width / 2
                val effectX = centerX - (fragment.mBinding?.textView2?.width ?: 0)
                fragment.mBinding?.textView2?.x = effectX
            }
        }, 200L)
    }
}
