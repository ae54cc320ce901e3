/*
 * Fans push events out to the observers held by PushHelper: each method logs the event, then calls
 * the matching callback on every observer in iteration order with the vendor and any payload.
 */
package app.push.dispatch

import com.daltavia.base.push.bean.PushData
import push.PushHelper
import push.PushLogger
import push.vendor.PushVendor

object PushDispatcher {

    private val TAG = PushDispatcher::class.java.simpleName

    fun dispatchClientId(pushServiceType: PushVendor, clientId: String?) {
        // Client id and message events are logged through infoReport with true, whereas connect
        // and disconnect events use the plain i log.
        PushLogger.logger.infoReport(TAG, "dispatchClientId :: serviceType = $pushServiceType, clientId = $clientId", true)
        PushHelper.observers.forEach {
            it.onClientReceived(pushServiceType, clientId)
        }
    }

    /**
     * A null pushData still reaches observers unchanged; only the log line uses a safe call on
     * raw.
     */
    fun dispatchReceivedPush(serviceType: PushVendor, pushData: PushData?) {
        PushLogger.logger.infoReport(TAG, "dispatchReceivedPush :: serviceType = $serviceType, pushData = ${pushData?.raw}", true)
        PushHelper.observers.forEach {
            it.onMessage(serviceType, pushData)
        }
    }

    fun dispatchServiceCreate(serviceType: PushVendor) {
        PushLogger.logger.i(TAG, "dispatchServiceCreate :: serviceType = $serviceType")
        PushHelper.observers.forEach {
            it.onConnected(serviceType)
        }
    }

    fun dispatchServiceDestroy(serviceType: PushVendor) {
        PushLogger.logger.i(TAG, "dispatchServiceDestroy :: serviceType = $serviceType")
        PushHelper.observers.forEach {
            it.onDisconnected(serviceType)
        }
    }
}
