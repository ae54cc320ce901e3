/*
 * Reports app activation and per-store install attribution once per install, using flags in
 * non-clearing storage to remember what is already done. setSettings sends the activation report,
 * tracks its outcome, then sends a basic report that carries the id stored by setChannel. setup
 * and attachContext queue the market SDK init and the store attribution report onto one
 * single-slot IO dispatcher. Attribution picks the store from ChannelManager, reads that store's
 * attribution data, and posts it through MarketReporter. A store's flag is set when the upload
 * succeeds or when no usable data exists, but not when the request fails, so a later attachContext
 * retries.
 */
package app.setup

import android.app.Application
import android.content.Context
import android.text.TextUtils
import app.analytics3.AnalyticsSdk
import app.attribution.MarketReporter
import app.attribution.MarketSdkInitializer
import app.attribution2.HonorAttributionQuery
import app.attribution2.HuaweiAttributionReader
import app.attribution2.OppoAttributionQuery
import app.attribution2.VivoAttributionReader
import app.common3.ChannelManager
import app.common3.OaidHelper
import app.init2.MarketSdk
import app.log6.LogFacade
import app.log6.Logger
import app.market.track.ActiveScene
import app.market.track.MarketTracker
import app.storage2.StorageManager
import app.util7.JsonUtils
import com.daltavia.core.market.model.HuaweiReportAttributionBean
import com.daltavia.base.common.utils.DeviceUtil
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import market.channel.MarketChannel

/**
 * Implements InitCallback and sends every network report through repo; the results arrive in
 * callbacks that set the storage flags.
 */
