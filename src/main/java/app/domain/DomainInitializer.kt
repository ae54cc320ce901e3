/*
 * Sets up six groups of server domains and reports their checks and switches. initDomains sets URL
 * prefixes through DomainUtil, then calls the six init functions. Each reads its list from
 * ConfigManager's module config, passes a switch flag, a primary URL, a backup list and a listener
 * to its manager, and starts that manager's refresh on an IO coroutine. When
 * AppGlobals.isTestEnabled() is true, each init passes an empty string to its manager instead and
 * starts no refresh. The nested listeners record checks and changes to ApmSdk storage, and the API
 * listener can re-run initDomains after a config fetch, counting attempts in retryCount.
 */
package app.domain

import android.content.Context
import analytics.AnalyticsTracker
import app.analytics3.AnalyticsSdk
import app.apm.ApmSdk
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.domain2.ApiDomainManager
import app.domain2.DomainCallback
import app.domain2.DomainUtil
import app.domain2.ImgResDomainManager
import app.domain2.MembersResDomainManager
import app.domain2.SensorsDomainManager
import app.domain2.WebviewDomainManager
import app.domain2.WssDomainManager
import app.log6.LogFacade
import app.task3.Threads
import app.util4.isNullLike
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object DomainInitializer {

    /**
     * Resolves to "DomainInitializer"; every nested listener tags its log lines with it.
     */
    private val TAG: String = DomainInitializer::class.java.simpleName

    // Counts how often the API domain manager reported that no domain is usable.
    private val retryCount = AtomicInteger()

    /**
     * Can run more than once: ApiDomainListener.onComplete calls it again after a config fetch,
     * which sets the prefixes again and re-initializes all six managers, each launching a new
     * refresh.
     */
    fun initDomains(context: Context) {
        // The six prefixes are passed by position, so their order has to match the parameter order
        // of DomainUtil.setPrefixes.
        DomainUtil.setPrefixes(
            "https://api.alpha.example",
            "wss://wss",
            "https://h5.alpha.example",
            "https://img.gamma.example",
            "https://messages.gamma.example",
            "https://members-res.gamma.example"
        )
        // Each init call returns after configuring its manager and launching a refresh on
        // Dispatchers.IO, so this function returns before any refresh has finished.
        initApiDomain(context)
        initWebDomain(context)
        initWssDomain(context)
        initSensorsDomain(context)
        initImgResDomain(context)
        initMembersResDomain(context)
    }

    fun initApiDomain(context: Context) {
        // In test mode the manager gets an empty string through switchDomain rather than
        // initialize, no refresh is started and the config lists are not read.
        if (isDomainUpdateDisabled()) {
            ApiDomainManager.switchDomain("")
        } else {
            // The config is read twice, once here for the switch flag and again below for the
            // backups; any null link in the safe-call chain yields null.
            val apiDomainList = ConfigManager.moduleConfigHolder.get()?.app_domain_backup?.domain_cpnow?.api_domain_list
            // A missing list or a missing switch field defaults to enabled; for example, with no
            // app_domain_backup in config, enable is true.
            val enable = apiDomainList?.switch ?: true
            // The backups fall back to the two built-in API hosts only when the configured value
            // is null; a configured empty list is passed on unchanged.
            ApiDomainManager.initialize(
                context, enable,
                "https://api.alpha.example",
                ConfigManager.moduleConfigHolder.get()?.app_domain_backup?.domain_cpnow?.api_domain_list?.backups
                    ?: listOf("https://api.alpha.example", "https://api.beta.example"),
                ApiDomainListener(context)
            )
            // The flag is read again here. When it is still false, refresh runs in GlobalScope on
            // the IO dispatcher, is tied to no lifecycle, and is never awaited.
            if (!isDomainUpdateDisabled()) {
                GlobalScope.launch(Dispatchers.IO) {
                    ApiDomainManager.refresh()
                }
            }
        }
    }

    /**
     * Same pattern as initApiDomain, but the test-mode branch and the setup call blockDomain and
     * configure, and the backups fall back to the two h5 hosts.
     */
    fun initWebDomain(context: Context) {
        if (isDomainUpdateDisabled()) {
            WebviewDomainManager.blockDomain("")
        } else {
            val webDomainList = ConfigManager.moduleConfigHolder.get()?.app_domain_backup?.domain_cpnow?.web_domain_list
            val enable = webDomainList?.switch ?: true
            WebviewDomainManager.configure(
                context,
                enable,
                "https://h5.alpha.example",
                ConfigManager.moduleConfigHolder.get()?.app_domain_backup?.domain_cpnow?.web_domain_list?.backups
                    ?: listOf("https://h5.alpha.example", "https://h5.beta.example"),
                WebDomainListener()
            )
            if (!isDomainUpdateDisabled()) {
                GlobalScope.launch(Dispatchers.IO) {
                    WebviewDomainManager.refresh()
                }
            }
        }
    }

    fun initWssDomain(context: Context) {
        if (isDomainUpdateDisabled()) {
            WssDomainManager.blockDomain("")
        } else {
            val wssDomainList = ConfigManager.moduleConfigHolder.get()?.app_domain_backup?.domain_cpnow?.wss_domain_list
            val enable = wssDomainList?.switch ?: true
            WssDomainManager.configure(
                context, enable,
                "wss://wss-base.alpha.example/wss",
                ConfigManager.moduleConfigHolder.get()?.app_domain_backup?.domain_cpnow?.wss_domain_list?.backups
                    ?: listOf("wss://wss-base.alpha.example/wss", "wss://wss-base.beta.example/wss"),
                WssDomainListener()
            )
            if (!isDomainUpdateDisabled()) {
                GlobalScope.launch(Dispatchers.IO) {
                    WssDomainManager.refresh()
                }
            }
        }
    }

    /**
     * Same pattern with SensorsDomainManager. Its URLs keep the project query parameter, so each
     * backup is a full endpoint rather than a bare host.
     */
    fun initSensorsDomain(application: Context) {
        if (isDomainUpdateDisabled()) {
            SensorsDomainManager.switchDomain("")
        } else {
            val sensorsDomainList = ConfigManager.moduleConfigHolder.get()?.app_domain_backup?.domain_cpnow?.sensors_domain_list
            val enable = sensorsDomainList?.switch ?: true
            SensorsDomainManager.initialize(
                application, enable,
                "https://sc-sa.delta.example/sa?project=appproduction",
                ConfigManager.moduleConfigHolder.get()?.app_domain_backup?.domain_cpnow?.sensors_domain_list?.backups
                    ?: listOf(
                        "https://sc-sa.delta.example/sa?project=appproduction",
                        "https://sc-sa.alpha.example/sa?project=appproduction"
                    ),
                SensorsDomainListener()
            )
            if (!isDomainUpdateDisabled()) {
                GlobalScope.launch(Dispatchers.IO) {
                    SensorsDomainManager.refresh()
                }
            }
        }
    }

    /**
     * Same pattern for image resources, with the gamma host as both the primary and the first
     * fallback.
     */
    fun initImgResDomain(application: Context) {
        if (isDomainUpdateDisabled()) {
            ImgResDomainManager.switchDomain("")
        } else {
            val imgResDomainList = ConfigManager.moduleConfigHolder.get()?.app_domain_backup?.domain_cpnow?.img_res_domain_list
            val enable = imgResDomainList?.switch ?: true
            ImgResDomainManager.initialize(
                application, enable, "https://img.gamma.example",
                ConfigManager.moduleConfigHolder.get()?.app_domain_backup?.domain_cpnow?.img_res_domain_list?.backups
                    ?: listOf("https://img.gamma.example", "https://img.alpha.example"),
                ImgResDomainListener()
            )
            if (!isDomainUpdateDisabled()) {
                GlobalScope.launch(Dispatchers.IO) {
                    ImgResDomainManager.refresh()
                }
            }
        }
    }

    /**
     * Same pattern for member resources, falling back to the gamma host and then the alpha host.
     */
    fun initMembersResDomain(application: Context) {
        if (isDomainUpdateDisabled()) {
            MembersResDomainManager.switchDomain("")
        } else {
            val membersResDomainList = ConfigManager.moduleConfigHolder.get()?.app_domain_backup?.domain_cpnow?.members_res_domain_list
            val enable = membersResDomainList?.switch ?: true
            MembersResDomainManager.initialize(
                application, enable, "https://members-res.gamma.example",
                ConfigManager.moduleConfigHolder.get()?.app_domain_backup?.domain_cpnow?.members_res_domain_list?.backups
                    ?: listOf("https://members-res.gamma.example", "https://members-res.alpha.example"),
                MembersResDomainListener()
            )
            if (!isDomainUpdateDisabled()) {
                GlobalScope.launch(Dispatchers.IO) {
                    MembersResDomainManager.refresh()
                }
            }
        }
    }

    /**
     * Every init function branches on this result, so test mode skips initialize and refresh for
     * all six domain groups at once.
     */
    private fun isDomainUpdateDisabled(): Boolean {
        return AppGlobals.isTestEnabled()
    }

    /**
     * Keeps the context so that onComplete can pass it back into initDomains.
     */
    class ApiDomainListener(private val context: Context) : DomainCallback {
        /**
         * Records one check result under the api_domain check path, with success stored as the
         * text "true" or "false"; the log call is wrapped in Threads.doNothing.
         */
        override fun onSuccess(domain: String, success: Boolean, errorMessage: String) {
            ApmSdk.storage.record(
                "/base/network/api_domain/check",
                mapOf(
                    "domain" to domain,
                    "success" to success.toString(),
                    "error" to errorMessage
                )
            )
            Threads.doNothing {
                LogFacade.info(
                    TAG,
                    "ApiDomainManager::onDomainCheck:$domain,$success,$errorMessage"
                )
            }
        }

        override fun onComplete() {
            // The count is shared by every ApiDomainListener because retryCount lives on the
            // object, and nothing in this object resets it. For example, the fourth call records
            // retry_count "4" but fetches no config.
            val count = retryCount.incrementAndGet()
            ApmSdk.storage.record(
                "/base/network/api_domain/non_enable",
                mapOf("retry_count" to count.toString())
            )
            Threads.doNothing { LogFacade.info(TAG, "ApiDomainManager::onNoDomainEnable: retry count=$count") }
            // Re-fetch the configuration and re-initialize all domains, at most three times.
            if (count <= 3) {
                // When the HTTP DNS config fetch calls back, initDomains rebuilds every domain
                // group, not only the API one, with a new ApiDomainListener that keeps adding to
                // the same count.
                ConfigManager.fetchHttpDnsConfig {
                    initDomains(context)
                }
            }
        }

        /**
         * Receives the domain that was switched to, records it under the api_domain changed path,
         * and then asks ConfigManager to refresh all config.
         */
        override fun onError(newDomain: String) {
            ApmSdk.storage.record(
                "/base/network/api_domain/changed",
                mapOf("domain" to newDomain)
            )
            // This runs outside the Threads.doNothing block, so the config refresh is not wrapped
            // by it; only the log line and the toast naming the new domain are.
            ConfigManager.refreshAll()
            Threads.doNothing {
                LogFacade.info(TAG, "ApiDomainManager::onDomainChanged:$newDomain")
                ToastUtils.showText("switch api domain to $newDomain")
            }
        }
    }

    /**
     * Reports web domain checks and changes. There is no onComplete override here, and no config
     * refresh or retry is triggered.
     */
    class WebDomainListener : DomainCallback {
        override fun onSuccess(domain: String, success: Boolean, errorMessage: String) {
            ApmSdk.storage.record(
                "/base/network/web_domain/check",
                mapOf(
                    "domain" to domain,
                    "success" to success.toString(),
                    "error" to errorMessage
                )
            )
            Threads.doNothing {
                LogFacade.info(
                    TAG,
                    "WebDomainManager::onDomainCheck:$domain,$success,$errorMessage"
                )
            }
        }

        /**
         * Only records and logs the new domain; no config refresh follows, unlike
         * ApiDomainListener.onError.
         */
        override fun onError(newDomain: String) {
            ApmSdk.storage.record(
                "/base/network/web_domain/changed",
                mapOf("domain" to newDomain)
            )
            Threads.doNothing {
                LogFacade.info(TAG, "WebDomainManager::onDomainChanged:$newDomain")
                ToastUtils.showText("switch web domain to $newDomain")
            }
        }
    }

    /**
     * Mirrors WebDomainListener, recording under the wss_domain paths.
     */
    class WssDomainListener : DomainCallback {
        override fun onSuccess(domain: String, success: Boolean, errorMessage: String) {
            ApmSdk.storage.record(
                "/base/network/wss_domain/check",
                mapOf(
                    "domain" to domain,
                    "success" to success.toString(),
                    "error" to errorMessage
                )
            )
            Threads.doNothing {
                LogFacade.info(
                    TAG,
                    "WssDomainManager::onDomainCheck:$domain,$success,$errorMessage"
                )
            }
        }

        override fun onError(newDomain: String) {
            ApmSdk.storage.record(
                "/base/network/wss_domain/changed",
                mapOf("domain" to newDomain)
            )
            Threads.doNothing {
                LogFacade.info(TAG, "WssDomainManager::onDomainChanged:$newDomain")
                ToastUtils.showText("switch wss domain to $newDomain")
            }
        }
    }

    /**
     * Mirrors WebDomainListener for the analytics endpoint, with one extra step when the domain
     * changes.
     */
    class SensorsDomainListener : DomainCallback {
        override fun onSuccess(domain: String, success: Boolean, errorMessage: String) {
            ApmSdk.storage.record(
                "/base/network/sensors_domain/check",
                mapOf(
                    "domain" to domain,
                    "success" to success.toString(),
                    "error" to errorMessage
                )
            )
            Threads.doNothing {
                LogFacade.info(
                    TAG,
                    "SensorsDomainManager::onDomainCheck:$domain,$success,$errorMessage"
                )
            }
        }

        override fun onError(newDomain: String) {
            // The user property is set only when newDomain passes the isNullLike check. If
            // getService returns null, the safe call skips setUserProperty, while the APM record
            // and log below still run.
            if (newDomain.isNullLike().not()) {
                AnalyticsSdk.getService(AnalyticsTracker::class.java)?.setUserProperty(newDomain)
            }

            ApmSdk.storage.record(
                "/base/network/sensors_domain/changed",
                mapOf("domain" to newDomain)
            )
            Threads.doNothing {
                LogFacade.info(TAG, "SensorsDomainManager::onDomainChanged:$newDomain")
                ToastUtils.showText("switch sensors domain to $newDomain")
            }
        }
    }

    /**
     * Mirrors WebDomainListener. Its APM paths use img_domain, not img_res.
     */
    class ImgResDomainListener : DomainCallback {
        override fun onSuccess(domain: String, success: Boolean, errorMessage: String) {
            ApmSdk.storage.record(
                "/base/network/img_domain/check",
                mapOf(
                    "domain" to domain,
                    "success" to success.toString(),
                    "error" to errorMessage
                )
            )
            Threads.doNothing {
                LogFacade.info(
                    TAG,
                    "ImgResDomainManager::onDomainCheck:$domain,$success,$errorMessage"
                )
            }
        }

        override fun onError(newDomain: String) {
            ApmSdk.storage.record(
                "/base/network/img_domain/changed",
                mapOf("domain" to newDomain)
            )
            Threads.doNothing {
                LogFacade.info(TAG, "ImgResDomainManager::onDomainChanged:$newDomain")
                ToastUtils.showText("switch img domain to $newDomain")
            }
        }
    }

    /**
     * Mirrors WebDomainListener, recording under the members_res_domain paths and naming "members
     * res" in the toast.
     */
    class MembersResDomainListener : DomainCallback {
        override fun onSuccess(domain: String, success: Boolean, errorMessage: String) {
            ApmSdk.storage.record(
                "/base/network/members_res_domain/check",
                mapOf(
                    "domain" to domain,
                    "success" to success.toString(),
                    "error" to errorMessage
                )
            )
            Threads.doNothing {
                LogFacade.info(
                    TAG,
                    "MembersResDomainManager::onDomainCheck:$domain,$success,$errorMessage"
                )
            }
        }

        override fun onError(newDomain: String) {
            ApmSdk.storage.record(
                "/base/network/members_res_domain/changed",
                mapOf("domain" to newDomain)
            )
            Threads.doNothing {
                LogFacade.info(TAG, "MembersResDomainManager::onDomainChanged:$newDomain")
                ToastUtils.showText("switch members res domain to $newDomain")
            }
        }
    }
}
