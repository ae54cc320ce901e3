/*
 * Connects the Sensors analytics SDK, and optionally its Focus popup module, to the
 * AnalyticsTracker interface. preInitialize starts the SDK in a disabled state. initialize then
 * either starts it or, if it is already started, re-enables it, but only when the config selects
 * full mode. Before sending, every non-null event updates a shared DataStore with the last event
 * name and page titles. Common events are then filled with referral properties from that store,
 * while install events go through trackInstallation. When the config turns multi-process off,
 * track, initialize, start and the private updateDataStore return early outside the main process.
 */
package analytics

import android.content.Context
import analytics.event2.AnalyticsEvent
import app.analytics.event.InstallEvent
import app.analytics3.AnalyticsSdk
import app.analytics3.currentSensorsUrl
import app.analytics3.sdkLogger
import app.common.util.isNullish
import app.domain2.SensorsDomainManager
import app.option.ClientMode
import app.util7.AppUtils
import app.webstate.DataStore
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils
import com.sensorsdata.sf.core.SFConfigOptions
import com.sensorsdata.sf.core.SensorsFocusAPI
import com.sensorsdata.sf.ui.listener.PopupListener
import com.sensorsdata.sf.ui.view.SensorsFocusActionModel
import org.json.JSONObject

class SensorsAnalytics : AnalyticsTracker {

    /**
     * Stays 0 until initialize gets past its process check; then set to 1 on success, or 2 on the
     * null-context branch.
     */
    private var initState: Int = 0

    /**
     * Called with the current dataStore by the private updateDataStore, and only when its update
     * flag is true.
     */
    private var updateListener: ((DataStore) -> Unit)? = null

    /**
     * Set by initializeSensorsSdk after a successful start, including the disabled start from
     * preInitialize, so that initialize re-enables the running SDK instead of starting it again.
     */
    private var sdkInitialized = false

    private val tag = SensorsAnalytics::class.java.simpleName

    /**
     * Shared between trackPreEvent, which writes lastEvent and the titles, and validateEvent,
     * which reads them into outgoing events.
     */
    private var dataStore = DataStore()

    override fun getDistinctId(): String {
        val sensorsDataAPI = SensorsDataAPI.sharedInstance()
        // Falls back to an empty string when the SDK has no distinct id.
        return sensorsDataAPI.distinctId ?: ""
    }

    /**
     * trackPreEvent runs first, so validateEvent sees the updated store: a pre event named "A"
     * gets common_refer_event "A" unless it already carries one.
     */
    override fun track(event: AnalyticsEvent?) {
        if (!AnalyticsSdk.config.sensorsMultiProcess && !AppUtils.isMainProcess(AnalyticsSdk.context)) {
            sdkLogger.i(tag, "track :: multi-process is disabled, skip non-main process")
            return
        }
        if (event != null) {
            trackPreEvent(event)
            // Install events bypass validateEvent, so they never receive $is_first_time, $title or
            // referral properties.
            if (event is InstallEvent) trackInstallEvent(event)
            else trackCommonEvent(event)
        } else {
            sdkLogger.e(tag, "TRACK_SENSORS :: event is null or not valid, name = ${event?.name}")
        }
    }

    override fun initialize(context: Context): Boolean {
        sdkLogger.i(tag, "initialize()")
        if (!AnalyticsSdk.config.sensorsMultiProcess && !AppUtils.isMainProcess(context)) {
            sdkLogger.v(tag, "initialize :: multi-process is disabled, skip non-main process")
            return false
        }
        return if (null != context) {
            val globalConfig = AnalyticsSdk.config
            // In any other mode the SDK is not touched, yet initState still becomes 1 and the
            // method returns true.
            if (globalConfig.sensorsSdkMode == ClientMode.FULL) {
                sdkLogger.i(tag, "initialize :: running in full mode")
                // If preInitialize failed because no server URL was found, sdkInitialized is still
                // false, so a full start is attempted here with the SDK enabled.
                if (!sdkInitialized) {
                    initializeSensorsSdk(context, false)
                } else {
                    SensorsDataAPI.enableSDK()
                }
                // Focus is started again on every initialize call in full mode with enableFocus
                // on.
                if (globalConfig.enableFocus) {
                    initializeSensorsFocus(context)
                }
            } else {
                sdkLogger.i(tag, "initialize :: running is compat mode, skip sensors init")
            }
            initState = 1
            true
        } else {
            sdkLogger.e(tag, "initialize :: failed : context is null")
            initState = 2
            false
        }
    }

