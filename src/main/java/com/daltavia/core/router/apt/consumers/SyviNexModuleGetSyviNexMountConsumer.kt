/*
 * Answers /dress_up/used_mount_id at the highest priority with the nullable Int that
 * GiftRepository.getGiftId returns for the route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.resources2.GiftRepository
import app.route.RouteMatcher

@Keep
class SyviNexModuleGetSyviNexMountConsumer: RouteMatcher("","/dress_up/used_mount_id") {

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>): Int? {
        return GiftRepository.getGiftId(call.requireRoute())
    }
}
