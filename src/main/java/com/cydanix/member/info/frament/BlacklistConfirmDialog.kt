/*
 * Fills a button dialog that asks the user to confirm blacklisting or un-blacklisting. Confirming
 * runs BlacklistAction, and cancelling runs a do-nothing action.
 */
package com.cydanix.member.info.frament

import com.daltavia.core.uikit.component.ButtonDialogApi

class BlacklistConfirmDialog(private val fragment: MemberInfoFragment) : Function1<ButtonDialogApi, Unit> {
    override fun invoke(hintDialog: ButtonDialogApi) {
        hintDialog.apply {
            // Reads the same is_black flag as BlacklistAction, so the title matches the operation
            // that gets sent.
            setTitle(if (fragment.mMemberRelation?.is_black == true) "确定把对方移出黑名单？" else "确定要拉黑该用户？")
            setPositiveButton("确定", BlacklistAction(fragment))
            setNegativeButton("取消", NoOpCancelAction)
        }
    }
}
