/*
 * Handler for an ApiResult outcome of the mentor status request; like the failure handler, it
 * ignores the result and just hides stateTextView2 in the member dialog.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.member.MemberMentorStatus
import com.cydanix.gone
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class MentorStatusResultCallback(
    private val dialog: ThreeLiveMemberDialog
) : Function2<Call<ResponseBaseBean<MemberMentorStatus>>, ApiResult?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<MemberMentorStatus>>, result: ApiResult?) {
        dialog.binding?.stateTextView2?.gone()
    }
}
