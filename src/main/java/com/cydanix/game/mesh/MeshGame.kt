/*
 * Runs an HTML5 game inside a WebView. attach stores the lifecycle, WebView, view callback and
 * game bean, then starts the game: it makes sure the game files are on disk (with one retry and a
 * simulated progress bar) and loads the local page. The page calls back through requestGameConfig,
 * sendGamCallback, onGameLoaded, requestRecharge and exitGame. Replies go back as JavaScript
 * posted to the WebView's thread through runScript. Seat and role changes are passed between the
 * page's numbered events and the room provider, event bus and router, and onDestroy drops the view
 * references.
 */
package com.cydanix.game.mesh

import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import app.api4.RetrofitProvider
import app.attrs.GameRoomProviderHolder
import app.common.util.isNullish
import app.common3.AppGlobals
import app.common3.ToastUtils
import app.common3.launchInScope
import app.config6.ConfigManager
import app.event.bus.EventBusProxy
import app.event.model.GameEvent
import app.event.model.SessionEvent
import app.log6.LogFacade
import app.logging.LogManager
import app.logging.sink.LogWriter
import app.mesh.MeshGameApi
import app.mesh.action.MeshActionRequestClose
import app.router.config.Router
import app.session.AuthSession
import app.util7.JsonUtils
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.cydanix.feature.common.bean.bean.MeshGameBean
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.game.mesh.bean.MeshGameConfig
import com.cydanix.game.mesh.bean.MeshGameReturnConfigBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import mesh.downloader.GameFileChecker
import mesh.viewmodel.MeshGameEngineViewModel
import org.json.JSONArray
import org.json.JSONObject

/**
 * Registered as a lifecycle observer in attach. Only onDestroy is overridden, and it clears the
 * WebView and callback while the other fields keep their values.
 */
internal class MeshGame : DefaultLifecycleObserver {
    /**
     * View hooks for the loading view, download progress and errors. It is null before attach and
     * after onDestroy, so every use is null-safe.
     */
    private var callback: GameH5View? = null

    /**
     * Time in milliseconds of the last recharge request that was accepted. requestRecharge uses it
     * to drop calls that come within 2000 ms.
     */
    private var lastRequestTime: Long = 0
    private var webView: WebView? = null
    /**
     * Simulated percentage pushed to the callback. The ticker stops it at 98, and only a
     * successful download sets it to 100.
     */
    private var downloadProgress = 0
    /**
     * Set once the real download returns, which ends the ticker loop at its next check.
     */
    private var downloadFinished = false
    private var coroutineScope: CoroutineScope? = null
    private var gameBean: MeshGameBean? = null
    /**
     * Receives the close request from emitExitEvent. While it is null, exit requests do nothing.
     */
    private var exitFlow: MeshGameEngineViewModel? = null
    private var lifecycle: Lifecycle? = null

    companion object {
        /**
         * Accepts dotted identifier paths such as "app.onConfig" or "$cb" and rejects parentheses,
         * spaces and quotes. The name put in front of "(json)" can therefore only be a property
         * path, not extra statements.
         */
        private val JS_CALLBACK_NAME =
            Regex("^[A-Za-z_\$][\\w\$]*(\\.[A-Za-z_\$][\\w\$]*)*\$")

        /**
         * The app id depends on the test flag. requestGameConfig uses it when the configured appId
         * is missing or not numeric.
         */
        fun getDefaultAppId(): Long {
            return if (AppGlobals.isTestEnabled()) 2817235987L else 5399866826L
        }

        /**
         * Logs through the LogWriter service; nothing is written when that service is not
         * registered.
         */
        fun logDebug(msg: String) {
            LogManager.instance
                .getService(LogWriter::class.java)
                ?.i("MeshGame", msg)
        }
    }

    private fun loadScriptOnWebView(script: String) {
        // The "javascript:" prefix makes loadUrl run the script in the current page instead of
        // navigating to it.
        val encodeScript = "javascript:$script"
        webView?.let { JSHookAop.loadUrl(it, encodeScript) }
        webView?.loadUrl(encodeScript)
    }

    private fun runScript(script: String) {
        // Posted because WebView calls must run on its UI thread, while callers run on coroutines
        // and provider callbacks. Nothing happens when webView is null.
        webView?.post {
            loadScriptOnWebView(script)
        }
    }

