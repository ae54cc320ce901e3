/*
 * Picks per-package settings (service URLs, a payment callback scheme, app name and key, H5 hosts,
 * main domain, and ApiUrlSet, WssUrlSet and ApmConfig2 entries) by matching the running app's
 * package name against the five names in packageConfig. Every getter reads
 * AppGlobals.appContext.packageName on each call and caches nothing, so appContext must be set
 * before any getter or property is used. A package name that matches none of the five gets the
 * primary package's value in every getter. The property forms just call the getters, so both
 * routes always agree.
 */
package app.config8

import app.common3.AppGlobals

/**
 * 渠道配置管理器
 */
object MarketConfig {

    @get:JvmName("packageConfigValue")
    val packageConfig: AppPackages = ChannelPackages

    /**
     * Explicit getter for callers that call getPackageConfig(); it returns the same object as the
     * property.
     */
    fun getPackageConfig(): AppPackages = packageConfig

    /** The object itself, for callers that reach it as MarketConfig.instance or getInstance(). */
    @get:JvmName("instanceValue")
    val instance: MarketConfig get() = this

    @JvmStatic
    fun getInstance(): MarketConfig = this

    // Property forms of the getters below, for callers that read them as properties.
    @get:JvmName("marketUrlValue")
    val marketUrl: String get() = getMarketUrl()

    @get:JvmName("callbackSchemeValue")
    val callbackScheme: String get() = getCallbackScheme()

    @get:JvmName("sdkConfigValue")
    val sdkConfig: ApiUrlSet get() = getSdkConfig()

    @get:JvmName("stsUrlValue")
    val stsUrl: String get() = getStsUrl()

    @get:JvmName("apiUrlValue")
    val apiUrl: String get() = getApiUrl()

    @get:JvmName("appNameValue")
    val appName: String get() = getAppName()

    @get:JvmName("mainDomainValue")
    val mainDomain: String get() = getMainDomain()

    @get:JvmName("specificConfigValue")
    val specificConfig: WssUrlSet get() = getSpecificConfig()

    /** 获取市场服务URL */
    fun getMarketUrl(): String {
        // when tests its branches in order using equals, so if two package names in packageConfig
        // were equal, the earlier branch would win; for example, a package name matching none of
        // the five lands on else and gets the alpha market URL.
        val pkg = AppGlobals.appContext.packageName
        return when (pkg) {
            packageConfig.primaryPackage -> "https://market.alpha.example/"
            packageConfig.secondaryPackage -> "https://market.beta.example/"
            packageConfig.thirdPackage -> "https://market.gamma.example/"
            packageConfig.fourthPackage -> "https://market.delta.example/"
            packageConfig.fifthPackage -> "https://market.epsilon.example/"
            else -> "https://market.alpha.example/"
        }
    }

    /** 获取支付宝支付回调Scheme */
    fun getCallbackScheme(): String {
        val pkg = AppGlobals.appContext.packageName
        return when (pkg) {
            // Each package has its own callback scheme string; the fallback reuses the primary
            // one.
            packageConfig.primaryPackage -> "zfb_callback_tt"
            packageConfig.secondaryPackage -> "zfb_callback_tianu"
            packageConfig.thirdPackage -> "zfb_callback_foru"
            packageConfig.fourthPackage -> "zfb_callback_jihui"
            packageConfig.fifthPackage -> "zfb_callback_maida"
            else -> "zfb_callback_tt"
        }
    }

    /** 获取渠道对应的配置 */
    fun getSdkConfig(): ApiUrlSet {
        val pkg = AppGlobals.appContext.packageName
        return when (pkg) {
            // Returns the ApiUrls entry for the package, or primaryApi when no package matches.
            packageConfig.primaryPackage -> ApiUrls.primaryApi
            packageConfig.secondaryPackage -> ApiUrls.secondaryApi
            packageConfig.thirdPackage -> ApiUrls.thirdApi
            packageConfig.fourthPackage -> ApiUrls.fourthApi
            packageConfig.fifthPackage -> ApiUrls.fifthApi
            else -> ApiUrls.primaryApi
        }
    }

    /** 获取STS服务URL */
    fun getStsUrl(): String {
        val pkg = AppGlobals.appContext.packageName
        return when (pkg) {
            // Each STS URL sits on the same host as the base URL that getApiUrl returns for that
            // package.
            packageConfig.primaryPackage -> "https://api.alpha.example/v1/aliyun/sts"
            packageConfig.secondaryPackage -> "https://api.beta.example/v1/aliyun/sts"
            packageConfig.thirdPackage -> "https://api.gamma.example/v1/aliyun/sts"
            packageConfig.fourthPackage -> "https://api.delta.example/v1/aliyun/sts"
            packageConfig.fifthPackage -> "https://api.epsilon.example/v1/aliyun/sts"
            else -> "https://api.alpha.example/v1/aliyun/sts"
        }
    }

    /** 获取API服务URL */
    fun getApiUrl(): String {
        val pkg = AppGlobals.appContext.packageName
        return when (pkg) {
            packageConfig.primaryPackage -> "https://api.alpha.example/"
            packageConfig.secondaryPackage -> "https://api.beta.example/"
            packageConfig.thirdPackage -> "https://api.gamma.example"
            packageConfig.fourthPackage -> "https://api.delta.example/"
            packageConfig.fifthPackage -> "https://api.epsilon.example/"
            else -> "https://api.alpha.example/"
        }
    }

