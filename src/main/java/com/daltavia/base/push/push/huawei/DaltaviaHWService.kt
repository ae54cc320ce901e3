/*
 * Receives Huawei HMS push callbacks, logs each one and reports service creation and destruction
 * to PushDispatcher as PushVendor.HUAWEI. Received messages and single-argument new tokens are
 * dispatched to the app. The same message or token is then handed to pushService, a Getui
 * HmsPushMessageService. Delivery, sent, send-error, token-error and bundle-carrying token
 * callbacks only call super and log.
 */
package com.daltavia.base.push.push.huawei

import android.os.Bundle
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.igexin.sdk.HmsPushMessageService
import com.daltavia.base.push.bean.PushData
import app.push.dispatch.PushDispatcher
import push.PushLogger
import push.vendor.PushVendor

class DaltaviaHWService : HmsMessageService() {
    val tag = DaltaviaHWService::class.java.simpleName

    override fun onCreate() {
        super.onCreate()
        with(PushLogger.logger) {
            i(tag, "onCreate()")
        }
        PushDispatcher.dispatchServiceCreate(PushVendor.HUAWEI)
    }

    override fun onDestroy() {
        super.onDestroy()
        with(PushLogger.logger) {
            i(tag, "onDestroy()")
        }
        PushDispatcher.dispatchServiceDestroy(PushVendor.HUAWEI)
    }

    override fun onMessageDelivered(msgId: String?, e: Exception?) {
        super.onMessageDelivered(msgId, e)
        with(PushLogger.logger) {
            i(tag, "onMessageDelivered :: msgId = $msgId\nexception = $e")
        }
    }

    override fun onMessageReceived(message: RemoteMessage?) {
        super.onMessageReceived(message)
        with(PushLogger.logger) {
            i(tag, "onMessageReceived :: message = ${message?.data}")
        }
        // Dispatch happens even for a null message: createPushData then gets null data and a null
        // ID, and no task ID is passed.
        PushDispatcher.dispatchReceivedPush(PushVendor.HUAWEI, PushData.createPushData(message?.data, message?.messageId, null))
        // The app's dispatcher sees the message first, and the Getui service receives it
        // afterwards, whether or not it is null.
        pushService.onMessageReceived(message)
    }

    override fun onMessageSent(msgId: String?) {
        super.onMessageSent(msgId)
        with(PushLogger.logger) {
            i(tag, "onMessageSent :: msgId = $msgId")
        }
    }

    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        with(PushLogger.logger) {
            i(tag, "onNewToken :: token = $token")
        }
        // A null token is not dispatched to the app, yet the next line still forwards it to
        // pushService.
        token?.run { PushDispatcher.dispatchClientId(PushVendor.HUAWEI, this) }
        pushService.onNewToken(token)
    }

    override fun onSendError(msgId: String?, exception: Exception?) {
        super.onSendError(msgId, exception)
        with(PushLogger.logger) {
            i(tag, "onSendError :: msgId = $msgId\nexception = $exception")
        }
    }

    override fun onTokenError(e: Exception?) {
        super.onTokenError(e)
        with(PushLogger.logger) {
            i(tag, "onTokenError ::\nexception = $e")
        }
    }

    override fun onTokenError(e: Exception?, bundle: Bundle?) {
        super.onTokenError(e, bundle)
        with(PushLogger.logger) {
            i(tag, "onTokenError ::\nexception = $e\nbundle -> $bundle")
        }
    }

    /**
     * This overload only logs. Dispatching and forwarding to pushService happen only in the
     * single-argument onNewToken.
     */
    override fun onNewToken(token: String?, bundle: Bundle?) {
        super.onNewToken(token, bundle)
        with(PushLogger.logger) {
            i(tag, "onNewToken :: token = $token\nbundle -> $bundle")
        }
    }

    // Getui's HMS service, fed with the messages and tokens received here
    val pushService = HmsPushMessageService()
}