    /**
     * Returns true at once when the files already exist. Otherwise it shows the download UI,
     * starts the fake ticker and calls the store, retrying once after 1 s. On success it holds
     * 100% for 500 ms, then reports the result through endDownload.
     */
    private suspend fun downloadGame(gameInfo: MeshGameBean?): Boolean {
        return withContext(Dispatchers.IO) {
            // 下载游戏
            // 检查下载
            val gamePath = GameFileChecker.getGamePath(gameInfo)
            logDebug("downloadGame gamePath:$gamePath")

            if (GameFileChecker.checkGameIsDownload(gamePath)) {
                logDebug("downloadGame checkGameIsDownload == true")
                return@withContext true
            }
            launchInScope(Dispatchers.Main) {
                callback?.startDownload()
            }

            // 模拟下载进度：进度越高，递增的间隔越长
            launchInScope(Dispatchers.IO) {
                // Each step waits longer as progress rises. From 0 the bar reaches 50 after 25 s
                // (50×0.5 s), 80 after another 30 s, 90 after 20 s, then 98 after 24 s more at 3 s
                // a step, unless the download finishes first.
                while (downloadProgress < 98 && !downloadFinished) {
                    delay(
                        when {
                            downloadProgress < 50 -> 500
                            downloadProgress < 80 -> 1000
                            downloadProgress < 90 -> 2000
                            else -> 3000
                        }
                    )

                    // The UI update runs on Main and clamps the shown value to 100.
                    launchInScope(Dispatchers.Main) {
                        if (downloadProgress > 100) {
                            downloadProgress = 100
                        }
                        callback?.downloadProgress(downloadProgress)
                    }
                    downloadProgress++

                }
            }


            // A null gameInfo makes the method return false here instead of downloading.
            var downloadSuccess = MeshGameModule.meshGameStore.downloadGame(gameInfo ?: return@withContext false)

            logDebug("downloadGameIfNeed downloadGame downloadSuccess:$downloadSuccess")
            // Only one retry is made; a second failure is final.
            if (!downloadSuccess) {
                delay(1000L)
                logDebug("downloadGameIfNeed retry download")
                downloadSuccess = MeshGameModule.meshGameStore.downloadGame(gameInfo ?: return@withContext false)
            }
            // Stops the ticker. Setting 100 on success means any UI update still pending reads the
            // full value.
            downloadFinished = true
            if (downloadSuccess) {
                downloadProgress = 100
            }
            // On failure endDownload(false) is called straight away, with no final 100% or pause.
            withContext(Dispatchers.Main) {
                if (downloadSuccess) {
                    callback?.downloadProgress(100)
                    delay(500L)
                }
                callback?.endDownload(downloadSuccess)
            }
            return@withContext downloadSuccess
        }
    }


    private fun getLanguage(): String {
        // The language sent in the config is always "0".
        return "0"

    }

