package app.attribution

import app.api4.RetrofitProvider
import app.common3.AppGlobals
import app.init2.MarketSdk
import app.init2.marketLogger
import app.net.async
import com.daltavia.core.market.model.ActiveResult
import com.daltavia.core.market.model.ReportAttributionResult
import market.channel.MarketChannel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

/**
 * Reports device activation and per-market attribution events to the backend.
 */
internal class MarketReporterImpl : MarketReporter {
    /**
     * TAG is the simple class name, and every log call in this class uses it as its tag.
     */
    private val TAG = MarketReporterImpl::class.java.simpleName

    /**
     * Builds the msg string that callbacks get on any HTTP response, including non-2xx ones. A 404
     * yields "success_404", so callers must check the success flag, not this text.
     */
    fun <T> Response<T>.formatResult(): String {
        return "success_${code()}"
    }

    /**
     * Each report method asks RetrofitProvider for a MarketApi proxy, keyed by the SDK's service
     * and the BASIC client type. Whether the proxy is cached is decided inside RetrofitProvider.
     */
    fun createApi(): MarketApi {
        return RetrofitProvider.getInstance(MarketSdk.instance.service, RetrofitProvider.ClientType.BASIC, MarketApi::class.java)
    }

    /**
     * Sends androidId and oaid together with the app's package name. The callback is optional:
     * when it is null the request still goes out, but nobody sees the outcome.
     */
    override fun reportAttributionBasic(
        androidId: String,
        oaid: String,
        callback: ((success: Boolean, result: Any?, msg: String, noncestr: String, commonInfo: Pair<Map<String, String>, String>) -> Unit)?
    ) {

        val logger = marketLogger()
        logger.v(TAG, "reportTTActive :: androidId = $androidId, oaid = $oaid")

        // The common params are built once, before the request. Both the response handler and the
        // failure handler then receive the same pair that was built when the call started.
        val commonArgs = ActiveDeviceParams.buildActiveParams()

        val packageName = AppGlobals.appContext.packageName

        val api = createApi()
        // The call goes through the async extension, so results reach the caller only through the
        // onResponse and onFailure handlers below, never as a return value.
        api.reportOeAlive(androidId = androidId, oaid = oaid, packageName = packageName).async {
            onResponse { _, response ->
                marketLogger().i(TAG, "reportTTActive :: onResponse : code = ${response.code()}")
                // On any HTTP response, success mirrors isSuccessful. noncestr is read from the
                // request OkHttp actually sent (raw().request), not from the response, and becomes
                // an empty string when that header is absent.
                callback?.invoke(response.isSuccessful, response.body(), response.formatResult(), response.raw().request.header("noncestr") ?: "", commonArgs)
            }
            onFailure { _, e ->
                marketLogger().e(TAG, "reportTTActive :: onFailure : exp = ${e?.message}")
                // On failure there is no body and no noncestr, and msg gets the prefix "exp: ". If
                // the exception or its message is null, the text becomes "exp: null".
                callback?.invoke(false, null, "exp: ${e?.message}", "", commonArgs)
            }
        }
    }


    /**
     * Uses the same request-and-callback flow as reportAttributionBasic, but the callback is
     * required and the map half of the common params goes out as header fields.
     */
    override fun reportActive(
        channelName: String,
        appName: String,
        distinctId: String,
        callback: (success: Boolean, result: ActiveResult?, msg: String, noncestr: String, commonInfo: Pair<Map<String, String>, String>) -> Unit
    ) {
        val commonArgs = ActiveDeviceParams.buildActiveParams()
        val logger = marketLogger()
        logger.i(TAG, "reportActive :: channel = $channelName, appName = $appName, distinctId = $distinctId, commonArgs = $commonArgs")
        val api = createApi()

        // timestamp is always sent as 0 here, whatever time the call is made.
        api.reportActive(
            headFields = commonArgs.first,
            timestamp = 0,
            distinctId = distinctId,
            channel = channelName,
            appName = appName
        ).async {
            onResponse { _, response ->
                marketLogger().i(TAG, "reportActive :: onResponse : code = ${response.code()}")
                // The response body is passed on as the ActiveResult. A successful response with
                // an empty body gives the callback null.
                callback(response.isSuccessful, response.body(), response.formatResult(), response.raw().request.header("noncestr") ?: "", commonArgs)
            }
            onFailure { _, e ->
                marketLogger().e(TAG, "reportActive :: onFailure : exp = ${e?.message}")
                callback(false, null, "exp: ${e?.message}", "", commonArgs)
            }
        }
    }

