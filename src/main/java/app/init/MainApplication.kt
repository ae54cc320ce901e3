/*
 * Runs the app's startup, consent, login and logout setup through one shared initializer object
 * that the companion holds. The host Application reaches it through the companion: setApplication2
 * stores the Application before anything else. onCreate wires the process-wide services and, in
 * the main process, most SDKs, while showPermissionDialog runs the consent-gated setup at most
 * once per process. Event-bus subscribers drive the rest: a login event runs initChannel, and a
 * logout event tears state down in onLogout, then either shows the kick-out dialog or opens the
 * login guide. These paths share the companion flags privacyAgreed, kickOutShowing and
 * pendingKickOutEvent, plus the set of resumed activity class names.
 */
package app.init

import android.app.Activity
import android.os.Build
import app.clock.ClockProvider
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.analytics3.AnalyticsSdk
import app.api2.ApiClient
import app.api2.ApiConfig
import app.api4.RetrofitProvider
import app.apm.ApmSdk
import app.auth.AuthManager
import app.cache.CacheManager
import app.chat.ChatManager
import app.chat.event.ConversationOpenEvent
import app.clock.Clock
import app.common2.NetworkUtil
import app.common3.AppGlobals
import app.common3.ChannelInfo
import app.common3.MonitorInfo
import app.common3.OaidHelper
import app.config.AppEnv
import app.config6.ConfigLoader
import app.config6.ConfigManager
import app.config7.FeatureConfig
import app.config7.GlobalHeaders
import app.device.DeviceIdManager
import app.device.vendor.LoginAction
import app.domain.DomainInitializer
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection
import com.liulishuo.filedownloader.database.SqliteDatabaseImpl
import app.dranolor.dialog.NavigationRequest
import app.dranolor.dialog.NavigatorHolder
import app.event.bus.EventBusProxy
import app.event.bus.FlowEventBus
import bus.PrivacyAgreedEvent
import app.event2.TeenEventNoneC
import app.event2.TeenModeManager
import app.event2.TeenModeStateEvent
import app.feature.FeatureModule
import app.gift.download2.GiftDownloadManager
import app.httpdns.HttpDnsManager
import app.ids3.AppUpdater
import app.event3.ImMessageManager
import app.invite.link.UMLinkManager
import app.lifecycle.AppStateMonitor
import app.listener.GlobalListenerRegistry
import app.live.LiveRoomManager
import app.live.LiveSeatManager
import app.log5.DranoLorManager
import app.log5.Router
import app.log5.TTLogInitializer
import app.log6.LogFacade
import app.login.SessionReporter
import app.loginsdk.LoginSdk
import app.match.MatchState
import app.msg.cpspace.CpSpaceModule
import app.resources3.MomentRouteActions
import app.monitor7.ApmInitializer
import app.notification.NotificationHelper
import app.pay.PayModule2
import app.pay.access.AccessChecker
import app.pay.access.ChatBubbleManager
import app.permission.PermissionModule
import app.privacy.EventStubP
import app.privacy.PrivacyManager
import app.refresh.RefreshManager
import app.init2.MarketSdk
import app.retry.ChangeRetry
import app.risk.SecurityInitializer
import app.risk.RiskyCallDecorator
import app.route.ActivityRouter
import app.service.ServiceLocator
import app.session.AuthSession
import core.share.CoreRouter
import app.share.qq.QqShareProvider
import app.storage2.StorageManager
import app.sync.PostLoginTask
import app.task.LoginTaskScheduler
import app.teen.TeenModeInitializer
import app.time.ServerClock
import app.track.TrackService
import app.track.handler.DefaultTrackHandler
import app.ui.adapter.ScreenAdapter
import app.user.UserManager
import app.util.MainHandler
import app.util.StringUtils
import app.util7.AppUtils
import app.util7.DateUtils
import app.util7.Md5Utils
import auth.model.AuthInfo
import auth.model.LogoutInfo
import cn.com.elradex.R
import cn.com.elradex.login.api.mvp.view.LoginGuideFragment
import cn.com.elradex.login.api.mvp.view.LoginGuideFragmentV2
import com.bytedance.ads.convert.BDConvert
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.cydanix.ChannelRiskChecker
import com.cydanix.bitmapwatcher.ActivityDrawableWatcher
import com.cydanix.dranolor.dranolor_api.DranoLorService
import com.cydanix.feature.config.bean.ABSwitchBitmapWatchConfig
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.game.mesh.MeshGameModule
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.zalvonor.ZalvonorModule
import com.daltavia.base.common.utils.AppInfoUtil
import com.daltavia.base.common.utils.DeviceUtil
import com.daltavia.core.pay.wx.WxPayConfigHolder
import com.daltavia.core.rtc.RtcService
import com.daltavia.core.uikit.component.ButtonDialogApi
import com.daltavia.core.uikit.component.createTextHintDialog
import com.fennevik.ktv.KtvCopyrightedMusic
import com.luck.picture.lib.MediaSelectUtil
import com.opensource.svgaplayer.SVGAModule
import com.opensource.svgaplayer.trace.ISvgaTrace
import com.velneto.core.uikit.picker.PickerDelegateFragment
import domain.sdk.DomainSdk
import java.lang.ref.WeakReference
import java.util.Date
import login.type.LoginType
import org.greenrobot.eventbus.Subscribe
import privacy.protocol.PrivacyProtocolManager
import push.PushHelper
import wechat.login.WeChatLoginManager

/**
 * The single INSTANCE in the companion receives every Application callback and is the object
 * registered on the event bus. All of its state lives either in that instance or in the companion.
 */
@Suppress("UNUSED")
class MainApplication : BaseAppInitializer() {

