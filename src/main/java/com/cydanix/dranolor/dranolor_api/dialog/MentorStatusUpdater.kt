/*
 * Success callback for the mentor-status request that turns mentor_status into the dialog's first
 * state button, either an apprentice or a mentor action, each with its own click listener.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.member.MemberMentorStatus
import com.cydanix.gone
import com.cydanix.makeVisible
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class MentorStatusUpdater(private val dialog: PublicLiveMemberDialog) : (Call<ResponseBaseBean<MemberMentorStatus>>, MemberMentorStatus?) -> Unit {
    override fun invoke(call: Call<ResponseBaseBean<MemberMentorStatus>>, bean: MemberMentorStatus?) {
        // Inside run the dialog is the receiver, so each this below is the dialog and not the
        // updater.
        dialog.run {
            // mentor_status 1 shows the "become apprentice" button, 2 the "take apprentice" button
            if (bean?.mentor_status == 1) {
                binding?.stateTextView1?.makeVisible()
                binding?.stateTextView1?.text = "拜师"
                // The listener gets the same bean, so its click acts on the status shown here.
                binding?.stateTextView1?.setOnClickListener(MentorApplyClickListener(this, bean))
            } else if (bean?.mentor_status == 2) {
                binding?.stateTextView1?.makeVisible()
                binding?.stateTextView1?.text = "收徒"
                binding?.stateTextView1?.setOnClickListener(ShoutuApplyClickListener(this, bean))
            } else {
                // A null bean or any status other than 1 or 2 hides the button.
                binding?.stateTextView1?.gone()
            }
        }
    }
}
