package app.init

import android.app.Application
import android.content.Context
import auth.model.AuthInfo
import auth.model.LogoutInfo
import login.type.LoginType
import app.analytics3.AnalyticsSdk
import app.api2.ApiClient
import app.api4.RetrofitProvider
import app.auth.AuthManager
import app.cache.CacheManager
import app.chat.ChatManager
import app.common2.NetworkUtil
import app.common3.AppGlobals
import app.common3.ChannelInfo
import app.common3.MonitorInfo
import app.config.AppEnv
import app.config6.ConfigLoader
import app.config6.ConfigManager
import app.device.DeviceIdManager
import app.device.vendor.LoginAction
import app.domain.DomainInitializer
import app.download.DownloadClient
import app.download.connection.DownloadConnection
import app.download.store.DefaultDownloadStore
import app.event.bus.EventBusProxy
import app.event.bus.FlowEventBus
import app.event.bus.PrivacyAgreedEvent
import app.event2.TeenModeManager
import app.event2.TeenModeStateEvent
import app.eventbus.Subscribe
import app.feature.FeatureModule
import app.dranolor.dialog.NavigatorHolder
import app.gift.download2.GiftDownloadManager
import app.gift.download.GiftResDownloader
import app.ids3.AppUpdater
import app.im.ImManager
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
import app.monitor7.ApmInitializer
import app.network.AppSession
import app.notification.NotificationHelper
import app.permission.PermissionModule
import app.init.PreInitConfigurer
import app.privacy.PrivacyManager
import push.PushHelper
import app.report.ReportManager
import app.retry.ChangeRetry
import app.risk.RiskTokenManager
import app.risk.RiskyCallDecorator
import app.route.ActivityRouter
import app.service.ServiceLocator
import app.share.ShareManager
import app.share.client.ShareClient
import app.storage2.StorageManager
import app.init.SvgaInitializer
import app.sync.PostLoginTask
import app.task.LoginTaskScheduler
import app.teen.TeenModeInitializer
import app.track.TrackService
import app.track.handler.DefaultTrackHandler
import app.ui.adapter.ScreenAdapter
import app.user.UserManager
import app.util.MainHandler
import app.util7.AppUtils
import app.util7.DigestHelper
import com.bytedance.ads.convert.BDConvert
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.luck.picture.lib.MediaSelectUtil
import com.opensource.svgaplayer.SVGAModule
import com.fennevik.ktv.KtvCopyrightedMusic
import com.cydanix.bitmapwatcher.ActivityDrawableWatcher
import com.cydanix.feature.config.bean.ABSwitchBitmapWatchConfig
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.DranoLorService
import com.cydanix.game.mesh.GameMeshManager
import com.cydanix.zalvonor.ZalvonorModule
import com.cydanix.msg.msg_common.database.AppDatabase
import com.daltavia.base.common.utils.AppInfoUtil
import com.daltavia.base.common.utils.DeviceUtil
import com.daltavia.core.rtc.RtcService
import com.daltavia.core.uikit.component.DialogFactory
import java.lang.ref.WeakReference

@Suppress("UNUSED")
class MainApplication : BaseAppInitializer() {

    companion object {
        val INSTANCE: MainApplication =
            MainApplication()
        /**
         * INSTANCE must be declared before TAG because companion properties initialise in order,
         * and TAG reads INSTANCE.
         */
        private val TAG = INSTANCE::class.java.simpleName

        var applicationRef: WeakReference<Application>? = null
        const val DEFAULT_TIMEOUT = 10000L
        /**
         * The default delay equals the default timeout of 10000 ms (10 s).
         */
        const val DEFAULT_DELAY = DEFAULT_TIMEOUT
        private var uniqueStrings: HashSet<String> = HashSet()

        // 是否已经隐私弹窗被同意
        var privacyAgreed = false

        var pendingKickOutEvent: LogoutInfo? = null

        // 是否已经踢出-显示弹框
        var kickOutShowing = false

        var kickOutTime = 0L
    }

