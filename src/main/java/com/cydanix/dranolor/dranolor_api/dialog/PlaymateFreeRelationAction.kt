/*
 * Closes the member dialog and fetches the playmate relation for mRoomMember's id, handing the
 * result to PlaymateFreeRelationCallback.
 */
package com.cydanix.dranolor.dranolor_api.dialog

internal class PlaymateFreeRelationAction(
    private val dialog: ThreeLiveMemberDialog
) : Function0<Unit> {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
        dialog.getPlaymateRelation(dialog.mRoomMember?.id, PlaymateFreeRelationCallback(dialog))
    }
}
