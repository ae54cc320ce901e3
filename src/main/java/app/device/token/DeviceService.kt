/*
 * Declares the contract each device fingerprint provider implements: its vendor tag, a main-thread
 * token getter, setup from the manager's config, scenario updates and listener registration.
 */
package app.device.token

import android.content.Context
import androidx.annotation.MainThread
import app.device2.DeviceManager
import app.device.vendor.LoginAction
import app.device.vendor.Vendor

/**
 * 设备指纹服务
 */
interface DeviceService {

    val vendor: Vendor

    /**
     * 该接口一定要在主线程调用
     */
    @get:MainThread
    val token: String

    fun init(context: Context, config: DeviceManager.Config)

    fun applyAction(action: LoginAction)

    fun registerListener(listener: TokenListener)
}
