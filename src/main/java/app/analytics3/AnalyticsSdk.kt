/*
 * Keeps one fixed set of services and a mutable config. initialize and startWithConfig store a
 * weak context, install the config, and then call initialize or attach on each service. Installing
 * a config through the config setter restarts every service, so start runs before initialize or
 * attach. getService returns the first service in the array that can be assigned to the requested
 * class.
 */
package app.analytics3

import analytics.AnalyticsTracker
import analytics.SensorsAnalytics
import android.content.Context
import app.core.log.PermissionApi
import app.log6.LogFacade
import app.log6.Logger
import app.option.ClientMode
import app.option.EncryptType
import app.recommend.RecommendProviderImpl
import java.lang.ref.WeakReference
import permission.service.PermissionServiceImpl

object AnalyticsSdk {

    private val TAG = AnalyticsSdk::class.java.simpleName

    /**
     * The reference is weak, so context returns null once the Context has been collected.
     */
    private var appContext: WeakReference<Context>? = null

    val context: Context?
        get() = appContext?.get()

    /**
     * Throws a NullPointerException when no entry in services can be assigned to AnalyticsTracker.
     */
    @JvmStatic
    val accountService: AnalyticsTracker
        get() = getService(AnalyticsTracker::class.java)!!

    val logger: Logger = LogFacade.newModule("base-analysis")

    // Replacing the config restarts every service and logs the member in again
    var config: SdkConfig = SdkConfig()
        set(value) {
            field = value
            // The property initializer sets the field directly, so only later assignments start
            // the services. The services are started in array order, and login receives memberId
            // from the new config.
            for (service in services) {
                service.start()
                if (service is AnalyticsTracker) {
                    service.login(field.memberId)
                }
            }
        }

    private val services = arrayOf<PermissionApi>(
        SensorsAnalytics(),
        RecommendProviderImpl(),
        PermissionServiceImpl()
    )

    @JvmStatic
    fun configure(init: SdkConfig.() -> Unit) {
        // Changes the current config in place without going through the setter, so no service is
        // restarted or logged in again.
        config.init()
    }

    @JvmStatic
    fun initialize(context: Context, sdkConfig: SdkConfig) {
        logger.i(TAG, "initialize()")
        appContext = WeakReference(context)
        applyConfig(sdkConfig)
        for (service in services) {
            service.initialize(context)
        }
    }

    @JvmStatic
    fun <T : PermissionApi> getService(service: Class<T>): T? {
        var cSdkService: PermissionApi? = null
        for (clientService in services) {
            // isAssignableFrom also matches subclasses and implementations, so asking for an
            // interface returns the first service that implements it.
            if (service.isAssignableFrom(clientService.javaClass)) {
                cSdkService = clientService
                break
            }
        }
        if (cSdkService is PermissionApi) {
            // T is erased, so this cast does not check anything. The isAssignableFrom test above
            // is what makes the result a T.
            return cSdkService as? T
        }
        return null
    }

    @JvmStatic
    fun startWithConfig(context: Context, sdkConfig: SdkConfig) {
        appContext = WeakReference(context)
        applyConfig(sdkConfig)
        for (service in services) {
            // This path matches initialize, except that it calls attach instead and writes no log
            // line.
            service.attach(context)
        }
    }

    fun configureAndStart(context: Context, init: SdkConfig.() -> Unit) {
        config.init()
        // Passes the same object that init just changed, so the setter still fires and restarts
        // every service with the new values.
        startWithConfig(context, config)
    }

    @JvmStatic
    fun applyConfig(sdkConfig: SdkConfig?) {
        if (sdkConfig != null) {
            logger.i(TAG, "setConfig()")
            config = sdkConfig
        } else {
            logger.e(TAG, "setConfig :: config is null")
        }
    }

    /**
     * Every field is mutable and has a default, so callers can use named arguments or change the
     * config in place through configure.
     */
    class SdkConfig(
        // 是否开启debug模式
        var debug: Boolean = false,
        // 神策生产地址需要自己配置
        var sensorsProdUrl: String? = null,
        // 神策测试URL
        var sensorsTestUrl: String? = null,
        // 神策SF生产URL
        var sensorsSfProdUrl: String? = null,
        // 是否开启神策H5打通
        var enableH5: Boolean = true,
        // SDK是否开启AutoTrack, 默认不开启
        var enableAutoTrack: Boolean = false,
        // SDK是否对 Crash 事件进行采集, 默认不采集
        var enableCrashTrack: Boolean = false,
        // SDK是否开启日志, 默认不开启
        var enableEventLog: Boolean = false,
        // 是否开启Focus, 默认不开启
        var enableFocus: Boolean = false,
        // 是否支持多进程采集数据, 默认不支持
        var sensorsMultiProcess: Boolean = false,
        // 设置数据发送模式
        var sensorsSdkMode: ClientMode = ClientMode.COMPAT,

        // 自定义app 版本
        var appVersion: String? = null,
        // 标记是否是补丁版本
        var isPatch: Boolean = false,
        //用户类型
        var userType: Int = 0,
        //用户id
        var memberId: String? = null,
        //渠道
        var channelid: String? = null,
        //codeTag
        var codeTag: String? = null,
        //umeng key
        var umengKey: String? = null,

        //推荐服务 地址
        var recommendApiUrl: String? = "https://logs.vendor.example",
        //推荐服务 加密方式
        var recommendEncryptMode: EncryptType = EncryptType.AES,
        //推荐服务 appId
        var recommendApp: Int = 0,
        //推荐服务 deviceType
        var recommendDeviceType: String = "Android",

        // app数据接口地址
        var dataApiUrl: String = "https://data.vendor.example",
        // 行为引擎上报地址
        var behaviorBaseUrl: String? = null,
        // 行为引擎专用 memberId
        var behaviorMemberId: String? = null,
        // 行为引擎专用 性别
        var behaviorMemberSex: Int? = null
    )

}
