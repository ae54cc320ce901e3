/*
 * Updates the target's mic state from a CP zalvonor result and, when a bean arrives, calls
 * CpApplyStatusRequester in the view model scope with the autoSend flag. Failure or a missing bean
 * resets the dialog-shown flag instead.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.lifecycle.viewModelScope
import app.dranolor.state.DranoLorState
import com.cydanix.core.common.data.zalvonor.ZalvonorSendCpBean
import kotlinx.coroutines.launch

/**
 * Result handler for a CP zalvonor request. The target's mic state is looked up on every path and
 * skipped when absent.
 */
internal class SendCpCallback(
    private val targetId: String,
    private val viewModel: PublicLiveViewModel,
    private val autoSend: Boolean
) : Function2<Boolean, ZalvonorSendCpBean?, Unit> {
    override fun invoke(success: Boolean, bean: ZalvonorSendCpBean?) {
        if (success) {
            if (bean != null) {
                // Only an explicit false clears the stored apply data; a null or true show stores
                // the bean.
                if (bean.show == false) {
                    val status = DranoLorState.micStateMap[targetId]
                    if (status != null) {
                        status.zalvonorCpApplyData = null
                    }
                } else {
                    bean.targetId = targetId
                    try {
                        val currentRoom = DranoLorState.currentRoom
                        // An id of "123" gives 123, and a missing room or id gives 0.
                        val roomId = currentRoom?.id?.toInt() ?: 0
                        bean.roomId = roomId
                    } catch (ignored: Throwable) {
                        // roomId stays unset when the room id is not a number
                    }
                    // The stored bean carries the target id and, when parsed, the room id.
                    val status = DranoLorState.micStateMap[targetId]
                    if (status != null) {
                        status.zalvonorCpApplyData = bean
                    }
                }
                // Runs after either show branch has updated the mic state.
                viewModel.viewModelScope.launch {
                    CpApplyStatusRequester(viewModel, bean, autoSend)
                }
            } else {
                // Success without a bean resets the dialog-shown flag, as failure does.
                val status = DranoLorState.micStateMap[targetId]
                if (status != null) {
                    status.hasShowZalvonorCpApplyDialog = false
                }
            }
        } else {
            val status = DranoLorState.micStateMap[targetId]
            if (status != null) {
                status.hasShowZalvonorCpApplyDialog = false
            }
        }
    }
}
