/*
 * Receives the gift chosen for a CP request and opens the add-CP dialog for the member dialog's
 * mMemberInfo with that gift.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.dranolor.dialog.NavigatorHolder
import com.cydanix.core.common.data.gift.Gift

internal class CpGiftSelectCallback(
    private val dialog: ThreeLiveMemberDialog
) : Function1<Gift?, Unit> {
    override fun invoke(gift: Gift?) {
        // A null gift leaves the callback doing nothing, so no add-CP dialog is opened.
        if (gift != null) {
            NavigatorHolder.instance.setEntryPoint(
                PublicLiveAddCpDialog.newInstance(dialog.mMemberInfo, gift, false, false)
            )
        }
    }
}