    fun requestGameConfig(params: String?) {
        // Reads jsCallback from the JSON params. Bad JSON only logs and leaves the name empty,
        // while a non-empty name that fails JS_CALLBACK_NAME aborts without any reply.
        coroutineScope?.launchInScope {

            if (params == null) {
                return@launchInScope
            }
            val callBackName = try {
                val jsonObject = JSONObject(params)
                jsonObject.optString("jsCallback")
            } catch (e: Throwable) {
                // json error
                LogFacade.info("MeshGame", "onMeshGameGetConfig :: json error msg ${e.message}")

                ""
            }
            if (callBackName.isNotEmpty() && !JS_CALLBACK_NAME.matches(callBackName)) {
                LogFacade.info("MeshGame", "onMeshGameGetConfig :: invalid jsCallback name")
                return@launchInScope
            }

            try {
                // Builds the reply from the app configuration, the session and the game bean, with
                // a default for each field that may be missing.
                val appConfiguration = ConfigManager.configurationHolder.get() as AppConfiguration?
                val config = appConfiguration?.meshGameConfig
                val meshGameReturnConfigBean = MeshGameReturnConfigBean()
                meshGameReturnConfigBean.appChannel = config?.appChannel ?: "cydanix"
                // For example, an appId of "abc" or no config at all gives null from toLongOrNull,
                // so getDefaultAppId is used.
                meshGameReturnConfigBean.appId =
                    config?.appId?.toLongOrNull() ?: getDefaultAppId()
                meshGameReturnConfigBean.userId = AuthSession.getUserId() ?: ""
                // Suspends for a network call on IO. If it throws, the outer catch only logs and
                // the page never gets its callback.
                meshGameReturnConfigBean.code = fetchRequestCode()
                meshGameReturnConfigBean.roomId = getLiveRoomId()
                // A null bean or mode gives the text "null".
                meshGameReturnConfigBean.gameMode = gameBean?.useGameMode.toString()
                meshGameReturnConfigBean.language = getLanguage()
                val meshGameConfig = MeshGameConfig()
                meshGameConfig.sceneMode = 0
                meshGameConfig.currencyIcon = ""
                meshGameReturnConfigBean.gameConfig = meshGameConfig

                // Falls back to 8001 when the bean or its gsp is null.
                meshGameReturnConfigBean.gsp = gameBean?.gsp ?: 8001

                // Role is 2 only when the router check returns exactly true; false, null or any
                // other result gives 0.
                meshGameReturnConfigBean.role =
                    if (Router.navigate2("/check/self/can/start_mesh") == true) {
                        2
                    } else 0
                LogFacade.info(
                    "MeshGame",
                    "onMeshGameGetConfig :: setRole ${meshGameReturnConfigBean.role}"
                )

                val json = JsonUtils.toJson(meshGameReturnConfigBean)
                logDebug("onMeshGameGetConfig")
                // The reply is a call of the form name(json) on the page.
                runScript("$callBackName($json)")
            } catch (e: Throwable) {
                LogFacade.info(
                    "MeshGame",
                    "onMeshGameGetConfig :: game getConfig error msg ${e.message}"
                )

            }
        }
    }


    /**
     * 获取meshGame登陆码
     */
    private suspend fun fetchRequestCode(): String {
        return withContext(Dispatchers.IO) {
            // Returns the ssToken from the code response, or an empty string when the response has
            // no data.
            RetrofitProvider.instance
                .getInstanceForClass(MeshGameApi::class.java)
                .getCode()
                .data?.ssToken ?: ""
        }
    }


    /**
     * 获取直播间id
     */
    private fun getLiveRoomId(): String {
        // A result that is missing or not an Int becomes null, which returns the text "null".
        val id = Router.navigate2("/get/mesh/room_id") as? Int
        LogFacade.info(
            "MeshGame",
            "getLiveRoomId :: mesh game room_id : $id"
        )
        return id.toString()
    }

    /**
     * Wraps optType, userId and seat in a type 4 envelope for the page's gameActionUpdate. It is
     * only called after the room provider reports success.
     */
    private fun sendGameActionUpdate(optType: Int, operatorUserId: String?, seat: Int) {
        val map = hashMapOf<String, Any?>()
        map["optType"] = optType
        map["userId"] = operatorUserId
        map["seat"] = seat
        val callbackMap = hashMapOf<String, Any?>()
        callbackMap["type"] = 4
        callbackMap["params"] = map
        runScript("gameActionUpdate(${JsonUtils.toJson(callbackMap)})")
    }

    /**
     * The params are ignored; every call asks the exit flow to close.
     */
    fun exitGame(params: String?) {
        emitExitEvent()
    }

    /**
     * 请求充值
     */
    fun requestRecharge(params: String) {
        val requestNowTime = System.currentTimeMillis()
        // Example: after a request accepted at t=10000, one at 11500 is dropped and one at 12001
        // is accepted. Dropped calls do not move lastRequestTime, so the window counts from the
        // last accepted request.
        if (System.currentTimeMillis() - lastRequestTime <= 2000) {
            logDebug("onMeshGameRequestRecharge too busy")
            return
        }
        lastRequestTime = requestNowTime
        Router.buildRoute("/pay/buy_rose_dialog").navigate()
    }

    fun onGameLoaded(params: String) {
        // Hides the loading view on the lifecycle scope; params are ignored.
        coroutineScope?.launchInScope {
            callback?.onHideLoadingView()
        }
    }

