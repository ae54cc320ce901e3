/*
 * Keeps two AppConfiguration caches built by CacheFactory, each stored under its own fixed key in
 * StorageManager.notClearStorage: a module config fetched with fetchAppConfig and a full
 * configuration fetched with fetchAppConfigDirect. Callers reach them through many getter aliases,
 * or through getActiveConfigRef, which picks one by login state on each call. initialize rebuilds
 * both caches and starts the basic refresh. refreshAll, logLogin, checkVersion and
 * fetchHttpDnsConfig then trigger further refreshes with different ClientType values. ConfigHolder
 * carries test and prod constant config objects, which initialize lets the caller adjust first.
 */
package app.config6

import app.api4.RetrofitProvider.ClientType
import app.api3.ConfigFetcher
import app.cache.CacheFactory
import app.cache.FallbackSource
import app.cache.Refreshable
import app.config5.AppConstantConfig
import app.log6.LogFacade
import app.session.AuthSession
import app.storage2.StorageManager
import com.cydanix.feature.config.bean.AppConfiguration
import java.util.concurrent.atomic.AtomicBoolean

object ConfigManager {

    private val TAG: String = ConfigManager::class.java.simpleName

    /**
     * Wraps the ConfigFetcher object in lazy, so it is first touched when a cache fetch,
     * fetchConfig or checkVersion reads api.
     */
    private val apiLazy: Lazy<ConfigFetcher> = lazy { ConfigFetcher }

    private val api: ConfigFetcher get() = apiLazy.value

    /**
     * Built when the object is created, so holders exist even before initialize; the lambda passes
     * the client type and callback straight on to api.fetchAppConfig.
     */
    private var moduleConfigRef: Refreshable<AppConfiguration> = CacheFactory.create(
        key = "pref_key_config_v3_module_config",
        store = StorageManager.notClearStorage,
        type = AppConfiguration::class.java,
    ) { clientType, callback ->
        api.fetchAppConfig(clientType, callback)
    }

    @get:JvmName("moduleConfigHolderRef")
    val moduleConfigHolder: Refreshable<AppConfiguration> get() = moduleConfigRef

    @JvmStatic
    fun getModuleConfigHolder(): Refreshable<AppConfiguration> = moduleConfigRef

    /**
     * Replaceable only inside this object, which initialize does; its key differs from the module
     * config's, so the two caches keep separate stored values.
     */
    var configurationRef: Refreshable<AppConfiguration> = CacheFactory.create(
        key = "pref_key_config_v3_configuration",
        store = StorageManager.notClearStorage,
        type = AppConfiguration::class.java
    ) { clientType, callback ->
        api.fetchAppConfigDirect(clientType, callback)
    }
        private set

    @get:JvmName("configurationHolderRef")
    val configurationHolder: Refreshable<AppConfiguration> get() = configurationRef

    @JvmStatic
    fun getConfigurationHolder(): Refreshable<AppConfiguration> = configurationRef

    // The configuration and module config under the names the room, gift and feed screens call.
    @JvmStatic
    fun getModuleConfigFlow(): Refreshable<AppConfiguration> = moduleConfigRef

    @JvmStatic
    fun getLatestAppConfigRef(): Refreshable<AppConfiguration> = configurationRef

    @JvmStatic
    fun getCachedAppConfig(): Refreshable<AppConfiguration> = configurationRef

    @JvmStatic
    fun getliveRoomConfig(): Refreshable<AppConfiguration> = configurationRef

    @JvmStatic
    fun appConfig(): Refreshable<AppConfiguration> = moduleConfigRef

    @get:JvmName("configurationStoreRef")
    val configurationStore: Refreshable<AppConfiguration> get() = configurationRef

    private val configStore: FallbackSource = FallbackSource()

    private val initialized = AtomicBoolean(false)

    /**
     * The !! means a null from configStore.get() throws NullPointerException here rather than
     * returning null.
     */
    @JvmStatic
    val constantConfig: AppConstantConfig get() = configStore.get()!!

    internal val configHolder = ConfigHolder()

    /**
     * Decided anew on each call from AuthSession, so a caller that keeps the result keeps the
     * choice made at that moment; logged-out users get the module config.
     */
    @JvmStatic
    fun getActiveConfigRef(): Refreshable<AppConfiguration> {
        return if (AuthSession.isLoggedIn()) {
            configurationRef
        } else {
            moduleConfigRef
        }
    }

    suspend fun fetchConfig(configName: String) = api.getConfig(configName)

    @get:JvmName("activeConfigRefValue")
    val activeConfigRef: Refreshable<AppConfiguration> get() = getActiveConfigRef()

    @get:JvmName("activeConfigValue")
    val activeConfig: Refreshable<AppConfiguration> get() = getActiveConfigRef()

