/*
 * Configures the confirmation dialog for following a blocked user: the positive button runs
 * onConfirm, and the negative button does nothing through EmptyCancelAction.
 */
package com.cydanix.member.info.frament

import com.daltavia.core.uikit.component.ButtonDialogApi as DialogBuilder

class UnfollowDialog(private val onConfirm: () -> Unit) : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) {
        with(builder) {
            setTitle("您已将对方拉黑。关注对方后会自动解除黑名单，确认关注该用户？")
            setPositiveButton("确定", onConfirm)
            setNegativeButton("取消", EmptyCancelAction)
        }
    }
}
