/*
 * Fills a button dialog that asks the user to confirm a CP request for targetName. Confirming
 * passes the route, request type and result on to ZalvonorModule.applyRelationRequest, while
 * cancelling does nothing.
 */
package com.cydanix.zalvonor

import app.route2.Route
import com.daltavia.core.uikit.component.ButtonDialogApi
import result.LiveResult

/**
 * CP 申请提示弹窗初始化逻辑。
 */
class CpRequestHintDialog(
    private val targetName: String,
    private val route: Route,
    private val requestType: Int,
    private val result: LiveResult<Boolean?>,
) : (ButtonDialogApi) -> Unit {
    override fun invoke(dialog: ButtonDialogApi) {
        dialog.setTitle("CP申请")
        dialog.setMessage("送出${targetName}信物后，对方同意你们将成为CP")
        dialog.setPositiveButton("确认", CpRequestConfirmAction(route, requestType, result))
        dialog.setNegativeButton("取消", CpRequestCancelAction)
    }
}