    /**
     * The host calls these static entry points. setApplication2 must come first, because
     * getAppContext and applicationRef are only filled in there.
     */
    companion object {
        /**
         * Created eagerly when the companion loads, before any Application exists. The constructor
         * therefore must not touch the context.
         */
        val INSTANCE: MainApplication =
            MainApplication()
        /**
         * Read from INSTANCE's runtime class, so it is the simple class name and is shared by
         * every log call in the file.
         */
        val TAG: String = INSTANCE::class.java.simpleName

        /**
         * Until setApplication2 runs, any read, including getAppContext, throws
         * UninitializedPropertyAccessException.
         */
        lateinit var application: Application

        /**
         * Set by attachBaseContext. The consent setup and registerLifecycleCallbacks read it and
         * skip their Application-dependent steps when it is null or has been cleared.
         */
        var applicationRef: WeakReference<Application>? = null
        /**
         * Both constants are 10000 ms, because DEFAULT_DELAY is defined as DEFAULT_TIMEOUT.
         */
        const val DEFAULT_TIMEOUT = 10000L
        const val DEFAULT_DELAY = DEFAULT_TIMEOUT
        /**
         * Holds the class names of currently resumed activities. ActivityTracker adds and removes
         * them, and foreground state is derived from whether the set is empty.
         */
        private val uniqueStrings: MutableSet<String> = mutableSetOf()

        // 是否已经隐私弹窗被同意
        var privacyAgreed = false

        /**
         * A kick-out logout that arrived while the app was in the background. handleDelayedKickOut
         * shows it and clears it once the app is in the foreground.
         */
        var pendingKickOutEvent: LogoutInfo? = null

        // 是否已经踢出-显示弹框
        private var kickOutShowing = false

        var kickOutTime = 0L

        /**
         * One tracker for the whole process. registerLifecycleCallbacks registers it with the
         * Application.
         */
        private val lifecycleTracker = ActivityTracker()

        /**
         * Returns the lateinit application, so it is only valid after setApplication2.
         */
        fun getAppContext(): Context = application

        fun getInstance(): MainApplication = INSTANCE

        /**
         * The host that the SDKs are pointed at, as the given initializer resolves it.
         */
        fun getPreHostOf(instance: MainApplication): String = instance.getPreHostMi()

        /**
         * Called from Application.attachBaseContext: keeps the application for getAppContext and
         * hands it to the initializer.
         */
        fun setApplication2(app: Application) {
            // The field is stored before attachBaseContext runs, so later initialization steps can
            // already call getAppContext.
            application = app
            INSTANCE.attachBaseContext(app)
        }

        fun start(app: Application) {
            INSTANCE.start(app)
        }

        fun onLowMemory() {
            INSTANCE.onLowMemory()
        }

        fun onTrimMemory(level: Int) {
            INSTANCE.onTrimMemory(level)
        }

        /**
         * Forwards to the instance. It is a no-op when no kick-out is pending.
         */
        fun handleDelayedKickOut() {
            INSTANCE.handleDelayedKickOut()
        }

        fun setKickOutShowing(value: Boolean) {
            kickOutShowing = value
        }

        private fun getTag(): String {
            return TAG
        }

        /**
         * Returns the live set, not a copy, so callers change the same set that the tracker reads.
         */
        fun getUniqueStrings(): MutableSet<String> {
            return uniqueStrings
        }

        /**
         * Prefers the pre_host_mi value kept in notClearStorage. Both a null and an empty value
         * fall back to the fixed default host.
         */
        private fun checkPreHost(): String {
            var preHost = StorageManager.notClearStorage.getString("pre_host_mi") ?: ""
            if (StringUtils.isEmpty(preHost)) {
                preHost = "https://api.example"
            }
            return preHost
        }
    }

    /**
     * The install channel, read from ChannelInfo each time.
     */
    val channel: String
        get() = ChannelInfo.getChannel()

    /**
     * Non-null only between initChannel in the main process and the next onLogout, which
     * unregisters it and resets it to null.
     */
    private var loginStateListener: LoginStateListener? = null

    /**
     * Process-wide setup. Every process runs the steps outside the isMainProcess block, and the
     * base class's onCreate runs last, after all of them.
     */
    override fun onCreate(context: Context) {
        LogFacade.info(TAG, "onCreate ::")

        ScreenAdapter.init()

        // 注册EventBus
        EventBusProxy.register(this@MainApplication)

        // Time for the app follows the server clock.
        ClockProvider.clock = ServerTimeProvider()

        // HTTP DNS is configured in every process. The resolve reporter and the token-refresh
        // listener are attached right after it.
        HttpDnsManager.configure(getAppContext(), SdkInitializer::configure)
        HttpDnsManager.addListener(
            DnsResolveReporter(context)
        )
        HttpDnsManager.setTokenRefreshListener(
            TokenRefreshListener()
        )

        // The API event listener is added in every process, before any main-process-only
        // interceptors.
        RetrofitProvider.addInterceptor(
            ApiEventListener()
        )

        MonitorInfo.setAppTitle("foru-3.2.300")
        MonitorInfo.setAppVersion("9056098b")
        // Everything in this block runs only in the main process. Other processes get the DNS,
        // interceptor, clock and wss-domain setup and nothing else.
        val isMainProcess = AppUtils.isMainProcess(context)
        if (isMainProcess) {
            UMLinkManager.preInitUmeng(context)

            // The same decorator type is registered twice: once as a network interceptor and once
            // as an application interceptor.
            RetrofitProvider.addNetworkIntercept(RiskyCallDecorator())
            RetrofitProvider.addIntercept(RiskyCallDecorator())

            // 选择视频和图片
            MediaSelectUtil.initialize(context)

            // Analytics is configured and started here, before consent. The consent path later
            // calls configure again with the same PreInitConfigurer.
            AnalyticsSdk.configureAndStart(context, PreInitConfigurer::configure)

            AppUpdater.configure(AbiConfigInitializer)

            // 注册Activity声明周期回调
            registerLifecycleCallbacks()

            // FileDownloader must be set up during Application onCreate, and its default builder
            // uses the lateinit application.
            initFileDownloader2()

            PermissionModule.initialize(context, PermissionConfigInitializer)

            // 路由：页面跳转与路由消费者（ModuleManager 注册的各模块）
            app.router.config.Router.initialize(context, null)

            // Remote config is only fetched when a network is connected. Offline,
            // NetworkConfigInitializer never runs, so DomainInitializer.initDomains is not called
            // from here.
            if (NetworkUtil.isNetworkConnected2(context)) {
                ConfigManager.initialize(
                    PrivacyInitializer,
                    NetworkConfigInitializer
                )
            }
        }

        // Runs in every process, after the main-process block, so any remote config requested
        // above has already been asked for.
        DomainInitializer.initWssDomain(context)

        super.onCreate(context)
    }

