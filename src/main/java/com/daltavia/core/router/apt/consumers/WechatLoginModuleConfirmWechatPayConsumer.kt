package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.Call
import app.route.RouteMatcher
import wechat.login.WeChatLoginManager

@Keep
class WechatLoginModuleConfirmWechatPayConsumer :
    RouteMatcher<Unit>("", "/confirm/wechat/pay") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    /**
     * Forwards to dispatch, which passes the route to handleWxQuery; nothing from that call
     * reaches the caller.
     */
    override fun consume(call: Call<*>): Unit {
        dispatch(call)
        return Unit
    }

    fun dispatch(call: Call<*>) {
        val route = call.requireRoute()
        WeChatLoginManager.handleWxQuery(route)
    }
}
