/*
 * On a thrown failure for the recruit summary, resets the female or male button as chosen by
 * isFemale, the same outcome as an API error.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.cydanix.core.common.data.live.RecruitSummary
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

class RecruitFailureCallback(
    private val isFemale: Boolean,
    private val container: PublicLiveThreeMicContainer
) : Function2<ApiCall<ResponseBaseBean<RecruitSummary?>>, Throwable, Unit> {
    override fun invoke(call: ApiCall<ResponseBaseBean<RecruitSummary?>>, t: Throwable) {
        if (isFemale) container.resetFemaleButton() else container.resetMaleButton()
    }
}
