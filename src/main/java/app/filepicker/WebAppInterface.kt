/*
 * Exposes native functions to scripts running in a WebView page: each @JavascriptInterface method
 * takes a string from the page, usually JSON, and turns it into a router navigation, a storage
 * write, an analytics event, an intent or a callback into the page. Several methods first pass the
 * host's current page URL through isSafeUrl and return without effect when it fails. Replies reach
 * the page either as a return value or through callJSMethod on the host's webView, using a
 * function name the page supplied. Within this class, isLocal and thisCreateAt are read only by
 * webAliyunApp.
 */
package app.filepicker

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.JavascriptInterface
import app.analytics3.AnalyticsSdk
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import app.common.util.isNullish
import app.config8.MarketConfig
import app.domain2.DomainUtil
import app.domain2.WebviewDomainManager
import app.event.bus.EventBusProxy
import app.dranolor.dialog.NavigatorHolder
import app.httpdns.HttpDnsManager
import com.google.gson.reflect.TypeToken
import app.res2.WebViewLogger
import app.res2.WebViewManager
import app.router.config.Router
import app.storage2.StorageManager
import app.task3.Threads.doNothing
import app.time.ServerClock
import app.util7.AppUtils
import app.util7.JsonUtils
import app.webview.sytetia.SyteTiaDownloader
import base.PlaceholderSpec
import com.google.gson.Gson
import com.cydanix.core.common.data.live.LiveParamsBean
import com.cydanix.core.common.data.live.WebRoomData
import com.cydanix.core.common.data.pay.CommonPayInfo
import com.daltavia.feature.webview.bean.ClientInfo
import com.daltavia.feature.webview.bean.EventData
import com.daltavia.feature.webview.bean.UrlData
import com.daltavia.feature.webview.bean.WebAliyunData
import com.daltavia.feature.webview.bean.WebAliyunGlobalParams
import com.daltavia.feature.webview.bean.WebNavData
import com.daltavia.feature.webview.bean.WebToken
import com.daltavia.feature.webview.local.SyteTiaConfigBean
import sytetia.image.ImageSaver
import sytetia.webview.WebViewHost
import java.io.File
import java.net.URI
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

/**
 * A null context means intents are never started, and a null mView turns every page callback into
 * a no-op; thisCreateAt defaults to the server clock at construction and is later reported as
 * app_click_timestamp.
 */
open class WebAppInterface(private val context: Context?, private val mView: WebViewHost?, private val thisCreateAt: Long = ServerClock.now()) {

    private val TAG = "MiJavascriptInterface"

    /**
     * 当前 url 对应的页面是否已缓存在本地
     */
    fun isLocal(url: String?): Boolean {
        try {
            WebViewLogger.logger.i(TAG, "isLocal::url = $url")
            // Only an explicit false from the app config switch disables local lookup; a null
            // config function or a null switch falls through to the file check.
            if (WebViewManager.getConfig().getAppConfigFun?.invoke()?.switch == false) return false
            val path = URI(url).path ?: ""
            if (path.isEmpty()) return false
            WebViewLogger.logger.i(TAG, "isLocal::path = $path")
            // Without a downloaded local config there is no dist directory to look in, so the page
            // counts as remote.
            val config: SyteTiaConfigBean = SyteTiaDownloader.localConfig ?: return false
            val file = File(SyteTiaDownloader.getDistDir(config), path)
            doNothing { WebViewLogger.logger.i(TAG, "isLocal::exists = ${file.exists()}") }
            return file.exists()
        } catch (e: Exception) {
            // Any parse or file error is logged at info level and reported as not local.
            WebViewLogger.logger.i(TAG, "isLocal::exception::${e.message}")
        }
        return false
    }

    /**
     * url 的 host 是否在可信域名内
     */
    fun isSafeUrl(url: String?): Boolean {
        WebViewLogger.logger.i(TAG, "isSafeUrl:: url=$url")
        // The host list is read again on every call, so later config changes take effect
        // immediately.
        val SAFE_URL_LIST = MarketConfig.instance.getH5Hosts()
        var safeContains = false
        // A nullish url skips every check and leaves the result false.
        if (url.isNullish().not()) {

            val uri = Uri.parse(url)
            doNothing { WebViewLogger.logger.i(TAG, "isSafeUrl:: url= $url, backupContains:${DomainUtil.isWhitelistedHost(uri.host.orEmpty())}, safeContains:${SAFE_URL_LIST.contains(uri.host)},WebviewDomainManager.backupDomains=${WebviewDomainManager.getDomains()}")}

            // A host passes if it is exactly in the H5 host list, is contained in the
            // WebViewManager log tag value, or is accepted by DomainUtil.isWhitelistedHost.
            if (SAFE_URL_LIST.contains(uri.host) || WebViewManager.getLogTag()?.contains(uri.host.toString()) == true || DomainUtil.isWhitelistedHost(uri.host.orEmpty())) {
                safeContains = true
            }
        }
        // A failed check is logged at error level together with the full host list, to show why
        // the host was not matched.
        if (safeContains.not()) {
            WebViewLogger.logger.e(TAG, "isSafeUrl = $safeContains ,url= $url, SAFE_URL_LIST =${JsonUtils.toJson(SAFE_URL_LIST)}, h5_config_url = ${WebViewManager.getLogTag()}")
        }
        return safeContains
    }

