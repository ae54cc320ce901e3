/*
 * Failure handler for the mentor status request that hides stateTextView2 in the member dialog;
 * the call and the throwable are ignored.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.member.MemberMentorStatus
import com.cydanix.gone
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class MentorStatusFailureCallback(
    private val dialog: ThreeLiveMemberDialog
) : Function2<Call<ResponseBaseBean<MemberMentorStatus>>, Throwable?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<MemberMentorStatus>>, error: Throwable?) {
        dialog.binding?.stateTextView2?.gone()
    }
}
