package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.member.wallet.WalletRouter
import app.route.RouteMatcher

/**
 * "/real/goto/withdraw" goes to WalletRouter.bindWithdrawAccount, not withdrawToCash; consume
 * returns nothing to the caller.
 */
@Keep
class MemberWalletModuleRealWithdrawConsumer() : RouteMatcher("", "/real/goto/withdraw") {

    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: Call2<*>) {
        handleCall(call)
    }

    private fun handleCall(call: Call2<*>) {
        WalletRouter.bindWithdrawAccount(call.requireRoute())
    }
}
