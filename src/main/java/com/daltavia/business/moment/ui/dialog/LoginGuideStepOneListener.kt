/*
 * Handles a debounced tap on the first login-guide step. It reports the tap to analytics and runs
 * MomentAnimator.animateFlyTo on the binding's two images and bottom frame. It then gives the
 * button row a listener that only records taps, and schedules SetStepTwoAction for the same
 * fragment. Every view is read from the fragment's binding, which may be null.
 */
package com.daltavia.business.moment.ui.dialog

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.business.moment.utils.MomentAnimator
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.util.MainHandler as AsyncRunner
import app.tracking3.AnalyticsTracker

class LoginGuideStepOneListener(
    private val fragment: LoginGuideStepPageFragment
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        AnalyticsTracker.reportLoginRegisterClick(
            title = "interact_status",
            elementContent = "yoroshiku"
        )
        val toImage = fragment.mBinding?.imageView2
        val fromImage = fragment.mBinding?.imageView1
        // If either image is missing, the animation is skipped, but step two is still scheduled.
        if (null != toImage && null != fromImage) {
            MomentAnimator.animateFlyTo(fragment.mBinding?.bottomFrame, toImage, fromImage)
        }
        // This replaces any click listener the button row already had.
        fragment.mBinding?.buttonRow?.let { buttonRow ->
            // 空的点击监听，仅上报点击
            buttonRow.setOnClickListener { view ->
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
        // SetStepTwoAction runs on the main thread 300 ms after the click. Nothing here
        // waits for the animation to finish.
        AsyncRunner.runOnMainDelayed(
            300, SetStepTwoAction(fragment)
        )
    }
}
