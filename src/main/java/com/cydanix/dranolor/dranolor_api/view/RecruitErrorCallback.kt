/*
 * On an API error for the recruit summary, puts the matching button back to its idle state, female
 * or male by isFemale, ignoring the error details.
 */
package com.cydanix.dranolor.dranolor_api.view

import com.cydanix.core.common.data.live.RecruitSummary
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import network.ApiCall

class RecruitErrorCallback(
    private val isFemale: Boolean,
    private val container: PublicLiveThreeMicContainer
) : Function2<ApiCall<ResponseBaseBean<RecruitSummary?>>, ApiResult?, Unit> {
    override fun invoke(call: ApiCall<ResponseBaseBean<RecruitSummary?>>, api: ApiResult?) {
        if (isFemale) container.resetFemaleButton() else container.resetMaleButton()
    }
}
