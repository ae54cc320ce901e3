package com.daltavia.core.wss.service

import app.log6.LogFacade
import com.daltavia.core.wss.bean.WssRecordConfig
import com.daltavia.core.wss.utils.MessageReportUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.jvm.internal.Ref
import wss.state.WssState

class WssService {

    // Waits for the pending leave request within the retry delay; on success stops further retries.
    private suspend fun CoroutineScope.leaveRoomWithRetry(
        roomId: String,
        uniqueId: String?,
        retryCount: Ref.IntRef,
        deferred: Deferred<Unit>
    ) {
        // On timeout withTimeoutOrNull gives null, read as failure; the timeout stops only this
        // wait, not the deferred leave request.
        val success = withTimeoutOrNull(getRetryDelayMs()) { deferred.await(); true } ?: false
        logMessage("leaveRoomWithRetry:: leaveRoomInternal:: roomId = $roomId,uniqueId = $uniqueId, success=$success, retryCount=${retryCount.element}")
        if (success) {
            LogFacade.info(TAG, "${getRoomRetryTag()} ✅ leaveRoomWithRetry 成功,retryCount=${retryCount.element}")
            cancelRetryJobs()
            // Cancels the receiver scope, so no further retry runs after a successful leave.
            cancel()
        } else {
            LogFacade.info(
                TAG,
                "${getRoomRetryTag()} ⏱ leaveRoomWithRetry:❌  超时，重试,retryCount=${retryCount.element}"
            )
        }
    }

    private fun observeGameC2SMessage() {
        wssGameC2SMessageFlow.collectAliveInQueuing {
            if (it == null) return@collectAliveInQueuing

            val isSuccess: Boolean
            val data = it.byteStringData
            if (data != null) {
                // Binary payload wins over strData; a missing socket counts as a failed send.
                isSuccess = webSocket?.send(data) == true
            } else {
                val strData = it.strData
                if (strData.isNullOrEmpty()) {
                    LogFacade.info(TAG, "observeGameC2SMessage::data is null")
                    isSuccess = false
                } else {
                    isSuccess = strData.let { data -> webSocket?.send(data) } == true
                }
            }
            // Updated after every non-null message, whether or not the send succeeded.
            WssState.changeWssState {
                serviceCreated = true
                connectState = 6
                message = "cocosSendToServer::isSuccess::$isSuccess"
            }
            LogFacade.info(TAG, "observeGameC2SMessage::isSuccess::$isSuccess")
        }
    }

    /**
     * Written by the toggle collector and read inside config blocks, so reads must see the latest
     * write.
     */
    @Volatile
    private var recordToggle: Int? = null
    private val recordConfig: WssRecordConfig?
        get() = WssConfig.observableConfig.value?.other_config?.wss_record

    private fun initTraceReport() {
        MessageReportUtil.init({
            // Recording needs both the remote switch on and some toggle value received; until the
            // toggle flow emits, recordToggle is null and recording stays off.
            enableRecord = recordConfig?.is_switch_on == true && (recordToggle != null)
            reportInterval = recordConfig?.report_interval ?: 60000L
            recordKeepTime = recordConfig?.record_keep_time ?: 60000L
        })
        CurrentScope.collect(
            wssSocketLifecycleFlow,
            FlowCollector { socketEvent: SocketEvent? ->
                MessageReportUtil.onSocketStateChange(socketEvent!!.state)
            })

        viewModel?.let { model ->
            CurrentScope.collect(
                model.recordToggle,
                FlowCollector { wssSwitchRecord: WssSwitchRecord? ->
                    recordToggle = wssSwitchRecord?.enable
                    MessageReportUtil.updateConfig {
                        // Re-evaluated on each toggle emission, because the value set at init was
                        // computed before any toggle arrived.
                        enableRecord = recordConfig?.is_switch_on == true && (recordToggle != null)
                    }
                })
        }
    }

    private var viewModel: WssViewModel? = null
}