    override fun onCreate(context: Context) {
        LogFacade.info(TAG, "onCreate ::")

        ScreenAdapter.init()

        // 注册EventBus
        EventBusProxy.register(this@MainApplication)

        // The session is configured before listeners are attached to it.
        AppSession.configure(getAppContext(), SdkInitializer)
        AppSession.addListener(
            DnsResolveReporter(context)
        )
        AppSession.setTokenRefreshListener(
            TokenRefreshListener()
        )

        RetrofitProvider.instance.addInspector(
            ApiEventListener()
        )

        MonitorInfo.setAppTitle("foru-3.2.300")
        MonitorInfo.setAppVersion("9056098b")
        val isMainProcess = AppUtils.isMainProcess(context)
        if (isMainProcess) {
            UMLinkManager.preInitUmeng(context)

            // The same decorator type is installed at both the network and the application
            // interceptor level, each as its own instance.
            RetrofitProvider.instance.addNetworkInterceptor(RiskyCallDecorator())
            RetrofitProvider.instance.addInterceptor(RiskyCallDecorator())

            // 选择视频和图片
            MediaSelectUtil.initialize(context)

            AnalyticsSdk.configureAndStart(context, AnalyticsConfigInitializer)

            AppUpdater.configure(AbiConfigInitializer)

            // 注册Activity声明周期回调
            registerLifecycleCallbacks()

            initFileDownloader2()

            PermissionModule.initialize(context, PermissionConfigInitializer)

            // Remote config is initialised at startup only when a network is available.
            if (NetworkUtil.isNetworkConnected2(context)) {
                ConfigManager.initialize(
                    PrivacyInitializer,
                    NetworkConfigInitializer
                )
            }
        }

        DomainInitializer.initWssDomain(context)

        // The base class runs last, after this process's network and SDK setup is in place.
        super.onCreate(context)
    }

    override fun initChannel(
        context: Context,
        uid: String,
        authId: String
    ) {
        LogFacade.info(
            TAG,
            "onLogin :: uid = $uid, authId = $authId"
        )
        RtcService.initialize(getApplication(), RtcInitializer)

        KtvCopyrightedMusic.init3(getApplication(), ZegoConfigInitializer)

        AppSession.getApiClient().getConfig().getUserConfig().setUid(uid)
        val isMainProcess = AppUtils.isMainProcess(context)
        if (isMainProcess) {
            // The client is created on the first login only. Later logins in the same process
            // reuse it.
            if (!ApiClient.isInitialized()) {
                ApiClient.init(LogInitializer)
            }
            PushHelper.initializeGetuiPush(context)
            DranoLorManager.register(uid)
            TTLogInitializer.initialize(context)
            AuthManager.initialize(context, null)
            ApmInitializer.init(context)
            Router.initialize()
            DranoLorService.onLogin(context)
            ChangeRetry.initialize(context)
            TeenModeInitializer.init(context)
            ActivityRouter.init(context, RouteConfigInitializer)
            PushHelper.addMessageListener(PushMessageListener())
            PushHelper.bindUser(UserManager.getUserId())
            AnalyticsSdk.configure(AnalyticsUserConfig(uid))
            val trackService = AnalyticsSdk.getService(TrackService::class.java)
            trackService?.login(uid)
            // Config refresh, gift download and the other post-login tasks run only if the network
            // is up at login time. They are not retried here when it comes back.
            if (NetworkUtil.isNetworkConnected2(context)) {
                UserManager.getInstance().addCallback(UserStateCallback)
                ConfigManager.refresh()
                ConfigLoader.load()
                GiftResDownloader.start()
                SessionReporter.report(context)
                PostLoginTask.start()
                val featureModule = ServiceLocator.get(FeatureModule::class.java)
                featureModule?.onLogin(context)
                GameMeshManager.init()
                LoginTaskScheduler.start()
            }
            GlobalListenerRegistry.register(LoginStateListener())
        }
    }

