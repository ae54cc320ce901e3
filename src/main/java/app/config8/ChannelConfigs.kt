package app.config8

/**
 * The package names of the app's five channels. MarketConfig matches the running package against
 * them; the primary channel is the package the manifest names.
 */
interface AppPackages {
    val primaryPackage: String
    val secondaryPackage: String
    val thirdPackage: String
    val fourthPackage: String
    val fifthPackage: String

    // The names some callers compare the running package against, in the same order as above.
    val sdkConfig: String get() = primaryPackage
    val channelConfig: String get() = secondaryPackage
    val packageConfig: String get() = thirdPackage
    val stsUrl: String get() = thirdPackage
    val apiUrl: String get() = fourthPackage
    val callbackScheme: String get() = fifthPackage

    // The same five under the names of the game appIds they map to (10, 11, 15, 20, 21).
    val packageName10: String get() = primaryPackage
    val packageName11: String get() = secondaryPackage
    val packageName15: String get() = thirdPackage
    val packageName20: String get() = fourthPackage
    val packageName21: String get() = fifthPackage
}

object ChannelPackages : AppPackages {
    override val primaryPackage = "com.cydanix"
    override val secondaryPackage = "com.cydanix.beta"
    override val thirdPackage = "com.cydanix.gamma"
    override val fourthPackage = "com.cydanix.delta"
    override val fifthPackage = "com.cydanix.epsilon"
}

/** A channel's SDK hosts: the hosts resolved through HttpDNS and the STS service URL. */
class ApiUrlSet(val hostList: List<String>, val stsUrl: String)

object ApiUrls {
    val primaryApi = ApiUrlSet(listOf("api.alpha.example"), "https://api.alpha.example/v1/aliyun/sts")
    val secondaryApi = ApiUrlSet(listOf("api.beta.example"), "https://api.beta.example/v1/aliyun/sts")
    val thirdApi = ApiUrlSet(listOf("api.gamma.example"), "https://api.gamma.example/v1/aliyun/sts")
    val fourthApi = ApiUrlSet(listOf("api.delta.example"), "https://api.delta.example/v1/aliyun/sts")
    val fifthApi = ApiUrlSet(listOf("api.epsilon.example"), "https://api.epsilon.example/v1/aliyun/sts")
}

/** A channel's APM settings: the app key its reports go under. */
class ApmConfig2(val appKey: String)

object ApmConfigs {
    fun getApmPrimary() = ApmConfig2("YOUR_APP_ID_1")
    fun getApmSecondary() = ApmConfig2("YOUR_APP_ID_2")
    fun getApmThird() = ApmConfig2("YOUR_APP_ID_1")
    fun getApmFourth() = ApmConfig2("YOUR_APP_ID_1")
    fun getApmFifth() = ApmConfig2("YOUR_APP_ID_1")
}

/** A channel's socket hosts, one for the test environment and one for production. */
class WssUrlSet(private val testHost: String, private val host: String) {
    fun getHostByEnv(isTest: Boolean): String = if (isTest) testHost else host
}

object WssUrls {
    val primaryWss = WssUrlSet("wss://wss-test.alpha.example", "wss://wss.alpha.example")
    val secondaryWss = WssUrlSet("wss://wss-test.beta.example", "wss://wss.beta.example")
    val thirdWss = WssUrlSet("wss://wss-test.gamma.example", "wss://wss.gamma.example")
    val fourthWss = WssUrlSet("wss://wss-test.delta.example", "wss://wss.delta.example")
    val fifthWss = WssUrlSet("wss://wss-test.epsilon.example", "wss://wss.epsilon.example")
}
