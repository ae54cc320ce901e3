/*
 * Before a gift is sent, checks the one-day CP discount for the relation and either continues at
 * once or shows a routed discount dialog. Every path without a positive discount continues,
 * including a request error or a missing LiveResult.
 */
package com.cydanix.zalvonor

import app.zalvonor.api.RelationApi
import com.cydanix.core.common.data.gift.Gift
import result.LiveResult
import app.api4.RetrofitProvider
import app.common.request.HttpLauncher
import app.router.config.Router
import app.task3.Threads
import app.common.util.isNullish

/**
 * 一日CP折扣提示弹窗辅助类
 * 送礼前先查询一日CP状态，有抵扣金额时弹出折扣提示
 */
object DiscountTipHelper {

    /**
     * 送礼前检查：giftCount 为 1 且 relationId 非空时查询抵扣金额，有则弹出折扣提示，否则直接继续
     */
    fun checkGiftAndContinue(
        relationId: String?,
        gift: Gift?,
        giftCount: Int,
        onContinue: () -> Unit,
        onCancel: (() -> Unit)? = null
    ) {
        // Only a single gift with a relation id is checked; a count of 0 or 2 skips the request.
        if (giftCount != 1 || relationId.isNullish) {
            onContinue()
            return
        }
        HttpLauncher.enqueueResponse(
            RetrofitProvider.instanceForClass(RelationApi::class.java)
                .getOneDayCpStatus(relationId.orEmpty()), false
        ) {
            val request = this
            request.setOnSuccess { _, body ->
                val deductAmount = body?.deduct_amount ?: 0L
                // A null body counts as zero, so the dialog is scheduled through
                // Threads.runOnMainDelayed only for a positive amount.
                if (deductAmount > 0) Threads.runOnMainDelayed {
                    showDiscountTipDialog(deductAmount, onContinue, onCancel)
                } else {
                    onContinue()
                }
            }
            // Errors are treated like no discount, so the gift is not blocked.
            request.setOnError { _, _ -> onContinue() }
        }
    }

    private fun showDiscountTipDialog(
        goldCoin: Long,
        onContinue: () -> Unit,
        onCancel: (() -> Unit)?
    ) {
        // 赠送金币与抵扣金币均为同一抵扣金额
        val tipCall = Router.buildRoute("/zalvonor/oneday_cp/discount_tip_dialog")
            .addParameter("gifted_coin", goldCoin)
            .addParameter("discount_coin", goldCoin)
            .build() as? LiveResult<Boolean>

        // If the route does not give a LiveResult, the gift still goes ahead.
        if (tipCall == null) {
            onContinue()
            return
        }

        // Returning true continues the gift; false calls onCancel if one was given, otherwise
        // nothing further runs.
        tipCall.subscribe { buyConfirm: Boolean ->
            if (buyConfirm) onContinue() else onCancel?.invoke()
        }
    }
}
