/*
 * Holds the process-wide network state: the client config, a weak context, the module logger,
 * resolve listeners and one token-refresh listener. init or configure stores the context first and
 * then sets up the Alibaba HTTPDNS SDK from the config's dnsConfig. Token work runs on a
 * background thread through the Retrofit authenticator, and results are posted to the main thread.
 * Resolve and auth events fan out to listeners on a background thread. reset clears the Retrofit,
 * config, device and resolver-chain state but keeps the context and all listeners.
 */
package app.httpdns

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.api4.RetrofitProvider
import app.common2.DeviceIdentity
import app.config7.ClientConfig
import app.log6.LogFacade
import app.net.dns.HttpDnsConfigResolver
import app.network.client.ChainRegistry
import app.network.client.TokenAuthenticator
import app.network.listener.ConnectListener
import app.network.listener.ResultListener
import app.task3.Threads
import auth.bean.AuthBean
import com.alibaba.sdk.android.httpdns.ILogger
import com.alibaba.sdk.android.httpdns.InitConfig
import com.alibaba.sdk.android.httpdns.log.HttpDnsLog
import java.lang.ref.WeakReference
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * HTTPDNS 入口：负责初始化配置、Token 刷新、异步解析。
 *
 */
object HttpDnsManager {
    private val TAG = HttpDnsManager::class.java.simpleName

    //config
    var config: ClientConfig = ClientConfig()

    //关联context
    private var contextRef: WeakReference<Context>? = null
    /**
     * Only a weak reference is held, so the manager never keeps the caller's Context alive.
     */
    private val currentContext
        get() = contextRef?.get()

    /** The context handed to init (null before init or once collected). */
    val context: Context?
        get() = currentContext

    //事件流状态
    val statusLiveData = MutableLiveData<Int>()
    private var tokenRefreshListener: ResultListener? = null
    /**
     * HttpDnsDefaults reads this value once, when that object is first loaded, so a later
     * reassignment is not seen there.
     */
    var logger = LogFacade.newModule("base:network")

    //base url
    val version: String
        get() = RetrofitProvider.baseUrl

    //解析结果监听
    private val listeners = CopyOnWriteArrayList<ConnectListener>()

    private val resolver = ChainRegistry()

    //baseUrl前缀
    val prefix: String
        get() {
            // Each read calls refreshToken() with no hostname, so reading this property runs the
            // refresh again.
            return RetrofitProvider.authenticator.refreshToken()
        }

    /**
     * 重置网络层状态，恢复到初始状态。
     */
    fun reset() {
        // Context, listeners and tokenRefreshListener are left untouched, so init does not need to
        // run again after a reset.
        logger.i(TAG, "resetData()")
        RetrofitProvider.resetData()
        config.resetFeature()
        DeviceIdentity.reset()
        resolver.clear()
    }

    private fun initHttpDns() {
        //初始化dns
        val dnsConfig = config.networkConfig.dnsConfig
        // Builds the SDK init config for the account id, using the cache-IP flag and fixed-IP host
        // list from dnsConfig.
        InitConfig.Builder()
            // 缓存IP
            .setEnableCacheIp(dnsConfig.enableCacheIp)
            //添加固定IP
            .configHostWithFixedIp(dnsConfig.hostList).buildFor(
                // 控制台生成的AccountId
                dnsConfig.accountInfo.accountId
            )
        //开启日志
        if (dnsConfig.enableLog) {
            // SDK logging is turned on only when enableLog is set, and its messages are forwarded
            // to LogFacade with an "AliyunDns::" prefix.
            HttpDnsLog.enable(true)
            HttpDnsLog.setLogger(object : ILogger {
                override fun log(msg: String) {
                    LogFacade.info(TAG, "AliyunDns::$msg")
                }
            })
        }
        //inject
        currentContext?.let { HttpDnsConfigResolver.init(it) }
    }

    fun init(context: Context, clientConfig: ClientConfig?) {
        // The context must be stored before initHttpDns runs, because the resolver init reads it
        // from contextRef.
        contextRef = WeakReference(context)
        // A null clientConfig keeps the current config.
        clientConfig?.let { config = it }
        initHttpDns()
    }

    /**
     * 配置入口：通过 lambda 修改 [ClientConfig] 后初始化
     */
    fun configure(context: Context, initializer: ClientConfig.() -> Unit) {
        // The lambda changes the current config in place, and init gets that same object, so
        // repeated configure calls add up their changes.
        config.apply(initializer)
        init(context, config)
    }

    /**
     * 异步获取结果并回调
     */
    fun resolveAsync(hostname: String? = null, callback: (String) -> Unit) {
        // The refresh runs off the main thread, and its result is posted to the main thread for
        // the callback.
        Threads.runInBackground {
            val data = RetrofitProvider.authenticator.refreshToken(hostname)
            Threads.runOnMainDelayed { callback(data) }
        }
    }

    internal fun addListener(listener: ConnectListener) {
        listeners.add(listener)
    }

    fun notifyResolved(hostname: String, ip: List<InetAddress>, cost: Int, type: String, fromCache: Boolean) {
        Threads.runInBackground {
            // Listeners are called in the order they were added, all on one background task.
            for (l in listeners) {
                l.onConnect(hostname, ip, cost, type, fromCache)
            }
        }
    }

    fun notifyAuth(authBean: AuthBean) {
        // Does nothing when no listener has been set.
        Threads.runInBackground { tokenRefreshListener?.onResult(authBean) }
    }

    /**
     * Refreshes the auth token off the main thread and hands it to callback on the main thread.
     */
    fun fetchAuthToken(callback: (String?) -> Unit) {
        Threads.runInBackground {
            // Reading prefix is what performs the token refresh.
            val token = prefix
            Threads.runOnMainDelayed(0) { callback(token) }
        }
    }

    fun setTokenRefreshListener(tokenRefreshListener: ResultListener) {
        this.tokenRefreshListener = tokenRefreshListener
    }
}
