/*
 * Matches the route path /login/alipay/bind at the highest priority and returns whatever
 * AlipayLoginHelper.loginWithAlipay gives for the call's route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import alipayauth.AlipayLoginHelper
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.core.common.data.alipay.AlipayLoginResponse

@Keep
class AlipayLoginModuleBindAlipayConsumer: RouteMatcher("","/login/alipay/bind") {

    /**
     * Int.MAX_VALUE is the largest possible priority, far above the catch-all navigator's 1.
     */
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>): Any? {
        return AlipayLoginHelper.loginWithAlipay(call.requireRoute())
    }
}
