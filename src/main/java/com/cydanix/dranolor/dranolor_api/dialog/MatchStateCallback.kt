/*
 * On success, refreshes the top menu's TV match state, where any non-zero matchState means true,
 * and shows a toast. On failure it does nothing, and code is never read.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.common3.ToastUtils

class MatchStateCallback(
    private val dialog: PublicLiveTopMenuDialog,
    private val matchState: Int
) : (Int, Boolean) -> Unit {
    override fun invoke(code: Int, success: Boolean) {
        if (success) {
            dialog.refreshTvMatchState(matchState != 0)
            ToastUtils.showToast("操作成功")
        }
    }
}