    /**
     * Unlike initialize, this path has no main-process check, and it passes preInit as true so the
     * SDK is disabled before it starts.
     */
    override fun preInitialize(context: Context?) {
        if (context != null) {
            sdkLogger.i(tag, "preInitialize :: ...")
            initializeSensorsSdk(context, true)
        } else {
            sdkLogger.e(tag, "preInitialize :: context is null")
        }
    }

    override fun login(memberId: String?) {
        // The argument only decides whether login happens at all; the id actually sent and logged
        // comes from the config.
        if (!isNullish(memberId)) {
            // logs in with the member id held by the global config
            SensorsDataAPI.sharedInstance().login(AnalyticsSdk.config.memberId)
            sdkLogger.i(tag, "login :: login success, member id = ${AnalyticsSdk.config.memberId}")
        } else {
            sdkLogger.i(tag, "login :: login skipped, member id is empty")
        }
    }

    override fun logout() {
        sdkLogger.i(tag, "logout :: loginout")
        SensorsDataAPI.sharedInstance().logout()
    }

    /**
     * The block mutates the current store in place; that same object is then handed to the private
     * overload, which applies the process check and may notify the listener.
     */
    override fun updateDataStore(update: Boolean, init: DataStore.() -> Unit) {
        init(dataStore)
        updateDataStore(update, dataStore)
    }

    override fun setUserProperty(url: String) {
        // Replaces the server URL that the running SDK uploads to.
        SensorsDataAPI.sharedInstance().serverUrl = url
    }

    /**
     * These become super properties attached to later events. code_tag and channel are left out
     * when nullish, while daltavia_user_type is always set.
     */
    override fun start() {
        // Also reached from initializeSensorsSdk each time the SDK starts, so the super properties
        // are re-registered from the current config.
        if (!AnalyticsSdk.config.sensorsMultiProcess && !AppUtils.isMainProcess(AnalyticsSdk.context)) {
            sdkLogger.i(tag, "setGlobalProperties :: multi-process is disabled, skip non-main process")
            return
        }
        val globalConfig = AnalyticsSdk.config
        val superProperty = JSONObject()
        val codeTag = globalConfig.codeTag
        if (!isNullish(codeTag)) superProperty.put("code_tag", codeTag)
        val channel = globalConfig.channelid
        if (!isNullish(channel)) superProperty.put("channel", channel)
        superProperty.put("daltavia_user_type", globalConfig.userType)
        SensorsDataAPI.sharedInstance().registerSuperProperties(superProperty)
    }

    /**
     * Returns the live store, so callers see later updates made by trackPreEvent.
     */
    override fun getProfile(): DataStore = dataStore

    private fun initializeSensorsFocus(context: Context) {
        sdkLogger.i(tag, "initializeSensorsFocus()")
        val sensorsUrl = AnalyticsSdk.config.sensorsSfProdUrl
        // Focus starts only when the prod URL is not nullish; otherwise it only logs.
        if (!isNullish(sensorsUrl)) {
            sdkLogger.i(tag, "initializeSensorsFocus :: server url = $sensorsUrl")
            val sensorsFocusConfig = SFConfigOptions(sensorsUrl).also {
                it.setPopupListener(object : PopupListener {
                    override fun onPopupLoadSuccess(planId: String) {
                        sdkLogger.i(tag, "onPopupLoadSuccess(planId = $planId)")
                        dismissPopup()
                    }

                    override fun onPopupLoadFailed(planId: String, errorCode: Int, errorMessage: String) {
                        sdkLogger.i(tag, "onPopupLoadFailed(planId = $planId, errorCode = $errorCode, errorMessage = $errorMessage)")
                        dismissPopup()
                    }

                    override fun onPopupClick(planId: String, sensorsFocusActionModel: SensorsFocusActionModel?) {
                        sdkLogger.i(tag, "onPopupClick(planId = $planId, actionModel = [name=${sensorsFocusActionModel?.name}, value=${sensorsFocusActionModel?.extra}])")
                        when (sensorsFocusActionModel) {
                            // These four actions dismiss; a null model or any other action does
                            // nothing.
                            SensorsFocusActionModel.OPEN_LINK, SensorsFocusActionModel.COPY, SensorsFocusActionModel.CLOSE, SensorsFocusActionModel.CUSTOMIZE -> dismissPopup()
                            else -> {}
                        }
                    }

                    override fun onPopupClose(planId: String) {
                        sdkLogger.i(tag, "onPopupClose(planId = $planId)")
                        dismissPopup()
                    }
                })
            }
            SensorsFocusAPI.startWithConfigOptions(context, sensorsFocusConfig)
        } else {
            sdkLogger.i(tag, "initializeSensorsFocus :: server url is empty")
        }
    }

