/*
 * Receives vivo push callbacks. A clicked notification's skipContent is dispatched as a
 * PushVendor.VIVO push, and a registration ID is dispatched as the client ID. A null registration
 * ID is logged as an error instead.
 */
package com.daltavia.base.push.push.vivo

import android.content.Context
import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver
import com.daltavia.base.push.bean.PushData
import app.push.dispatch.PushDispatcher
import push.PushLogger
import push.vendor.PushVendor

class VivoPushReceiver : OpenClientPushMessageReceiver() {
    val tag = VivoPushReceiver::class.java.simpleName

    override fun onNotificationMessageClicked(context: Context?, msg: UPSNotificationMessage?) {
        with(PushLogger.logger) {
            i(tag, "onNotificationMessageClicked :: message = $msg")
        }
        // The callback returns if msg or its skipContent is null, so payload is non-null below
        // despite its declared type.
        val payload: String? = msg?.skipContent ?: return
        // msg is non-null at this point, so the ID passed is its msgId converted to text.
        PushDispatcher.dispatchReceivedPush(PushVendor.VIVO, PushData.createPushData(payload, msg?.msgId.toString(), null))
    }

    override fun onReceiveRegId(context: Context?, regId: String?) {
        with(PushLogger.logger) {
            i(tag, "onReceiveRegId :: regId == $regId")
        }
        regId?.run {
            PushDispatcher.dispatchClientId(PushVendor.VIVO, this)
        } ?: with(PushLogger.logger) {
            e(tag, "onReceiveRegId :: regId is null")
        }
    }

    companion object
}