    private suspend fun realStartGame() {
        // Checks the disk again, because tryStartGame ignores the result of downloadGame. A
        // missing file or path shows an error and requests exit.
        val gamePath = GameFileChecker.getGamePath(gameBean)
        if (gamePath != null && GameFileChecker.checkGameIsDownload(gamePath)) {
            withContext(Dispatchers.Main) {
                webView?.let {
                    // Loads the local game page with a fixed query parameter.
                    val url = "file://$gamePath?antiAddictionImg=true"
                    JSHookAop.loadUrl(it, url)
                    it.loadUrl(url)
                }
            }
            logDebug("realStartGame loadUrl:$gamePath")
        } else {
            withContext(Dispatchers.Main) {
                ToastUtils.showText("加载失败，请重新加载")
                callback?.showError("加载失败，请重新加载")
            }
            logDebug("realStartGame not download")
            emitExitEvent()
        }
    }

    fun sendGamCallback(result: String?) {
        // Dispatches on the page event's "type". Bad JSON gives -1, and -1 or any unlisted type is
        // ignored.
        coroutineScope?.launchInScope {
            if (result == null) {
                return@launchInScope
            }
            val type = try {
                val jsonObject = JSONObject(result)
                jsonObject.optInt("type")
            } catch (e: Throwable) {
                // json error
                LogFacade.info("MeshGame", "sendGamCallback :: json error msg ${e.message}")

                -1
            }
            when (type) {
                // 13 游戏正式开始
                13 -> {
                    // 状态变化
                    EventBusProxy.post(GameEvent(type = "playing"))
                }
                // 14 游戏结束
                14 -> {
                    // 获取当前角色
                    LogFacade.info("MeshGame", "sendGamCallback :: game end")
                    // A role that is missing or not an Int becomes -1, which skips the role push,
                    // but the "preparing" event is still posted.
                    val role = Router.navigate2("/get/mesh/game/role") as? Int ?: -1
                    if (role != -1) {
                        LogFacade.info("MeshGame", "sendGamCallback :: game end update role")

                        sendRoleUpdate(role)
                    }
                    // 状态变化
                    EventBusProxy.post(GameEvent(type = "preparing"))
                }
                // 7 携带 userId 的用户事件
                7 -> {
                    try {
                        val jsonObject = JSONObject(result)
                        // Despite its name, opType holds params.userId. The event is posted only
                        // when isNullish reports it as not nullish.
                        val opType =
                            jsonObject.optJSONObject("params")?.optString("userId") ?: ""
                        if (!opType.isNullish()) {
                            EventBusProxy.post(SessionEvent(opType))
                        }
                    } catch (e: Throwable) {
                        LogFacade.info("MeshGame", "gameActionUpdate :: error  msg ${e.message}")
                    }
                }
                // 15 游戏请求上下麦
                15 -> {
                    LogFacade.info("MeshGame", "sendGamCallback :: up or down game seat")
                    try {
                        val jsonObject = JSONObject(result)
                        val paramsJson = jsonObject.optJSONObject("params")
                        // A missing params object defaults optType to 0, which is treated as
                        // taking a seat. Values other than 0 and 1 do nothing.
                        val optType = paramsJson?.optInt("optType") ?: 0
                        val opType = paramsJson?.optString("userId") ?: ""
                        val seat = paramsJson?.optInt("seat") ?: 0
                        if (optType == 0) {
                            // 上麦
                            GameRoomProviderHolder.provider?.enterRoom("MeshGameEngine::sendGamCallback::type15") {
                                if (it) {
                                    sendGameActionUpdate(optType, opType, seat)
                                }
                            }
                        } else if (optType == 1) {
                            // 下麦
                            GameRoomProviderHolder.provider?.leaveRoom("MeshGameEngine::sendGamCallback::type15") {
                                if (it) {
                                    sendGameActionUpdate(optType, opType, seat)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        LogFacade.info("MeshGame", "gameActionUpdate :: error  msg ${e.message}")
                    }
                }
                // 16 sdk通知上下麦
                16 -> {
                    LogFacade.info("MeshGame", "sendGamCallback :: notify seats")
                    val paramsJson = JSONObject(result).optJSONObject("params")
                    val seats = paramsJson?.optJSONArray("seats") ?: JSONArray()
                    var isMyUpMic = false
                    var isOneExist = false
                    var isMyLeaveMic = false
                    // Scans the seat list for three flags: seat 0 is the current user, any seat is
                    // the current user, and any seat has role 2. Example: [{me, role 0}, {other,
                    // role 1}] sets the first two flags and leaves the third false.
                    for (i in 0 until seats.length()) {
                        val seat = seats.getJSONObject(i)
                        val userId = seat.optString("userId")
                        val role = seat.optInt("role")
                        if (i == 0 && userId == AuthSession.getUserId()) {
                            isMyLeaveMic = true
                        }
                        if (userId == AuthSession.getUserId() && !isMyUpMic) {
                            isMyUpMic = true

                        }
                        if (role == 2 && !isOneExist) {
                            isOneExist = true
                        }
                    }
                    // If the current user holds any seat, the room is entered. Otherwise a user
                    // who is not the room owner is reset to role 0 and the room is left.
                    if (isMyUpMic) {
                        LogFacade.info("MeshGame", "sendGamCallback :: up mic")
                        // sdk 自己上麦了
                        GameRoomProviderHolder.provider?.enterRoom("MeshGameEngine::sendGamCallback::type16") {}
                    } else {
                        // sdk 处于下麦状态
                        val isOwner = Router.navigate2("/self/is/room_owner") as? Boolean ?: false
                        if (!isOwner) {
                            sendRoleUpdate(0)
                        }
                        GameRoomProviderHolder.provider?.leaveRoom("MeshGameEngine::sendGamCallback::type16") {}
                    }
                    // 房主已下麦
                    if (!isOneExist && isMyLeaveMic) {
                        sendRoleUpdate(2)
                    }
                }
                // 17 踢人事件
                17 -> {
                    LogFacade.info("MeshGame", "sendGamCallback :: kickout some body")
                    val paramsJson = JSONObject(result).optJSONObject("params")
                    val opType = paramsJson?.optString("userId") ?: ""
                    val seat = paramsJson?.optInt("seat")
                    // Answers the kick request at once with a type 6 result marked as successful,
                    // naming the current user as operator and params.userId as target, without
                    // calling the room provider.
                    val callbackMap = hashMapOf<String, Any?>()
                    callbackMap["optResult"] = 0
                    callbackMap["optUserId"] = AuthSession.getUserId() ?: ""
                    callbackMap["userId"] = opType
                    callbackMap["reason"] = "踢人成功"

                    val map = hashMapOf<String, Any?>()
                    map["type"] = 6
                    map["params"] = callbackMap
                    runScript("gameActionUpdate(${JsonUtils.toJson(map)})")
                }
            }
        }
    }

    fun emitExitEvent() {
        // Does nothing when exitFlow is null.
        exitFlow?.sendMeshActionRequestClose(MeshActionRequestClose(close = true))
    }

    /**
     * 上下麦相关
     */
    fun sendRoleUpdate(role: Int) {
        // Sends a type 5 envelope that gives the current user the role; an empty userId is used
        // when there is no session user.
        val callbackMap = hashMapOf<String, Any?>()
        callbackMap["role"] = role
        callbackMap["userId"] = AuthSession.getUserId() ?: ""
        val map = hashMapOf<String, Any?>()
        map["type"] = 5
        map["params"] = callbackMap
        runScript("gameActionUpdate(${JsonUtils.toJson(map)})")
    }


    fun attach(
        lifecycle: Lifecycle,
        webView: WebView?,
        callback: GameH5View?,
        gameBean: MeshGameBean?
    ) {
        // All fields are set before the observer is added and tryStartGame runs, because the start
        // coroutine reads the scope, bean and callback.
        this.webView = webView
        this.lifecycle = lifecycle
        this.coroutineScope = lifecycle.coroutineScope
        this.callback = callback
        this.gameBean = gameBean
        lifecycle.addObserver(this)
        tryStartGame()
    }

    private fun tryStartGame() {
        // Runs on IO. A null bean shows an error and requests exit. Otherwise the loading view is
        // shown, then download and page load run in that order.
        coroutineScope?.launchInScope(Dispatchers.IO) {
            if (gameBean == null) {
                withContext(Dispatchers.Main) {
                    callback?.showError("加载失败")
                }
                logDebug("tryStartGame gameInfo == null")
                emitExitEvent()
                return@launchInScope
            }
            withContext(Dispatchers.Main) {
                callback?.onShowLoadingView()
            }
            downloadGame(gameBean)
            realStartGame()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The lifecycle's coroutineScope is cancelled at destroy. Clearing these fields also makes
        // any script or callback still pending do nothing.
        super.onDestroy(owner)
        callback = null
        webView = null
    }
}