    override fun showPermissionDialog(context: Context) {
        // The flag is set only at the end of this method, so a repeated call after a full run
        // returns here. A run that throws partway leaves the flag false and runs again from the
        // start.
        if (privacyAgreed) {
            return
        }
        LogFacade.info(
            TAG,
            "onPrivacyAgreed ::"
        )

        NotificationHelper.initialize(getAppContext(), TagConfig)

        val appConfiguration =
            ConfigManager.getModuleConfigHolder()
                .get() as AppConfiguration?
        val sw =
            appConfiguration?.getTech_switch_config()
                ?.getMd5Single()
                ?: 1

        DigestHelper.setUseCachedDigest(sw != 0)

        DeviceUtil.getHwUuid(context, callback = PrivacyInitializerCallback)

        // applicationRef is set in attachBaseContext. If it is missing or already cleared,
        // AppGlobals is not initialised here.
        val application = applicationRef?.get()
        if (application != null) {
            AppGlobals.initialize(application)
        }

        DranoLorManager.initialize(context)

        // 崩溃日志上报
        initCrash(context)

        PreInitConfigurer.configure(context)

        val trackService = AnalyticsSdk.getService(TrackService::class.java)
        trackService?.addHandler(DefaultTrackHandler())

        onApplicationReady(applicationRef?.get())

        AppSession.getApiClient().setLogLevel(RetrofitProvider.LogLevel.FULL)

        // Work in PrivacyDelayedTask is pushed 500 ms past privacy consent.
        MainHandler.postDelayed(500L, PrivacyDelayedTask)

        if (AppUtils.isMainProcess(context)) {
            ImManager.init()
            AppStateMonitor.addListener(AppStateListener())
            UMLinkManager.init(context)
            ApiClient.init(ApiClientInitializer)
            RiskTokenManager.init(getApplication())
            GiftResDownloader.init(context, GiftResConfigInitializer)
            AnalyticsSdk.init(context, null)
            ReportManager.init(context, ReportConfigInitializer)
            DeviceIdManager.init(context, DeviceIdInitializer)
            LoginSdk.init(context, LoginSdkInitializer)
            initAppLog(context)
            // MainProcessDelayedTask and LateInitTask both run 2000 ms after consent, in
            // main-process order.
            MainHandler.postDelayed(2000L, MainProcessDelayedTask)
            ShareManager.init(getApplication(), ShareConfigInitializer)
            ShareManager.setClient(ShareClient.create(getAppContext(), "YOUR_APP_ID"))
            SVGAModule.initialize(getApplication(), SvgaConfigInitializer)
            AppInfoUtil.setCachedInfo(AppInfoUtil.loadInfo(getApplication(), 1))
            initBitmapWatcher(getApplication())
            MainHandler.postDelayed(2000L, LateInitTask)
        }
        // This stays last so that privacyAgreed is true only after every step above has finished.
        privacyAgreed = true
    }

    override fun attachBaseContext(application: Application) {
        LogFacade.info(
            TAG,
            "attachBaseContext ::"
        )
        // A weak reference is used, so every reader must handle a null application.
        applicationRef = WeakReference(application)
    }

    /**
     * 获取Host-Mi
     */
    private fun getPreHostMi(): String {
        // A stored host that is blank, or absent and so "", falls back to the configured host.
        val preHost = StorageManager.getAppStorage().getString("pre_host_mi") ?: ""
        if (!preHost.isBlank()) {
            return preHost
        }
        return AppEnv.getHostConfig().getHost(false)
    }

    /**
     * 包含
     */
    private fun containsId(id: Int) = GiftDownloadManager.getDownloaderRef().contains(id.toString())

    /**
     * 处理延时踢出事件
     */
    fun handleDelayedKickOut() {
        // The pending event is shown at most once and then dropped.
        if (pendingKickOutEvent != null) {
            LogFacade.info(
                TAG,
                "handleDelayedKickOutEvent :: " + "event = " + pendingKickOutEvent
            )
            showKickOutDialog(pendingKickOutEvent!!.getTime())
            pendingKickOutEvent = null
        }
    }

