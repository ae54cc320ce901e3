/*
 * Failure callback for the mentor-status request that hides the first state button whatever the
 * throwable is, so no mentor action shows after an error.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.member.MemberMentorStatus
import com.cydanix.gone
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class MentorStatusErrorHandler(private val dialog: PublicLiveMemberDialog) : (Call<ResponseBaseBean<MemberMentorStatus>>, Throwable?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<MemberMentorStatus>>, t: Throwable?) {
        // If the binding is null, nothing happens.
        dialog.binding?.stateTextView1?.gone()
    }
}
