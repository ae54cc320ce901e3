/*
 * Success callback that forwards the unlock amount to onUnlockMoney only when the response allows
 * unlocking.
 */
package com.cydanix.zalvonor

import com.cydanix.core.common.data.ralrirel.RalrirelFriendExpendBean
import com.daltavia.core.common.api.ResponseBaseBean
import retrofit2.Call

internal class UnlockMoneySuccessHandler(
    private val onUnlockMoney: (Long) -> Unit
) : (Call<ResponseBaseBean<RalrirelFriendExpendBean>>, RalrirelFriendExpendBean?) -> Unit {

    private fun onSuccess(call: Call<ResponseBaseBean<RalrirelFriendExpendBean>>, bean: RalrirelFriendExpendBean?) {
        // A null bean, can_unlock false, or unlock_money of 0 or less calls nothing; for example,
        // can_unlock true with unlock_money 50 calls onUnlockMoney(50).
        if (bean != null && bean.can_unlock && bean.unlock_money > 0) {
            onUnlockMoney(bean.unlock_money)
        }
    }

    override fun invoke(call: Call<ResponseBaseBean<RalrirelFriendExpendBean>>, bean: RalrirelFriendExpendBean?) {
        onSuccess(call, bean)
    }
}
