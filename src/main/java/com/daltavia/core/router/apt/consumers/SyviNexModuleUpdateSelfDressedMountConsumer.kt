/*
 * Handles /dress_up/update at the highest priority by calling GiftRepository.loadCurrentGift with
 * the route. Its result is returned as Any?.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.resources2.GiftRepository
import app.route.RouteMatcher

@Keep
class SyviNexModuleUpdateSelfDressedMountConsumer: RouteMatcher("","/dress_up/update") {

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>): Any? {
        return GiftRepository.loadCurrentGift(call.requireRoute())
    }
}