    // The other names callers reach the holders by: the full configuration, the active one, and
    // otherwise the module config.
    @JvmStatic fun getConfiguration(): Refreshable<AppConfiguration> = configurationRef
    @JvmStatic fun getActiveConfig(): Refreshable<AppConfiguration> = getActiveConfigRef()
    @JvmStatic fun getInstance(): Refreshable<AppConfiguration> = moduleConfigRef
    @JvmStatic fun getConfig(): Refreshable<AppConfiguration> = moduleConfigRef
    @JvmStatic fun getConfigHolder(): ConfigHolder = configHolder
    @JvmStatic fun getAppConfig(): Refreshable<AppConfiguration> = moduleConfigRef
    @JvmStatic fun getAppConfiguration(): Refreshable<AppConfiguration> = moduleConfigRef
    @JvmStatic fun getAppConfigBean(): Refreshable<AppConfiguration> = moduleConfigRef
    @JvmStatic fun appConfiguration(): Refreshable<AppConfiguration> = moduleConfigRef
    @JvmStatic fun getConfigProvider(): Refreshable<AppConfiguration> = moduleConfigRef
    @JvmStatic fun getConfigReference(): Refreshable<AppConfiguration> = moduleConfigRef
    @JvmStatic fun getConfigRef(): Refreshable<AppConfiguration> = moduleConfigRef
    @JvmStatic fun getAppConfigRef(): Refreshable<AppConfiguration> = moduleConfigRef
    @JvmStatic fun appConfigRef(): Refreshable<AppConfiguration> = moduleConfigRef
    @JvmStatic fun appConfigSource(): Refreshable<AppConfiguration> = moduleConfigRef
    @JvmStatic fun getConfigCache(): Refreshable<AppConfiguration> = moduleConfigRef
    @JvmStatic fun getCachedConfigHolder(): Refreshable<AppConfiguration> = moduleConfigRef
    @JvmStatic fun getModuleConfig(): Refreshable<AppConfiguration> = moduleConfigRef
    @JvmStatic fun getModuleConfiguration(): Refreshable<AppConfiguration> = moduleConfigRef

    /**
     * Order matters: the flag is set and holderInit is applied to configHolder before the caches
     * are rebuilt, and the basic refresh starts only after both new caches exist. Getters read the
     * vars each time, so only references taken before this call still point at the replaced
     * instances.
     */
    fun initialize(
        holderInit: (ConfigHolder.() -> Unit)?,
        onConfig: ((AppConfiguration?) -> Unit)?,
    ) {
        initialized.set(true)
        holderInit?.invoke(configHolder)
        ConfigLogging.logger.i(TAG, "initialize ::")

        moduleConfigRef = CacheFactory.create(
            key = "pref_key_config_v3_module_config",
            store = StorageManager.notClearStorage,
            type = AppConfiguration::class.java,
        ) { clientType, callback ->
            api.fetchAppConfig(clientType, callback)
        }

        configurationRef = CacheFactory.create(
            key = "pref_key_config_v3_configuration",
            store = StorageManager.notClearStorage,
            type = AppConfiguration::class.java
        ) { clientType, callback ->
            api.fetchAppConfigDirect(clientType, callback)
        }

        // Only the module config is refreshed here, with onConfig passed through; the full
        // configuration waits for logLogin, refreshAll or checkVersion(true).
        moduleConfigRef.refresh(ClientType.BASIC, onConfig)
    }

    /**
     * The module refresh passes an explicit null callback, while the full one uses the refresh
     * overload without a callback.
     */
    fun refreshAll() {
        moduleConfigRef.refresh(ClientType.BASIC, null)
        configurationRef.refresh(ClientType.FULL)
    }

    @JvmStatic
    fun logLogin() {
        ConfigLogging.logger.i(TAG, "login ::")
        configurationRef.refresh(ClientType.FULL)
    }


    /**
     * The default arguments give each holder its own fresh test and prod AppConstantConfig
     * instances.
     */
    class ConfigHolder(
        private val testConstantConfig: AppConstantConfig = AppConstantConfig(),
        private val prodConstantConfig: AppConstantConfig = AppConstantConfig(),
    ) {
        val prodConfig: AppConstantConfig get() = prodConstantConfig

        val testConfig: AppConstantConfig get() = testConstantConfig

        /**
         * apply runs init on the held instance and returns that same object, so repeated calls
         * build on one shared config rather than on a copy.
         */
        fun configureProd(init: AppConstantConfig.() -> Unit): AppConstantConfig {
            return prodConfig.apply { init() }
        }

        fun configureTest(init: AppConstantConfig.() -> Unit): AppConstantConfig {
            return testConfig.apply { init() }
        }
    }

    /**
     * A failed version fetch changes nothing; on success each cache is refreshed only when its
     * stored version differs from the reported one.
     */
    fun checkVersion(full: Boolean) {
        api.fetchConfigVersion { isSuccess, _, version ->
            if (isSuccess) {
                LogFacade.info(
                    TAG,
                    "refreshAllConfigWhenChange ::" +
                            "\ncurrentStatic -> ${version?.static}" +
                            "\noldStatic -> ${moduleConfigRef.get()?.version}" +
                            "\ncurrentCfg -> ${version?.cfg}" +
                            "\noldcfg -> ${configurationRef.get()?.version}"
                )
                // The != compares values that may be null: a cache with no value gives null, so
                // any non-null reported static version forces a BASIC refresh, while both being
                // null skips it.
                if (version?.static != moduleConfigRef.get()?.version) {
                    moduleConfigRef.refresh(ClientType.BASIC)
                }
                // With full false only the module config is checked, and the full configuration
                // stays as cached.
                if (full) {
                    if (version?.cfg != configurationRef.get()?.version) {
                        configurationRef.refresh(ClientType.FULL)
                    }
                }
            }
        }
    }

    /**
     * Refreshes the module cache with the BASIC_HTTP_DNS client type and forwards the result,
     * which may be null, to callback when one is given.
     */
    fun fetchHttpDnsConfig(callback: ((AppConfiguration?) -> Unit)?) {
        moduleConfigRef.refresh(ClientType.BASIC_HTTP_DNS) { configModule ->
            //下面已是下发的HttpDNS配置，可自由使用
            callback?.invoke(configModule)
        }
    }
}