    /**
     * Called from onLoginEvent on every login. The RTC, KTV and DNS user setup runs in all
     * processes; the rest runs only in the main process.
     */
    override fun initChannel(
        context: Context,
        uid: String?,
        authId: String?
    ) {
        LogFacade.info(
            TAG,
            "onLogin :: uid = $uid, authId = $authId"
        )
        // The RTC engine logs in with an empty string when uid is null.
        RtcService.initialize(application, RtcInitializer)
        // The engine joins channels under this member's uid
        RtcService.login(uid.orEmpty())

        KtvCopyrightedMusic.init(application, ZegoConfigInitializer)

        // The HTTP DNS account uses the raw uid, which may be null, unlike the orEmpty calls
        // around it.
        HttpDnsManager.config.version.account.setUserId(uid)
        val isMainProcess = AppUtils.isMainProcess(context)
        if (isMainProcess) {
            // Guarded here because login can repeat within one process, while the consent path
            // calls ApiClient.initialize without a guard.
            if (!ApiClient.isInitialized()) {
                ApiClient.initialize(ApiHostConfig)
            }
            PushHelper.initialize(context)
            DranoLorManager.setUserId(uid.orEmpty())
            TTLogInitializer.initialize(context)
            AuthManager.initialize(context, null)
            ApmInitializer.init(context)
            Router.init()
            DranoLorService.onLogin(context)
            ChangeRetry.initialize(context)
            TeenModeInitializer.init(context)
            ActivityRouter.init(context, RouteConfigInitializer)
            PushHelper.addMessageListener(PushEventHandler())
            // Binds push to UserManager's current user id, not to the uid passed in.
            PushHelper.bindUser(UserManager.getUserId())
            // The analytics member config captures uid at this moment. The track service login is
            // skipped when no TrackService is registered.
            AnalyticsSdk.configure(MemberConfig(uid.orEmpty()))
            val trackService = AnalyticsSdk.getService(TrackService::class.java)
            trackService?.login(uid.orEmpty())
            // These login steps need the network: config refresh, gift resource sync, session
            // report and post-login tasks. Offline, they are skipped until the next login.
            if (NetworkUtil.isNetworkConnected2(context)) {
                UserManager.getInstance().addCallback(UserStateCallback)
                ConfigManager.refreshAll()
                ConfigLoader.load()
                // Fetches the full gift resource list and downloads every outdated resource.
                GiftDownloadManager.downloader.clearGiftResCache()
                SessionReporter.report(context)
                PostLoginTask.start()
                val featureModule = ServiceLocator.get(FeatureModule::class.java)
                featureModule?.onLogin(context)
                MeshGameModule.init()
                LoginTaskScheduler.start()
            }
            // A new listener is created and registered on each main-process login. onLogout
            // unregisters it.
            loginStateListener = LoginStateListener().also { GlobalListenerRegistry.register(it) }
        }
    }

    /**
     * Despite its name, runs the consent-gated SDK setup. The privacyAgreed flag makes every call
     * after the first one a no-op.
     */
    override fun showPermissionDialog(context: Context) {
        if (privacyAgreed) {
            return
        }
        LogFacade.info(
            TAG,
            "onPrivacyAgreed ::"
        )

        // The notification helper is set up with the launcher icon before anything else that
        // depends on consent.
        NotificationHelper.initialize(getAppContext(), LauncherIconConfig)

        // The module config may be null before remote config loads, so every read below is
        // null-safe.
        val appConfiguration =
            ConfigManager.moduleConfigHolder
                .get() as AppConfiguration?
        val sw =
            appConfiguration?.tech_switch_config
                ?.md5Single
                ?: 1

        Md5Utils.setUseCachedDigest(sw != 0)

        DeviceUtil.getHwUuid(context)

        // AppGlobals is only set up when attachBaseContext has already stored a live Application.
        val application = applicationRef?.get()
        if (application != null) {
            AppGlobals.initialize(application)
        }

        DranoLorManager.initApm(context)

        // 崩溃日志上报
        initCrash(context)

        AnalyticsSdk.configure(PreInitConfigurer::configure)

        // The default track handler is added only when a TrackService is registered.
        val trackService = AnalyticsSdk.getService(TrackService::class.java)
        trackService?.addHandler(DefaultTrackHandler())

        onApplicationReady(applicationRef?.get())

        // Full HTTP DNS logging is switched on from consent onward.
        HttpDnsManager.config.fullLog = true

        // The global oaid header is set 500 ms after consent, through FeatureInitAction.
        MainHandler.postDelayed(500L, FeatureInitAction)

        // The steps below run only in the main process and follow the order in which the SDKs
        // depend on each other.
        if (AppUtils.isMainProcess(context)) {
            ImMessageManager.register()
            CpSpaceModule.init(context)
            MomentRouteActions.initialize(context)
            AppStateMonitor.addListener(AppStateListener())
            UMLinkManager.initUmeng(context)
            // ApiHostConfig resolves the base URL from pre_host_mi at this point.
            ApiClient.initialize(ApiHostConfig)
            SecurityInitializer.init(this.application)
            GiftDownloadManager.init(this.application)
            AnalyticsSdk.initialize(context, AnalyticsSdk.config)
            MarketSdk.init(this.application, AnalyticsInitializer)
            DeviceIdManager.init(context, OaidCallback)
            LoginSdk.init(context, WxInitConfig)
            // AppLog starts after DeviceIdManager, with its collection limits set in initAppLog.
            initAppLog(context)
            // ChannelSetupAction and UnknownReportAction both run 2000 ms after consent, in
            // main-process order.
            MainHandler.postDelayed(2000L, ChannelSetupAction)
            CoreRouter.configure(this.application, WxConfigInitializer)
            // The QQ share provider is registered with the app context, after CoreRouter has been
            // configured.
            CoreRouter.register(QqShareProvider.create(getAppContext(), "YOUR_APP_ID"))
            SVGAModule.initialize(this.application, SvgaInitializer)
            // Loads app info with mode 1 and caches it in AppInfoUtil for later readers.
            AppInfoUtil.setCachedInfo(AppInfoUtil.loadInfo(this.application, 1))
            // The bitmap watcher reads the module config that is current at consent time.
            initBitmapWatcher(this.application)
            // The pull-refresh loading animation, WeChat pay and the location validity of the
            // domain SDK; chat bubble downloads are answered by the gift resource downloader.
            RefreshManager.configure(context, LoadingSvgaConfig)
            PayModule2.configure(context, WxPayInit)
            DomainSdk.initialize(context, TimeoutConfig)
            // Lets chat bubble code check and download resources through the gift resource
            // downloader.
            ChatBubbleManager.loadListener = IdStateBridge
            // Posted after ChannelSetupAction with the same 2000 ms delay, so the main handler
            // runs it second.
            MainHandler.postDelayed(2000L, UnknownReportAction)
        }
        // Set only after every step above has finished. If a step throws, the flag stays false and
        // a later call runs the whole setup again.
        privacyAgreed = true
    }