    private fun dismissPopup(): Marker? {
        return null
    }

    private fun initializeSensorsSdk(context: Context, preInit: Boolean): Boolean {
        // The domain from SensorsDomainManager wins when it is not nullish; otherwise the config's
        // current URL is used, and a null result becomes "", which fails the check below.
        val sensorsServerUrl = run {
            val domain = SensorsDomainManager.getDomain()
            if (!isNullish(domain)) domain
            else AnalyticsSdk.config.currentSensorsUrl()
        } ?: ""
        if (!isNullish(sensorsServerUrl)) {
            sdkLogger.i(tag, "initializeSensorsSdk :: CONFIG : server_url = $sensorsServerUrl")
            val globalConfig = AnalyticsSdk.config
            val optionEnableJavaScriptBridge = globalConfig.enableH5
            if (optionEnableJavaScriptBridge) {
                sdkLogger.i(tag, "initializeSensorsSdk :: CONFIG : enabled H5")
            }
            val optionEnableLog = globalConfig.debug
            if (optionEnableLog) {
                sdkLogger.i(tag, "initializeSensorsSdk :: CONFIG : enabled log")
            }
            // OAID and Android ID collection are switched off before the SDK is started.
            SensorsDataUtils.enableOAID(false)
            SensorsDataUtils.enableAndroidId(false)
            val saConfigOptions = SAConfigOptions(sensorsServerUrl)
                .enableJavaScriptBridge(optionEnableJavaScriptBridge)
                .enableLog(optionEnableLog)
            if (globalConfig.enableAutoTrack) {
                sdkLogger.i(tag, "initializeSensorsSdk :: CONFIG : enabled auto event [APP_CLICK, APP_START, APP_END, APP_VIEW_SCREEN]")
                // bit mask of APP_START, APP_END, APP_CLICK and APP_VIEW_SCREEN
                saConfigOptions.setAutoTrackEventType(15)
            }
            if (globalConfig.enableCrashTrack) {
                saConfigOptions.enableTrackAppCrash()
                sdkLogger.i(tag, "initializeSensorsSdk :: CONFIG : enabled crash track")
            }
            if (globalConfig.isPatch) {
                sdkLogger.i(tag, "initializeSensorsSdk :: CONFIG : current version is Patch")
            }
            val customAppVersion = globalConfig.appVersion
            if (customAppVersion != null && !customAppVersion.isBlank()) {
                sdkLogger.i(tag, "initializeSensorsSdk :: CONFIG : use custom app version = $customAppVersion")
            }

            // The enabled state is set before startWithConfigOptions: disabled for the pre-init
            // path and enabled for the full start.
            if (preInit) SensorsDataAPI.disableSDK()
            else SensorsDataAPI.enableSDK()

            SensorsDataAPI.startWithConfigOptions(context, saConfigOptions)
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen()
            // Super properties and login are applied after the start, so every start, the disabled
            // one too, registers them.
            start()
            login(AnalyticsSdk.config.memberId)
            sdkLogger.v(tag, "initializeSensorsSdk :: distinctId = ${getDistinctId()}")
            // Set only on the successful branch; an invalid URL leaves it false and returns false.
            sdkInitialized = true
            return true
        } else {
            sdkLogger.e(tag, "initializeSensorsSdk :: server url is invalid")
            return false
        }
    }

