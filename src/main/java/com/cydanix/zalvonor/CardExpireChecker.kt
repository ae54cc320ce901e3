/*
 * Fetches the One Day CP status of a target user and turns it, with the card type and a fallback
 * expiry, into a code from 1 to 4 passed to a callback. checkCardStatus makes the request and
 * posts the result through Threads.runOnMainDelayed. resolveCardStatus and isExpired need no
 * network, so they can also be called directly.
 */
package com.cydanix.zalvonor

import app.api4.RetrofitProvider
import app.common.request.HttpLauncher as RequestExecutor
import app.common.util.isNullish
import app.zalvonor.api.RelationApi
import app.task3.Threads
import com.cydanix.zalvonor.bean.OneDayCpStatus

/**
 * 卡片到期检查辅助类。
 * 通过 [checkCardStatus] 从服务端拉取最新 CP 状态，结果：
 *   1 = 正常可用
 *   2 = 解绑冷却期（relation_status 为 1）
 *   3 = 单向解绑冷却期（relation_status 为 2，仅 cardType 为 1 时）
 *   4 = CP 已到期
 */
object CardExpireChecker {

    /**
     * 检查卡片在当前 CP 状态下是否可用。
     * @param targetId      CP 对方用户 ID
     * @param cardType      卡片类型（1 / 2）
     * @param cardExpireAt  到期时间 Unix 秒，服务端未返回有效值时使用
     * @param onResult      结果回调
     */
    fun checkCardStatus(
        targetId: String?,
        cardType: Int,
        cardExpireAt: Long?,
        onResult: (Int) -> Unit
    ) {
        // With no target there is no CP to check, so 1 is reported at once and synchronously, with
        // no request.
        if (targetId.isNullish()) {
            onResult(1)
            return
        }
        RequestExecutor.enqueueResponse(
            RetrofitProvider.getInstanceForClass(RelationApi::class.java)
                .getOneDayCpStatus(targetId!!),
            false,
            {
                setOnSuccess { _, data: OneDayCpStatus? ->
                    Threads.runOnMainDelayed {
                        onResult(resolveCardStatus(cardType, cardExpireAt, data))
                    }
                }
                // A failed request also reports 1, so network errors never mark the card unusable.
                setOnError { _, _ -> Threads.runOnMainDelayed { onResult(1) } }
            }
        )
    }

    /** 判断到期时间（Unix 秒）是否已过；null 或非正数视为未到期 */
    fun isExpired(expireAtSec: Long?): Boolean {
        if (expireAtSec == null || expireAtSec <= 0) return false
        val nowSec = System.currentTimeMillis() / 1000
        // An expiry equal to the current second already counts as expired; for example,
        // expireAtSec 1000 at nowSec 1000 returns true.
        return expireAtSec <= nowSec
    }

    /**
     * Order matters: relation_status 1 wins first, then relation_status 2 only for cardType 1. A
     * cardType 2 card with status 2 falls through to the expiry check, and a null status checks
     * cardExpireAt alone.
     */
    fun resolveCardStatus(
        cardType: Int,
        cardExpireAt: Long?,
        status: OneDayCpStatus?
    ): Int {
        return when {
            status?.relation_status == 1 ->
                2
            status?.relation_status == 2 &&
                cardType == 1 ->
                3
            // 服务端返回的到期时间有效时优先使用，否则用传入的 cardExpireAt
            isExpired(
                if (cardType == 2) {
                    // Example: if deduct_expire_at is 0 and cardExpireAt is 500, then 500 is
                    // checked.
                    status?.deduct_expire_at?.takeIf { it > 0 } ?: cardExpireAt
                } else {
                    status?.cp_expire_at?.takeIf { it > 0 } ?: cardExpireAt
                }
            ) -> 4
            else -> 1
        }
    }
}