    /**
     * ​ 关闭网页，返回前一页面
     */
    @JavascriptInterface
    fun closeWebPage() {
        // Pops the global navigator, unlike goBack, which asks the WebView host to pop.
        NavigatorHolder.instance.popBack()
    }

    @JavascriptInterface
    fun getAuthorizationToken() {
        // Only logs; nothing is returned or sent back to the page.
        WebViewLogger.logger.i(TAG, "getAuthorizationToken :: ")
    }

    /**
     * 获取客户端信息
     */
    @JavascriptInterface
    fun getClientInfo(): String {
        WebViewLogger.logger.i(TAG, "getClientInfo ::")
        // When the page host fails the check, an empty string is returned in place of the JSON, so
        // the page has to treat "" as a refusal.
        if (!isSafeUrl(mView?.pageUrl)) return ""
        val clientInfo = ClientInfo()
        if (WebViewManager.currentConfig().debug) {
            WebViewLogger.logger.i(TAG, "getClientInfo:: ${JsonUtils.toJson(clientInfo)}")
        }
        return JsonUtils.toJson(clientInfo)
    }

    /**
     * 获取直播房间id，房间内返回房间id
     */
    @JavascriptInterface
    fun getLiveRoomId(): String {
        // A router result that is not an Int becomes null, and the template below then returns the
        // text "null" to the page.
        val room_id = Router.navigate("/get/room_id") as? Int
        WebViewLogger.logger.i(TAG, "getLiveRoomId :: $room_id")
        return "$room_id"

    }

    /**
     * 埋点,获取埋点参数并回调给 funName
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    open fun getSensorsProperties(funName: String?) {
        WebViewLogger.logger.i(TAG, "getSensorsProperties :: funName = $funName")
        // Both fields are always empty, so the page receives {"lastTitle":"","lastUrl":""} through
        // the function named by funName.
        val sensorJson = JSONObject()
        sensorJson.put("lastTitle", "")
        sensorJson.put("lastUrl", "")
        mView?.webView?.callJSMethod(funName, sensorJson.toString())
    }

    /**
     * ​ 返回上一页面
     */
    @JavascriptInterface
    fun goBack() {
        WebViewLogger.logger.i(TAG, "goBack ::")
        // The empty lambda means nothing runs after the host has popped.
        mView?.popBack { }
    }

    /**
     * 注销账户
     */
    @JavascriptInterface
    open fun goLogoutAccount() {
        WebViewLogger.logger.i(TAG, "goLogoutAccount :: logoutReason")
        // Opens the audit status route; no result is sent back to the page.
        Router.navigate("/settings/auditStatus")
    }

    /**
     * 跳转应用内其他页面
     */
    @JavascriptInterface
    fun navigate(url: String?) {
        WebViewLogger.logger.i(TAG, "navigate :: url = $url")
        // The check applies to the page that calls, not to the target url argument.
        if (!isSafeUrl(mView?.pageUrl)) return
        if (!url.isNullish() && url != null) Router.navigate(url)
    }

    /**
     * 跳转应用内其他页面（带参数）
     */
    @JavascriptInterface
    fun navigate2(str: String) {
        WebViewLogger.logger.i(TAG, "navigate2 :: str = $str")
        if (!isSafeUrl(mView?.pageUrl)) return
        // JSON that cannot be parsed into UrlData ends the call here.
        val data = JsonUtils.fromJson(str, UrlData::class.java) ?: return
        WebViewLogger.logger.i(TAG, "navigate2 :: str = $str, data = $data")
        WebViewLogger.logger.i(TAG, "navigate2 ::  url = ${data.url}, params = ${data.param}")
        if (!data.url.isNullish()) {
            // Without params the url is navigated to directly; otherwise a route is built with
            // each entry added as a parameter, then build() is called.
            if (data.param.isNullOrEmpty()) {
                data.url?.let { Router.navigate(it) }
            } else {
                data.url?.let { Router.buildRoute(it).apply { data.param?.entries?.forEach { entry -> addParameter(entry.key, entry.value) } }.build() }
            }
        }
    }

