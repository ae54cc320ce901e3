/*
 * Tracks which base URL the app should use, picking between a default domain and a list of backup
 * domains and saving the choice in StorageManager.notClearStorage. initialize must run first: it
 * keeps the context weakly, sets the domain lists and reloads currentDomain from storage.
 * checkDomainsAndSwitchIfNeededConcurrent probes the current domain, then probes every domain in
 * parallel in a background scope. The first successful probe claims an AtomicBoolean and is
 * written under a mutex. Every probe outcome also goes to the callback through isDomainAvailable.
 */
package app.domain2

import android.content.Context
import android.os.SystemClock
import app.common.util.isNullish
import app.resources3.LogHolder.logger
import app.storage2.StorageManager
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * IDomainManager 的实现类
 */
class DomainManager(
    val tag: String = "DomainManager",
    val detectPath: String = "",
) : IDomainManager {
    /**
     * Storage key built from tag, so with the default tag it is "DomainManager_current_domain";
     * instances with different tags keep separate cached domains.
     */
    private val currentDomainKey = "${tag}_current_domain"
    private val timeoutMillis: Long = 10 * 1000 // 默认超时10秒
    /**
     * Held weakly, so context becomes null once the Context is collected, and that null is what
     * NetworkUtils receives.
     */
    private var contextRef: WeakReference<Context>? = null
    val context: Context?
        get() = contextRef?.get()
    private var callback: DomainCallback? = null

    private var enableBackup: Boolean = true                                // 是否启用备份域名
    @Volatile
    var defaultDomain: String = ""                                          // 默认域名
        private set
    @Volatile
    var currentDomain: String = if (!enableBackup) {                        // 非enableBackup，固定为defaultDomain
        defaultDomain                                                       // 若enableBackup，从自己缓存获取
    } else {
        (StorageManager.notClearStorage.getString(currentDomainKey) ?: defaultDomain)
    }
        private set
    @Volatile
    var backupDomains: List<String> = emptyList()                           // 备份域名列表
        private set

    /**
     * SupervisorJob keeps one failed probe from cancelling the other probes in the scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Shared by the sequential check of the current domain and the parallel probes; whichever sets
     * it from false to true first decides whether a switch happens.
     */
    private val domainAvailable = AtomicBoolean(false)
    /**
     * Serializes each currentDomain change together with its storage write, so the field and the
     * cache are updated as a pair.
     */
    private val mutex = Mutex()

    /**
     * Probes the default domain and then each backup one after another, and never switches; it
     * only reports each result.
     */
    override suspend fun checkDomain(printMessage: (String) -> Unit) {
        val allDomains = listOf(defaultDomain).plus(backupDomains)
        logger.i(tag, "testCheckAllDomain::allDomains to test: $allDomains")
        var text: Pair<Boolean, String>
        for (domain in allDomains) {
            printMessage("*****Testing domain: ${domain}")
            text = isDomainAvailable(domain)
            printMessage("Test Domain Result: ${domain}, Available: ${text.first}, Message: ${text.second}")
        }
    }

    /**
     * 检测当前域名及所有域名的可用性，当前域名不可用时切换到第一个可用的域名
     */
    suspend fun checkDomainsAndSwitchIfNeededConcurrent() {
        if (!enableBackup) return
        if (!app.common2.NetworkUtils.isNetworkAvailable(context)) return

        logger.i(
            tag,
            "checkDomainsAndSwitchIfNeededConcurrent::Checking current domain concurrent: $currentDomain"
        )

        val startTime = SystemClock.elapsedRealtime()
        domainAvailable.set(false)

        val allDomains = listOf(defaultDomain).plus(backupDomains)
        // A current domain missing from the list, for example a backup since removed, is reset to
        // the default before any probing.
        if (!allDomains.contains(currentDomain)) {
            logger.w(
                tag,
                "当前域名已移除: $currentDomain，切换为默认域名：$defaultDomain"
            )
            resetDefaultDomainSafe()
        }
        // Awaited inline. If it succeeds, the flag is already true, so none of the parallel probes
        // below can switch domains.
        var text = isDomainAvailable(currentDomain)
        if (text.first) {
            logger.w(
                tag,
                "checkDomainsAndSwitchIfNeededConcurrent::当前域名可用: $currentDomain"
            )
            domainAvailable.set(true)
        }

        logger.i(tag, "checkDomainsAndSwitchIfNeededConcurrent::allDomains to check: $allDomains")
        // launch returns at once, so this function finishes before the parallel probes do; their
        // outcome shows only in logs, storage and the callback.
        scope.launch {
            val results = mutableMapOf<String, Boolean>()
            val jobs = allDomains.map { domain ->
                async {
                    val ok = isDomainAvailable(domain).first
                    // The async blocks run at the same time on IO threads, so writes to the plain
                    // map are synchronized.
                    synchronized(results) { results[domain] = ok }
                    // Only one domain can win. If two backups both answer, the one that finishes
                    // first is applied. The current domain is probed again here; if it wins,
                    // updateDomainSafe changes nothing.
                    if (ok && domainAvailable.compareAndSet(false, true)
                    ) {
                        updateDomainSafe(domain)
                        logger.w(
                            tag,
                            "checkDomainsAndSwitchIfNeededConcurrent::已切换可用域名: $currentDomain"
                        )
                    }
                    ok
                }
            }
            jobs.awaitAll()


            val cost = SystemClock.elapsedRealtime() - startTime
            logger.i(tag, " checkDomainsAndSwitchIfNeededConcurrent:: cost:$cost, All domain checks completed. Results: $results")
            // onComplete is called only when no probe succeeded, including the inline one.
            if (!domainAvailable.get()) {
                logger.e(tag, "所有域名不可用: $allDomains")
                callback?.onComplete()
            }
        }
    }

    /**
     * 初始化DomainManager，设置Context和回调（必须提前调用，初始化currentDomain）
     */
    fun initialize(
        context: Context,
        _enableBackup: Boolean,
        _defaultDomain: String,
        _backupDomains: List<String>,
        callback: DomainCallback?
    ) {
        this.contextRef = WeakReference(context)
        // 初始化enableBackup，defaultDomain，backupDomain
        this.enableBackup = _enableBackup
        this.defaultDomain = _defaultDomain
        this.backupDomains = _backupDomains
        this.callback = callback
        // 从缓存初始化currentDomain
        this.currentDomain = if (!enableBackup) {
            defaultDomain
        } else {
            (StorageManager.notClearStorage.getString(currentDomainKey) ?: defaultDomain)
        }
        logger.i(
            tag,
            "initialize:: DomainManager initialized. enableBackup=${this.enableBackup}, defaultDomain=${this.defaultDomain}, currentDomain=${this.currentDomain},backupDomains=${this.backupDomains},"
        )
    }

    /**
     * 设置当前域名（不更新缓存）
     */
    fun updateCurrentDomain(domain: String) {
        // Changes only the in-memory value, without the mutex; the next initialize reads the
        // cached domain again.
        currentDomain = domain
    }

    /**
     * 检测域名是否可用（通过发送HTTP请求检测域名的可用性）
     */
    private suspend fun isDomainAvailable(domain: String): Pair<Boolean, String> {
        return withContext(Dispatchers.IO) {
            try {
                if (domain.isNullish()) return@withContext Pair(false, "domain is empty")
                logger.i(tag, "isDomainAvailable:: Checking domain: $domain")
                val isNetworkAvailable =
                    app.common2.NetworkUtils.isNetworkAvailable(
                        context
                    )
                if (!isNetworkAvailable) {
                    logger.w(tag, "isDomainAvailable:: Network unavailable")
                    callback?.onSuccess(domain, false, "network unavailable")
                    return@withContext Pair(false, "network unavailable")
                }

                // A new client is built for each probe, with 10-second connect and read timeouts.
                val client = OkHttpClient.Builder()
                    .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                    .build()
                val base = domain.removeSuffix("/") + "/" + detectPath.removePrefix("/")

                val request = Request.Builder().url(base).head().build()
                val response = client.newCall(request).execute()
                // Any HTTP response counts as available, whatever the status code, because only an
                // exception marks a domain down; isSuccessful is only logged.
                response.use {
                    logger.i(
                        tag,
                        "isDomainAvailable:: Domain: $domain, Response code: ${it.code}, Successful: ${it.isSuccessful}"
                    )
                    callback?.onSuccess(domain, true, "code=${it.code}")
                    return@withContext Pair(true, "code=${it.code}")
                }
            } catch (e: Throwable) {
                logger.e(tag, "isDomainAvailable:: Exception checking domain $domain, ${e.message}")
                // 网络异常或超时，认为域名不可用，记录错误信息
                callback?.onSuccess(
                    domain, false, e.message?.take(100) ?: "Unknown error"
                )
                return@withContext Pair(false, e.message ?: "Unknown error")
            }
        }
    }

    /**
     * 重置currentDomain为defaultDomain，并更新缓存（当前域名已被移除时调用）
     */
    private suspend fun resetDefaultDomainSafe() {
        mutex.withLock {
            currentDomain = defaultDomain
            StorageManager.notClearStorage.putString(currentDomainKey, defaultDomain)
        }
    }

    /**
     * 更新当前域名，并更新缓存（切换可用域名）
     */
    // 提供线程安全的方法更新currentDomain
    private suspend fun updateDomainSafe(domain: String) {
        mutex.withLock {
            // Nothing is stored and the callback is not called when the domain is unchanged; on a
            // real switch, onError receives the new domain.
            if (currentDomain != domain) {
                currentDomain = domain
                StorageManager.notClearStorage.putString(currentDomainKey, domain)
                callback?.onError(domain)
            }
        }
    }
}