    /** 获取应用Key */
    fun getAppKey(): String {
        val pkg = AppGlobals.appContext.packageName
        return when (pkg) {
            // Only the secondary package gets a different key; the primary, third, fourth and
            // fifth packages and the fallback all share the same one.
            packageConfig.primaryPackage -> "YOUR_APP_ID_1"
            packageConfig.secondaryPackage -> "YOUR_APP_ID_2"
            packageConfig.thirdPackage -> "YOUR_APP_ID_1"
            packageConfig.fourthPackage -> "YOUR_APP_ID_1"
            packageConfig.fifthPackage -> "YOUR_APP_ID_1"
            else -> "YOUR_APP_ID_1"
        }
    }

    /** 获取渠道对应的配置 */
    fun getChannelConfig(): ApmConfig2 {
        val pkg = AppGlobals.appContext.packageName
        return when (pkg) {
            // Each branch calls its own ApmConfigs function, so only the matched package's
            // function runs on a call.
            packageConfig.primaryPackage -> ApmConfigs.getApmPrimary()
            packageConfig.secondaryPackage -> ApmConfigs.getApmSecondary()
            packageConfig.thirdPackage -> ApmConfigs.getApmThird()
            packageConfig.fourthPackage -> ApmConfigs.getApmFourth()
            packageConfig.fifthPackage -> ApmConfigs.getApmFifth()
            else -> ApmConfigs.getApmPrimary()
        }
    }

    /** 获取应用名称 */
    fun getAppName(): String {
        val pkg = AppGlobals.appContext.packageName
        return when (pkg) {
            // Display names per package; an unknown package shows the primary name.
            packageConfig.primaryPackage -> "示例一"
            packageConfig.secondaryPackage -> "示例二"
            packageConfig.thirdPackage -> "示例三"
            packageConfig.fourthPackage -> "示例四"
            packageConfig.fifthPackage -> "示例五"
            else -> "示例一"
        }
    }

    /** 获取H5环境域名列表 */
    fun getH5Hosts(): List<String> {
        // A new list is built on each call: three hosts for the primary and third packages and the
        // fallback, six for the secondary package across two domains, and eight each for the
        // fourth and fifth packages, which also include their two bare domains.
        val pkg = AppGlobals.appContext.packageName
        return when (pkg) {
            packageConfig.primaryPackage -> listOf(
                "h5-staging.alpha.example",
                "h5-test.alpha.example",
                "h5.alpha.example"
            )

            packageConfig.secondaryPackage -> listOf(
                "h5-staging.betaplay.example",
                "h5-test.betaplay.example",
                "h5.betaplay.example",
                "h5-staging.beta.example",
                "h5-test.beta.example",
                "h5.beta.example"
            )

            packageConfig.thirdPackage -> listOf(
                "h5-staging.gamma.example",
                "h5-test.gamma.example",
                "h5.gamma.example"
            )

            packageConfig.fourthPackage -> listOf(
                "delta.example",
                "deltaplus.example",
                "h5-staging.delta.example",
                "h5-test.delta.example",
                "h5.delta.example",
                "h5-staging.deltaplus.example",
                "h5-test.deltaplus.example",
                "h5.deltaplus.example"
            )

            packageConfig.fifthPackage -> listOf(
                "epsilon.example",
                "epsilonplus.example",
                "h5-staging.epsilon.example",
                "h5-test.epsilon.example",
                "h5.epsilon.example",
                "h5-staging.epsilonplus.example",
                "h5-test.epsilonplus.example",
                "h5.epsilonplus.example"
            )

            else -> listOf(
                "h5-staging.alpha.example",
                "h5-test.alpha.example",
                "h5.alpha.example"
            )
        }
    }

    /** 获取主域名 */
    fun getMainDomain(): String {
        // No branch names primaryPackage, so the primary package reaches else and gets
        // alpha.example, the same as an unknown package.
        val pkg = AppGlobals.appContext.packageName
        return when (pkg) {
            // The secondary package's main domain is betaplay.example, while its API and STS URLs
            // use beta.example.
            packageConfig.secondaryPackage -> "betaplay.example"
            packageConfig.thirdPackage -> "gamma.example"
            packageConfig.fourthPackage -> "delta.example"
            packageConfig.fifthPackage -> "epsilon.example"
            else -> "alpha.example"
        }
    }

    /** 获取特定渠道配置 */
    fun getSpecificConfig(): WssUrlSet {
        val pkg = AppGlobals.appContext.packageName
        return when (pkg) {
            // Uses the same package-to-entry mapping as getSdkConfig, but picks from WssUrls.
            packageConfig.primaryPackage -> WssUrls.primaryWss
            packageConfig.secondaryPackage -> WssUrls.secondaryWss
            packageConfig.thirdPackage -> WssUrls.thirdWss
            packageConfig.fourthPackage -> WssUrls.fourthWss
            packageConfig.fifthPackage -> WssUrls.fifthWss
            else -> WssUrls.primaryWss
        }
    }
}
