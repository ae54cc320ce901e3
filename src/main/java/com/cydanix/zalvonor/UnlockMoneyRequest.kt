/*
 * Registers only a success handler on the friend-expend response; this code sets no error or
 * failure handlers.
 */
package com.cydanix.zalvonor

import com.cydanix.core.common.data.ralrirel.RalrirelFriendExpendBean
import app.common.request.ResponseCallbacks

internal class UnlockMoneyRequest(
    private val onUnlockMoney: (Long) -> Unit
) : (ResponseCallbacks<RalrirelFriendExpendBean>) -> Unit {

    override fun invoke(request: ResponseCallbacks<RalrirelFriendExpendBean>) {
        request.setOnSuccess(UnlockMoneySuccessHandler(onUnlockMoney))
    }
}
