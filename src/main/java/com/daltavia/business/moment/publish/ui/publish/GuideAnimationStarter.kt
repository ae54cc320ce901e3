/*
 * A no-argument callback that reads the screen Y position of the input view's location row and
 * passes it to the guide view's animation. The animate flag picks the three long arguments that go
 * before that position.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.view.View
import res.R

class GuideAnimationStarter(private val fragment: PublishMomentFragment, private val animate: Boolean) : () -> Unit {
    override fun invoke() {
        if (!fragment.isAdded) return
        val locationArray = IntArray(2)
        val locationView = fragment.binding.inputView.findViewById<View>(R.id.location_view)
        // If the location row is missing, the array stays [0, 0], so guideTop is 0.
        locationView?.getLocationOnScreen(locationArray)
        val guideTop = locationArray[1]
        val guideView = fragment.binding.guideView
        guideView?.startGuideAnimation(
            if (animate) 0L else -1L,
            if (animate) 1_000L else 0L,
            if (animate) 6_000L else 5_000L,
            guideTop
        )
    }
}