    /**
     * Called from setApplication2. It only keeps a weak reference; getAppContext relies on the
     * strong companion field instead.
     */
    override fun attachBaseContext(application: Application) {
        LogFacade.info(
            TAG,
            "attachBaseContext ::"
        )
        applicationRef = WeakReference(application)
    }

    /**
     * 获取Host-Mi
     */
    private fun getPreHostMi(): String {
        // A stored value that is null, empty or only whitespace falls back to the environment host
        // config.
        val preHost = StorageManager.notClearStorage.getString("pre_host_mi") ?: ""
        if (!preHost.isBlank()) {
            return preHost
        }
        // Asks the host config for its host with the argument false.
        return AppEnv.getHostConfig().getHost(false)
    }

    /**
     * 包含
     */
    private fun containsId(id: Int) = GiftDownloadManager.downloader.isGiftResReady(id.toString())

    /**
     * 处理延时踢出事件
     */
    fun handleDelayedKickOut() {
        // Reads the companion field, so a kick-out queued while in the background is shown once
        // and then dropped.
        if (pendingKickOutEvent != null) {
            LogFacade.info(
                TAG,
                "handleDelayedKickOutEvent :: " + "event = " + pendingKickOutEvent
            )
            // Shows the time recorded in the event. If the dialog is already up, showKickOutDialog
            // logs a warning and returns, and the event is still cleared.
            showKickOutDialog(pendingKickOutEvent!!.time)
            pendingKickOutEvent = null
        }
    }

    /**
     * 初始化AppLog -- 字节跳动的应用统计分析平台
     */
    private fun initAppLog(context: Context) {
        // AppLog is set up with the environment's app id and the install channel.
        val appId = AppEnv.getAppLogId()
        val channel = ChannelInfo.getChannel()
        val config = InitConfig(appId, channel).apply {
            // Switches off IMEI, ICCID, serial number, GAID, MAC and operator collection, as well
            // as auto-tracking and logging. Play tracking and Android id stay enabled.
            setUriConfig(0)
            setImeiEnable(false)
            setIccIdEnabled(false)
            setSerialNumberEnable(false)
            setGaidEnabled(false)
            setAutoTrackEnabled(false)
            setLogEnable(false)
            setEnablePlay(true)
            setAndroidIdEnabled(true)
            setMacEnable(false)
            setOperatorInfoEnabled(false)
        }
        // Encryption and compression are set on the class before init.
        AppLog.setEncryptAndCompress(true)

        // The conversion SDK is initialized before AppLog.init.
        BDConvert.getInstance().init(context)

        // Passes the current activity as reported by MonitorInfo, which may be null this early.
        AppLog.init(context, config, MonitorInfo.getCurrentActivity())

        // Adds the data observer after init.
        AppLog.addDataObserver(AppLogObserver())
    }

    /**
     * Configures the drawable watcher from the A/B config, then installs it whenever the
     * Application is non-null, even if there is no config.
     */
    private fun initBitmapWatcher(application: Application?) {
        val appConfiguration =
            ConfigManager.moduleConfigHolder
                .get() as AppConfiguration?

        val abSwitchBitmapWatchConfig = appConfiguration?.tt_ab_switch?.ab_swith_bitmap_watch
        // With no A/B entry, setupConfig is skipped and the watcher keeps its own default config.
        if (abSwitchBitmapWatchConfig != null) {
            var isSwitchOn = abSwitchBitmapWatchConfig.is_switch_on

            // A switch that the config already turns off stays off, and the tag range is not
            // checked.
            if (isSwitchOn) {
                val tagRanges = abSwitchBitmapWatchConfig.code_tag_range
                // The range must have exactly two entries, minimum then maximum; any other size
                // turns the switch off.
                isSwitchOn = if (tagRanges.size != 2) {
                    false
                } else {
                    val minCodeTag1 = tagRanges[0]
                    val maxCodeTag1 = tagRanges[1]
                    // The log shows each tag as a plain integer made by dropping the prefix, dots
                    // and underscores, so "foru-3.2.300" becomes 32300 and "cydanix-3.2.300" also
                    // becomes 32300. Only "cydanix-" is stripped from the bounds, so a bound with
                    // any other prefix fails to parse and counts as 0.
                    val currentCodeTagNum = "foru-3.2.300".replace("foru-", "").replace(".", "").replace("_", "").toIntOrNull() ?: 0
                    val minCodeTagNum1 = minCodeTag1.replace("cydanix-", "").replace(".", "").replace("_", "").toIntOrNull() ?: 0
                    val maxCodeTagNum1 = maxCodeTag1.replace("cydanix-", "").replace(".", "").replace("_", "").toIntOrNull() ?: 0

                    // The range is inclusive at both ends, and the tags are compared part by part,
                    // so 3.10.0 is above 3.2.300. If the minimum is greater than the maximum, the
                    // range is empty and the watcher stays off.
                    val currentCodeTag = "foru-3.2.300".replace("foru-", "")
                    val switchOn = ChannelRiskChecker.compareCodeParts(minCodeTag1, currentCodeTag, "cydanix-") <= 0 &&
                            ChannelRiskChecker.compareCodeParts(currentCodeTag, maxCodeTag1, "cydanix-") <= 0

                    // The numeric forms are only written to this log. The decision comes from
                    // switchOn alone.
                    LogFacade.info(
                        TAG, "initBitmapWatcher::" +
                                " currentCodeTag=${"foru-3.2.300"}," +
                                "minCodeTag=${minCodeTag1}, " +
                                "maxCodeTag=${maxCodeTag1}, " +
                                "currentCodeTagNum=${currentCodeTagNum}," +
                                "minCodeTagNum=${minCodeTagNum1}," +
                                "maxCodeTagNum=${maxCodeTagNum1}," +
                                "switchOn=${switchOn}"
                    )
                    switchOn
                }
            }
            // This runs even when the switch is off, so a disabled config overwrites the watcher's
            // enabled and reportEnabled flags with false.
            setupConfig(abSwitchBitmapWatchConfig, isSwitchOn)
        }

        // Installed even when the switch is off; whether it reports is governed by the config
        // written above.
        application?.let { ActivityDrawableWatcher.install(it) }
    }

