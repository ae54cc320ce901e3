/*
 * Puts the blacklist-then-follow prompt into a dialog supplied by the caller, and runs onConfirm
 * only when the positive button is pressed.
 */
package com.cydanix.member.info.frament

import com.daltavia.core.uikit.component.ButtonDialogApi

class BlacklistUnfollowHint(
    private val onConfirm: () -> Unit
) {

    fun showBlacklistHint(hintDialog: ButtonDialogApi) {
        hintDialog.setTitle("您已将对方拉黑。关注对方后会自动解除黑名单，确认关注该用户？")
        hintDialog.setPositiveButton("确定") { onConfirm() }
        hintDialog.setNegativeButton("取消") { }
    }
}
