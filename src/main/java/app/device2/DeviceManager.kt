/*
 * Finds every DeviceService implementation through ServiceLoader and fans init, scenario and
 * listener calls out to all of them in load order. Each public entry point first checks that the
 * list is non-empty and throws otherwise, so a build without any provider fails on first use.
 * getService instead picks a single provider by its vendor tag.
 */
package app.device2

import android.app.Application
import app.device.token.DeviceService
import app.device.token.DeviceTokenConfig
import app.device.token.TokenListener
import app.device.vendor.LoginAction
import app.device.vendor.Vendor
import java.util.ServiceLoader

/**
 * 设备指纹管理器
 */
object DeviceManager {

    data class Config(
        val debug: Boolean = false,
        val isPushToken: Boolean = false,
        val isPushTokenWithoutLogin: Boolean = false,
        /**
         * 每个厂商自己的设备指纹配置
         */
        val deviceTokenConfig: DeviceTokenConfig = DeviceTokenConfig(),
    )

    /**
     * Loaded once on first access and then cached, so the provider list stays fixed for the
     * process.
     */
    val services: List<DeviceService> by lazy {
        ServiceLoader.load(DeviceService::class.java).toList()
    }

    private fun checkServicesNotEmpty() {
        if (services.isEmpty()) {
            throw RuntimeException("Security token provider is empty, please implement at least one IDeviceService")
        }
    }

    private fun findService(vendor: Vendor): DeviceService? {
        // If two providers share a vendor, the first one loaded wins; returns null when none
        // matches.
        return services.firstOrNull { it.vendor == vendor }
    }

    fun getService(vendor: Vendor): DeviceService? {
        checkServicesNotEmpty()
        return findService(vendor)
    }

    /**
     * 初始化 token 服务配置
     */
    fun init(app: Application, config: Config) {
        checkServicesNotEmpty()
        services.forEach { it.init(app, config) }
    }

    fun applyAction(action: LoginAction) {
        checkServicesNotEmpty()
        services.forEach {
            it.applyAction(action)
        }
    }

    fun registerListener(listener: TokenListener) {
        checkServicesNotEmpty()
        services.forEach {
            it.registerListener(listener)
        }
    }
}
