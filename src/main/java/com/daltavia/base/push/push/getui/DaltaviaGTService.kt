/*
 * Bridges the Getui SDK's intent-service callbacks into PushDispatcher, and every dispatch is
 * tagged PushVendor.GETUI. Service creation and destruction, the client ID and the payloads of
 * transmitted messages are forwarded. Notification, command-result, online-state and pid callbacks
 * are only logged. For a transmitted message, feedback goes back to the SDK before its payload is
 * checked and dispatched.
 */
package com.daltavia.base.push.push.getui

import android.content.Context
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.PushManager
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.daltavia.base.push.bean.PushData
import app.push.dispatch.PushDispatcher
import push.PushLogger
import push.vendor.PushVendor

class DaltaviaGTService : GTIntentService() {
    val tag = DaltaviaGTService::class.java.simpleName

    override fun onCreate() {
        super.onCreate()
        with(PushLogger.logger) {
            i(tag, "onCreate()")
        }
        // The dispatcher is told of creation only after the base service's onCreate has run.
        PushDispatcher.dispatchServiceCreate(PushVendor.GETUI)
    }

    override fun onDestroy() {
        super.onDestroy()
        with(PushLogger.logger) {
            i(tag, "onDestroy()")
        }
        PushDispatcher.dispatchServiceDestroy(PushVendor.GETUI)
    }

    override fun onNotificationMessageArrived(context: Context?, notificationMessage: GTNotificationMessage?) {
        with(PushLogger.logger) {
            i(tag, "onNotificationMessageArrived :: notificationMessage = $notificationMessage")
        }
    }

    override fun onNotificationMessageClicked(context: Context?, notificationMessage: GTNotificationMessage?) {
        with(PushLogger.logger) {
            i(tag, "onNotificationMessageClicked :: notificationMessage = $notificationMessage")
        }
    }

    override fun onReceiveClientId(context: Context?, clientId: String) {
        with(PushLogger.logger) {
            // The client ID is declared non-null, so it is reported and dispatched without any
            // check.
            infoReport(tag, "onReceiveClientId :: clientId = $clientId", true)
        }
        PushDispatcher.dispatchClientId(PushVendor.GETUI, clientId)
    }

    override fun onReceiveCommandResult(context: Context?, cmdMessage: GTCmdMessage?) {
        with(PushLogger.logger) {
            i(tag, "onReceiveCommandResult :: cmdMessage = $cmdMessage")
        }
    }

    override fun onReceiveMessageData(context: Context?, message: GTTransmitMessage?) {
        with(PushLogger.logger) {
            i(tag, "onReceiveMessageData()")
        }
        // A null message ends the callback here, so nothing is acknowledged, decoded or
        // dispatched.
        message ?: return
        // Acknowledge the transmitted message back to the Getui SDK
        PushManager.getInstance().sendFeedbackMessage(this, message.taskId, message.messageId, 90001).let {
            // The feedback result is only logged, and the payload is handled whatever value it
            // has.
            with(PushLogger.logger) {
                i(tag, "onReceiveMessageData :: call sendFeedbackMessage result = $it")
            }
        }
        // Feedback has already been sent, so a message without a payload is still acknowledged but
        // reaches only the error report below.
        message.payload?.let {
            // Kotlin's String(ByteArray) decodes the payload bytes as UTF-8.
            String(it).run {
                with(PushLogger.logger) {
                    infoReport(tag, "onReceiveMessageData :: messageId = ${message.messageId}, taskId = ${message.taskId}, cid = ${message.clientId}, message = $this", true)
                }
                // PushData gets the decoded text plus the message and task IDs. The client ID is
                // logged but not passed on.
                PushDispatcher.dispatchReceivedPush(PushVendor.GETUI, PushData.createPushData(this, message.messageId, message.taskId))
            }
        } ?: with(PushLogger.logger) {
            errorReport(tag, "onReceiveMessageData :: payload is null, messageId = ${message.messageId}, taskId = ${message.taskId}, cid = ${message.clientId}", true)
        }
    }

    override fun onReceiveOnlineState(context: Context?, online: Boolean) {
        with(PushLogger.logger) {
            i(tag, "onReceiveOnlineState :: ${if (online) "online" else "offline"}")
        }
    }

    override fun onReceiveServicePid(context: Context?, pid: Int) {
        with(PushLogger.logger) {
            i(tag, "onReceiveServicePid :: pid = $pid")
        }
    }
}
