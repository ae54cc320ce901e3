/*
 * On a debounced tap, closes the member dialog and routes to "/apply/baishi/dialog" with the shown
 * member and the mentor status given at construction.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.view.View
import app.router.config.Router
import com.cydanix.core.common.data.member.MemberMentorStatus
import com.daltavia.core.common.listeners.NoDoubleClickListener

class MentorApplyClickListener(private val dialog: PublicLiveMemberDialog, private val status: MemberMentorStatus) :
    NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        // Dismissal comes before the member check, so a null mMemberInfo still closes the dialog
        // but opens nothing.
        dialog.dismissAllowingStateLoss()
        val targetMember = dialog.mMemberInfo ?: return
        Router.buildRoute("/apply/baishi/dialog")
            .addParameter("target_member", targetMember)
            .addParameter("mentor_status", status)
            .build()
    }

}
