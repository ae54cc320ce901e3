/*
 * Answers /dress_up/used_mount_hurt_val at the highest priority with the nullable Int that
 * GiftRepository.getHurtValue returns for the call's route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.call.RouteCall
import app.resources2.GiftRepository
import app.route.RouteMatcher

@Keep
class SyviNexModuleGetSyviNexMountHurtValConsumer: RouteMatcher("","/dress_up/used_mount_hurt_val") {

    override fun getPriority(): Int {
        return Int.MAX_VALUE
    }

    override fun consume(call: RouteCall<*>): Int? {
        return GiftRepository.getHurtValue(call.requireRoute())
    }
}
