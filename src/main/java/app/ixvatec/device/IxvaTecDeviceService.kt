/*
 * Connects the device-token flow to the HTProtect SDK. The caller supplies context and config,
 * registers a listener, then calls applyAction. applyAction checks that the vendor is enabled in
 * config, records the login action and starts HTProtect initialization until it succeeds. Results
 * reach the listener in two ways: an exception thrown by the SDK becomes onError with code -100,
 * and the SDK callback becomes onResult with success or failure plus the elapsed milliseconds.
 */
package app.ixvatec.device

import android.content.Context
import android.os.SystemClock
import app.device.token.DeviceService
import app.device.token.DeviceTokenRepository
import app.device.token.TokenListener
import app.device.token.IxvaTecDeviceTokenConfig
import app.device.vendor.LoginAction
import app.device.vendor.ResultCode
import app.device.vendor.Vendor
import app.device2.DeviceManager
import app.log4.Logger
import app.log4.LoggerFactory
import com.netease.htprotect.HTProtect
import com.netease.htprotect.HTProtectConfig

/**
 * Device-token service for the IXVATEC vendor. init must run before applyAction, because context and
 * config are lateinit.
 */
internal class IxvaTecDeviceService : DeviceService {

    private lateinit var context: Context
    private lateinit var config: DeviceManager.Config

    /**
     * Null until registerListener runs, so any result produced before then is silently dropped by
     * the safe calls.
     */
    private var listener: TokenListener? = null

    override fun registerListener(listener: TokenListener) {
        this.listener = listener
    }

    override fun init(context: Context, config: DeviceManager.Config) {
        this.context = context
        this.config = config
    }

    private var tokenGetMode: LoginAction = LoginAction.NONE
    fun setTokenGetMode(action: LoginAction) {
        tokenGetMode = action
        log.i("IxvaTecDeviceServiceImpl", "setTokenGetMode: $tokenGetMode")
    }

    /**
     * Volatile, so a thread reading token sees the latest write.
     */
    @Volatile
    private var _token: String = ""
    override val token: String get() = _token

    override val vendor: Vendor get() = Vendor.IXVATEC
    private val sdkClient = DeviceTokenRepository(vendor)

    /**
     * When the config does not support this vendor, it only logs and returns; the mode is left
     * unchanged and the SDK is not touched.
     */
    override fun applyAction(action: LoginAction) {
        if (!config.deviceTokenConfig.supports(vendor)) {
            log.e("IxvaTecDeviceServiceImpl", "initialize :: error, $vendor config is not available")
            return
        }
        setTokenGetMode(action)
        initHtProtect(config)
    }

    private var initialized: Boolean = false
    private lateinit var configId: String

    private val log: Logger = LoggerFactory.createLogger("MlRisk:DeviceToken:IxvaTec")

    /**
     * @description 初始化 ht_protect
     */
    private fun initHtProtect(config: DeviceManager.Config) {
        // Becomes true only after a 200 callback, so a call made while init is pending, or after a
        // failed init, calls HTProtect.init again.
        if (initialized) return
        val deviceConfig: IxvaTecDeviceTokenConfig = config.deviceTokenConfig.ixvaTecConfig
        // This check sits outside the try, so the exception reaches the caller of applyAction
        // rather than the listener.
        if (deviceConfig.produceId.isEmpty() || deviceConfig.businessId.isEmpty()) {
            log.e("IxvaTecDeviceServiceImpl", "init :: produceId or businessId is empty")
            throw IllegalArgumentException("init :: produceId or businessId is empty")
        }
        configId = deviceConfig.businessId
        // elapsedRealtime is monotonic, so the duration reported in onInitResult does not shift
        // when the wall clock changes.
        val start = SystemClock.elapsedRealtime()
        try {
            val protectConfig = HTProtectConfig()
            protectConfig.serverType = deviceConfig.serverType
            // An empty channel or host leaves the HTProtectConfig default in place.
            if (deviceConfig.channel.isNotEmpty()) {
                protectConfig.channel = deviceConfig.channel
            }
            if (deviceConfig.host.isNotEmpty()) {
                protectConfig.host = deviceConfig.host
            }
            HTProtect.init(context, deviceConfig.produceId, { code, msg ->
                onInitResult(start, code, msg)
            }, protectConfig)
        } catch (e: Exception) {
            e.message
            // A null message turns into the text "null" here, because toString is called on a
            // nullable value.
            val e0 = e.message.toString()
            listener?.onError(-100, e0, "init", vendor)
        }
    }

    /**
     * @description ht_protect 初始化回调
     */
    private fun onInitResult(start: Long, code: Int, msg: String) {
        // Only code 200 counts as success. For example, start 1000 with the callback at 1350
        // reports 350 as the sixth argument.
        if (code == 200) {
            initialized = true
            listener?.onResult(true, ResultCode.SUCCESS.value, code, msg, 0, (SystemClock.elapsedRealtime() - start).toInt(), 0, vendor)
        } else {
            listener?.onResult(false, ResultCode.EXCEPTION.value, code, msg, 0, (SystemClock.elapsedRealtime() - start).toInt(), 0, vendor)
        }
    }
}