internal class MarketServiceImpl(
    private val repo: MarketReporter,
    private val sdkRepo: MarketSdkInitializer,
    private val logger: Logger,
) : InitCallback {

    private val tag = MarketServiceImpl::class.java.simpleName
    /**
     * Starts empty and stays empty until setChannel runs, so a reportTtActive started before that
     * sends an empty id.
     */
    private var ttAndroidId = ""

    /**
     * The scope gets its own Job and is not cancelled anywhere in this class, so launched work is
     * not tied to any screen or component lifecycle.
     */
    private val scope = CoroutineScope(Dispatchers.IO + CoroutineName("market_service"))
    /**
     * Parallelism 1 means blocks launched on it by setup and attachContext never run at the same
     * time, so SDK init and attribution querying do not overlap.
     */
    private val dispatcher = Dispatchers.IO.limitedParallelism(1)

    override fun setSettings(scene: ActiveScene) {
        val hasReported = StorageManager.notClearStorage.getBoolean("is_active_reported", false)
        // Folds the older "is_active_reported" flag into "action_active_upload_imei", so both
        // flags mark the activation as done from here on.
        if (hasReported) StorageManager.notClearStorage.putBoolean("action_active_upload_imei", true)

        // Reports only when neither flag is set. On a fresh install both are false, so canReport
        // is true; after one successful upload the imei flag is true, and every later call goes to
        // the else branch.
        val canReport = !(StorageManager.notClearStorage.getBoolean("action_active_upload_imei", false) || hasReported)
        if (canReport) {
            val channel = MarketSdk.instance.config.channel
            val appName = MarketSdk.instance.config.appName
            val distinctId = AnalyticsSdk.accountService.getDistinctId()

            logger.i(
                tag,
                "reportAppActive :: scene = ${scene.value}, channel = $channel, appName = $appName, " +
                    "distinctId = $distinctId"
            )

            // The callback receives success, the response body, the error, a request id, and a
            // pair holding a device-id map and the id type; MarketTracker uses the last two.
            repo.reportActive(
                channel = channel,
                appName = appName,
                distinctId = distinctId
            ) { success, response, error, requestId, extraInfo ->
                if (success) {
                    logger.i(tag, "reportAppActive :: report success, isWx = ${response?.show_wechat_login}")
                    // A null response makes the comparison false, so the WeChat flag is set only
                    // when show_wechat_login is exactly 1.
                    if (response?.show_wechat_login == 1) StorageManager.notClearStorage.putBoolean("action_market_is_wx", true)
                    // Set only on success; a failed request leaves the flag false, so the next
                    // setSettings call reports again.
                    StorageManager.notClearStorage.putBoolean("action_active_upload_imei", true)
                }

                // Tracks both success and failure. A missing "device_id" or "oaid" key in the map
                // is sent as an empty string.
                MarketTracker.trackActive(
                    uuid = requestId,
                    scene = scene,
                    deviceId = extraInfo.first["device_id"] ?: "",
                    oaid = extraInfo.first["oaid"] ?: "",
                    deviceIdType = extraInfo.second,
                    error = error
                )
            }
        } else {
            logger.v(tag, "reportAppActive :: already reported")
        }

        // Runs on every setSettings call, whichever branch ran above; reportTtActive is guarded by
        // its own flag.
        reportTtActive()
    }

    override fun setup(app: Application) {
        // The caller returns at once; init runs later on the single-slot IO dispatcher.
        scope.launch(dispatcher) {
            logger.v(tag, "initialize ::")
            sdkRepo.init(app = app, config = MarketSdk.instance.config.initConfig)
        }
    }

    override fun attachContext(context: Context) {
        scope.launch(dispatcher) {
            reportAttributionForChannel(context)
        }
    }

    override fun setChannel(androidId: String) {
        logger.v(tag, "setTTAndroidId :: androidId = $androidId")
        // A plain field write with no synchronization; reportTtActive reads it the next time
        // setSettings runs.
        ttAndroidId = androidId
    }

    // ================== Private Methods ==================

    /**
     * 目标应用白名单: com.fennevik, com.tianuwanban, cn.com.elradex
     */
    private fun reportAttributionForChannel(context: Context) {
        val pkgName = context.packageName
        // Exact string match on the package name, so any package not spelled exactly as listed
        // returns here before a storage read or store query.
        val targetPackages = setOf("com.fennevik", "com.tianuwanban", "cn.com.elradex")
        if (!targetPackages.contains(pkgName)) {
            logger.v(tag, "reportAttribution :: package not in whitelist, skip. pkg=$pkgName")
            return
        }

        val channel = MarketSdk.instance.config.channel
        // The first true channel flag wins, in the order Huawei, OPPO, vivo, Honor. The dispatch
        // below tests the same order, so the key checked here is always the one the chosen report
        // method sets.
        val spStrfr = when {
            ChannelManager.instance.isHuaweiChannel -> "action_report_huawei_attribution"
            ChannelManager.instance.isOppoChannel -> "action_report_oppo_attribution"
            ChannelManager.instance.isVivoChannel -> "action_report_vivo_attribution"
            ChannelManager.instance.isHonorChannel -> "action_report_honor_attribution"
            else -> "action_report_unknow_attribution"
        }

        // The store methods check the same key again through reportAttributionGuarded; this early
        // return also covers the non-target branch, which has no guard of its own.
        val hasReport = StorageManager.notClearStorage.getBoolean(spStrfr, false)
        if (hasReport) {
            logger.i(tag, "reportAttribution :: already reported, channel = $channel, spKey = $spStrfr")
            return
        }

        when {
            ChannelManager.instance.isHuaweiChannel -> {
                reportHuaweiAttribution(context)
            }

            ChannelManager.instance.isOppoChannel -> {
                reportOppoAttribution(context)
            }

            ChannelManager.instance.isVivoChannel -> {
                reportVivoAttribution(context)
            }

            ChannelManager.instance.isHonorChannel -> {
                reportHonorAttribution(context)
            }

            else -> {
                // 非目标渠道：跳过上报，同样打 "done" 标记防止后续重复进入
                logger.v(tag, "reportAttribution :: not a target market channel, skip")
                MarketSdk.instance.logMessage("归因上报跳过: 非目标应用商店渠道, channel=$channel", true)
                // This is the key the when above picks for the same channel next time, so later
                // calls return at the hasReport check without logging the skip again.
                StorageManager.notClearStorage.putBoolean("action_report_unknow_attribution", true)
            }
        }
    }

    /**
     * 判断是否需要进行归因上报
     */
    private fun reportAttributionGuarded(spKey: String, block: () -> Unit) {
        // The key is read on the calling thread before block runs; this method never writes it, so
        // each block decides when a report counts as done.
        val hasReport = StorageManager.notClearStorage.getBoolean(spKey, false)
        if (hasReport) {
            logger.i(tag, "reportAttributionWithGuard :: already reported, spKey = $spKey")
            return
        }

        // An exception thrown while block runs is logged and swallowed. If it is thrown before the
        // block writes its flag, the key stays unset and a later call tries again.
        try {
            block()
        } catch (e: Exception) {
            LogFacade.error(tag, "reportAttributionWithGuard :: exception = ${e.message}")
        }
    }

    /**
     * This override can be called from outside, which skips the package whitelist and channel
     * check above but not the flag guard.
     */
    override fun reportHuaweiAttribution(context: Context) {
        logger.v(tag, "reportAttribution :: reportHuaweiAttribution")

        reportAttributionGuarded("action_report_huawei_attribution") {
            val bean = HuaweiAttributionReader.queryReportAttribution(context)
            // A null bean, or one missing the package or ad part, goes to the else branch and is
            // marked done without any upload.
            if (bean != null && bean.isValid) {
                val marketType = bean.marketType.orEmpty()
                val accountId = bean.accountId.orEmpty()
                repo.reportHuaweiAttribution(
                    marketType = marketType,
                    accountId = accountId,
                    callback = bean.callback,
                    aid = bean.aid,
                    cid = bean.cid,
                    ts = bean.ts
                ) { success, _, error, _, _ ->
                    if (success) {
                        logger.i(tag, "reportHuaweiAttribution :: upload success")
                        MarketSdk.instance.logMessage(
                            "华为智能分包归因上报成功: marketType=${bean.marketType}, accountId=${bean.accountId}, aid=${bean.aid}, cid=${bean.cid}",
                            true
                        )
                        // Only a successful upload sets the flag. The failure branch leaves it
                        // unset, so the next attachContext queries the store and uploads again.
                        StorageManager.notClearStorage.putBoolean("action_report_huawei_attribution", true)
                    } else {
                        MarketSdk.instance.logMessage(
                            "华为归因上报失败(接口返回): aid=${bean.aid}, cid=${bean.cid}, error=$error",
                            true
                        )
                    }
                }
            } else {
                logger.w(tag, "reportHuaweiAttribution :: no valid attribution, mark done")
                MarketSdk.instance.logMessage(
                    "华为归因上报终止: 未查到有效归因数据(设备无归因数据或商店不支持),bean=${JsonUtils.toJson(bean)}",
                    true
                )
                // Finding no data is treated as final: the flag is set and this device is never
                // queried again.
                StorageManager.notClearStorage.putBoolean("action_report_huawei_attribution", true)
            }
        }
    }

    private fun reportHonorAttribution(context: Context) {
        logger.v(tag, "reportAttribution :: reportHonorAttribution")

        reportAttributionGuarded("action_report_honor_attribution") {
            val bean = HonorAttributionQuery.queryAttribution(context)
            if (bean != null && bean.isValid) {
                val marketType = bean.marketType.orEmpty()
                val accountId = bean.accountId.orEmpty()
                // The Honor click time is passed through unchanged as clickTimeMs; only the vivo
                // path converts its timestamp.
                repo.reportHonorAttribution(
                    marketType = marketType,
                    accountId = accountId,
                    callback = bean.callback,
                    aid = bean.aid,
                    cid = bean.cid,
                    clickTimeMs = bean.clickTime
                ) { success, _, error, _, _ ->
                    if (success) {
                        logger.i(tag, "reportHonorAttribution :: upload success")
                        MarketSdk.instance.logMessage(
                            "荣耀智能分包归因上报成功: marketType=${bean.marketType}, accountId=${bean.accountId}, callback=${bean.callback}, aid=${bean.aid}, cid=${bean.cid}",
                            true
                        )
                        StorageManager.notClearStorage.putBoolean("action_report_honor_attribution", true)
                    } else {
                        MarketSdk.instance.logMessage(
                            "荣耀归因上报失败(接口返回): callback=${bean.callback}, cid=${bean.cid}, error=$error",
                            true
                        )
                    }
                }
            } else {
                logger.w(tag, "reportHonorAttribution :: no valid attribution, mark done")
                MarketSdk.instance.logMessage(
                    "荣耀归因上报终止: 未查到有效归因数据(设备无归因或商店不支持),bean=${JsonUtils.toJson(bean)}",
                    true
                )
                StorageManager.notClearStorage.putBoolean("action_report_honor_attribution", true)
            }
        }
    }

    private fun reportOppoAttribution(context: Context) {
        logger.v(tag, "reportAttribution :: reportOppoAttribution")

        reportAttributionGuarded("action_report_oppo_attribution") {
            val bean = OppoAttributionQuery.queryAttribution(context)
            if (bean != null && bean.isValid()) {
                // The smart channel id fills both marketType and accountId, and an absent id is
                // sent as an empty string.
                val marketType = bean.adSmartChannelId.orEmpty()
                repo.reportOppoAttribution(
                    marketType = marketType,
                    accountId = marketType,
                    trackId = bean.trackId,
                    adId = bean.adId,
                    clickTimeMs = bean.downloadStartTime,
                ) { success, _, error, _, _ ->
                    if (success) {
                        logger.i(tag, "reportOppoAttribution :: upload success")
                        MarketSdk.instance.logMessage(
                            "OPPO智能分包归因上报成功: adSmartChannelId=${marketType}, trackId=${bean.trackId}, adId=${bean.adId}",
                            true
                        )
                        StorageManager.notClearStorage.putBoolean("action_report_oppo_attribution", true)
                    } else {
                        MarketSdk.instance.logMessage(
                            "OPPO归因上报失败(接口返回): trackId=${bean.trackId}, adId=${bean.adId}, error=$error",
                            true
                        )
                    }
                }
            } else {
                logger.w(tag, "reportOppoAttribution :: no valid attribution, mark done")
                MarketSdk.instance.logMessage(
                    "OPPO归因上报终止: 未查到有效归因数据(设备无归因或商店版本过低),bean=${JsonUtils.toJson(bean)}",
                    true
                )
                StorageManager.notClearStorage.putBoolean("action_report_oppo_attribution", true)
            }
        }
    }

    /**
     * vivo 归因上报。
     *
     * 先在 market_vivo_config (MarketChannel) 反查 channel_id -> market_type, 匹配不到则跳过上报。
     */
    private fun reportVivoAttribution(context: Context) {
        logger.v(tag, "reportAttribution :: reportVivoAttribution")

        reportAttributionGuarded("action_report_vivo_attribution") {
            val bean = VivoAttributionReader.queryVivoAttribution(context)
            if (bean != null && bean.isValid()) {
                val channelId = bean.channelId.orEmpty()
                // Maps the store's channel id to a market type through MarketChannel. A null or
                // empty result means the id is unknown, and the report is abandoned.
                val marketType = MarketChannel.lookupChannelId(channelId)
                if (marketType.isNullOrEmpty()) {
                    logger.w(tag, "reportVivoAttribution :: unknown channelId, skip")
                    MarketSdk.instance.logMessage(
                        "vivo归因上报终止: channel_id 未在 market_vivo_config 匹配到 market_type, channelId=$channelId",
                        true
                    )
                    StorageManager.notClearStorage.putBoolean("action_report_vivo_attribution", true)
                    // Leaves only the lambda; reportAttributionGuarded then returns normally, and
                    // the flag set just above stops any retry.
                    return@reportAttributionGuarded
                }

                // The referrer time arrives in seconds as text and is sent as milliseconds; a
                // missing or unparsable value becomes 0.
                val clickTimeMs = parseSeconds(bean.referrerClickTimestampSeconds)
                repo.reportWithDuration(
                    marketType = marketType,
                    channelId = channelId,
                    adId = bean.adId,
                    taskId = bean.taskId,
                    requestId = bean.requestId,
                    clickTimeMs = clickTimeMs
                ) { success, _, error, _, _ ->
                    if (success) {
                        logger.i(tag, "reportVivoAttribution :: upload success")
                        MarketSdk.instance.logMessage(
                            "vivo智能分包归因上报成功: marketType=$marketType, channelId=$channelId, taskId=${bean.taskId}, adId=${bean.adId}, requestId=${bean.requestId}",
                            true
                        )
                        StorageManager.notClearStorage.putBoolean("action_report_vivo_attribution", true)
                    } else {
                        MarketSdk.instance.logMessage(
                            "vivo归因上报失败(接口返回): taskId=${bean.taskId}, requestId=${bean.requestId}, error=$error",
                            true
                        )
                    }
                }
            } else {
                logger.w(tag, "reportVivoAttribution :: no valid attribution, mark done")
                MarketSdk.instance.logMessage(
                    "vivo归因上报终止: 未查到有效归因数据(设备无归因或商店不支持),bean=${JsonUtils.toJson(bean)}",
                    true
                )
                StorageManager.notClearStorage.putBoolean("action_report_vivo_attribution", true)
            }
        }
    }

    private fun reportTtActive() {
        // This flag is separate from the activation flags, so this report can succeed or retry on
        // its own, whatever happened to reportActive.
        val hasReport = StorageManager.notClearStorage.getBoolean("action_active_upload_android_id", false)
        if (!hasReport) {
            // Falls back to OaidHelper when DeviceUtil returns null or an empty string.
            val oaid = (DeviceUtil.getOaid() ?: "").ifEmpty { OaidHelper.instance.oaid }
            logger.d(tag, "reportTTActive :: androidId = $ttAndroidId, oaid = $oaid")
            repo.reportAttributionBasic(ttAndroidId, oaid) { success, _, _, _, _ ->
                if (success) {
                    logger.i(tag, "reportTTActive :: onResponse : upload success")
                    // A failed upload leaves the flag unset, so the next setSettings call sends
                    // again with whatever ttAndroidId holds then.
                    StorageManager.notClearStorage.putBoolean("action_active_upload_android_id", true)
                }
            }
        } else {
            logger.v(tag, "reportTTActive :: already reported")
        }
    }

    private fun parseSeconds(seconds: String?): Long {
        // Null or empty input returns 0 before any parsing is tried.
        if (TextUtils.isEmpty(seconds)) return 0L
        return try {
            // For example, "1700000000" gives 1700000000000. Text like "1.5" or "abc" throws
            // NumberFormatException, which the catch turns into 0.
            seconds!!.toLong() * 1000
        } catch (ignored: Exception) {
            0L
        }
    }
}

/**
 * The Huawei report bean under the names the attribution report takes: the channel's package part
 * is the market type and its ad part the account id; the task and sub-task ids go as aid and cid,
 * the click time as ts. It is valid when the channel gave both parts.
 */
private val HuaweiReportAttributionBean.isValid: Boolean
    get() = !packageName.isNullOrEmpty() && !adId.isNullOrEmpty()
private val HuaweiReportAttributionBean.marketType: String? get() = packageName
private val HuaweiReportAttributionBean.accountId: String? get() = adId
private val HuaweiReportAttributionBean.aid: String? get() = taskId
private val HuaweiReportAttributionBean.cid: String? get() = subTaskId
private val HuaweiReportAttributionBean.ts: String? get() = clickTime