    private fun updateDataStore(update: Boolean, store: DataStore?) {
        if (!AnalyticsSdk.config.sensorsMultiProcess && !AppUtils.isMainProcess(AnalyticsSdk.context)) {
            sdkLogger.i(tag, "updateDataStore :: multi-process is disabled, skip non-main process")
            return
        }
        // A null store keeps the current one, and the listener still fires when update is true.
        if (store != null) dataStore = store
        if (update) updateListener?.invoke(dataStore)
    }

    private fun trackInstallEvent(event: InstallEvent) {
        val name = event.name
        if (!isNullish(name)) {
            val properties = JSONObject().apply {
                // The channel is put even when nullish, unlike start, which leaves it out in that
                // case.
                put("channel", AnalyticsSdk.config.channelid)
            }
            if (AnalyticsSdk.config.enableEventLog) {
                sdkLogger.i(tag, "TRACK_SENSORS :: event = AppInstall(内置事件：App激活), props = $properties")
            }
            SensorsDataAPI.sharedInstance().trackInstallation(name, properties)
        } else {
            // Install events with a nullish name are reported rather than sent.
            sdkLogger.errorReport(tag, "trackInstallEvent :: event name is null", true)
        }
    }

    private fun trackPreEvent(event: AnalyticsEvent) {
        updateDataStore {
            val store = this
            val eventName = event.name
            val isPreEvent = event.isPreEvent
            // Only pre events with non-blank names overwrite lastEvent; other events leave it
            // unchanged.
            if (isPreEvent && eventName != null && !eventName.isBlank()) {
                store.lastEvent = eventName
            }
            // optString yields an empty string for a missing key, which the blank check then
            // rejects.
            val title = event.properties.optString("\$title")
            if (title != null && !title.isBlank() && event.isNeedUpdateTitle) {
                // Titles shift only for these two event names. Example: current "Home", incoming
                // $title "Cart" gives lastTitle "Home" and currentTitle "Cart".
                if (event.name == "AppPageView" || event.name == "common_popup_expose") {
                    store.lastTitle = store.currentTitle
                    store.currentTitle = title
                }
            }
        }
    }

    private fun trackCommonEvent(event: AnalyticsEvent) {
        val eventName = event.name
        // Blank or null names are dropped with a warning; for the rest, validateEvent mutates the
        // event's properties before it is sent.
        if (eventName != null && !eventName.isBlank()) {
            validateEvent(event)
            if (AnalyticsSdk.config.enableEventLog) {
                sdkLogger.i(tag, "TRACK_SENSORS :: event = ${event.name}, props = ${event.properties}")
            }
            SensorsDataAPI.sharedInstance().track(eventName, event.properties)
        } else {
            sdkLogger.w(tag, "trackCommonEvent :: event is empty")
        }
    }

    private fun validateEvent(event: AnalyticsEvent) {
        // Defaults $is_first_time to true only when the key is absent, so an explicit false is
        // kept.
        if (!event.properties.has("\$is_first_time")) {
            sdkLogger.v(tag, "validateEvent :: event = ${event.name} : is_first_time(true)")
            event.put("\$is_first_time", true)
        }

        // Each property is added only when the event lacks it and the stored value is not nullish.
        // For example, after Home then Cart page views, a click with no $title gets $title "Cart"
        // and common_refer_page "Home".
        dataStore.run {
            val cTitle = currentTitle
            if (!event.properties.has("\$title") && !isNullish(cTitle)) {
                sdkLogger.v(tag, "validateEvent :: event = ${event.name} : add title($cTitle)")
                event.put("\$title", currentTitle)
            }

            val lTitle = lastTitle
            if (!event.properties.has("common_refer_page") && !isNullish(lTitle)) {
                sdkLogger.v(tag, "validateEvent :: event = ${event.name} : add refer title($lTitle)")
                event.put("common_refer_page", lTitle)
            }

            val lEvent = lastEvent
            if (!event.properties.has("common_refer_event") && !isNullish(lEvent)) {
                sdkLogger.v(tag, "validateEvent :: event = ${event.name} : add refer event($lEvent))")
                event.put("common_refer_event", lEvent)
            }
        }
    }
}
