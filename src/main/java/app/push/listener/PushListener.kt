package app.push.listener

import com.daltavia.base.push.bean.PushData
import push.vendor.PushVendor

/**
 * Every callback but onClientReceived has an empty default, so implementers override only the
 * events they need.
 */
interface PushListener {

    fun onError(serviceType: PushVendor, message: String?) {}

    /**
     * The vendor handed this device a push client id (token). It goes on to onError, the callback
     * the app's push handler (PushEventHandler) overrides to upload the id.
     */
    fun onClientReceived(serviceType: PushVendor, clientId: String?) = onError(serviceType, clientId)

    fun onConnected(serviceType: PushVendor) {}

    fun onDisconnected(serviceType: PushVendor) {}

    fun onMessage(serviceType: PushVendor, data: PushData?) {}
}
