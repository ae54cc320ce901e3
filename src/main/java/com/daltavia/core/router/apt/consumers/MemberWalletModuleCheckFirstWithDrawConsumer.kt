/*
 * Matches "/wallet/check_first" and returns WalletRouter.checkWithdraw's result for the call's
 * required route as Any?, so the caller can read it.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.member.wallet.WalletRouter
import app.route.RouteMatcher
import com.cydanix.feature.common.bean.bean.WithDrawCheckResultBean

@Keep
class MemberWalletModuleCheckFirstWithDrawConsumer() : RouteMatcher("", "/wallet/check_first") {

    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RouteCall<*>): Any? {
        return WalletRouter.checkWithdraw(call.requireRoute())
    }
}
