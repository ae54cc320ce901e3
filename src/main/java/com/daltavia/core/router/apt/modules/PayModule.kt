/*
 * Registers a single consumer, PayModulePayCreateConsumer, through a RouteMeta that is built
 * afresh on each read of meta, with version set to -1 and no routes or injections added.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.daltavia.core.router.apt.consumers.PayModulePayCreateConsumer
import app.router2.RouterModule
import app.router.model.ConsumerInfo
import app.router.model.RouteMeta

@Keep
class PayModule : RouterModule {

    override val meta: RouteMeta
        get() {
        return RouteMeta().apply {
            version =-1;
            consumers.add(ConsumerInfo(PayModulePayCreateConsumer::class.java))
        }
    }

}
