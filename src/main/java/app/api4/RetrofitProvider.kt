/*
 * Hands out Retrofit service instances backed by four lazily built OkHttpClient variants, which
 * differ in whether they carry the default interceptor list and token authenticator and in which
 * DNS resolver they use. getInstance picks a client by ClientType, falling back to the configured
 * default, and builds a Retrofit on it. It caches the created service under the interface name
 * plus client type. Each client is built once under its own lock and kept in a volatile field.
 * resetData nulls all four fields and empties the service cache, so the next request rebuilds
 * everything from the current HttpDnsManager.config.
 */
package app.api4

import app.http.interceptor.DispatchInterceptor
import app.http.interceptor.ApiHeaderInterceptor
import app.http.interceptor.DynamicHostInterceptor
import app.http.interceptor.InterceptorFactory
import app.httpdns.HttpDnsDefaults
import app.httpdns.HttpDnsManager
import app.net.dns.HttpDnsConfigResolver
import app.net.dns.HttpDnsResolver
import app.network.adapter.ApiCallAdapterFactory
import app.network.auth.TokenRefresher
import app.network.client.BaseClient
import app.network.client.TokenAuthenticator
import app.report2.ReportCallback
import network.interceptor.NetworkInterceptor
import com.google.gson.Gson
import converter.gson.GsonConverterFactory as ApiConverterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Passes HttpDnsManager.config and a fresh TokenRefresher to BaseClient; that tokenProvider is
 * what the authenticator below is built from.
 */
