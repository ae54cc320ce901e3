/*
 * Hides the captain-card send tips view whenever a mic container dismiss event is collected; the
 * event's contents are ignored, only its arrival matters.
 */
package com.cydanix.dranolor.dranolor_api.component.childcomponent

import com.cydanix.dranolor.dranolor_api.fleet.view.PublicLiveFleetMicContainer
import com.cydanix.dranolor.dranolor_api.view.SendCaptainCardTipsView
import com.cydanix.gone
import kotlinx.coroutines.flow.FlowCollector

/**
 * 麦位容器销毁事件收集后隐藏队长卡发送提示。
 */
class CaptainCardDismissCollector(
    private val component: CaptainCardComponent,
) : FlowCollector<PublicLiveFleetMicContainer.MicContainerDismissEvent> {
    override suspend fun emit(value: PublicLiveFleetMicContainer.MicContainerDismissEvent) {
        // Looked up on every event rather than cached; when it returns null, nothing is hidden.
        val tipsView: SendCaptainCardTipsView? = CaptainCardComponent.getTipsView(component)
        tipsView?.gone()
    }
}