    /**
     * Copies the config's detection limits into the watcher: max_detect_scale, max_detect_size,
     * min_detect_interval and report_interval.
     */
    private fun setupConfig(abSwitchBitmapWatchConfig: ABSwitchBitmapWatchConfig, isSwitchOn: Boolean) {
        ActivityDrawableWatcher
            .config.apply {
                // enabled and reportEnabled both follow the computed switch, and debug is always
                // off.
                enabled =
                    isSwitchOn
                scaleThreshold =
                    abSwitchBitmapWatchConfig.max_detect_scale
                memoryLimit =
                    abSwitchBitmapWatchConfig.max_detect_size
                intervalMillis =
                    abSwitchBitmapWatchConfig.min_detect_interval
                maxDurationMillis =
                    abSwitchBitmapWatchConfig.report_interval
                reportEnabled =
                    isSwitchOn
                debug =
                    false
            }
    }

    /**
     * 崩溃日志
     */
    private fun initCrash(context: Context) {
        // Both log lines are written right before startup; nothing is posted between them.
        LogFacade.info(
            TAG,
            "initCrash :: post start"
        )
        LogFacade.info(
            TAG,
            "initCrash :: running"
        )
        // The crash setup itself happens in AppStartup.init, which runs synchronously during the
        // consent setup.
        AppStartup.init(context)
    }

    private fun onApplicationReady(application: Application?) {
    }

    /**
     * Called from onLogoutEvent. Resetting the privacy dialog happens in every process; everything
     * else is main-process only.
     */
    override fun onLogout(context: Context) {
        LogFacade.info(
            TAG,
            "onLogout"
        )

        PrivacyManager.resetPrivacyDialog()

        val isMainProcess = AppUtils.isMainProcess(context)
        if (isMainProcess) {
            // Tears down in roughly the reverse order of the login setup: logs, routing, push
            // binding, network clients, then analytics.
            TTLogInitializer.close()
            DranoLorService.onLogout(context)
            Router.destroy()
            PushHelper.unbindUser(UserManager.getUserId())
            HttpDnsManager.reset()
            ApiClient.reset()
            AnalyticsSdk.configure(EmptyConfigInitializer)
            val trackService = AnalyticsSdk.getService(TrackService::class.java)
            trackService?.logout()
            // Only defaultStorage is cleared. The pre_host_mi key, read from notClearStorage, is
            // kept across logouts.
            StorageManager.defaultStorage.clear()
            ChangeRetry.clear(context)
            // The message database is destroyed, so the next login starts with an empty local
            // store.
            AppDatabase.destroyDatabase()
            DranoLorService.destroyDranoLor("onLogout")
            CacheManager.clear()
            SvgaInitializer.release(context)
            // Posts teen mode state 0 with no payload and false.
            EventBusProxy.post(TeenModeStateEvent(0, null, false))
            MatchState.reset()
            UserManager.clear()
            ChangeRetry.reset()
            ApmInitializer.release()
            ChatManager.clear()
            ZalvonorModule.clear()
            // The feature module's logout hook is skipped when the service locator has no
            // FeatureModule.
            val featureModule = ServiceLocator.get(FeatureModule::class.java)
            featureModule?.onLogout()
            LiveRoomManager.release()
            LiveSeatManager.release()
            // Unregisters the listener added at login, so a later login registers a fresh one.
            loginStateListener?.let { GlobalListenerRegistry.unregister(it) }
            loginStateListener = null
        }
    }

    /**
     * Sets up the file downloader with a SQLite-backed database and HTTP connections that have
     * 15000 ms connect and read timeouts.
     */
    private fun initFileDownloader2() {
        LogFacade.info(
            TAG,
            "initFileDownloader()"
        )
        val builder2 = FileDownloader.setupOnApplicationOnCreate(application)
            .database({ SqliteDatabaseImpl() }
            )
        builder2.connectionCreator(
            FileDownloadUrlConnection.Creator(
                FileDownloadUrlConnection.Configuration()
                    .connectTimeout(15000)
                    .readTimeout(15000)
            )
        )
    }

    private fun fetchIdState(resId: Int, state: (Boolean) -> Unit) {
        val downloader =
            GiftDownloadManager.downloader
        // Downloads one gift resource by its string id, with the flag true. The callback receives
        // the outcome as a Boolean.
        downloader.downSingleGiftResById(resId.toString(), true, state)
    }

