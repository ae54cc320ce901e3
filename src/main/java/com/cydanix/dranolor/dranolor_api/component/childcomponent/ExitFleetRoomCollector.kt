/*
 * On each exit-fleet event it logs the exit. It hides textView1 in the component's top view only
 * if checkCaptainRoom() returns true. The null-checked chain does nothing when view, topView or
 * mBinding is null.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import com.cydanix.gone
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveBinding
import com.daltavia.core.common.event.dranolor.EventExitFleetRoom
import kotlinx.coroutines.flow.FlowCollector
import app.log6.LogFacade

/**
 * 退出车队的流Collector。
 */
internal class ExitFleetRoomCollector(private val component: CaptainCardComponent,
): FlowCollector<EventExitFleetRoom> {

    override suspend fun emit(value: EventExitFleetRoom) {
        LogFacade.debug("CaptainCardComponent", "退出车队 ")
        if (component.checkCaptainRoom()) {
            component.view?.topView?.mBinding
                ?.textView1?.gone()
        }
    }
}
