/*
 * Handles a debounced tap on the family-rank invite control by opening the dialog's
 * invite-to-group view, but only for another member and only when the signed-in member has a
 * family.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.view.View
import app.common3.ToastUtils
import app.session.AuthSession
import com.daltavia.core.common.listeners.NoDoubleClickListener

class FamilyRankInviteClickListener(private val isSelf: Boolean, private val dialog: PublicLiveMemberDialog) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        if (!isSelf) {
            val member = AuthSession.getInstance().getMember()
            // A null session member and a member without a family both stop here with a toast.
            if (member?.family == null) {
                ToastUtils.showToast("您还未加入家族")
                return
            }
            dialog.showInviteGroupDialog()
        }
    }

}