object RetrofitProvider : BaseClient(
    config = HttpDnsManager.config,
    tokenProvider = TokenRefresher(),
) {
    /** The provider itself, for callers that reach it as RetrofitProvider.instance. */
    @JvmField
    val instance: RetrofitProvider = this

    /**
     * getClientForType maps each value to one client getter, and its name is appended to the
     * service cache key, so one interface can be cached once per client type.
     */
    enum class ClientType {
        BASIC, // 基本配置，不设置鉴权
        FULL,  // 完整配置，带鉴权
        BASIC_HTTP_DNS, // 基本配置，使用 HttpDNS
        FULL_HTTP_DNS, // 完整配置，使用 HttpDNS
    }

    //===Client=========================

    @Volatile // 实现双重检查锁定（Double-Checked Locking）的必要条件，用于确保线程安全的单例模式
    private var fullClient: OkHttpClient? = null

    @Volatile // 实现双重检查锁定（Double-Checked Locking）的必要条件，用于确保线程安全的单例模式
    private var basicClient: OkHttpClient? = null

    /**
     * Like the other client fields, volatile so a thread passing the unlocked first check sees a
     * fully built client; resetData writes null here without taking any lock.
     */
    @Volatile
    private var fullHttpDnsClient: OkHttpClient? = null

    @Volatile
    private var basicHttpDnsClient: OkHttpClient? = null

    /**
     * 日志 TAG
     */
    private val logTag = RetrofitProvider::class.java.simpleName

    //同步锁
    private val basicLock = Any()
    /**
     * One lock per client, so building one variant never waits on another variant's construction.
     */
    private val fullLock = Any()
    private val fullHttpDnsLock = Any()
    private val basicHttpDnsLock = Any()

    /**
     * Keyed by interface name plus client type, e.g. "com.example.UserApi" + "FULL" gives
     * "com.example.UserApiFULL"; the base URL is not part of the key, so a later call with another
     * URL but the same class and type gets the first cached service.
     */
    private val services = ConcurrentHashMap<String, Any>()

    /**
     * Built once when the object initialises; the JvmName keeps the generated getter from clashing
     * with the explicit getAuthenticator() below.
     */
    @get:JvmName("getAuthenticatorValue") var authenticator: TokenAuthenticator = InterceptorFactory.createAuthenticator(this, tokenProvider)
        private set

    /** [getBaseUrl] as a property, for callers that read RetrofitProvider.baseUrl. */
    @get:JvmName("baseUrlValue")
    val baseUrl: String
        get() = getBaseUrl()

    /** Registration under the names the app's setup uses. */
    fun addInspector(inspector: ReportCallback) = addInterceptor(inspector)

    /**
     * Goes into BaseClient's interceptor list, which the basic clients hand to DispatchInterceptor
     * when they are built.
     */
    fun addInterceptor(decorator: NetworkInterceptor) = addIntercept(decorator)

    /**
     * Goes into BaseClient's network interceptor list, which the full clients pass to
     * InterceptorFactory.getDefaultInterceptors when first built.
     */
    fun addNetworkInterceptor(decorator: NetworkInterceptor) = addNetworkIntercept(decorator)

    /**
     * 默认基础 Base Client
     * 仅包含 HeaderInterceptor、DispatchInterceptor 以及按配置启用的 DynamicHostInterceptor，不设置鉴权（Authenticator）
     */
    @JvmStatic
    fun getBaseOkHttpClient(): OkHttpClient {
        // 检查实例是否已经被创建了  双重检查锁定（Double-Checked Locking） 第一次检查
        return basicClient ?: synchronized(basicLock) {
            // 再次检查实例是否已经被创建了  双重检查锁定（Double-Checked Locking） 第二次检查
            basicClient ?: run {
                // Reached only when the field is still null under the lock; all three timeouts are
                // read from config in seconds.
                HttpDnsDefaults.config.i(logTag, "getBaseOkHttpClient :: creating new client")
                val builder = OkHttpClient.Builder()
                    .connectTimeout(HttpDnsManager.config.connectTimeout, TimeUnit.SECONDS)
                    .writeTimeout(HttpDnsManager.config.writeTimeout, TimeUnit.SECONDS)
                    .readTimeout(HttpDnsManager.config.readTimeout, TimeUnit.SECONDS)
                    // 添加 HeaderInterceptor
                    .addInterceptor(ApiHeaderInterceptor(this))
                    // 添加 DispatchInterceptor
                    .addInterceptor(DispatchInterceptor(getInterceptorList()))
                // 当动态域名开启时，添加 DynamicHostInterceptor 实例到拦截器列表
                if (HttpDnsManager.config.dynamicHost.enabled) {
                    // Added after the header and dispatch interceptors, and OkHttp runs
                    // application interceptors in the order added, so host rewriting happens after
                    // those two.
                    HttpDnsDefaults.config.i(logTag, "getBaseOkHttpClient :: enable DynamicHostInterceptor")
                    builder.addInterceptor(DynamicHostInterceptor())
                }
                // 添加 HttpDNS 支持
                if (HttpDnsManager.config.httpDns.enabled) {
                    // The HTTP DNS resolver is set only when it is enabled and a context exists;
                    // otherwise OkHttp keeps its default system DNS.
                    HttpDnsManager.context?.let{ context ->
                        builder.dns(HttpDnsResolver(context))
                    }
                }
                // The field is assigned inside the lock before the client is returned, so later
                // callers take the unlocked fast path.
                builder.build().also { basicClient = it }
            }
        }
    }

    /**
     * 完整配置的 Client，包含默认拦截器和鉴权（Authenticator）
     */
    override val client: OkHttpClient
        get() = getOkHttpClient()

    /**
     * Full client: the factory's interceptors in list order plus the authenticator, which OkHttp
     * consults when a response comes back 401.
     */
    fun getOkHttpClient(): OkHttpClient {
        return fullClient ?: synchronized(fullLock) {
            fullClient ?: run {
                val listInterceptor = InterceptorFactory.getDefaultInterceptors(getNetworkInterceptorList(),  this)
                HttpDnsDefaults.config.d(logTag, "getOkHttpClient :: creating new client, interceptors = ${listInterceptor.joinToString(transform = { it.javaClass.simpleName })}")
                OkHttpClient.Builder()
                    .connectTimeout(HttpDnsManager.config.connectTimeout, TimeUnit.SECONDS)
                    .writeTimeout(HttpDnsManager.config.writeTimeout, TimeUnit.SECONDS)
                    .readTimeout(HttpDnsManager.config.readTimeout, TimeUnit.SECONDS)
                    .apply {
                        // 添加 HttpDNS 支持
                        if (HttpDnsManager.config.httpDns.enabled) {
                            HttpDnsManager.context?.let { context ->
                                dns(HttpDnsResolver(context))
                            }
                        }
                        listInterceptor.forEach {
                            addInterceptor(it)
                        }
                        // The authenticator held at build time is fixed into this client; later
                        // calls reuse the same client.
                        authenticator(authenticator)
                    }
                    .build().also { fullClient = it }
            }
        }
    }

    /**
     * The base URL comes from the authenticator's authScene, not from config.server.serverUrl,
     * which getInstanceWithDefaultUrl uses.
     */
    override fun getBaseUrl(): String {
        return authenticator.authScene
    }

    override fun getTimeout(): Long {
        return authenticator.expiryMinutes
    }

    fun getAuthenticator(): TokenAuthenticator {
        return authenticator
    }

    /**
     * Unlike getBaseOkHttpClient, this always uses HttpDnsConfigResolver, whatever httpDns.enabled
     * or the context is, and never adds DynamicHostInterceptor.
     */
    fun getBaseOkHttpClientHttpDns(): OkHttpClient {
        return basicHttpDnsClient ?: synchronized(basicHttpDnsLock) {
            basicHttpDnsClient ?: run {
                HttpDnsDefaults.config.i(logTag, "getBaseOkHttpClientHttpDns :: creating new client")
                val builder = OkHttpClient.Builder()
                    .connectTimeout(HttpDnsManager.config.connectTimeout, TimeUnit.SECONDS)
                    .writeTimeout(HttpDnsManager.config.writeTimeout, TimeUnit.SECONDS)
                    .readTimeout(HttpDnsManager.config.readTimeout, TimeUnit.SECONDS)
                    // 添加 HeaderInterceptor
                    .addInterceptor(ApiHeaderInterceptor(this))
                    // 添加 DispatchInterceptor
                    .addInterceptor(DispatchInterceptor(getInterceptorList()))
                builder.dns(HttpDnsConfigResolver)
                builder.build().also { basicHttpDnsClient = it }
            }
        }
    }

    fun getOkHttpClientHttpDns(): OkHttpClient {
        return fullHttpDnsClient ?: synchronized(fullHttpDnsLock) {
            fullHttpDnsClient ?: run {
                // Any DynamicHostInterceptor the factory returns is filtered out, so this client
                // never rewrites hosts even when the non-DNS full client does.
                val listInterceptor = InterceptorFactory.getDefaultInterceptors(getNetworkInterceptorList(), this)
                    .filter {
                        it !is DynamicHostInterceptor
                    }
                HttpDnsDefaults.config.d(logTag, "getOkHttpClientHttpDns :: creating new client, interceptors = ${listInterceptor.joinToString(transform = { it.javaClass.simpleName })}")
                OkHttpClient.Builder()
                    .connectTimeout(HttpDnsManager.config.connectTimeout, TimeUnit.SECONDS)
                    .writeTimeout(HttpDnsManager.config.writeTimeout, TimeUnit.SECONDS)
                    .readTimeout(HttpDnsManager.config.readTimeout, TimeUnit.SECONDS)
                    .apply {
                        // 添加 HttpDNS 支持
                        dns(HttpDnsConfigResolver)
                        listInterceptor.forEach {
                            addInterceptor(it)
                        }
                        authenticator(authenticator)
                    }
                    .build().also { fullHttpDnsClient = it }
            }
        }
    }

    // 获取实例的方法，用于创建Retrofit接口的实例
    @JvmStatic
    fun <T> getInstance(baseUrl: String, type: ClientType?, clazz: Class<T>): T {
        // A null type falls back to config.defaultClientType, so getInstance(url, null,
        // X::class.java) and an explicit default type share one cache entry.
        val finalClientType = type ?: HttpDnsManager.config.defaultClientType
        val keyName = "${clazz.name}${finalClientType.name}"
        // Lock-free fast path; a cached object is returned only if it implements clazz, otherwise
        // control falls through to build and overwrite.
        services[keyName]?.run {
            if (clazz.isAssignableFrom(this.javaClass)) {
                return this as T
            }
        }

        // Locks on the map itself and looks up again, so two threads that both miss above create
        // only one service.
        synchronized(services) {
            // 再次检查实例是否已经被创建了  双重检查锁定（Double-Checked Locking） 第二次检查
            var service = services[keyName]
            if (service == null || !clazz.isAssignableFrom(service.javaClass)) {
                // Retrofit tries converter and call adapter factories in the order added, so
                // ApiConverterFactory and the RxJava2 adapter get first refusal, and the Gson
                // converter and ApiCallAdapterFactory handle what they decline.
                HttpDnsDefaults.config.i(logTag, "getInstance :: creating new instance, baseUrl = $baseUrl, client type = ${finalClientType}($type), clazz = ${clazz.name}")
                // 获取OkHttpClient实例
                val okHttpClient = getClientForType(finalClientType)
                // 创建Retrofit实例
                val retrofit = Retrofit.Builder()
                    .baseUrl(baseUrl) // 设置基础URL
                    .addConverterFactory(ApiConverterFactory.create()) // 添加转换器工厂
                    .addConverterFactory(GsonConverterFactory.create(Gson())) // 添加Gson转换器工厂
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) // 添加调用适配器工厂
                    .addCallAdapterFactory(ApiCallAdapterFactory.create()) // 添加 ApiCall 调用适配器工厂
                    .client(okHttpClient) // 设置OkHttpClient实例
                    .build()
                // 使用Retrofit创建给定接口的实例
                service = retrofit.create(clazz)
                // Overwrites any entry under this key that failed the assignability check.
                services[keyName] = service!!
            }
            return service as T
        }
    }

    // 获取默认环境服务实例的方法
    @JvmStatic
    fun <T> getInstanceWithDefaultUrl(type: ClientType?, clazz: Class<T>): T {
        // Uses the configured server URL at call time, but an already cached service keeps the URL
        // it was built with.
        val baseUrl = HttpDnsManager.config.server.serverUrl
        return getInstance(baseUrl, type, clazz)
    }

    // 重置数据的方法
    @JvmStatic
    fun resetData() {
        // If resetState throws, the exception is printed and swallowed, and the cache and client
        // fields after it stay as they were.
        HttpDnsDefaults.config.i(logTag, "resetData ::")
        try {
            // 重置授权状态
            authenticator.resetState()
            // 清空服务实例
            services.clear()
            // 重置OkHttpClient实例为null
            fullClient = null
            // The HttpDNS clients are cleared as well.
            basicClient = null
            // Callers that already hold a service or client keep using the old instance; only
            // later lookups rebuild with current config.
            fullHttpDnsClient = null
            basicHttpDnsClient = null
        } catch (e: Exception) {
            // 捕获并处理异常
            e.printStackTrace()
        }

    }

    /**
     * Exhaustive over ClientType, so adding a value forces a branch here.
     */
    fun getClientForType(type: ClientType): OkHttpClient {
        return when (type) {
            ClientType.FULL -> getOkHttpClient()
            ClientType.BASIC_HTTP_DNS -> getBaseOkHttpClientHttpDns()
            ClientType.BASIC -> getBaseOkHttpClient()
            ClientType.FULL_HTTP_DNS -> getOkHttpClientHttpDns()
        }
    }

    /**
     * Default server URL and null type, so the configured default client type applies.
     */
    @JvmStatic
    fun <T> getInstanceForClass(clazz: Class<T>): T {
        // 使用默认环境的基础URL和默认的 Client 类型
        return getInstance(HttpDnsManager.config.server.serverUrl, null, clazz)
    }

    /** The provider itself, for callers that write RetrofitProvider.getInstance().getInstanceForClass(...). */
    @JvmStatic
    fun getInstance(): RetrofitProvider = this

    // The other names callers reach the default-URL service by; each is getInstanceForClass.
    @JvmStatic
    fun <T> getInstance(clazz: Class<T>): T = getInstanceForClass(clazz)

    /**
     * Like getInstance(clazz) above and the aliases below, a pure alias of getInstanceForClass and
     * shares its cache entry.
     */
    @JvmStatic
    fun <T> getService(clazz: Class<T>): T = getInstanceForClass(clazz)

    @JvmStatic
    fun <T> create(clazz: Class<T>): T = getInstanceForClass(clazz)

    @JvmStatic
    fun <T> createApi(clazz: Class<T>): T = getInstanceForClass(clazz)

    @JvmStatic
    fun <T> getApi(clazz: Class<T>): T = getInstanceForClass(clazz)

    @JvmStatic
    fun <T> get(clazz: Class<T>): T = getInstanceForClass(clazz)

    @JvmStatic
    fun <T> request(clazz: Class<T>): T = getInstanceForClass(clazz)

    @JvmStatic
    fun <T> instanceForClass(clazz: Class<T>): T = getInstanceForClass(clazz)

    /** Holder through which some callers reach the same services. */
    object ApiHolder {
        // Both holder methods delegate to getInstanceForClass and return the same cached services
        // as the outer object.
        @JvmStatic
        fun <T> getInstanceForClass(clazz: Class<T>): T = RetrofitProvider.getInstanceForClass(clazz)

        @JvmStatic
        fun <T> getInstance(clazz: Class<T>): T = RetrofitProvider.getInstanceForClass(clazz)
    }

}
