/*
 * Adds a single consumer, UpdateRouteCheckUpdateAutoConsumer, and no routes or injections to the
 * router.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import com.daltavia.core.router.apt.consumers.UpdateRouteCheckUpdateAutoConsumer

import app.router.model.ConsumerInfo
import app.router.model.RouteMeta
import app.router2.RouterModule

/**
 * Keep the update module class.
 */
@Keep
class UpdateModule : RouterModule {
    /**
     * Returns the meta.
     */
    override val meta: RouteMeta
        get() {
        return RouteMeta().apply {
            version = -1
            // Only a Class reference taken with ::class.java is passed, so this line needs no
            // instance of the consumer.
            consumers.add(ConsumerInfo(UpdateRouteCheckUpdateAutoConsumer::class.java))
        }
    }
}
