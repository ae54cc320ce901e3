package app.push.listener

import com.daltavia.base.push.bean.PushData
import push.vendor.PushVendor

/**
 * Every callback has an empty default, so implementers override only the events they need.
 */
interface PushListener {

    fun onError(serviceType: PushVendor, message: String?) {}

    fun onConnected(serviceType: PushVendor) {}

    fun onDisconnected(serviceType: PushVendor) {}

    fun onMessage(serviceType: PushVendor, data: PushData?) {}
}
