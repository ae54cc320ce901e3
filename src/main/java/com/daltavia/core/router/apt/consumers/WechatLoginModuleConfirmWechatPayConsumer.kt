package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call2
import app.route.RouteMatcher
import wechat.login.WeChatLoginManager

@Keep
class WechatLoginModuleConfirmWechatPayConsumer :
    RouteMatcher("", "/confirm/wechat/pay") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    /**
     * Forwards to dispatch, which passes the route to handleWxQuery; nothing from that call
     * reaches the caller.
     */
    override fun consume(call: Call2<*>): Unit {
        dispatch(call)
        return Unit
    }

    fun dispatch(call: Call2<*>) {
        val route = call.requireRoute()
        WeChatLoginManager.handleWxQuery(route)
    }
}
