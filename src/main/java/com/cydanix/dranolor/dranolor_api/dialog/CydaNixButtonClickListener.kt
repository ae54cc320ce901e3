/*
 * Handles a debounced tap in the member dialog by closing that dialog and then opening the
 * add-playmate dialog for the same member, carrying the relation's free flag and prices.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.view.View
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.daltavia.core.common.listeners.NoDoubleClickListener
import app.dranolor.dialog.NavigatorHolder

internal class CydaNixButtonClickListener(
    private val dialog: PublicLiveMemberDialog,
    private val member: Member?,
    private val relation: MemberPlaymateRelation?
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        // Allowing state loss avoids an exception if the tap lands after the dialog's state was
        // saved.
        dialog.dismissAllowingStateLoss()
        // A null relation gives false for the free flag and null for both prices; the second
        // argument is always null.
        NavigatorHolder.navigateTo(PublicLiveAddPlaymateDialog.create(
            member,
            null,
            relation?.isFree() ?: false,
            relation?.original_gold_pay_pm,
            relation?.discount_gold_pay_pm
        ))
    }
}
