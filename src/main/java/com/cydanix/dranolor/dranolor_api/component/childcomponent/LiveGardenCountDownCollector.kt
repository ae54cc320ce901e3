/*
 * Forwards each one-second tick's remaining seconds to the entry component's view countdown; ticks
 * that arrive while the view is null are dropped.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import garden.event.MineCarEvent
import kotlinx.coroutines.flow.FlowCollector

class LiveGardenCountDownCollector(private val component: LiveGardenGameEntryComponent) :
    FlowCollector<MineCarEvent.TickOneSecondEvent> {
    override suspend fun emit(value: MineCarEvent.TickOneSecondEvent) {
        component.view?.updateCountDown(value.remainSeconds)
    }
}