    /**
     * 跳转到直播页面
     * @param params : roomId roomMode come_from source open_gift_panel
     */
    @JavascriptInterface
    fun navigateLive(params: String?) {
        // The page sends a flat JSON object of strings; a null params string yields a null map,
        // leaving every derived field null except the constants.
        val map: Map<String, String>? = Gson().fromJson(params, object : TypeToken<HashMap<String?, String?>?>() {}.type)
        WebViewLogger.logger.i(TAG, "navigateLive :: params = $params")
        // Values that are not integers become null, so "3" gives 3 but "abc" or a missing key
        // gives null.
        val mode = map?.get("roomMode")?.let { it.toIntOrNull() }
        val roomId = map?.get("roomId")?.let { it.toIntOrNull() }
        val liveParamsBean = LiveParamsBean().apply {
            this.mode = mode
            room_id = roomId
            // n_type and room_type are fixed values set regardless of what the page sends.
            n_type = 1
            room_type = 20001
            // A missing or nullish come_from falls back to "webview".
            come_from = map?.get("come_from").let { if (it.isNullish()) "webview" else it }
            // enter_type is only set when source is present, so the bean keeps its own default
            // otherwise.
            if (!map?.get("source").isNullish()) {
                enter_type = map?.get("source")
            }
            open_gift_panel = map?.get("open_gift_panel")
        }
        Router.buildRoute("/friend/live").addParameter("live_params", liveParamsBean).build()
    }

    /**
     * 同步猫魔术数据
     */
    @JavascriptInterface
    fun notifyCatMagicRefresh() {
        // Carries no data; listeners on the event bus decide what to refresh.
        EventBusProxy.post(PlaceholderSpec())
    }


    /**
     * 使用系统浏览器打开url
     */
    @JavascriptInterface
    fun openSystemBrowser(url: String?) {
        WebViewLogger.logger.i(TAG, "openSystemBrowser :: url = $url")
        try {
            // Uses the VIEW action so the system picks the handler; a null context skips the call,
            // and a missing handler throws, which is logged and otherwise ignored.
            context?.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
        } catch (e: Exception) {
            WebViewLogger.logger.i(TAG, "startActivity fail : ${e.message}")
        }
    }

    /**
     * base64 图片保存到相册
     */
    @JavascriptInterface
    fun saveBase64ImageToGallery(base64Str: String?) {
        WebViewLogger.logger.i(TAG, "saveBase64Image :: base64Str = $base64Str")
        ImageSaver.instance.saveImageIfNotEmpty(base64Str)
    }


    /**
     *
     * 设置本地存储的token数据
     */
    @JavascriptInterface
    fun setLocalToken(params: String?) {
        // All three must hold: the page host passes isSafeUrl, params is non-empty and the context
        // is still alive.
        if (!isSafeUrl(mView?.pageUrl)) return
        if (!TextUtils.isEmpty(params) && AppUtils.isContextAlive(context)) {
            try {
                // Malformed JSON throws and is logged below; a missing token field is stored as an
                // empty string, overwriting any earlier value.
                val tokens = Gson().fromJson(params, WebToken::class.java)
                WebViewLogger.logger.i(TAG, "DetailWebAppInterface -> setLocalToken :: webtoken received")
                StorageManager.defaultStorage.put("web_umid_token", tokens.webUmidToken ?: "")
                StorageManager.defaultStorage.put("ua_token", tokens.uaToken ?: "")
            } catch (e: Exception) {
                WebViewLogger.logger.e(TAG, "setLocalToken:: ${e.message}")
            }
        } else {
            WebViewLogger.logger.i(TAG, "setLocalToken :: tokenObj is null")
        }
    }

    /**
     * h5埋点通知
     */
    @JavascriptInterface
    fun trackEvent(params:String?){
        // The null check comes first so that params is smart-cast to non-null for fromJson.
        if (params == null || params.isNullish()) return
        val data = JsonUtils.fromJson(params, EventData::class.java) ?: return
        val event = data.event
        // Events without a name are dropped before any analytics object is built.
        if ( event.isNullish() ) return

        val ctx = AnalyticsEvent(event)
        // This local params shadows the method argument and holds the parsed key/value map, each
        // entry of which becomes an event property.
        val params = data.params
        params?.entries?.forEach {
            ctx.put(it.key, it.value)
        }

        // When no AnalyticsTracker service is registered, the event is silently dropped.
        AnalyticsSdk.getService(AnalyticsTracker::class.java)?.track(ctx)
    }


