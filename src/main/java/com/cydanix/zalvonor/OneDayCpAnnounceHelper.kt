/*
 * Asks the server whether the caller may announce to a target user before continuing. When the
 * status has can_announce explicitly false, it opens a routed tip dialog showing a coin deduction
 * and waits for a Boolean answer. Otherwise it runs onProceed. A missing target, a failed request
 * or a null body all take the onProceed path.
 */
package com.cydanix.zalvonor

import app.api4.RetrofitProvider
import app.common.request.HttpLauncher as RequestExecutor
import app.common.util.isNullish
import app.zalvonor.api.RelationApi
import result.LiveResult
import app.router.config.RequestBuilder
import app.router.config.Router
import app.task3.Threads

/**
 * One Day CP 认领告白辅助函数。
 *
 * 发起认领/告白前调 [checkAnnounceThenProceed]，根据后端 can_announce 决定是否
 * 弹确认框。
 */
object OneDayCpAnnounceHelper {

    /**
     * 检查告白状态：can_announce 不为 false 或查询失败时执行 [onProceed]，否则先弹确认框。
     * @param targetId 目标用户 ID
     * @param onProceed 无需确认时执行的回调
     */
    fun checkAnnounceThenProceed(
        targetId: String?,
        onProceed: () -> Unit,
        // 用户在确认框中确认后执行
        onConfirm: (() -> Unit)?,
        // 用户取消或确认框无法创建时执行
        onCancel: (() -> Unit)?
    ) {
        if (targetId.isNullish()) {
            onProceed()
            return
        }
        RequestExecutor.enqueueResponse(
            RetrofitProvider.getInstanceForClass(RelationApi::class.java).getOneDayCpStatus(targetId!!),
            false,
            {
                // Only an explicit false blocks the flow, so a null can_announce counts as
                // allowed.
                setOnSuccess { _, data ->
                    if (data != null && data.can_announce == false) {
                        // Only the dialog is wrapped in Threads.runOnMainDelayed. onProceed, both
                        // here and in onError, is invoked directly inside the callback.
                        Threads.runOnMainDelayed {
                            showDiscountCoinDialog(
                                data.deduct_amount ?: 0L,
                                onConfirm = onConfirm,
                                onCancel = onCancel
                            )
                        }
                    } else {
                        onProceed()
                    }
                }
                setOnError { _, _ ->
                    // 查询状态失败时不阻断流程，继续执行
                    onProceed()
                }
            }
        )
    }

    private fun showDiscountCoinDialog(
        discountCoin: Long,
        // 确定后执行
        onConfirm: (() -> Unit)?,
        // 取消时执行
        onCancel: (() -> Unit)?
    ) {
        // A missing or non-positive deduct_amount shows the default 199. For example, null becomes
        // 0 and then 199, while 50 stays 50.
        val finalDiscount = if (discountCoin > 0) discountCoin else 199L
        val msg = RequestBuilder.callFactory(
            Router.buildRoute("/zalvonor/oneday_cp/announce_tip_dialog"),
            "discount_coin",
            finalDiscount
        ).build()
        // true runs onConfirm, while false or null runs onCancel.
        if (msg is LiveResult<*>) {
            @Suppress("UNCHECKED_CAST")
            (msg as LiveResult<Boolean?>).observe { confirmed ->
                if (confirmed == true) {
                    onConfirm?.invoke()
                } else {
                    onCancel?.invoke()
                }
            }
        } else {
            // Any other build result means no dialog was created, so it is handled as a cancel.
            onCancel?.invoke()
        }
    }
}
