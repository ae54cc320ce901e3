/*
 * No-argument callback that moves the guide fragment to step TWO when invoked.
 */
package com.daltavia.business.moment.ui.dialog

class SetStepTwoAction(private val fragment: LoginGuideStepPageFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.setStep(LoginGuideStepPageFragment.Step.TWO)
    }
}
