/*
 * Handles a debounced tap on the second login-guide step. It reports the tap to analytics with the
 * content "gift", then moves the fragment to step THREE.
 */
package com.daltavia.business.moment.ui.dialog

import android.view.View
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.tracking3.AnalyticsTracker

class LoginGuideStepTwoListener (
    private val loginGuideStepPageFragment: LoginGuideStepPageFragment
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        AnalyticsTracker.reportLoginRegisterClick(
            title = "interact_status",
            elementContent = "gift"
        )
        loginGuideStepPageFragment.setStep(LoginGuideStepPageFragment.Step.THREE)
    }
}
