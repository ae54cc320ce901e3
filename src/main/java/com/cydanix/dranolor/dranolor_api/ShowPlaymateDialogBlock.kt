/*
 * Opens the add-playmate dialog when invoked with a relation flag and an optional
 * MemberPlaymateRelation. Member, gift and source string are fixed at construction, and the
 * dialog's Boolean outcome reaches the LiveResult through PlaymateDialogResultCallback.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.dialog.NavigatorHolder
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.cydanix.core.common.data.member.MemberPlaymateRelation
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveAddPlaymateDialog
import callback.LiveResult

class ShowPlaymateDialogBlock(
    private val member: Member,
    private val gift: Gift,
    private val from: String,
    private val result: LiveResult<Boolean>
) : Function2<Boolean, MemberPlaymateRelation?, Unit> {

    fun showPlaymateDialog(
        isRelation: Boolean,
        memberPlaymateRelation: MemberPlaymateRelation?
    ) {
        // With a null relation the dialog is created as free with both gold prices null; otherwise
        // the relation's isFree and both prices are passed through.
        NavigatorHolder.navigateTo(
            PublicLiveAddPlaymateDialog.create(
                member,
                gift,
                memberPlaymateRelation?.isFree ?: true,
                memberPlaymateRelation?.original_gold_pay_pm,
                memberPlaymateRelation?.discount_gold_pay_pm,
                from,
                PlaymateDialogResultCallback(result)
            )
        )
    }

    override fun invoke(bool: Boolean, relation: MemberPlaymateRelation?) {
        showPlaymateDialog(bool, relation)
    }
}
