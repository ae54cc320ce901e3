/*
 * Fills the CP unbind dialog. The negative listener sends the breakup-wish cancel request, and the
 * show callback triggers the no-money cancel request.
 */
package com.cydanix.member.info.frament

import com.daltavia.core.uikit.component.DialogActions

class UnbindCpDialog(
    private val cpId: Long,
    private val cpName: String,
    private val fragment: MemberInfoFragment,
    private val relationType: Int,
    private val reason: String
) : Function1<DialogActions, Unit> {
    override fun invoke(dialog: DialogActions) {
        dialog.apply {
            setTitle("解除CP")
            setLabel("发起解除申请后需要对方同意才可以完成解除，送出分手祝福可以立即解除关系哦")
            // Joins cpId and cpName with no separator, so 42 and "abc" give 42abc.
            setButtonText("分手祝福($cpId$cpName)")
            setSubtitle("申请解除")
            setOnNegativeListener(BreakupWishAction(fragment, relationType, reason))
            // Because it is registered through setOnShowCallback, this runs when that hook fires
            // and not from a button.
            setOnShowCallback(BreakupNoMoneyAction(fragment, relationType, reason))
        }
    }
}