    /**
     * 初始化AppLog -- 字节跳动的应用统计分析平台
     */
    private fun initAppLog(context: Context) {
        val appId = AppEnv.getAppLogId()
        val channel = ChannelInfo.getChannel()
        val config = InitConfig(appId, channel).apply {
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
        // Encryption and compression are set before AppLog.init so the first upload already uses
        // them.
        AppLog.setEncryptAndCompress(true)

        BDConvert.getInstance().init(context)

        // The current activity is passed as AppLog starts. It may be null this early in startup.
        AppLog.init(context, config, MonitorInfo.getCurrentActivity())

        AppLog.addDataObserver(AppLogObserver())
    }

    private fun initBitmapWatcher(application: Application?) {
        val appConfiguration =
            ConfigManager.getModuleConfigHolder()
                .get() as AppConfiguration?

        val abSwitchBitmapWatchConfig = appConfiguration?.getTt_ab_switch()?.getAb_swith_bitmap_watch()
        // With no A/B config, setupConfig is skipped and the watcher is still registered below
        // with whatever config it already has.
        if (abSwitchBitmapWatchConfig != null) {
            var isSwitchOn = abSwitchBitmapWatchConfig.is_switch_on()

            if (isSwitchOn) {
                val tagRanges = abSwitchBitmapWatchConfig.getCode_tag_range()
                // A range list that does not hold exactly two entries disables the watcher.
                isSwitchOn = if (tagRanges.size != 2) {
                    false
                } else {
                    val minCodeTag1 = tagRanges[0]
                    val maxCodeTag1 = tagRanges[1]
                    // The tags are compared as plain integers made by dropping the prefix, dots
                    // and underscores, so "foru-3.2.300" becomes 32300 and "cydanix-3.2.300" also
                    // becomes 32300. Only "cydanix-" is stripped from the bounds, so a bound with
                    // any other prefix fails to parse and counts as 0.
                    val currentCodeTagNum = "foru-3.2.300".replace("foru-", "").replace(".", "").replace("_", "").toIntOrNull() ?: 0
                    val minCodeTagNum1 = minCodeTag1.replace("cydanix-", "").replace(".", "").replace("_", "").toIntOrNull() ?: 0
                    val maxCodeTagNum1 = maxCodeTag1.replace("cydanix-", "").replace(".", "").replace("_", "").toIntOrNull() ?: 0

                    // The range is inclusive at both ends. If the parsed minimum is greater than
                    // the maximum, the range is empty and the watcher stays off.
                    val switchOn = (minCodeTagNum1..maxCodeTagNum1).contains(currentCodeTagNum)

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
            // enabled and detectEnabled flags with false.
            setupConfig(abSwitchBitmapWatchConfig, isSwitchOn)
        }

        ActivityDrawableWatcher.register(application)
    }

    private fun setupConfig(abSwitchBitmapWatchConfig: ABSwitchBitmapWatchConfig, isSwitchOn: Boolean) {
        ActivityDrawableWatcher
            .config.apply {
                // enabled and detectEnabled both follow the computed switch, and debug is always
                // off.
                enabled =
                    isSwitchOn
                maxDetectScale =
                    abSwitchBitmapWatchConfig.getMax_detect_scale()
                maxDetectSize =
                    abSwitchBitmapWatchConfig.getMax_detect_size()
                minDetectInterval =
                    abSwitchBitmapWatchConfig.getMin_detect_interval()
                reportInterval =
                    abSwitchBitmapWatchConfig.getReport_interval()
                detectEnabled =
                    isSwitchOn
                debug =
                    false
            }
    }

    /**
     * 崩溃日志
     */
    private fun initCrash(context: Context) {
        LogFacade.info(
            TAG,
            "initCrash :: post start"
        )
        LogFacade.info(
            TAG,
            "initCrash :: running"
        )
        MainAppStartup.init(context)
    }

    private fun onApplicationReady(application: Application?) {
    }

    override fun onLogout(context: Context) {
        LogFacade.info(
            TAG,
            "onLogout"
        )

        // The privacy dialog is reset in every process. The remaining teardown runs only in the
        // main process.
        PrivacyManager.resetPrivacyDialog()

        val isMainProcess = AppUtils.isMainProcess(context)
        if (isMainProcess) {
            TTLogInitializer.disposeAll()
            DranoLorService.onLogout(context)
            Router.release()
            PushHelper.unbindUser(UserManager.getUserId())
            AppSession.reset()
            ApiClient.dispose()
            AnalyticsSdk.configure(AnalyticsLogoutConfig)
            val trackService = AnalyticsSdk.getService(TrackService::class.java)
            trackService?.logout()
            StorageManager.getDefaultStorage().clear()
            ChangeRetry.clear(context)
            AppDatabase.release()
            DranoLorService.destroyDranoLor("onLogout")
            CacheManager.clear()
            SvgaInitializer.release(context)
            // Teen-mode state is reset to 0 with no data, so subscribers drop any teen-mode state.
            EventBusProxy.post(TeenModeStateEvent(0, null, false))
            MatchState.reset()
            UserManager.clear()
            ChangeRetry.reset()
            ApmInitializer.release()
            ChatManager.clear()
            ZalvonorModule.clear()
            val featureModule = ServiceLocator.get(FeatureModule::class.java)
            featureModule?.onLogout()
            LiveRoomManager.release()
            LiveSeatManager.release()
        }
    }

    private fun initFileDownloader2() {
        LogFacade.info(
            TAG,
            "initFileDownloader()"
        )
        val builder2 = DownloadClient.initialize(getApplication())
            .setStoreFactory({ DefaultDownloadStore() }
            )
        // Connect and read timeouts are 15000 ms (15 s) each.
        builder2.setConnectionFactory(
            DownloadConnection.Factory(
                DownloadConnection.Options()
                    .connectTimeout(15000)
                    .readTimeout(15000)
            )
        )
    }

    private fun fetchIdState(resId: Int, state: (Boolean) -> Unit) {
        val downloader =
            GiftDownloadManager.getDownloaderRef()
        val callback =
            BooleanCallbackWrapper(state)
        // The resource id is passed as its decimal string, the same key containsId checks.
        downloader.download(resId.toString(), true, callback)
    }

    private fun registerLifecycleCallbacks() {
        val application = applicationRef?.get()
        // Lifecycle tracking is registered only if the application is already attached.
        application?.registerActivityLifecycleCallbacks(ActivityTracker())
    }

    /**
     * 是否挤掉（踢出）
     */
    private fun showKickOutDialog(time: Long) {
        // While a kick-out dialog is up, further kick-outs are only logged, so dialogs do not
        // stack.
        if (kickOutShowing) {
            LogFacade.warn(
                TAG,
                "showKickOutDialog :: " + "already showing"
            )
            return
        }

        kickOutShowing = true
        LogFacade.info(
            TAG,
            "showKickOutDialog :: show"
        )
        val scope = ForceLogoutDialogConfig(time)
        val handler =
            DialogFactory.create(
                false,
                false,
                scope
            )
        NavigatorHolder.navigateTo(handler)
    }

    @Subscribe
    fun onLoginEvent(event: AuthInfo) {
        LogFacade.info(
            TAG,
            "onLoginEvent :: event = " + event
        )
        val context = getAppContext()
        val uid = event.getUid()
        val authId = event.getAuthId()
        initChannel(context, uid, authId)

        // Any "from" value other than LOGIN or REGISTER is treated as an automatic login.
        val deviceActionState = when {
            event.getFrom() == LoginType.LOGIN.value -> LoginAction.LOGIN
            event.getFrom() == LoginType.REGISTER.value -> LoginAction.REGISTER
            else -> LoginAction.AUTO
        }

        RiskTokenManager.setDeviceToken(getAppContext(), deviceActionState)
    }

    @Subscribe
    fun onLogoutEvent(event: LogoutInfo) {
        LogFacade.info(
            TAG,
            "onLogoutEvent :: event = " + event
        )
        // The event is forwarded before onLogout clears session, user and storage state.
        FlowEventBus.offer(event)
        onLogout(getAppContext())
        TeenModeManager.disposeTimer()

        // A kick-out in the foreground shows the dialog now. In the background it is kept for
        // handleDelayedKickOut, and a newer pending event replaces an older one.
        if (event.getKickOut()) {
            if (MonitorInfo.isForeground()) {
                showKickOutDialog(event.getTime())
            } else {
                pendingKickOutEvent = event
            }
        } else {
            NavigatorHolder.popBack(ApiHostConfig(event))
        }
    }

    @Subscribe
    fun onPrivacyAgreedEvent(event: PrivacyAgreedEvent) {
        LogFacade.info(
            TAG,
            "onPrivacyAgreedEvent :: event = " + event
        )
        // SDK init is started before the privacy-gated setup in showPermissionDialog runs.
        PrivacyManager.startSdkInit()
        showPermissionDialog(getAppContext())
    }
}
