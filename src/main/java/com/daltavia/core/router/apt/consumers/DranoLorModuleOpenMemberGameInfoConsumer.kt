/*
 * Routes the path "/open/member/gameinfo_dialog" to DranoLorModule.showMemberPlayGameInfo and
 * passes it the value of call.requireRoute().
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.route.RouteMatcher
import com.cydanix.dranolor.dranolor_api.DranoLorModule

@Keep
class DranoLorModuleOpenMemberGameInfoConsumer :
    RouteMatcher("", "/open/member/gameinfo_dialog") {
    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>): Any? {
        DranoLorModule.showMemberPlayGameInfo(call.requireRoute())
        // Returns Unit rather than any result of showMemberPlayGameInfo.
        return Unit
    }
}
