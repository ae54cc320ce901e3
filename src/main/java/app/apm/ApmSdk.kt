/*
 * Holds the process-wide APM state: the configuration, the reporting parameters, the uploader, the
 * analytics and the list of monitors. Callers either assign config directly or go through
 * configure or initialize, which apply a lambda to the current config and then call init.
 * Assigning config pushes the user id, channel, code tag and abi into extraParams, and each push
 * signals CollectManager. It also adds the SDK's own package to the render and inflate exclude
 * lists. init needs an Application context, registers activity state tracking and initializes the
 * uploader, and it starts the configured monitors only in the main process.
 */
package app.apm

import com.daltavia.apm.core.tools.monitor.jobs.useraction.ActionTracker
import android.app.Application
import android.content.Context
import app.analytics2.Analytics
import app.analytics2.AppAnalytics
import app.device3.ProcessUtils
import app.log6.LogFacade
import app.log6.Logger
import apm.uploader.SlsUploader
import com.daltavia.apm.core.config.ApmConfig
import com.daltavia.apm.core.tools.base.interfaces.IDataDispatcher
import com.daltavia.apm.core.tools.dispatcher.DefaultDataDispatcher
import com.daltavia.apm.core.tools.dispatcher.collector.CollectManager
import com.daltavia.apm.core.tools.dispatcher.uploader.IUploader
import com.daltavia.apm.core.tools.monitor.base.BaseMonitor
import com.daltavia.apm.core.tools.monitor.jobs.activity.ActivityStateManager
import com.daltavia.apm.core.tools.monitor.jobs.battery.BatteryMonitor
import com.daltavia.apm.core.tools.monitor.jobs.block.AnrMonitor
import com.daltavia.apm.core.tools.monitor.jobs.block.BlockMonitor
import com.daltavia.apm.core.tools.monitor.jobs.fps.FpsMonitor
import java.lang.ref.WeakReference
import java.util.HashMap

object ApmSdk {

    private val tag: String = ApmSdk::class.java.simpleName

    /**
     * Within this object it is only read for the init log line.
     */
    var isInitialStartUp = false

    val logger: Logger = LogFacade.newModule("base:apm")

    var commonParams: HashMap<String, String> = HashMap()

    /**
     * Extra reporting parameters written by putParam; the setters below use the keys channel,
     * apk_abi, code_tag and member_id.
     */
    var extraParams: HashMap<String, String> = HashMap()

    /**
     * Defaults to SlsUploader; init calls initialize on whichever uploader is current at that
     * moment, so a replacement must be assigned before init.
     */
    @JvmStatic
    @get:JvmName("uploaderValue")
    var uploader: IUploader = SlsUploader()

    @JvmStatic
    fun getUploader(): IUploader = uploader

    @JvmStatic
    var storageProvider: Analytics = AppAnalytics()

    /** The analytics that events are tracked through. */
    @get:JvmName("storageValue")
    val storage: Analytics get() = storageProvider

    /**
     * getStorage, getInstance, get and the storage property all return the current
     * storageProvider.
     */
    @JvmStatic
    fun getStorage(): Analytics = storageProvider

    @JvmStatic
    fun getInstance(): Analytics = storageProvider

    fun get(): Analytics = storageProvider

    /** The tracker that user actions are reported through. */
    fun getTracker(): ActionTracker = ActionTracker

    var dispatcher: IDataDispatcher = DefaultDataDispatcher()

    var monitors: List<BaseMonitor>? = null

    private const val initFileName = ".apm_init"

    /**
     * The weak reference does not keep the context alive, so appContext is null before init or
     * once the referent is cleared.
     */
    private var appContextRef : WeakReference<Context>? = null

    @JvmStatic
    var config: ApmConfig = ApmConfig()
        set(value) {
            logger.i(tag, "setConfig ::")
            field = value
            // These calls run after field is assigned, so each one reads the new config and writes
            // its value back into it and into extraParams.
            setUserId(config.userId)
            setChannel(config.channel)
            setCodeTag(config.codeTag)
            setAbi(config.abi)

            // Each assignment calls addAll again, including when configure reassigns the same
            // object.
            val excludes = arrayOf("com.daltavia.apm")
            config.collect.renderConfig.excludes.addAll(excludes)
            config.collect.inflateConfig.excludes.addAll(excludes)
        }

    @JvmStatic
    internal fun init(context: Context, config: ApmConfig?) {
        appContextRef = WeakReference(context.applicationContext)

        // Passing null keeps the current config and skips the setter's side effects.
        config?.let {
            ApmSdk.config = config
        }

        // This check runs after the config assignment, so a failing context throws only after
        // those side effects have happened.
        checkApplicationContext()

        ActivityStateManager.register(context)

        uploader.initialize(context)


        if (ProcessUtils.isMainProcess(context)) {

            // Monitors are created once, and a later init reuses the existing list rather than
            // reading config.monitors again.
            if (monitors == null)
                monitors = createMonitors()

            for (task in monitors ?: emptyList()){
                // Monitors whose canWork is false stay in the list but are not started.
                if(task.canWork) {
                    task.start()
                }
            }
         }

        logger.d(tag, "initialize :: isInitialStartUp = $isInitialStartUp, config = ${ApmSdk.config}")
    }

    val appContext : Context? get() = appContextRef?.get()

    fun createMonitors() :List<BaseMonitor>{
        val result = mutableListOf<BaseMonitor>()
        // The order follows these checks, not config.monitors: a config naming fps_monitor and
        // anr_monitor yields [AnrMonitor, FpsMonitor], and unknown names are ignored.
        if(config.monitors.contains("anr_monitor"))
            result.add(AnrMonitor())
        if(config.monitors.contains("battery_monitor"))
            result.add(BatteryMonitor())
        if(config.monitors.contains("block_monitor"))
            result.add(BlockMonitor())
        if(config.monitors.contains("fps_monitor"))
            result.add(FpsMonitor())
        return result
    }

    /**
     * Applies [config] to the current configuration and initializes the SDK with it.
     */
    fun configure(context: Context, config: ApmConfig.() -> Unit) {
        // The lambda mutates the existing config in place, then init reassigns that same object,
        // so the setter's side effects run with the lambda's changes.
        this.config.config()
        init(context, this.config)
    }

    fun initialize(context: Context, config: ApmConfig.() -> Unit) = configure(context, config)

    fun putParam(k: String, s: String?) {
        // Null is stored as an empty string, and every call notifies CollectManager, even when the
        // value is unchanged.
        extraParams[k] = s ?: ""
        CollectManager.notifyDataChanged()
    }

    /**
     * 设置渠道号
     *
     * @param channel 渠道号
     */
    @JvmStatic
    fun setChannel(channel: String) {
        config.channel = channel
        putParam("channel", channel)
    }

    /**
     * 设置abi
     *
     * @param abi abi
     */
    @JvmStatic
    fun setAbi(abi: String) {
        config.abi = abi
        putParam("apk_abi", abi)
    }

    /**
     * 设置代码标签
     *
     * @param codeTag codeTag
     */
    @JvmStatic
    fun setCodeTag(codeTag: String) {
        config.codeTag = codeTag
        putParam("code_tag", codeTag)
    }

    /**
     * 设置用户id
     *
     * @param uid the user id
     */
    @JvmStatic
    fun setUserId(uid: String) {
        config.userId = uid
        putParam("member_id", uid)
    }

    private fun checkApplicationContext() {
        if (appContext !is Application) {
            throw RuntimeException("please set the ApplicationContext,it's necessary for ApmSdk!")
        }
    }
}