    /**
     * Registration is skipped silently if the weak reference has been cleared or was never set.
     */
    private fun registerLifecycleCallbacks() {
        val application = applicationRef?.get()
        application?.registerActivityLifecycleCallbacks(lifecycleTracker)
    }

    /**
     * 是否挤掉（踢出）
     */
    private fun showKickOutDialog(time: Long) {
        // At most one kick-out dialog is shown at a time. Later requests only log a warning while
        // it is visible.
        if (kickOutShowing) {
            LogFacade.warn(
                TAG,
                "showKickOutDialog :: " + "already showing"
            )
            return
        }

        // Set before showing. The confirm button and the dismiss listener of
        // ForceLogoutDialogConfig set it back to false.
        kickOutShowing = true
        LogFacade.info(
            TAG,
            "showKickOutDialog :: show"
        )
        // The dialog content comes from ForceLogoutDialogConfig, built with the kick-out time.
        val scope = ForceLogoutDialogConfig(time)
        val handler =
            createTextHintDialog(
                false,
                false,
                scope
            )
        // The dialog is shown through NavigatorHolder with no extra arguments.
        NavigatorHolder.showDialog(handler, null, 0, null)
    }

    /**
     * Login events from the event bus run initChannel, then the security action for the kind of
     * login.
     */
    @Subscribe
    fun onLoginEvent(event: AuthInfo) {
        LogFacade.info(
            TAG,
            "onLoginEvent :: event = " + event
        )
        val context = getAppContext()
        val uid = event.uid
        val authId = event.authId
        initChannel(context, uid, authId)

        // The event's from value maps to LOGIN or REGISTER; any other value counts as an automatic
        // login.
        val deviceActionState = when {
            event.from == LoginType.LOGIN.value -> LoginAction.LOGIN
            event.from == LoginType.REGISTER.value -> LoginAction.REGISTER
            else -> LoginAction.AUTO
        }

        SecurityInitializer.runAction(getAppContext(), deviceActionState)
    }

    /**
     * The order matters: subscribers get the event first, then state is cleared, and only then is
     * the UI shown.
     */
    @Subscribe
    fun onLogoutEvent(event: LogoutInfo) {
        LogFacade.info(
            TAG,
            "onLogoutEvent :: event = " + event
        )
        // The logout is forwarded to the flow bus before onLogout clears the session.
        FlowEventBus.offer(event)
        onLogout(getAppContext())
        // The teen-mode timer is disposed after the other logout teardown.
        TeenModeManager.disposeTimer()

        // A kick-out shows a dialog right away in the foreground and is queued otherwise. Only a
        // non-kick-out logout opens the login guide.
        if (event.kickOut) {
            if (MonitorInfo.isForeground()) {
                showKickOutDialog(event.time)
            } else {
                // Replaces any earlier queued kick-out, so only the latest is shown later.
                pendingKickOutEvent = event
            }
        } else {
            // Navigation options come from LoginGuideNavigator, which clears the back stack.
            NavigatorHolder.navigate(NavigationRequest().apply(LoginGuideNavigator(event)))
        }
    }

    /**
     * Runs the consent setup directly. It returns at once if it has already run in this process.
     */
    @Subscribe
    fun onPrivacyAgreedEvent(event: PrivacyAgreedEvent) {
        LogFacade.info(
            TAG,
            "onPrivacyAgreedEvent :: event = " + event
        )
        // Starts the privacy manager's SDK init before the consent setup runs.
        PrivacyManager.startSdkInit()
        showPermissionDialog(getAppContext())
    }

    /**
     * The consent a login page gives (PrivacyManager.startSdkInit): recorded once, under the flag the
     * next start reads, and handed on as PrivacyAgreedEvent to the consent-gated setup.
     */
    @Subscribe
    fun onSdkInitEvent(event: EventStubP) {
        // Posts only when the privacy manager reports that the dialog has not been shown, so a
        // second event does not repeat the consent.
        if (!PrivacyManager.isPermissionDialogShown()) {
            PrivacyManager.notifyPrivacyAgreed()
            EventBusProxy.post(PrivacyAgreedEvent())
        }
    }

    /**
     * Fills the kick-out dialog. For example, a time of 0 ms is formatted from Date(0) in the
     * device time zone with the pattern yyyy-MM-dd HH:mm:ss.
     */
    class ForceLogoutDialogConfig(private val time: Long) :
        Function1<ButtonDialogApi, Unit> {
        override fun invoke(hintDialog: ButtonDialogApi) {
            hintDialog.setTitle(getAppContext().getString(R.string.force_logout_title))
            hintDialog.setMessage(
                getAppContext().getString(
                    R.string.force_logout_message,
                    DateUtils.formatDate(Date(time), "yyyy-MM-dd HH:mm:ss")
                )
            )
            hintDialog.setSingleButton(
                getAppContext().getString(R.string.force_logout_confirm),
                KickOutDialogConfirm
            )
            // Dismissal clears kickOutShowing whether or not the button was pressed.
            hintDialog.setOnDismissListener(ForceLogoutExitAction)
        }

        /**
         * Clears kickOutShowing through the companion setter and logs the exit with the shared
         * tag.
         */
        object ForceLogoutExitAction : Function0<Unit> {
            override fun invoke() {
                setKickOutShowing(false)
                val tag = getTag()
                LogFacade.info(
                    tag,
                    "showKickOutDialog :: exit"
                )
            }
        }
    }

    /**
     * Chat bubble downloads ask this bridge: isAccessible reads the downloaded state
     * synchronously, while checkAccess downloads the resource first and answers through the
     * callback.
     */
    private object IdStateBridge : AccessChecker {
        /**
         * The id is converted to its decimal string before the downloader is asked.
         */
        override fun isAccessible(id: Int): Boolean {
            return INSTANCE.containsId(id)
        }

        override fun checkAccess(id: Int, callback: (Boolean) -> Unit) {
            INSTANCE.fetchIdState(id, callback)
        }
    }

    /**
     * Run 500 ms after consent. It installs the global oaid header into the HTTP DNS feature
     * config.
     */
    private object FeatureInitAction : Function0<Unit> {
        override fun invoke() {
            HttpDnsManager.config.configFeature(FeatureConfigInit)
        }

