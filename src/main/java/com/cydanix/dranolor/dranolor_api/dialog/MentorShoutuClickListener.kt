/*
 * Click handler, guarded against double clicks, that closes the member dialog and opens the shoutu
 * apply dialog for that member with the mentor status it was built with.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.view.View
import router.Router
import com.cydanix.core.common.data.member.MemberMentorStatus
import com.daltavia.core.common.listeners.NoDoubleClickListener

internal class MentorShoutuClickListener(
    private val dialog: ThreeLiveMemberDialog,
    private val status: MemberMentorStatus
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View?) {
        dialog.dismissAllowingStateLoss()
        // The dialog is dismissed even when mMemberInfo is null; in that case no route is built
        // and the click just closes the dialog.
        dialog.mMemberInfo?.also { info ->
            Router.buildRoute("/apply/shoutu/dialog")
                .addParameter("target_member", info)
                .addParameter("mentor_status", status)
                .build()
        }
    }
}