    /**
     * Forwards click attribution data. The optional clickId is sent as requestId, and appId and
     * channelCode come from MarketChannel rather than from the caller.
     */
    override fun reportHuaweiAttribution(
        marketType: String,
        accountId: String,
        clickId: String?,
        clickTimeMs: String?,
        extra: String?,
        callBackUrl: String?,
        callback: (success: Boolean, result: ReportAttributionResult?, msg: String, noncestr: String, commonInfo: Pair<Map<String, String>, String>) -> Unit
    ) {
        val commonArgs = ActiveDeviceParams.buildActiveParams()
        // Only the map half of the common params goes into the request, while the whole pair is
        // still handed to the callback.
        val commonArgs1 = commonArgs.first
        val api = createApi()

        api.reportHuaweiFeedback(
            taskId = marketType,
            commonArgs = commonArgs1,
            adId = accountId,
            extra = extra,
            callbackUrl = callBackUrl,
            clickTimeMs = clickTimeMs,
            requestId = clickId,
            appId = MarketChannel.appId,
            channelCode = MarketChannel.channelCode
        ).async {
            onResponse { _, response ->
                marketLogger().i(TAG, "reportHuaweiAttribution :: onResponse : code = ${response.code()}")
                // result is always null on this path, so the caller learns only the status, the
                // msg text and the noncestr header.
                callback(response.isSuccessful, null, response.formatResult(), response.raw().request.header("noncestr") ?: "", commonArgs)
            }
            onFailure { _, e ->
                marketLogger().e(TAG, "reportHuaweiAttribution :: onFailure : exp = ${e?.message}")
                callback(false, null, "exp: ${e?.message}", "", commonArgs)
            }
        }
    }

    /**
     * Sends its fields through reportOppoFeedback: tsMs goes out as clickTimeMs, clickId as
     * requestId, and MarketChannel.channelCode as appName.
     */
    override fun reportHonorAttribution(
        marketType: String,
        accountId: String,
        clickId: String?,
        tsMs: String?,
        extra: String?,
        callBackUrl: String?,
        callback: (success: Boolean, result: Any?, msg: String, noncestr: String, commonInfo: Pair<Map<String, String>, String>) -> Unit
    ) {
        val commonArgs = ActiveDeviceParams.buildActiveParams()
        val logger = marketLogger()
        logger.i(TAG, "reportHonorAttribution :: marketType = $marketType, accountId = $accountId, callback = $clickId, aid = $tsMs, cid = $extra, ts = $callBackUrl")
        val commonArgs1 = commonArgs.first
        val api = createApi()

        api.reportOppoFeedback(
            taskId = marketType,
            commonArgs = commonArgs1,
            adId = accountId,
            extra = extra,
            callbackUrl = callBackUrl,
            clickTimeMs = tsMs,
            requestId = clickId,
            appName = MarketChannel.channelCode
        ).async {
            onResponse { _, response ->
                marketLogger().i(TAG, "reportHonorAttribution :: onResponse : code = ${response.code()}")
                // As in the other attribution methods, the parsed body is dropped and result is
                // null.
                callback(response.isSuccessful, null, response.formatResult(), response.raw().request.header("noncestr") ?: "", commonArgs)
            }
            onFailure { _, e ->
                marketLogger().e(TAG, "reportHonorAttribution :: onFailure : exp = ${e?.message}")
                callback(false, null, "exp: ${e?.message}", "", commonArgs)
            }
        }
    }