        object FeatureConfigInit : Function1<FeatureConfig, Unit> {
            override fun invoke(featureConfig: FeatureConfig) {
                featureConfig.globalHeaders(DeviceHeaderConfig)
            }

            object DeviceHeaderConfig : Function1<GlobalHeaders, Unit> {
                override fun invoke(globalHeaders: GlobalHeaders) {
                    // The oaid from DeviceUtil wins. OaidHelper is only asked when that value is
                    // null or empty.
                    val oaid = DeviceUtil.getOaid()
                    globalHeaders.oaid =
                        if (!oaid.isNullOrEmpty()) {
                            oaid
                        } else {
                            OaidHelper.instance.getOaid()
                        }
                }
            }
        }
    }

    /**
     * Only resume and pause change state. They keep the resumed-name set and the foreground flags
     * in step with each other.
     */
    private class ActivityTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {}

        /**
         * Any resumed activity makes the app foreground, network-enabled and allowed to use more
         * download threads.
         */
        override fun onActivityResumed(activity: Activity) {
            // Keyed by class name, so two resumed instances of the same class count as one entry.
            getUniqueStrings().add(activity::class.java.name)

            AppGlobals.instance.setForeground(true)
            AppGlobals.instance.setTopActivity(activity)

            NetworkUtil.setNetworkOverride(true)
            GiftDownloadManager.adjustThreadsForVisibility(true)
            GiftDownloadManager.startDownloadLimit()
        }

        /**
         * Foreground, network override and the download limits are recomputed from whatever
         * remains in the set after this removal.
         */
        override fun onActivityPaused(activity: Activity) {
            val uniqueStrings = getUniqueStrings()
            uniqueStrings.remove(activity::class.java.name)
            AppGlobals.instance.setForeground(!uniqueStrings.isEmpty())
            NetworkUtil.setNetworkOverride(!uniqueStrings.isEmpty())
            // Once no resumed activity is left, the top activity is cleared and gift downloads
            // drop back to their background limits.
            if (uniqueStrings.isEmpty()) {
                AppGlobals.instance.setTopActivity(null)
                GiftDownloadManager.adjustThreadsForVisibility(false)
                GiftDownloadManager.resetDownloadLimits()
            }
        }

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * The single button of the kick-out dialog; the dialog closes itself on the click.
     */
    private object KickOutDialogConfirm : Function0<Unit> {
        override fun invoke() {
            setKickOutShowing(false)
        }
    }

    /**
     * Installed as ClockProvider.clock in onCreate, so app time follows ServerClock.
     */
    private class ServerTimeProvider : Clock {
        override fun currentTimeMillis(): Long {
            return ServerClock.currentTimeMillis()
        }
    }

    /**
     * Configures WeChat login for LoginSdk through the privacy protocol config.
     */
    private object WxInitConfig :
        Function1<PrivacyProtocolManager.Config, Unit> {
        override fun invoke(initialize: PrivacyProtocolManager.Config) {
            // 初始化微信登录SDK
            initialize.configureWx(WxAppIdConfig)
        }


        object WxAppIdConfig : Function1<WeChatLoginManager.LoginConfig, Unit> {
            override fun invoke(wxConfig: WeChatLoginManager.LoginConfig) {
                wxConfig.appId = "YOUR_WX_APP_ID"
            }
        }
    }

    /**
     * Sets the SVGA asset used as the pull-refresh loading animation and turns off the config UI.
     */
    private object LoadingSvgaConfig :
        Function1<RefreshManager.RefreshConfig, Unit> {
        override fun invoke(initialize: RefreshManager.RefreshConfig) {
            initialize.loadingSvgResource = "uikit_loading_res.svga"
            initialize.enableConfigUi = false
        }
    }

    /**
     * Sets the WeChat pay app id through PayModule2's config.
     */
    private object WxPayInit :
        Function1<PayModule2.Config, Unit> {
        override fun invoke(initialize: PayModule2.Config) {
            initialize.configureWx(WxPayConfig)
        }

        object WxPayConfig : Function1<WxPayConfigHolder.WxConfig, Unit> {
            override fun invoke(wxConfig: WxPayConfigHolder.WxConfig) {
                wxConfig.wxAppId = "YOUR_WX_APP_ID"
            }
        }
    }

    /**
     * Points ApiClient at the shared Retrofit client. baseUrl ends up as checkPreHost's result,
     * because the second assignment replaces the first.
     */
    private object ApiHostConfig :
        Function1<ApiConfig, Unit> {
        override fun invoke(initialize: ApiConfig) {
            initialize.client = RetrofitProvider.client
            val preHost = StorageManager.notClearStorage.getString("pre_host_mi") ?: ""
            initialize.baseUrl = if (StringUtils.isEmpty(preHost)) "https://api.example" else preHost
            initialize.baseUrl = checkPreHost()
        }
    }

    /**
     * Forwards SVGA trace events and their parameter callbacks to the APM storage tracker.
     */
    object SvgaTraceBridge :
        ISvgaTrace {
        override fun track(
            eventName: String,
            callback: (HashMap<String, String>) -> Unit,
        ) {
            ApmSdk.getStorage().track(eventName, callback)
        }
    }

    /**
     * Posts the teen and conversation-open events, then opens the picker for the member in the
     * current auth session.
     */
    private object MemberPickerInit : Function1<String, Unit> {
        override fun invoke(memberId: String) {
            // 发送事件
            EventBusProxy.post(TeenEventNoneC())
            EventBusProxy.post(ConversationOpenEvent())
            // 获取Member
            val member = AuthSession.store.getMember()
            // 处理成员选择
            PickerDelegateFragment.show(member.member_id)
        }
    }

    /**
     * The member id comes from the login uid. The behavior member id and sex are read from the
     * session store when the config is applied.
     */
    private class MemberConfig(private val memberId: String) :
        Function1<AnalyticsSdk.SdkConfig, Unit> {
        override fun invoke(config: AnalyticsSdk.SdkConfig) {
            config.memberId = memberId
            config.behaviorMemberId = AuthSession.store.getMember().member_id
            config.behaviorMemberSex = AuthSession.store.getMember().sex
        }
    }

