/*
 * Fills a ButtonDialogApi with a fixed title and the message passed in. The positive button runs
 * KickMicMemberAction for the stored dialog and member. The negative button runs CancelNoOpAction,
 * so it triggers no action of its own.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.core.common.data.live.DranoLorMember
import com.daltavia.core.uikit.component.ButtonDialogApi

internal class ForbidMicHintDialog(
    private val message: String,
    private val dialog: ThreeLiveMemberDialog,
    private val member: DranoLorMember
) : (ButtonDialogApi) -> Unit {

    override fun invoke(p1: ButtonDialogApi) {
        p1.setTitle("\u7981\u6b62\u4e0a\u9ea6")
        p1.setMessage(message)
        p1.setPositiveButton("\u786e\u8ba4", KickMicMemberAction(dialog, member))
        p1.setNegativeButton("\u53d6\u6d88", CancelNoOpAction)
    }

}
