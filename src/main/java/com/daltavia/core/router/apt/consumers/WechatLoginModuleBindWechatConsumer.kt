/*
 * Answers "/login/wechat/bind" by passing the call's route to WeChatLoginManager.loginWeChat and
 * returning its result, typed only as Any?.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.core.common.data.wechat.WeChatLoginResponse
import wechat.login.WeChatLoginManager

@Keep
class WechatLoginModuleBindWechatConsumer :
    RouteMatcher("", "/login/wechat/bind") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    /**
     * The result is returned as is, with no check or conversion, so callers must cast it before
     * use.
     */
    override fun consume(call: RouteCall<*>): Any? {
        val route = call.requireRoute()
        return WeChatLoginManager.loginWeChat(route)
    }
}
