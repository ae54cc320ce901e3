/*
 * On each emission, whatever its content, asks GardenGameEntryComponent to retry showing the
 * first-charge entry, but only while the component has a view whose firstRecharge element is
 * visible.
 */
package com.velneto.game.mining.component.subcomponent

import androidx.core.view.isVisible
import com.cydanix.core.common.data.zalvonor.ZalvonorMsgBean
import com.velneto.game.mining.view.GardenGameEntryView
import kotlinx.coroutines.flow.FlowCollector

class FirstRechargeMsgCollector<T>(private val component: GardenGameEntryComponent) :
    FlowCollector<T> {
    suspend fun onZalvonorMsg(it: ZalvonorMsgBean?) {
        val view = this.component.view
        if (view != null) {
            val firstRecharge = view.binding.firstRecharge
            if (firstRecharge.isVisible) {
                GardenGameEntryComponent.tryShowFirstChargeEntryOf(this.component)
            }
        }
    }

    override suspend fun emit(value: T) {
        // Null passes the cast; any other value that is not a ZalvonorMsgBean throws
        // ClassCastException.
        onZalvonorMsg(value as ZalvonorMsgBean?)
    }
}
