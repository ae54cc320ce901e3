/*
 * Asks the dialog's live model to lock the member's mic in the current room and toasts on success.
 * Nothing happens if the model is null.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.live.DranoLorMember
import app.dranolor.state.DranoLorState

internal class KickMicMemberAction(
    private val dialog: ThreeLiveMemberDialog,
    private val member: DranoLorMember?
) : () -> Unit {

    override fun invoke() {
        dialog.mPublicLiveModel?.lockMic(
            DranoLorState.getCurrentRoom()?.id,
            member?.id,
            MuteSuccessToast
        )
    }

}
