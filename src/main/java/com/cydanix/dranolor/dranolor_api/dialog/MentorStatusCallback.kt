/*
 * Success handler for the mentor status request that sets up stateTextView2 in the member dialog.
 * A mentor_status of 1 shows it as a baishi button and 2 as a shoutu button, each wired to a click
 * listener carrying the fetched status. Any other value, or a null status, hides the view.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.member.MemberMentorStatus
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class MentorStatusCallback(
    private val dialog: ThreeLiveMemberDialog
) : Function2<Call<ResponseBaseBean<MemberMentorStatus>>, MemberMentorStatus?, Unit> {
    override fun invoke(call: Call<ResponseBaseBean<MemberMentorStatus>>, status: MemberMentorStatus?) {
        when {
            // The safe call sends a null status to the else branch, so inside this branch status
            // is known non-null and can be handed to the listener.
            status?.mentor_status == 1 -> {
                // binding is nullable; when it is null each step of the branch is skipped and
                // nothing is shown.
                dialog.binding?.stateTextView2?.makeVisible()
                dialog.binding?.stateTextView2?.text = "拜师"
                dialog.binding?.stateTextView2?.setOnClickListener(
                    MentorBaishiClickListener(dialog, status)
                )
            }
            status?.mentor_status == 2 -> {
                dialog.binding?.stateTextView2?.makeVisible()
                dialog.binding?.stateTextView2?.text = "收徒"
                dialog.binding?.stateTextView2?.setOnClickListener(
                    MentorShoutuClickListener(dialog, status)
                )
            }
            else -> dialog.binding?.stateTextView2?.gone()
        }
    }
}
