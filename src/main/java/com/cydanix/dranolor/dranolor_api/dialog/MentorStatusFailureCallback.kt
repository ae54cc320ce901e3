package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.member.MemberMentorStatus
import com.cydanix.gone
import com.daltavia.core.common.api.ResponseBaseBean
import api.ApiCall

internal class MentorStatusFailureCallback(
    private val dialog: ThreeLiveMemberDialog
) : Function2<ApiCall<ResponseBaseBean<MemberMentorStatus>>, Throwable?, Unit> {
    /**
     * Failure also hides the button; only status 1 or 2 leaves it visible.
     */
    override fun invoke(call: ApiCall<ResponseBaseBean<MemberMentorStatus>>, error: Throwable?) {
        dialog.binding?.stateTextView2?.gone()
    }
}
