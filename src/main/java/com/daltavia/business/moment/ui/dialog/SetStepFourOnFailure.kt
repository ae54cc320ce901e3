/*
 * Failure callback for a call that returns RegisterGiftBean: whatever the call or error, including
 * a null throwable, it moves the guide fragment to step FOUR.
 */
package com.daltavia.business.moment.ui.dialog

import retrofit2.Call
import com.daltavia.business.moment.bean.RegisterGiftBean
import com.daltavia.core.common.api.ResponseBaseBean

class SetStepFourOnFailure(private val fragment: LoginGuideStepPageFragment) : Function2<Call<ResponseBaseBean<RegisterGiftBean>>, Throwable?, Unit> {
    override fun invoke(
        call: Call<ResponseBaseBean<RegisterGiftBean>>,
        e: Throwable?
    ) {
        fragment.setStep(LoginGuideStepPageFragment.Step.FOUR)
    }
}
