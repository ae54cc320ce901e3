/*
 * Fills a button dialog that confirms toggling the fragment member's block state, and sends the
 * matching relation action when the positive button is pressed.
 */
package com.cydanix.member.info.frament

import com.daltavia.core.uikit.component.ButtonDialogApi

internal class BlockConfirmDialogAction(private val fragment: NoClickMemberInfoFragment) :
    (ButtonDialogApi) -> Unit {
    override fun invoke(hintDialog: ButtonDialogApi) {
        hintDialog.setTitle(
            if (fragment.mMemberRelation?.is_black() != true) "确定要拉黑该用户？" else "确定把对方移出黑名单？"
        )
        hintDialog.setPositiveButton("确定") {
            // A null relation counts as not blocked, so it sends "block"; the state is read again
            // at click time rather than when the dialog is set up.
            val operation = if (fragment.mMemberRelation?.is_black() != true) "block" else "cancel"
            fragment.mInfoViewModel?.sendRelationAction(operation, fragment.mMemberId)
        }
        hintDialog.setNegativeButton("取消") {

        }
    }
}
