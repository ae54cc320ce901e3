/*
 * Handles /family/member/room at the highest priority by passing the route to
 * EchoRouter.openFamilyRoomList. Nothing is returned.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.res.EchoRouter
import app.route.RouteMatcher

@Keep
class EchoModuleGetFamilyMemberRoomListConsumer: RouteMatcher("","/family/member/room") {

    override fun consume(call: RouteCall<*>) {
        EchoRouter.openFamilyRoomList(call.requireRoute())
    }

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }
}
