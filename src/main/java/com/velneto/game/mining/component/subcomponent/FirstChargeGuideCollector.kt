/*
 * Ignores each emitted value; every emission builds a route to the first-charge guide dialog with
 * popup_source set.
 */
package com.velneto.game.mining.component.subcomponent

import router.Router
import kotlinx.coroutines.flow.FlowCollector

object FirstChargeGuideCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        Router.buildRoute("/zalvonor/first_charge_guide_dialog")
            .addParameter("popup_source", "auto_upgarde")
            .build()
    }
}