    /**
     * 3000000 ms is 50 minutes.
     */
    private object TimeoutConfig : Function1<DomainSdk.Config,
            Unit> {
        override fun invoke(initialize: DomainSdk.Config) {
            // 位置有效期，单位毫秒
            initialize.locationLimitTime = 3000000L
        }
    }

    /**
     * Notifications use the launcher icon.
     */
    private object LauncherIconConfig :
        Function1<NotificationHelper.NotifyConfig, Unit> {
        override fun invoke(initialize: NotificationHelper.NotifyConfig) {
            initialize.notifyIcon = R.mipmap.ic_launcher

        }
    }

    /**
     * Used as DeviceIdManager's result callback. It only logs oaid, status and msg; code, cert and
     * scene are ignored.
     */
    private object OaidCallback : Function6<String?, Int, Int, String?, String, String, Unit> {
        override fun invoke(
            oaid: String?,
            status: Int,
            code: Int,
            msg: String?,
            cert: String,
            scene: String,
        ) {
            LogFacade.info(
                getTag(),
                "onCreate :: oaid = ${oaid}, status = ${status}, msg = ${msg}"
            )
        }
    }

    /**
     * 版本更新配置：64 位包只发给支持 64 位 ABI 的设备。
     */
    private object AbiConfigInitializer : Function1<AppUpdater.UpdateConfig, Unit> {
        /**
         * For example, a device whose list of 64-bit ABIs is empty gets support64 = false.
         */
        override fun invoke(config: AppUpdater.UpdateConfig) {
            config.apiKey = "YOUR_UPDATE_API_KEY"
            config.channel = ChannelInfo.getChannel()
            config.support64 = Build.SUPPORTED_64_BIT_ABIS.isNotEmpty()
        }
    }

    /**
     * The permission module keeps its default per-permission configs; only the context is handed
     * over at start.
     */
    private object PermissionConfigInitializer : Function1<PermissionModule.Config, Unit> {
        /**
         * Only logs how many permission configs the module starts with.
         */
        override fun invoke(config: PermissionModule.Config) {
            LogFacade.info(getTag(), "PermissionModule :: configs = ${config.permissionConfigs.size}")
        }
    }

    /**
     * Test and prod constants of the remote config stay as their defaults.
     */
    private object PrivacyInitializer : Function1<ConfigManager.ConfigHolder, Unit> {
        /**
         * Only logs the prod config that the holder provides.
         */
        override fun invoke(holder: ConfigManager.ConfigHolder) {
            LogFacade.info(getTag(), "ConfigManager :: prod = ${holder.prodConfig}")
        }
    }

    /**
     * Called when the module config request finishes. A null config is logged as not loaded.
     */
    private object NetworkConfigInitializer : Function1<AppConfiguration?, Unit> {
        override fun invoke(config: AppConfiguration?) {
            LogFacade.info(getTag(), "ConfigManager :: module config loaded = ${config != null}")
            // The domain managers read their backup lists from the module config just fetched.
            DomainInitializer.initDomains(getAppContext())
        }
    }

    /**
     * RTC config for initChannel: debug is off and both engines get their app ids.
     */
    private object RtcInitializer : Function1<RtcService.Config, Unit> {
        override fun invoke(config: RtcService.Config) {
            config.debug = false
            config.agoraAppId = "YOUR_AGORA_APP_ID"
            config.zegoAppId = "YOUR_ZEGO_APP_ID"
            config.zegoSign = "YOUR_ZEGO_SIGN"
        }
    }

    private object ZegoConfigInitializer : Function1<KtvCopyrightedMusic.KtvConfig, Unit> {
        override fun invoke(config: KtvCopyrightedMusic.KtvConfig) {
            config.zegoAppId = "YOUR_ZEGO_APP_ID"
            config.zegoSign = "YOUR_ZEGO_SIGN"
        }
    }

    /**
     * Routes are matched under the scheme "app".
     */
    private object RouteConfigInitializer : Function1<ActivityRouter.Config, Unit> {
        override fun invoke(config: ActivityRouter.Config) {
            config.scheme = "app"
        }
    }

    /**
     * Logs each user state change reported after login.
     */
    private object UserStateCallback : Function0<Unit> {
        override fun invoke() {
            LogFacade.info(getTag(), "onUserStateChanged :: uid = ${UserManager.getUserId()}")
        }
    }

    /**
     * Registered once per login in the main process.
     */
    private class LoginStateListener {
        /**
         * Its only behavior is this string form, which reads the current user id each time it is
         * built.
         */
        override fun toString(): String = "LoginStateListener(uid=${UserManager.getUserId()})"
    }

    /**
     * A kick-out that arrived in the background is shown when the app comes back.
     */
    private class AppStateListener : AppStateMonitor.Listener {
        /**
         * Calls the companion entry, which shows a queued kick-out if there is one.
         */
        override fun onForeground() {
            handleDelayedKickOut()
        }
    }

    /**
     * Builds the login-guide navigation after a non-kick-out logout, using the logout's isAudit
     * and logoutDays.
     */
    class LoginGuideNavigator(private val logoutInfo: LogoutInfo) : Function1<NavigationRequest, Unit> {

        override fun invoke(navigate: NavigationRequest) {
            // The V2 fragment is used when the privacy protocol's limit V2 is enabled; otherwise
            // the original fragment is used, with the same arguments.
            navigate.fragment =
                if (PrivacyProtocolManager.isLimitV2Enabled())
                    LoginGuideFragmentV2.newInstance(logoutInfo.isAudit, logoutInfo.logoutDays)
                else
                    LoginGuideFragment.newInstance(
                        logoutInfo.isAudit,
                        logoutInfo.logoutDays
                    )
            // The login guide replaces the whole stack and cannot be popped back to.
            navigate.clearStack = true
            navigate.addToBackStack = false
        }

    }
}
