/*
 * After a successful playmate relation lookup, opens the add-playmate dialog for the member
 * dialog's mMemberInfo, passing the relation's original and discounted gold prices.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.dranolor.dialog.NavigatorHolder
import com.cydanix.core.common.data.member.MemberPlaymateRelation

internal class PlaymateRelationSelectCallback(
    private val dialog: ThreeLiveMemberDialog
) : Function2<Boolean, MemberPlaymateRelation?, Unit> {
    override fun invoke(success: Boolean, relation: MemberPlaymateRelation?) {
        // When success is false the callback does nothing and no dialog is opened.
        if (success) {
            NavigatorHolder.instance.setEntryPoint(
                PublicLiveAddPlaymateDialog.create(
                    dialog.mMemberInfo,
                    null,
                    true,
                    relation?.original_gold_pay_pm,
                    relation?.discount_gold_pay_pm
                )
            )
        }
    }
}