    /**
     * callBackUrl goes out in the extra field and tsMs as clickTimeMs. appName and appId both take
     * MarketChannel.channelName, and channelCode is sent alongside them.
     */
    override fun reportOppoAttribution(
        marketType: String,
        accountId: String,
        clickId: String?,
        tsMs: String?,
        callBackUrl: String?,
        callback: (success: Boolean, result: Any?, msg: String, noncestr: String, commonInfo: Pair<Map<String, String>, String>) -> Unit
    ) {

        val commonArgs = ActiveDeviceParams.buildActiveParams()
        val logger = marketLogger()
        logger.i(TAG, "reportOppoAttribution :: marketType = $marketType, accountId = $accountId, clickId = $clickId, aid = $tsMs, tsMs = $callBackUrl")

        val api = createApi()
        val commonArgs1 = commonArgs.first

        api.reportFeedbackExt(
            taskId = marketType,
            commonArgs = commonArgs1,
            adId = accountId,
            extra = callBackUrl,
            // 点击id
            requestId = clickId,
            clickTimeMs = tsMs,
            appName = MarketChannel.channelName,
            appId = MarketChannel.channelName,
            channelCode = MarketChannel.channelCode
        ).async {
            onResponse { call, response ->
                marketLogger().i(TAG, "reportOppoAttribution :: onResponse : code = ${response.code()}")
                // The call parameter is unused here; only the response status and the sent
                // request's header reach the callback.
                callback(response.isSuccessful, null, response.formatResult(), response.raw().request.header("noncestr") ?: "", commonArgs)
            }
            onFailure { call, e ->
                marketLogger().e(TAG, "reportOppoAttribution :: onFailure : exp = ${e?.message}")
                callback(false, null, "exp: ${e?.message}", "", commonArgs)
            }
        }
    }

    /**
     * Unlike the other reports, this one builds a JSON payload itself and posts it as a raw
     * request body instead of separate API parameters.
     */
    override fun reportWithDuration(
        marketType: String,
        channelId: String,
        creativeId: String?,
        adId: String?,
        requestId: String?,
        duration: Long,
        callback: (success: Boolean, result: Any?, msg: String, noncestr: String, commonInfo: Pair<Map<String, String>, String>) -> Unit
    ) {

        val commonArgs = ActiveDeviceParams.buildActiveParams()

        // android_id and oaid are read from the common params map, and a missing key becomes an
        // empty string rather than null.
        val androidId = commonArgs.first["android_id"] ?: ""
        val oaid = commonArgs.first["oaid"] ?: ""

        val logger = marketLogger()
        logger.i(TAG, "reportVivoAttribution :: marketType = $marketType, channelId = $channelId, adId = $creativeId, taskId = $adId, requestId = $requestId, clickTimeMs = $duration")

        val item = JSONObject()
        item.put("adId", adId ?: "")
        item.put("advertiserId", channelId)
        // duration fills both clickTime and ts, so those two fields always carry the same number.
        item.put("clickTime", duration)
        item.put("androidid", androidId)
        item.put("requestId", requestId ?: "")
        item.put("ts", duration)
        item.put("oaid", oaid)

        // adId is sent twice: as the raw string under "adId" and parsed to Long under
        // "creativeId". A null or unparsable value gives 0, so "123" gives 123 while "abc" gives
        // 0.
        item.put("creativeId", adId?.toLongOrNull() ?: 0L)
        item.put("advertisementId", creativeId?.toLongOrNull() ?: 0L)
        item.put("ctype", 998)
        // The item is wrapped in a one-element array and turned into compact text, giving
        // something like [{"adId":"…","advertiserId":"…",…}].
        val resultArray = JSONArray().put(item).toString()

        val plain = "text/plain".toMediaTypeOrNull()
        // text/plain carries no charset, so OkHttp encodes the JSON string as UTF-8.
        val body: RequestBody = RequestBody.create(plain, resultArray)

        val api = createApi()
        // The request body is passed positionally after the market type and channelCode.
        api.reportFeedbackBody(marketType, MarketChannel.channelCode, body).async {
            onResponse { _, response ->
                marketLogger().i(TAG, "reportVivoAttribution :: onResponse : code = ${response.code()}")
                // The response body is ignored; only the status, the msg text and the noncestr
                // header reach the callback.
                callback(response.isSuccessful, null, response.formatResult(), response.raw().request.header("noncestr") ?: "", commonArgs)
            }
            onFailure { _, e ->
                marketLogger().e(TAG, "reportVivoAttribution :: onFailure : exp = ${e?.message}")
                callback(false, null, "exp: ${e?.message}", "", commonArgs)
            }
        }
    }

}
