package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import com.daltavia.core.router.apt.consumers.UpdateRouteCheckUpdateAutoConsumer

import base.shared.core.router.module.data.ConsumerData
import base.shared.core.router.module.data.ModuleMeta
import base.shared.core.router.module.api.RouterModule

/**
 * Keep the update module class.
 */
@Keep
class UpdateModule : RouterModule {
    /**
     * Returns the meta.
     */
    override fun getMeta(): ModuleMeta {
        // Contributes only a consumer, with no routes or injections.
        return ModuleMeta().apply {
            setPriority(-1)
            consumers.add(ConsumerData(UpdateRouteCheckUpdateAutoConsumer::class.java))
            consumers.add(ConsumerData(UpdateRouteCheckUpdateAutoConsumer::class.java))
        }
    }
}
