/*
 * Passes each full mine-car event to the entry component's view, together with its child fragment
 * manager and the component itself; with a null view the safe call skips argument evaluation, so
 * the fragment manager is not fetched.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import garden.event.MineCarEvent
import kotlinx.coroutines.flow.FlowCollector

class LiveGardenGameUpdateCollector(private val component: LiveGardenGameEntryComponent) :
    FlowCollector<MineCarEvent.MineCarFullEvent> {
    override suspend fun emit(value: MineCarEvent.MineCarFullEvent) {
        component.view?.update(
            value,
            component.findChildFragmentManager(),
            component
        )
    }
}