    /**
     * h5更新导航栏配置
     *
     * @param navConfig
     */
    @JavascriptInterface
    fun updateAndroidNavConfig(navConfig: String?) {
        WebViewLogger.logger.i(TAG, "updateAndroidNavConfig :: navConfig = $navConfig")
        // An empty or null config returns before any parsing.
        if (TextUtils.isEmpty(navConfig)) {
            return
        }
        try {
           val data = Gson().fromJson(navConfig, WebNavData::class.java)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * h5跳转阿里云埋点
     *
     * @param url
     */
    @JavascriptInterface
    fun webAliyunApp(url: String?) {
        doNothing { WebViewLogger.logger.i(TAG, "webAliyunApp :: ") }
        // Uses the webView's HTTP URL rather than pageUrl to decide whether the page was served
        // from the local bundle.
        val curUrl: String? = mView?.webView?.getHttpURL()
        val isLocal = isLocal(curUrl)
        val aliyunData = WebAliyunData().apply {
            globalParams = WebAliyunGlobalParams().apply {
                app_click_timestamp = thisCreateAt
                // The value is "local" when isLocal finds the page file on disk, and "remote"
                // otherwise.
                h5_type = if (isLocal) "local" else "remote"
            }
        }
        doNothing { WebViewLogger.logger.i(TAG, "webAliyunApp:: ${JsonUtils.toJson(aliyunData)}") }
        // The url argument is used as the name of the page function that receives the JSON.
        mView?.webView?.callJSMethod(url, JsonUtils.toJson(aliyunData))
    }


    /**
     * h5调起支付能力
     *
     * @param data
     */
    @JavascriptInterface
    open fun web_PayByOrder(data: String?) {
        WebViewLogger.logger.i(TAG, "web_PayByOrder::$data")
        if (!isSafeUrl(mView?.pageUrl)) return
        try {
            val payInfo = JsonUtils.fromJson(data, CommonPayInfo::class.java)
            // Payment info without a pays value, or JSON that cannot be parsed, stops before any
            // route is built.
            if (payInfo?.getPays() == null) return
            Router.buildRoute("/pay/create").addParameter("pay_info", payInfo).build()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * h5选中图片，调起发布动态页面
     * @param data
     */
    @JavascriptInterface
    fun web_enter_joinMoment(data: String?){
        WebViewLogger.logger.i(TAG, "web_enter_joinMoment :: data = $data")
        // The raw string is passed on unparsed; ImageSaver interprets it.
        ImageSaver.instance.openMomentPublish(data)

    }


    /**
     * h5选中图片图片，跳转动态
     * @param data
     */
    @JavascriptInterface
    fun web_enter_momentPage(data: String?){
        WebViewLogger.logger.i(TAG, "web_enter_momentPage :: data = $data")
        ImageSaver.instance.openMomentDetail(data)

    }


    /**
     * h5获取原生平台信息
     * @param data
     */
    @JavascriptInterface
    fun web_getAuthInfo(data: String?){
        WebViewLogger.logger.i(TAG, "web_getAuthInfo :: funName = $data")
        if (!isSafeUrl(mView?.pageUrl)) {
            return
        }
        // Sends HttpDnsManager.version to the page function whose name is given in data.
        mView?.webView?.callJSMethod(data, HttpDnsManager.version)
    }



    /**
     * h5获取房间信息
     *
     * @param data
     */
    @JavascriptInterface
    fun web_getRoomInfo(data: String?) {
        WebViewLogger.logger.i(TAG, "web_getRoomInfo :: data = $data")
        // A router result that is not WebRoomData becomes null before it is serialized.
        val roomInfo = Router.navigate("/get/room/info") as? WebRoomData
        if (WebViewManager.currentConfig().debug) {
            WebViewLogger.logger.i(TAG, "web_getRoomInfo:: ${JsonUtils.toJson(roomInfo)}")
        }
        mView?.webView?.callJSMethod(data, JsonUtils.toJson(roomInfo))

    }

    /**
     * h5获取用户信息
     * @param data
     */
    @JavascriptInterface
    fun web_getUserInfo(data: String?){
        WebViewLogger.logger.i(TAG, "web_getUserInfo :: data = $data")
        if (!isSafeUrl(mView?.pageUrl)) return
        // Builds the same ClientInfo as getClientInfo but delivers it through the named callback,
        // not as a return value.
        val clientInfo = ClientInfo()
        if (WebViewManager.currentConfig().debug) {
            WebViewLogger.logger.i(TAG, "getClientInfo:: ${JsonUtils.toJson(clientInfo)}")
        }
        mView?.webView?.callJSMethod(data, JsonUtils.toJson(clientInfo))

    }

    /**
     * 通过 Intent 打开 url
     *
     * @param url
     */
    @JavascriptInterface
    fun web_openurl(url: String) {
        WebViewLogger.logger.i(TAG, "web_openurl :: url = $url")
        if (TextUtils.isEmpty(url)) return
        if (!isSafeUrl(mView?.pageUrl)) return
        // The intent carries only data and no action, so the system resolves the handler from the
        // URI alone.
        val option = Intent()
        option.setData(Uri.parse(url))
        try {
            // A null context skips the start; a failure to start is printed and otherwise ignored.
            context?.startActivity(option)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
