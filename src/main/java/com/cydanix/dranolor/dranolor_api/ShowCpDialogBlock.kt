/*
 * Opens the add-CP dialog for a member when invoked with a gift, which may be null. The dialog
 * gets the member and isFree flag fixed at construction, and its Boolean outcome flows through
 * CpDialogResultCallback into the shared LiveResult.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.dialog.NavigatorHolder
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.core.common.data.member.Member
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveAddCpDialog
import callback.LiveResult

class ShowCpDialogBlock(
    private val member: Member,
    private val isFree: Boolean,
    private val result: LiveResult<Boolean>
) : Function1<Gift?, Unit> {

    fun showCpDialog(gift: Gift?) {
        NavigatorHolder.navigateTo(
            PublicLiveAddCpDialog.newInstance(
                member,
                gift,
                isFree,
                false,
                callback = CpDialogResultCallback(result)
            )
        )
    }

    override fun invoke(gift: Gift?) {
        showCpDialog(gift)
    }
}
