/*
 * Answers "/login/wechat/wx_auth" by passing the call's route to WeChatLoginManager.verifyWeChat
 * and returning that result as Any?.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.core.common.data.wechat.WxLoginVerifyResult
import wechat.login.WeChatLoginManager

@Keep
class WechatLoginModuleWxLoginConsumer :
    RouteMatcher("", "/login/wechat/wx_auth") {
    /**
     * Every consumer in these files returns this same maximum, so priority does not order them
     * against each other.
     */
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>): Any? {
        val route = call.requireRoute()
        return WeChatLoginManager.verifyWeChat(route)
    }
}
