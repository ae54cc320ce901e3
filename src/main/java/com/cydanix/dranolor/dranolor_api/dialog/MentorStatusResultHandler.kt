/*
 * Callback for a mentor-status response that yields an ApiResult instead of a status; it hides the
 * first state button and ignores both arguments.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.member.MemberMentorStatus
import com.cydanix.gone
import com.daltavia.core.common.api.ApiResult
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class MentorStatusResultHandler(private val dialog: PublicLiveMemberDialog) : (Call<ResponseBaseBean<MemberMentorStatus>>, ApiResult?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<MemberMentorStatus>>, error: ApiResult?) {
        dialog.binding?.stateTextView1?.gone()
    }
}
