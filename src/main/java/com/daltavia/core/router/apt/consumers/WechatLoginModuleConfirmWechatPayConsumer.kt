/*
 * Handles "/confirm/wechat/pay" for its side effect: consume forwards to dispatch, which hands the
 * call's route to WeChatLoginManager.handleWxQuery.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import wechat.login.WeChatLoginManager

@Keep
class WechatLoginModuleConfirmWechatPayConsumer :
    RouteMatcher("", "/confirm/wechat/pay") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    /**
     * Always returns Unit, so any result of handleWxQuery does not reach the caller.
     */
    override fun consume(call: RouteCall<*>): Unit {
        dispatch(call)
        return Unit
    }

    fun dispatch(call: RouteCall<*>) {
        val route = call.requireRoute()
        WeChatLoginManager.handleWxQuery(route)
    }
}
