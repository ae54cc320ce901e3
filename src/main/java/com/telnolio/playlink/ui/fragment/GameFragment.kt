package com.telnolio.playlink.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.MimeTypeMap
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.telnolio.playlink.R
import com.telnolio.playlink.core.GameStyleConfig
import com.telnolio.playlink.core.PlayLinkConfig
import com.telnolio.playlink.error.GlobalErrorStatus
import com.telnolio.playlink.exceptions.PlayLinkException
import com.telnolio.playlink.models.DownloadStatus
import com.telnolio.playlink.models.GamePackage
import com.telnolio.playlink.ui.fragment.utils.LanguageConverter
import com.telnolio.playlink.utils.AutoLifecycleTimer
import com.telnolio.playlink.utils.LifecycleCountDownTimer
import com.telnolio.playlink.widget.GameLoadingProgressbar
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import app.storage.GameListenerRegistry
import app.storage.PlayLinkSdk
import playlink.listener.GameEventListener
import playlink.listener.GameInfoProvider
import playlink.listener.FragmentLifecycleListener
import game.event.GameSdk
import game.event.AnalyticsEvent
import game.event.EventTracker
import app.logging2.PlayLinkLogger
import app.util10.DeviceUtils
import app.util10.JsonUtils
import app.util10.PrefsHelper
import app.util10.ScreenUtils
import app.util10.VibrationHelper
import validation.GameIdValidator

/**
 * 游戏Fragment，负责加载和显示游戏内容
 * 通过 newInstance() 或 createInstance() 创建实例
 */
class GameFragment : Fragment() {
    companion object {

        /**
         * Type names that sendMessageToJs writes into the type field of
         * window.nativeWebBridge.onNativeMsg; each *_BACK name answers a page request of the
         * matching kind, while GC_PAGE_EVENT is pushed unasked from onStart and onStop.
         */
        @Keep
        object NativeResponse {
            const val NATIVE_EXIT_GAME = "GC_ExitGame"
            /**
             * Sent by exitGame with {"result":true} before the fragment removes itself.
             */
            const val EXIT_GAME_BACK = "GC_ExitGameBack"
            const val REMATCH_GAME_BACK = "GC_RematchGameBack"
            const val SHOW_RTC_EFFECT = "GC_ShowRTCEffect"
            const val GET_USER_INFO_BACK = "GC_GetUserInfoBack"
            const val GET_ROOM_INFO_BACK = "GC_GetRoomInfoBack"
            const val GET_GAMEROUND_INFO_BACK = "GC_GetGameRoundInfoBack"
            const val PLAYER_JOIN_TEAM_BACK = "GC_PlayerJoinTeamBack"
            const val PLAYER_QUIT_TEAM_BACK = "GC_PlayerQuitTeamBack"
            /**
             * Carries {"event":"show_game"} or {"event":"hide_game"} with callbackId 0, because no
             * page request is being answered.
             */
            const val GC_PAGE_EVENT = "GC_PageEvent"
        }

        /**
         * Same as createInstance with a null config, so every config-derived argument is written
         * as false or null and onCreate falls back to its defaults.
         */
        fun newInstance(
            gameId: String,
            apiKey: String,
            appId: String,
            language: String,
            listUrl: String?,
            navPlayer: Boolean,
        ): GameFragment = createInstance(gameId, apiKey, appId, language, listUrl, navPlayer, null)

        /**
         * All values travel in the arguments Bundle, so a fragment recreated by the framework gets
         * the same settings; onCreate reads them back under the same key strings, so a key renamed
         * here must also be renamed there.
         */
        fun createInstance(
            gameId: String,
            apiKey: String,
            appId: String,
            language: String,
            gameListUrl: String?,
            useNativePlayer: Boolean,
            config: PlayLinkConfig?,
        ): GameFragment {
            val fragment = GameFragment()
            val bundle = Bundle()
            bundle.putString("game_id", gameId)
            bundle.putString("api_key", apiKey)
            bundle.putString("app_id", appId)
            bundle.putString("app_language", language)
            bundle.putString("game_list_url", gameListUrl)
            bundle.putBoolean("game_nav_player", useNativePlayer)
            // 将配置存入Bundle
            bundle.putBoolean("game_show_minify", config?.showMinifyButton == true)
            bundle.putBoolean("is_overseas", config?.isOverseas == true)
            // The alignment is stored by enum name; a null value is read back in onCreate as "",
            // which means no alignment.
            bundle.putString("game_align", config?.gameAlign?.name)

            // JSONObject 以字符串形式存储
            bundle.putString("game_list_json", config?.gameListJson?.toString())

            // Read back in onCreate with a safe cast, so a missing value becomes a null
            // styleConfig.
            bundle.putSerializable("game_style_config", config?.gameStyleConfig)
            bundle.putBoolean("short_loading", config?.shortLoading == true)
            bundle.putString("loading_text", config?.loadingText)

            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The SDK singleton is fetched only on first use, so constructing the fragment does not touch
     * it; the logger, storage manager and download manager below all derive from this one lazy
     * value.
     */
    private val appComponentLazy = lazy { PlayLinkSdk.getInstance() }

    private val loggerLazy = lazy { appComponentLazy.value.logger }
    private fun getLogger(): PlayLinkLogger = loggerLazy.value

    /**
     * Storage manager used for the install check, the extracted game path and the base directory
     * of music and effect files.
     */
    private val packageStoreLazy = lazy { appComponentLazy.value.storageManagerLazy.value }

    private val downloadManagerLazy = lazy { appComponentLazy.value.getDownloadManager() }

    /**
     * Looked up on every call rather than cached, so a listener registered or replaced after the
     * fragment starts is still found; it returns null when nothing is registered for the current
     * gameId.
     */
    private fun getGameListener(): GameEventListener? = GameListenerRegistry.gameListeners[gameId]

    /**
     * Created in onCreate only when a context is available; while it is null, every tracking call
     * made through it is skipped.
     */
    private var tracker: GameSdk? = null

    // 生命周期监听器
    private fun getLifecycleListener(): FragmentLifecycleListener? = GameListenerRegistry.lifecycleListeners[gameId]

    // GameInfoProvider 监听器，可能尚未注册
    private fun getGameProvider(): GameInfoProvider? = GameListenerRegistry.gameProviders[gameId]


    // 游戏和存储相关变量
    private var downloadedGamePath: String? = null

    // 日期格式化工具 - 用于REGU跟踪
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    // 埋点相关时间记录 - 页面加载
    private var pageLoadStartTime: Long = 0
    /**
     * Set by onPageFinishedHandler and used by PL_Launch to compute the init duration; 0 means the
     * page has not finished yet and -1 means the duration was already reported.
     */
    private var pageLoadEndTime: Long = 0

    /**
     * Null until getGameSettings succeeds in initGame; every analytics event that reads the
     * version name falls back to "" until then.
     */
    private var gamePackage: GamePackage? = null

    // UI组件引用
    private var rootView: View? = null
    /**
     * The lateinit views are assigned in onCreateView; the download status handler and
     * hideLoadingUi write to them, so neither may run before the view is inflated.
     */
    private lateinit var innerLayout: ConstraintLayout
    /**
     * Nullable because building the WebView can throw and the error is caught; loadGameUrl and
     * sendMessageToJs check it before use.
     */
    private var webView: WebView? = null
    private lateinit var progressBar: GameLoadingProgressbar
    private lateinit var gameLogoView: ImageView
    private lateinit var shadowLayout: FrameLayout
    private lateinit var hintView: TextView
    private lateinit var loadingView: TextView
    private lateinit var backgroundView: View
    private lateinit var minifyView: View

    // 配置相关字段
    private var gameId: String = ""
    private var appId: String = ""
    private var appLanguage: String = DeviceUtils.getDefaultLanguage()
    private var gameListUrl: String? = ""
    /**
     * Empty means console messages from the page are not logged; PL_CollectLog sets a tag, and
     * from then on WebChromeClient logs every console message under it.
     */
    private var consoleTag = ""
    private var useNativePlayer = false
    private var showMinifyButton = false
    private var overseas = false
    /**
     * "" shows the inner layout at once; any other value is matched in setupInnerLayoutLayout as
     * "TOP", "BOTTOM" or anything else for centring.
     */
    private var gameAlign: String = ""
    private var gameListJson: JSONObject? = null
    private var styleConfig: GameStyleConfig? = null
    /**
     * When true, onPageFinished hides the loading UI right away instead of waiting for the page's
     * PL_Launch message.
     */
    private var shortLoading = false
    /**
     * Shown in hintView by updateHintVisibility; an empty string keeps the hint hidden.
     */
    private var loadingText: String = ""

    // 状态标志
    private var pageShown = false
    /**
     * Set only as the last step of setupWebView, so if any setup step throws it stays false and
     * loadGameUrl refuses to load.
     */
    private var webViewConfigured = false
    /**
     * True between onResume and onPause; it is only forwarded to the lifecycle listener.
     */
    private var userInteracting = false
    private var userVisible = false

    // 定时器
    private var loadStartTimer: AutoLifecycleTimer? = null
    /**
     * Started in initGame and stopped in reportLoadTime, so its elapsed time covers settings
     * lookup, any download and the page load.
     */
    private var initTimer: AutoLifecycleTimer? = null
    /**
     * Created when the game URL starts loading; hideLoadingUi cancels its countdown and removes it
     * from the lifecycle by hand.
     */
    private var loadTimeoutTimer: LifecycleCountDownTimer? = null

    /**
     * Assigned in onCreate; bridge methods, sendMessageToJs and reportError all post through it,
     * so none of them may run before onCreate.
     */
    private lateinit var mainHandler: Handler


    /**
     * Exposed to the page as window.GameState and reports game state changes as {"type": ...,
     * "data": ...}; types not listed below are parsed and then ignored.
     */
    @Keep
    inner class WebCallbackGameStateBridge {
        @JavascriptInterface
        fun postMessage(json: String) {
            // JavascriptInterface methods are called on a WebView background thread, so only
            // parsing happens here and everything else is posted.
            getLogger().logDebug("GameFragment","GameState.postMessage: $json")
            try {
                // Malformed JSON throws here, before anything is posted, and the catch reports it
                // as ERROR_SDK_PARSE_MESSAGE.
                val jsonObject = JSONObject(json)
                val type = jsonObject.optString("type", "")
                val data = jsonObject.optJSONObject("data")

                // 转发到主线程处理
                mainHandler.post {
                    when (type) {
                        "PL_Launch" -> {
                            getLogger().logDebug("GameFragment","游戏启动")
                            // Launch is the signal that ends the loading overlay unless
                            // shortLoading already ended it when the page finished.
                            hideLoadingUi()
                            getGameListener()?.onGameLaunch()
                            // Native埋点 - 游戏初始化
                            if (pageLoadEndTime > 0) {
                                tracker?.let {
                                    val initDuration = System.currentTimeMillis() - pageLoadEndTime
                                    val durationInt = JsonUtils.toIntClamped(initDuration)
                                    it.trackEvent(AnalyticsEvent.GameInitEvent(durationInt, gameId, gamePackage?.getVersionName() ?: ""), null, null)
                                }
                                // 重置埋点时间
                                pageLoadEndTime = -1
                            }
                            // Runs on every launch message, but reportLoadTime logs and returns
                            // when loadStartTimer is not running, so the launch time is reported
                            // only while a load is being timed.
                            reportLoadTime()
                        }
                        "PL_Gaming" -> {
                            // 用户在游戏房间
                            getLogger().logDebug("GameFragment","游戏进行")
                            getGameListener()?.onGamePlaying()
                        }
                        "PL_Prepare" ->{
                            getLogger().logDebug("GameFragment","游戏准备")
                            getGameListener()?.onGamePrepare()
                        }
                        "PL_Loading" -> {
                            getLogger().logDebug("GameFragment","游戏加载中...")
                            getGameListener()?.onGameLoading()
                        }
                        "PL_Loaded" -> {
                            getLogger().logDebug("GameFragment","游戏加载完成")
                            getGameListener()?.onGameLoaded()
                        }
                        "PL_End" -> {
                            getLogger().logDebug("GameFragment","游戏结束")
                            getGameListener()?.onGameEnd()
                        }
                        "PL_Loaderror" -> {
                            // The raw message text becomes the exception message, so the error
                            // listener sees the page's full payload.
                            reportGameLoadError(json)
                        }
                    }
                }
            } catch (e: Exception) {
                getLogger().logErrorThrowable("GameFragment","解析GameState消息失败", err = e)
                reportError(GlobalErrorStatus.ERROR_SDK_PARSE_MESSAGE, e)
            }
        }
    }

    /**
     * Exposed to the page as window.GameEvent; carries requests, some of which expect a reply
     * matched by callbackId.
     */
    @Keep
    inner class WebCallbackGameEventBridge {
        @JavascriptInterface
        fun postMessage(json: String) {
            getLogger().logDebug("GameFragment","GameEvent.postMessage: $json")

            // 询问用户是否要拦截此事件
            val shouldIntercept = getGameListener()?.onInterceptEvent(json) ?: false
            if (shouldIntercept) {
                return
            }
            try {
                val jsonObject = JSONObject(json)
                val type = jsonObject.optString("type", "")
                val data = jsonObject.optJSONObject("data")
                // A missing callbackId becomes 0 and is echoed back unchanged in any reply.
                val callbackId = jsonObject.optInt("callbackId", 0)
                // 转发到主线程处理
                mainHandler.post {
                    when (type) {
                        "PL_ExitGame" -> exitGame(callbackId)
                        "PL_RematchGame" -> rematchGame(callbackId)
                        "PL_GetUserInfo" -> requestUserInfo(callbackId)
                        "PL_GetRoomInfo" -> requestRoomInfo(callbackId)
                        "PL_GetGameRoundInfo" -> requestGameRoundInfo(callbackId)
                        "PL_PlayerJoinTeam" -> {
                            // Prefers data.userId and falls back to data.id; for example
                            // {"id":"42"} gives "42", and when both are blank or data is missing
                            // the id is "".
                            val userId = data?.optString("userId", "")?.takeIf { it.isNotBlank() }
                                ?: data?.optString("id", "")?.takeIf { it.isNotBlank() } ?: ""
                            notifyPlayerJoinTeam(userId, callbackId)
                        }
                        "PL_PlayerQuitTeam" -> {
                            val userId = data?.optString("userId", "")?.takeIf { it.isNotBlank() }
                                ?: data?.optString("id", "")?.takeIf { it.isNotBlank() } ?: ""
                            notifyPlayerQuitTeam(userId, callbackId)
                        }
                        "PL_OpenPlayerInfo" -> {
                            // For this message the fallback id is taken from data.member.id
                            // instead of data.id.
                            val userId = data?.optString("userId", "")?.takeIf { it.isNotBlank() }
                                ?: data?.optJSONObject("member")?.optString("id", "")?.takeIf { it.isNotBlank() } ?: ""
                            openPlayerInfo(userId)
                        }
                        "PL_Log" -> {
                            // The page log is written under the page's tag, and a non-empty userId
                            // also goes through the once-per-day REGU check.
                            val userId = data?.optString("userId", "") ?: ""
                            val tag = data?.optString("tag", "") ?: ""
                            val message = data?.optString("message", "") ?: ""
                            if (message.isNotEmpty()) {
                                getLogger().logVerbose(tag, message)
                                recordRegu(userId)
                            }
                        }
                        "PL_CollectLog" -> {
                            val userId = data?.optString("userId", "") ?: ""
                            val tag = data?.optString("tag", "") ?: ""
                            // An empty tag is ignored, so a page cannot turn console forwarding
                            // back off through this message.
                            if (tag.isNotEmpty()) {
                                // 启用函数日志收集
                                this@GameFragment.consoleTag = tag
                                recordRegu(userId)
                            }
                        }
                        "PL_GameStage" -> {
                            val event = data?.optString("event", "") ?: ""
                            val eventData = data?.optString("eventData", "") ?: ""
                            // The fragment is passed in explicitly, and notifyGameStage reads the
                            // listener from it.
                            notifyGameStage(event, this@GameFragment, eventData)
                        }
                        "PL_PlayMusic","PL_StopMusic" -> {
                            // 处理播放音乐消息
                            val url = data?.optString("url", "") ?: ""
                            // optString converts a JSON boolean true to "true" as well, so both
                            // "loop":true and "loop":"true" mean looping.
                            val loop = data?.optString("loop", "") ?: ""

                            // 构建音乐文件路径 游戏目录 + "/web-mobile/" + url
                            gamePackage?.let { pack ->
                                val musicPath = packageStoreLazy.value.getGameDirectoryPath(pack) + "/web-mobile/" + url

                                getGameListener()?.onPlayMusic(musicPath, loop == "true", type == "PL_PlayMusic")
                            }
                        }
                        "PL_PlayEffect","PL_StopEffect" -> {
                            // 处理播放音效消息
                            val url = data?.optString("url", "") ?: ""
                            val loop = data?.optString("loop", "") ?: ""

                            gamePackage?.let { pack ->
                                val effectPath = packageStoreLazy.value.getGameDirectoryPath(pack) + "/web-mobile/" + url

                                // Same path rule as music; the last argument separates
                                // PL_PlayEffect from PL_StopEffect.
                                getGameListener()?.onPlayEffect(effectPath, loop == "true", type == "PL_PlayEffect")
                            }
                        }
                        "PL_Vibrate" -> {
                            // 处理震动消息
                            val duration = data?.optString("duration", "") ?: ""
                            val amplitude = data?.optString("amplitude", "") ?: ""
                            context?.let {
                                // Missing or non-numeric values fall back to 200 ms and amplitude
                                // 1, so "duration":"abc" still vibrates for 200 ms.
                                VibrationHelper.vibrate(it, duration.toLongOrNull() ?: 200, amplitude.toIntOrNull() ?: 1)
                            }
                        }
                        "PL_NativeEvent" -> {
                            // return@post leaves only the posted block; the event is tracked only
                            // when data has an "event" key and converts to a map.
                            if (data == null) return@post
                            if (!data.has("event")) {
                                return@post
                            }
                            val map = JsonUtils.toMap(data) ?: return@post
                            val versionName = gamePackage?.getVersionName() ?: ""
                            tracker?.trackEvent(AnalyticsEvent.GameEvent(map, gameId, versionName))
                        }
                    }
                }
            } catch (e: Exception) {
                getLogger().logErrorThrowable("GameFragment","解析GameEvent消息失败", err = e)
                reportError(GlobalErrorStatus.ERROR_SDK_PARSE_MESSAGE, e)
            }
        }
    }

    /**
     * Exposed to the page as window.GameError; only PL_PlayerJoinTeamError with a data object is
     * acted on, and every other type is parsed and then ignored.
     */
    @Keep
    inner class WebCallbackGameErrorBridge {
        @JavascriptInterface
        fun postMessage(json: String) {
            getLogger().logDebug("GameFragment","GameError.postMessage: $json")
            try {
                val jsonObject = JSONObject(json)
                val type = jsonObject.optString("type", "")
                val data = jsonObject.optJSONObject("data")
                mainHandler.post {
                    if (type == "PL_PlayerJoinTeamError" && data != null) {
                        val userId = data.optString("id", "")
                        // A missing code becomes 0, and the nested data object is forwarded as
                        // JSON text, or null when it is absent.
                        val errorCode = data.optInt("code", 0)
                        val errorMessage = data.optString("error", "")
                        val errorData = data.optJSONObject("data")?.toString()
                        notifyPlayerJoinTeamError(userId, errorCode, errorMessage, errorData)
                    }
                }
            } catch (e: Exception) {
                getLogger().logErrorThrowable("GameFragment","解析GameError消息失败", err = e)
                reportError(GlobalErrorStatus.ERROR_SDK_PARSE_MESSAGE, e)
            }
        }
    }

    // ═══════════════════════════════════════════════════════════════
    // Fragment 生命周期
    // ═══════════════════════════════════════════════════════════════

    /**
     * 返回一个可用的 LifecycleOwner：
     * [viewLifecycleOwner] 不可用时回退到 Fragment 自身。
     */
    private val lifecycleOwnerSafe: LifecycleOwner
        get() = runCatching { viewLifecycleOwner }.getOrElse { this@GameFragment }

    /**
     * gameId is read from the arguments only in onCreate, so this lookup uses the field's initial
     * value; every other override below calls super first and then forwards to the listener for
     * the current gameId.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // 转发生命周期给外部监听器
        getLifecycleListener()?.onFragmentAttach(context)
    }

    /**
     * The arguments are read first because the tracker, the listeners and the back callback all
     * depend on gameId and appId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 从Bundle中获取参数
        arguments?.let { args ->
            gameId = args.getString("game_id", "")
            // api_key 只读取，不保存
            args.getString("api_key", "")
            appId = args.getString("app_id", "")
            // Falls back to the device default language when the key is missing or holds null.
            appLanguage = args.getString("app_language", DeviceUtils.getDefaultLanguage())
            gameListUrl = args.getString("game_list_url", "")
            useNativePlayer = args.getBoolean("game_nav_player", false)

            // 恢复配置
            showMinifyButton = args.getBoolean("game_show_minify", false)
            overseas = args.getBoolean("is_overseas", false)
            gameAlign = args.getString("game_align", "")
            val jsonStr = args.getString("game_list_json", null)
            // Text that fails to parse becomes null instead of failing fragment creation.
            gameListJson = if (jsonStr != null) {
                runCatching { JSONObject(jsonStr) }.getOrNull()
            } else {
                null
            }

            styleConfig =
                args.getSerializable("game_style_config") as? GameStyleConfig
            shortLoading = args.getBoolean("short_loading", false)
            loadingText = args.getString("loading_text", "")
        }

        // 初始化 Tracker
        context?.let {
            // The tracker is keyed by appId and gameId, so it must be created after the arguments
            // have been read.
            tracker = GameSdk.createTracker(
                it.applicationContext,
                appId,
                gameId
            )
            // 初始化游戏和设备信息缓存
            EventTracker.getInstance(it).deviceInfoCache = getGameProvider()?.getDeviceInfo()
        }

        mainHandler = Handler(Looper.getMainLooper())

        // 转发生命周期给外部监听器
        getLifecycleListener()?.onFragmentCreate(savedInstanceState)

        // The callback is bound to this fragment's lifecycle; it first walks back through WebView
        // history, and at the root disables itself and re-dispatches so the host handles the
        // press, and nothing in this class enables it again.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (webView?.canGoBack() == true) {
                    webView?.goBack()
                } else {
                    isEnabled = false
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        })
    }

    /**
     * When rootView already exists, the same view is returned without building a new WebView or
     * calling initGame, so the running game carries on.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 如果rootView已存在，直接返回
        rootView?.let { existing ->
            getLifecycleListener()?.onFragmentCreateView(inflater, container, savedInstanceState)
            return existing
        }

        // 创建UI视图
        val view = inflater.inflate(R.layout.fragment_game, container, false)
        rootView = view

        // 初始化UI组件
        innerLayout = view.findViewById(R.id.cl_inner)
        // Decides whether the inner layout appears at once or after the delayed post.
        setupInnerLayout(innerLayout)
        shadowLayout = view.findViewById(R.id.fl_game_shadow)
        progressBar = view.findViewById(R.id.game_progress)
        loadingView = view.findViewById(R.id.tv_loading)
        hintView = view.findViewById(R.id.tv_hint)
        gameLogoView = view.findViewById(R.id.iv_game_logo)
        minifyView = view.findViewById(R.id.iv_game_minify)
        backgroundView = view.findViewById(R.id.view_bg)

        // The margins apply only when the background view's params are ConstraintLayout params;
        // otherwise the rect is ignored.
        styleConfig?.backgroundMarginRect?.let { rect ->
            val layoutParams = backgroundView.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.setMargins(rect.left, rect.top, rect.right, rect.bottom)
            }
        }

        // The loading widgets start hidden; initGame shows them only for a download, and
        // loadGameUrl shows the loading text for the page load.
        shadowLayout.visibility = View.GONE
        progressBar.visibility = View.GONE
        loadingView.visibility = View.GONE
        hintView.visibility = View.GONE
        // Uses the first LanguageConverter whose language equals appLanguage; with no match the
        // text is "Loading...".
        loadingView.text =
            LanguageConverter.values().find { it.language == appLanguage }?.converter ?: "Loading..."


        // 创建WebView
        try {
            // The WebView is built in code inside this try, so a failure while constructing or
            // configuring it is reported as WEB_VIEW_CREATE while the inflated layout is still
            // returned.
            webView = WebView(requireContext()).apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
                visibility = View.GONE  // 默认隐藏，加载时显示
                setBackgroundColor(Color.TRANSPARENT)
                // Transparent so the background view and the loading overlay show through until
                // the game draws.
                background?.alpha = 0
            }

            // 将WebView添加到innerLayout，放在最底层
            innerLayout.addView(webView, 0)

            // 设置WebView
            setupWebView()

            // 初始化游戏
            initGame()
        } catch (e: Throwable) {
            reportError(
                GlobalErrorStatus.WEB_VIEW_CREATE, e
            )
        }

        // 转发生命周期给外部监听器
        getLifecycleListener()?.onFragmentCreateView(inflater, container, savedInstanceState)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 转发生命周期给外部监听器
        getLifecycleListener()?.onFragmentViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 转发生命周期给外部监听器
        getLifecycleListener()?.onFragmentActivityCreated(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // 转发生命周期给外部监听器
        getLifecycleListener()?.onFragmentSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // 转发生命周期给外部监听器
        getLifecycleListener()?.onFragmentViewStateRestored(savedInstanceState)
    }

    /**
     * pageShown becomes true only in hideLoadingUi, so the first onStart, which comes before the
     * game launches, sends nothing to the page.
     */
    override fun onStart() {
        super.onStart()

        // 通知游戏显示事件
        if (pageShown) {
            try {
                val showJson = JSONObject().apply {
                    put("event", "show_game")
                }
                // Sent with callbackId 0 as an unsolicited page event.
                sendMessageToJs(0, NativeResponse.GC_PAGE_EVENT, showJson.toString())
            } catch (e: Exception) {
                reportError(GlobalErrorStatus.ERROR_SDK_SEND_MESSAGE, e)
            }
        }

        // 转发生命周期给外部监听器
        getLifecycleListener()?.onFragmentStart()
    }

    /**
     * onResume and onPause both forward the interaction flag right after the plain lifecycle call.
     */
    override fun onResume() {
        super.onResume()

        // 记录用户交互状态
        userInteracting = true

        // 转发生命周期给外部监听器
        getLifecycleListener()?.onFragmentResume()
        getLifecycleListener()?.onFragmentUserInteractionChanged(userInteracting)

    }

    override fun onPause() {
        super.onPause()

        // 记录用户交互状态
        userInteracting = false

        // 转发生命周期给外部监听器
        getLifecycleListener()?.onFragmentPause()
        getLifecycleListener()?.onFragmentUserInteractionChanged(userInteracting)
    }

    /**
     * Mirrors onStart: hide_game is sent only after the game has shown once.
     */
    override fun onStop() {
        super.onStop()

        // 通知游戏隐藏事件
        if (pageShown) {
            try {
                val hideJson = JSONObject().apply {
                    put("event", "hide_game")
                }
                sendMessageToJs(0, NativeResponse.GC_PAGE_EVENT, hideJson.toString())
            } catch (e: Exception) {
                reportError(GlobalErrorStatus.ERROR_SDK_SEND_MESSAGE, e)
            }
        }

        // 转发生命周期给外部监听器
        getLifecycleListener()?.onFragmentStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // 转发生命周期给外部监听器
        getLifecycleListener()?.onFragmentDestroyView()
    }

    /**
     * The close event goes through GameSdk.currentInstance, not the fragment's own tracker, and it
     * is skipped when that is null.
     */
    override fun onDestroy() {
        // 追踪游戏关闭事件
        GameSdk.currentInstance?.let { t ->
            t.trackEvent(AnalyticsEvent.GameCloseEvent(gameId, gamePackage?.getVersionName() ?: ""), null, null)
        }

        // 销毁WebView
        webView?.apply {
            // Loading is stopped and the WebView destroyed before super.onDestroy; the webView
            // field keeps its reference afterwards.
            stopLoading()
            destroy()
        }

        // 转发生命周期给外部监听器
        getLifecycleListener()?.onFragmentDestroy()

        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()

        // 转发生命周期给外部监听器
        getLifecycleListener()?.onFragmentDetach()
    }

    /**
     * The hint may arrive before the fragment is attached, so the value is always stored but
     * forwarded only once isAdded is true.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        userVisible = isVisibleToUser

        // 如果Fragment已经添加，转发可见性变化给外部监听器
        if (isAdded) getLifecycleListener()?.onFragmentVisibilityChanged(userVisible)
    }

    // ═══════════════════════════════════════════════════════════════
    // WebView 配置与事件处理
    // ═══════════════════════════════════════════════════════════════

    // WebView 事件处理器
    private val onPageFinishedHandler = fun(url: String) {
        // The handler is held in a field and called from onPageFinished; a start time of 0 or less
        // means no start was recorded or the load was already reported, so only the first timed
        // page is measured.
        getLogger().logDebug("GameFragment","页面加载完成: $url")

        // 页面加载完成埋点
        if (pageLoadStartTime <= 0) {
            return
        }
        pageLoadEndTime = System.currentTimeMillis()
        tracker?.let {
            // For example a start at 1000 ms and a finish at 3400 ms give a PageFinishEvent of
            // 2400 ms, clamped to Int.
            val loadDuration = pageLoadEndTime - pageLoadStartTime
            val durationInt = JsonUtils.toIntClamped(loadDuration)
            it.trackEvent(AnalyticsEvent.PageFinishEvent(url, durationInt, gameId, gamePackage?.getVersionName() ?: ""))
        }
        // -1 makes onPageStartedHandler ignore every later page start, so navigations and reloads
        // are not timed.
        pageLoadStartTime = -1
    }


    /**
     * Passes only while pageLoadStartTime is still 0 or positive, which is true until the first
     * finish, so only that first load records a start time and a PageStartEvent.
     */
    private val onPageStartedHandler = fun(url: String) {
        getLogger().logDebug("GameFragment","页面开始加载: $url")
        if (pageLoadStartTime<0) {
            return
        }
        pageLoadStartTime = System.currentTimeMillis()
        // 追踪页面开始加载事件
        tracker?.let {
            it.trackEvent(AnalyticsEvent.PageStartEvent(url, gameId, gamePackage?.getVersionName() ?: ""))
        }
    }

    // 处理加载错误
    private fun onWebViewLoadError(errorCode: Int, description: String, failingUrl: String) {
        // The description, code and URL go both to the log and into the exception message given to
        // the error listener.
        getLogger().logError("GameFragment","加载错误: $description ($errorCode), URL: $failingUrl")
        reportError(GlobalErrorStatus.ERROR_SDK_CONTAINER_LOAD_ERROR, PlayLinkException("加载错误: $description ($errorCode), URL: $failingUrl"))
    }

    /**
     * The title is only logged.
     */
    private val onPageTitleHandler = fun(title: String) {
        getLogger().logDebug("GameFragment","页面标题: $title")
    }

    // ═══════════════════════════════════════════════════════════════
    // 生命周期 / 初始化 / 加载
    // ═══════════════════════════════════════════════════════════════

    private fun initGame() {
        // 创建并启动计时器
        initTimer = AutoLifecycleTimer(lifecycleOwnerSafe, 1000L, null).apply { start() }

        // 检查游戏ID
        if (gameId.isEmpty()) {
            // initTimer is already running when this check fails, so an empty gameId stops setup
            // with the timer started and nothing reported to the error listener.
            getLogger().logError(
                "GameFragment",
                "GameId为空，无法初始化游戏，进入之前已经校验"
            )
            return
        }

        // 获取游戏设置
        lifecycleOwnerSafe.lifecycleScope.launch {
            // Runs in the view lifecycle scope, or the fragment's scope when that is unavailable,
            // so leaving the view cancels the settings lookup and any download collected inside
            // it.
            try {
                // A null result means the id did not validate; this is reported as
                // ERROR_SDK_INIT_PARAM and nothing further is loaded.
                val validGameId = GameIdValidator.validate(gameId)
                if (validGameId == null) {
                    reportError(GlobalErrorStatus.ERROR_SDK_INIT_PARAM, PlayLinkException("gameId参数错误"))
                    return@launch
                }
                getGameSettings(validGameId, gameListJson, gameListUrl, overseas).onSuccess { gamePackage ->
                    this@GameFragment.gamePackage = gamePackage
                    // Sizes and aligns the inner layout from the package, once the package is
                    // known.
                    setupInnerLayoutLayout(innerLayout, gamePackage)

                    getLogger().logDebug(
                        "GameFragment",
                        "Game name: ${gamePackage.name}, Download URL: ${gamePackage.getDownloadUrl()}"
                    )

                    // 检查是否已有更新下载路径
                    downloadedGamePath =
                        packageStoreLazy.value.getDownloadedPath(this@GameFragment.gamePackage!!)

                    loadGameLogo()

                    // 检查游戏安装状态
                    if (!checkGameInstalledSuspend()) {
                        shadowLayout.visibility = View.VISIBLE
                        shadowLayout.setBackgroundResource(R.drawable.bg_game_shadow)
                        progressBar.visibility = View.VISIBLE
                        loadingView.visibility = View.VISIBLE
                        updateHintVisibility()
                        backgroundView.visibility = View.VISIBLE
                        loadingView.text =
                            LanguageConverter.values().find { it.language == appLanguage }?.converter ?: "Loading..."
                        getLogger().logDebug("GameFragment", "游戏未安装，开始下载")
                        downloadAndInstallGame()
                    } else {
                        getLogger().logDebug("GameFragment", "游戏已安装，直接加载")
                        // Installed packages skip the download, and the page loads at once from
                        // the extracted path.
                        loadGameUrl()
                    }
                }.onFailure { e ->
                    reportError(
                        if (e is NoSuchElementException) GlobalErrorStatus.ERROR_LOAD_GAMEID else GlobalErrorStatus.ERROR_LOAD_CONFIG,
                        e
                    )
                    getLogger().logError("GameFragment", "Failed to get game info: ${e.message}")
                }

            } catch (e: CancellationException) {
                getLogger().logErrorThrowable("GameFragment", "正常取消", err = e)
            } catch (e: Exception) {
                getLogger().logErrorThrowable("GameFragment", "初始化游戏失败", err = e)
                reportError(GlobalErrorStatus.ERROR_SDK_UNKNOWN, e)
            }

        }
    }

    // 加载游戏图标，无图标时显示默认图
    private fun loadGameLogo() {
        // Glide.with(this) ties the image request to the fragment lifecycle; an empty or missing
        // logo and a failed load all show the default drawable.
        val gameLogo = gamePackage?.getGameLogo()
        if (gameLogo.isNullOrEmpty()) {
            gameLogoView.setImageResource(R.drawable.ic_game_logo_default)
        } else {
            Glide.with(this)
                .load(gamePackage?.getGameLogo())
                .placeholder(R.drawable.ic_game_logo_default)
                .error(R.drawable.ic_game_logo_default)
                .into(gameLogoView)
        }
    }

    // 加载游戏URL
    private fun loadGameUrl() {
        // Needs both a WebView and a finished setupWebView; otherwise it only logs, so the game
        // never loads and the overlay stays.
        val webView = webView ?: run {
            getLogger().logError("GameFragment","WebView未初始化")
            return
        }

        if (!webViewConfigured) {
            getLogger().logError("GameFragment","WebView未配置")
            return
        }
        // A fresh timer is started for each load; reportLoadTime checks that it is running before
        // it reports a launch time.
        loadStartTimer = AutoLifecycleTimer(lifecycleOwnerSafe)
        loadStartTimer!!.start()
        getLogger().logDebug("GameFragment","记录游戏加载开始时间: ${System.currentTimeMillis()}")
        getGameListener()?.onGameStartLaunch()
        shadowLayout.visibility = View.VISIBLE
        // Removing the background drops the shadow drawable set during the download, and the
        // loading text stays until hideLoadingUi.
        shadowLayout.setBackgroundResource(0)
        progressBar.visibility = View.GONE
        loadingView.visibility = View.VISIBLE
        updateHintVisibility()

        // 显示WebView
        webView.visibility = View.VISIBLE

        // 构建游戏URL
        val localPath = "http://downloaded-game/web-mobile/index.html"
        // For gameId g1, appId a1, language en and no native player this gives
        // "?gameId=g1&appId=a1&language=en&useNativePlayer=false".
        val fullUrl = localPath + buildQueryString()

        // 加载游戏
        webView.loadUrl(fullUrl)
        getLogger().logDebug(
            "GameFragment",
            "加载游戏: $localPath, 实际路径: $downloadedGamePath"
        )

        // The countdown is bound to the lifecycle and runs GameLoadTimeoutAction with this
        // fragment; hideLoadingUi is the only place in this class that stops it.
        loadTimeoutTimer = LifecycleCountDownTimer(
            lifecycleOwnerSafe.lifecycle,
            null,
            GameLoadTimeoutAction(this)
        )
    }

    /**
     * Reported as ERROR_GAME_LOAD with the page's JSON as the message.
     */
    private fun reportGameLoadError(json: String) {
        // 发送游戏加载错误
        getLogger().logError("GameFragment","游戏加载错误: $json")
        reportError(GlobalErrorStatus.ERROR_GAME_LOAD, PlayLinkException(json))

    }

    /**
     * Configuration ends by setting webViewConfigured, so a failure at any earlier step leaves
     * loading blocked and is reported by the catch in onCreateView.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val webView = webView ?: return

        // 启用调试（Debug）WebView
        WebView.setWebContentsDebuggingEnabled(PlayLinkSdk.getInstance().isDebugEnabled)

        // 配置WebViewClient
        webView.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                url?.let { onPageStartedHandler(it) }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // With shortLoading the overlay is hidden at page finish, and a later PL_Launch
                // calls hideLoadingUi again with the same end state.
                if (shortLoading) {
                    hideLoadingUi()
                }
                url?.let { onPageFinishedHandler(it) }
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?,
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // The error is reported only when both the description and the failing URL are
                // non-null.
                description?.let { desc ->
                    failingUrl?.let { url ->
                        onWebViewLoadError(errorCode, desc, url)
                    }
                }
            }

            // Returning false lets the WebView load every navigation itself.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest,
            ): Boolean {
                // 使用默认处理逻辑
                return false
            }

            // Called on a WebView background thread for every resource. The checks run in order:
            // null request or URL, favicon, downloaded-game, assets-game, proxied hosts, then
            // default; every path except the proxy goes through proxyOrResponse so the provider
            // can answer when nothing else does.
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                if (request == null) {
                    // 处理空请求
                    return proxyOrResponse(request, super.shouldInterceptRequest(view, request));
                }
                val url = request.url ?: run {
                    // 处理空URL
                    return proxyOrResponse(request, super.shouldInterceptRequest(view, request))
                }
                getLogger().logDebug("GameFragment","拦截请求: $url")

                // favicon.ico 请求交给默认处理
                val path = url.path
                // Favicon requests are never looked up in the game folder; they fall through to
                // the default handling and the provider.
                if (path != null && (path.endsWith("/favicon.ico"))) {
                    return proxyOrResponse(request, super.shouldInterceptRequest(view, request))
                }

                // 直接加载已下载的游戏文件
                if (url.host == "downloaded-game") {
                    // The leading slash is removed so the path resolves under downloadedGamePath;
                    // for example /web-mobile/index.html becomes web-mobile/index.html.
                    val filePath = url.path?.removePrefix("/")
                    if (filePath != null) {
                        // A missing file yields null here, which gives the provider the chance to
                        // supply the response.
                        return proxyOrResponse(request, loadDownloadedFile(filePath))
                    }
                }

                // 加载assets中的游戏资源
                if (url.host == "assets-game") {
                    val filePath = url.path?.removePrefix("/")
                    if (filePath != null) {
                        return proxyOrResponse(request, loadAssetResponse(filePath))
                    }
                }

                // 代理OSS外部资源
                if (  (url.host?.contains("oss-ap-southeast") == true
                            || (url.toString().contains("agent-storage.oss-ap")))) {
                    getLogger().logDebug("GameFragment","代理OSS请求: $url")
                    return proxyRequest(request)
                }

                return proxyOrResponse(request, super.shouldInterceptRequest(view, request))
            }

            // Only a null response is handed on: the provider first decides with
            // shouldInterceptRequest, which counts as false when no provider is registered, and
            // only then supplies getResponseByProxy.
            private fun proxyOrResponse(request: WebResourceRequest?, response: WebResourceResponse?):WebResourceResponse?{
                var response = response
                if(response==null){
                    val proxyResponse = getGameProvider()?.shouldInterceptRequest(request) ?: false;
                    if(proxyResponse){
                        response = getGameProvider()?.getResponseByProxy(request);
                    }
                }
                return response
            }

        }

        // 配置WebChromeClient
        webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                // Console output is logged only after PL_CollectLog has set a tag; the default
                // handling runs either way.
                if (consoleTag.isNotEmpty()) {
                    // 如果设置了标签接收日志
                    consoleMessage?.let {
                        getLogger().logVerbose(consoleTag, it.message())
                    }
                }

                return super.onConsoleMessage(consoleMessage)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                title?.let { onPageTitleHandler(it) }
            }
        }

        // 配置WebSettings
        webView.settings.apply {
            // JavaScript is needed by the game page and by the three bridge objects added below.
            javaScriptEnabled = true
            defaultTextEncodingName = "UTF-8"
            domStorageEnabled = true // 启用DOM存储API（localStorage, sessionStorage）

            // 媒体相关配置
            mediaPlaybackRequiresUserGesture = false // 媒体播放不需要用户手势
            allowFileAccess = true
            allowFileAccessFromFileURLs = true // 允许文件URL访问游戏资源
            allowUniversalAccessFromFileURLs = true // 允许跨源访问游戏资源
            allowContentAccess = true
            // ========== 缓存配置 ==========
            cacheMode = WebSettings.LOAD_NO_CACHE // 不使用缓存
            databaseEnabled = true // 启用数据库存储
            // requireContext is called during onCreateView, while the fragment is attached.
            databasePath = requireContext().filesDir.absolutePath // 设置数据库路径

            // ========== 混合内容配置 ==========
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW // 始终允许HTTPS页面加载HTTP资源

            // ========== 显示配置 ==========
            useWideViewPort = true // 使用宽视口（支持<meta name="viewport">标签）
            loadWithOverviewMode = true // 加载时自适应屏幕（缩小以适应屏幕）
            setSupportZoom(true) // 支持缩放

            // ========== User-Agent配置 ==========
            val versionName = DeviceUtils.getAppVersion(webView.context)
            // Appends " App/<appId>/<app version> PlayLink/..." to the WebView's default agent, so
            // for appId a1 the agent contains "App/a1/".
            userAgentString =
                this.userAgentString + " App/" + appId + "/" + versionName + " PlayLink/1.3.5.7"

        }


        // 注册JavaScript接口
        webView.addJavascriptInterface(WebCallbackGameStateBridge(), "GameState")
        webView.addJavascriptInterface(WebCallbackGameEventBridge(), "GameEvent")
        webView.addJavascriptInterface(WebCallbackGameErrorBridge(), "GameError")

        webViewConfigured = true
    }

    /**
     * Without an alignment the layout is shown at once; with one, visibility is set after 1000 ms
     * on a fresh main-thread Handler, unless setupInnerLayoutLayout has already shown it.
     */
    private fun setupInnerLayout(innerLayout: ConstraintLayout) {
        val view: View = innerLayout
        if (gameAlign.isEmpty()) {
            innerLayout.visibility = View.VISIBLE
        } else {
            Handler(Looper.getMainLooper()).postDelayed({ view.visibility = View.VISIBLE }, 1000)
        }
    }

    /**
     * The layout is always made visible, but sizing runs only with an alignment, a gameSize and
     * RelativeLayout params, so the inner layout must sit in a RelativeLayout for align and height
     * to take effect.
     */
    private fun setupInnerLayoutLayout(innerLayout: ConstraintLayout, gamePackage: GamePackage?) {
        innerLayout.visibility = View.VISIBLE
        if (gameAlign.isNotEmpty() && gamePackage != null) {
            // Without a size the method returns after making the layout visible, and no alignment
            // rule is added.
            val gameSize = gamePackage.gameSize ?: return
            val params = innerLayout.layoutParams
            if (params is RelativeLayout.LayoutParams) {
                when (gameAlign) {
                    "TOP" -> {
                        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
                    }
                    "BOTTOM" -> {
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                    }
                    else -> {
                        params.addRule(
                            RelativeLayout.CENTER_IN_PARENT,
                            RelativeLayout.TRUE
                        )
                    }
                }
                // Height priority is heightPx, then heightDp converted with the display density,
                // then the aspect ratio against the screen width.
                if (context != null) {
                    if (gameSize.heightPx > 0) {
                        params.height = gameSize.heightPx
                    } else if (gameSize.heightDp > 0) {
                        // dp 转 px
                        val metrics = DisplayMetrics()
                        (requireContext() as Activity).windowManager.defaultDisplay.getMetrics(metrics)
                        // For example 300 dp at a density of 2.75 gives 825 px.
                        params.height = (gameSize.heightDp.toFloat() * metrics.density).toInt()
                    } else if (gameSize.height > 0 && gameSize.width > 0) {
                        val screenWidth = ScreenUtils.getScreenWidth(requireContext())
                        // Multiplying before dividing keeps integer precision; height 16 and width
                        // 9 on a 1080 px screen give 16 * 1080 / 9 = 1920 px.
                        params.height = gameSize.height * screenWidth / gameSize.width
                    }
                }
                // The params are set again so the layout picks up the new rules and height.
                innerLayout.layoutParams = params
            }
        }
    }

    /**
     * Runs on the thread that called shouldInterceptRequest, so its blocking network I/O stays off
     * the main thread; the request method and headers are copied, except Referer and Origin, which
     * are matched case-insensitively.
     */
    private fun proxyRequest(request: WebResourceRequest): WebResourceResponse? {
        val url = request.url.toString()
        try {
            val urlConnection = URL(url).openConnection() as HttpURLConnection
            urlConnection.requestMethod = request.method
            // Connect and read timeouts are 10 s each; a timeout throws and ends in the 500 error
            // page below.
            urlConnection.connectTimeout = 10000
            urlConnection.readTimeout = 10000

            // 添加原始请求头
            for ((key, value) in request.requestHeaders) {
                if (key.lowercase(Locale.ROOT) != "referer" && key.lowercase(Locale.ROOT) != "origin"
                ) {
                    urlConnection.setRequestProperty(key, value)
                }
            }

            // 设置User-Agent
            urlConnection.setRequestProperty(
                "User-Agent",
                "Mozilla/5.0 (Linux; Android 10; Generic) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/93.0.4577.82 Mobile Safari/537.36"
            )

            urlConnection.connect()

            val statusCode = urlConnection.responseCode
            // Only 200 and 206 are passed through; every other status becomes an HTML error page
            // with that same status.
            if (statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_PARTIAL) {
                val inputStream = urlConnection.inputStream
                val mimeType = urlConnection.contentType ?: "application/octet-stream"
                // The charset is taken from the Content-Type; for example text/html; charset="GBK"
                // gives GBK, and a missing charset gives UTF-8.
                val encoding = urlConnection.contentType
                    ?.substringAfter("charset=", "")
                    ?.substringBefore(";")
                    ?.trim()
                    ?.trim('"')
                    ?.takeIf { it.isNotEmpty() } ?: "UTF-8"
                // The game page is served from the downloaded-game host, so these CORS headers let
                // its scripts read proxied responses.
                val headers: MutableMap<String, String> = HashMap()

                // 设置跨域响应头
                headers["Access-Control-Allow-Origin"] = "*"
                headers["Access-Control-Allow-Methods"] = "GET, POST, OPTIONS"
                headers["Access-Control-Allow-Headers"] = "Content-Type, Authorization"
                // A partial answer is only usable with the range it covers
                urlConnection.getHeaderField("Content-Range")?.let { headers["Content-Range"] = it }

                // The open input stream is handed to the WebView to read from; the reason phrase
                // is always "OK", even for 206.
                return WebResourceResponse(
                    mimeType,
                    encoding,
                    statusCode,
                    "OK",
                    headers,
                    inputStream
                )
            } else {
                getLogger().logError("GameFragment", "代理请求失败: $url, 状态码: $statusCode");
                // On a failing status the error stream is closed and the connection released
                // before the error page is built.
                runCatching { urlConnection.errorStream?.close() }
                urlConnection.disconnect()
                return createErrorResponse("代理请求失败", statusCode)
            }
        } catch (e: Exception) {
            getLogger().logErrorThrowable("GameFragment", "代理请求异常: $url", err = e)
            reportError(GlobalErrorStatus.ERROR_SDK_LOAD_PROXY, e)
            // Any exception is reported as ERROR_SDK_LOAD_PROXY, and the page receives a 500 page
            // carrying the exception message.
            return createErrorResponse(e.message ?: "未知错误", 500)
        }
    }

    // 构建错误页面响应
    private fun createErrorResponse(message: String, statusCode: Int): WebResourceResponse {
        // Builds a small HTML page that shows the status and message, with an empty header map.
        val bytes = "<html><body><h1>Error $statusCode</h1><p>$message</p></body></html>"
            .toByteArray(Charsets.UTF_8)
        val inputStream = ByteArrayInputStream(bytes)
        val headers: MutableMap<String, String> = HashMap()
        return WebResourceResponse("text/html", "UTF-8", statusCode, "Error", headers, inputStream)
    }


    // 直接从下载路径加载文件的辅助方法
    private fun loadDownloadedFile(filePath: String): WebResourceResponse? {
        // Returns a stream for a file under downloadedGamePath, or null when that path is unset,
        // the file is outside it, or the file is missing, so the provider fallback can run.
        try {
            getLogger().logDebug(
                "GameFragment",
                "请求下载资源: $filePath, downloadedGamePath: $downloadedGamePath"
            )

            // 如果下载路径存在，直接从下载路径加载文件
            if (downloadedGamePath != null) {
                val relativePath = filePath
                val file = File(downloadedGamePath, relativePath)

                // The canonical check rejects paths that escape the folder; for example
                // web-mobile/../../x resolves outside, is reported as ERROR_SDK_LOAD_RESOURCE and
                // yields null.
                if (isInsideDirectory(File(downloadedGamePath!!), file) && file.exists() && file.isFile) {
                    getLogger().logDebug("GameFragment", "成功加载下载资源: $filePath")
                    val mimeType = getMimeType(filePath)
                    val inputStream = FileInputStream(file)

                    // Every file is declared as UTF-8, whatever its type.
                    return WebResourceResponse(
                        mimeType,
                        "UTF-8",
                        inputStream
                    )
                } else {
                    reportError(
                        GlobalErrorStatus.ERROR_SDK_LOAD_RESOURCE,
                        PlayLinkException("加载下载资源失败: $filePath")
                    )
                    getLogger().logError(
                        "GameFragment",
                        "下载资源不存在: $filePath, 尝试查找的文件路径: ${file.absolutePath}"
                    )
                }
            } else {
                getLogger().logError(
                    "GameFragment",
                    "下载游戏路径为空"
                )
            }
            return null
        } catch (e: IOException) {
            reportError(GlobalErrorStatus.ERROR_SDK_LOAD_RESOURCE, e)
            getLogger().logErrorThrowable("GameFragment", "加载下载资源失败: $filePath", err = e)
        } catch (e: Exception) {
            reportError(GlobalErrorStatus.ERROR_SDK_LOAD_RESOURCE, e)
        }

        // 无法加载时返回null
        return null
    }

    // 判断文件是否位于指定目录之内
    private fun isInsideDirectory(base: File, file: File): Boolean {
        // Canonical paths resolve ".." and symbolic links; the separator is appended so that a
        // base of /g/a does not accept /g/ab/file, while the base itself matches exactly.
        val basePath = base.canonicalPath
        val filePath = file.canonicalPath
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return filePath == basePath || filePath.startsWith(prefix)
    }

    // 加载assets中的游戏资源
    private fun loadAssetResponse(filePath: String): WebResourceResponse? {
        // A missing asset throws IOException, which is logged and turned into null so
        // proxyOrResponse can still ask the provider.
        try {
            getLogger().logDebug("GameFragment", "尝试加载assets资源: $filePath")
            val assetManager = requireContext().assets
            val inputStream = assetManager.open(filePath)
            val mimeType = getMimeType(filePath)

            getLogger().logDebug("GameFragment", "成功加载assets资源: $filePath, MIME类型: $mimeType")
            return WebResourceResponse(mimeType, "UTF-8", inputStream)
        } catch (e: IOException) {
            getLogger().logErrorThrowable("GameFragment", "加载assets资源失败: $filePath", err = e)
        }
        return null
    }

    // 根据文件扩展名获取MIME类型
    private fun getMimeType(path: String): String {
        // The extension is the text after the last dot and is matched case-sensitively; for
        // example a.tar.gz gives "gz" and so application/gzip, and a path with no dot yields "",
        // which falls through to application/octet-stream.
        return when (path.substringAfterLast(".", "")) {
            "gz" -> "application/gzip"
            "js" -> "application/javascript"
            "bin" -> "application/octet-stream"
            "css" -> "text/css"
            "gif" -> "image/gif"
            "ico" -> "image/x-icon"
            "jpg" -> "image/jpeg"
            "mp3" -> "audio/mp3"
            "mp4" -> "video/mp4"
            "ogg" -> "audio/ogg"
            "otf" -> "font/otf"
            "png" -> "image/png"
            "svg" -> "image/svg+xml"
            "ttf" -> "font/ttf"
            "txt" -> "text/plain"
            "wav" -> "audio/wav"
            "xml" -> "application/xml"
            "zip" -> "application/zip"
            "html" -> "text/html"
            "jpeg" -> "image/jpeg"
            "json" -> "application/json"
            "wasm" -> "application/wasm"
            "webm" -> "video/webm"
            "webp" -> "image/webp"
            "woff" -> "font/woff"
            "woff2" -> "font/woff2"
            else -> MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(path.substringAfterLast(".", ""))
                ?: "application/octet-stream"
        }
    }

    // ═══════════════════════════════════════════════════════════════
    // WebViewCallback 实现
    // ═══════════════════════════════════════════════════════════════

    private fun exitGame(callbackId: Int) {
        // Replies with result true, notifies the listener, then removes this fragment through the
        // parent FragmentManager; commitAllowingStateLoss lets the removal go through even after
        // the state has been saved.
        getLogger().logDebug("GameFragment","退出游戏, 回调ID: $callbackId")
        // 发送退出游戏成功消息 - 使用callbackId确保回调正确匹配
        try {
            val responseJson = JSONObject().apply {
                put("result", true)
            }
            sendMessageToJs(callbackId, NativeResponse.EXIT_GAME_BACK, responseJson.toString())
        } catch (e: JSONException) {
            getLogger().logErrorThrowable("GameFragment","创建退出游戏响应JSON时出错", err = e)
            reportError(GlobalErrorStatus.ERROR_SDK_SEND_MESSAGE, e)
        }

        // 通知游戏结束 - 转发到监听器
        getGameListener()?.onExitGame(callbackId)
        try {
            parentFragmentManager
                .beginTransaction()
                .remove(this@GameFragment)
                .commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
            getLogger().logWarn()
        }
    }

    private fun rematchGame(callbackId: Int) {
        // Success is always replied before the listener is told, so the reply never depends on
        // what the listener does.
        getLogger().logDebug("GameFragment","重新比赛, 回调ID: $callbackId")
        // 发送重新比赛成功消息 - 使用callbackId确保回调正确匹配
        try {
            val responseJson = JSONObject().apply {
                put("result", true)
            }
            sendMessageToJs(callbackId, NativeResponse.REMATCH_GAME_BACK, responseJson.toString())
        } catch (e: JSONException) {
            getLogger().logErrorThrowable("GameFragment","创建重新比赛响应JSON时出错", err = e)
            reportError(GlobalErrorStatus.ERROR_SDK_SEND_MESSAGE, e)
        }

        // 通知游戏重新比赛 - 转发到监听器
        getGameListener()?.onRematchGame(callbackId)
    }

    private fun requestUserInfo(callbackId: Int) {
        // Needs a provider returning a map; null values become "" in the reply. Without a map no
        // reply is sent, the error listener gets -1, and the game listener is still notified.
        getLogger().logDebug("GameFragment","请求用户信息, 回调ID: $callbackId")
        // 获取用户信息
        val userInfo = getGameProvider()?.getUserInfo(gamePackage)
        if (userInfo != null) {
            try {
                val infoJson = JSONObject().apply {
                    for ((key, value) in userInfo) {
                        put(key, value ?: "")
                    }
                }
                // 发送回调 - 使用callbackId确保回调正确匹配
                sendMessageToJs(callbackId, NativeResponse.GET_USER_INFO_BACK, infoJson.toString())
            } catch (e: JSONException) {
                getLogger().logErrorThrowable("GameFragment","创建用户信息JSON时出错", err = e)
                reportError(GlobalErrorStatus.ERROR_SDK_SEND_MESSAGE, e)
            }
        } else {
            getLogger().logError("GameFragment","用户信息为空")
            GameListenerRegistry.errorListeners[gameId]?.onGameError(
                -1,
                "用户信息为空",
                PlayLinkException("用户信息为空")
            )
        }

        // 通知游戏请求用户信息 - 转发到监听器
        getGameListener()?.onGetUserInfo(callbackId)
    }

    private fun requestRoomInfo(callbackId: Int) {
        // A missing provider and an empty id are only logged; any non-null map is still sent, with
        // null values left out.
        getLogger().logDebug("GameFragment","请求房间信息, 回调ID: $callbackId")
        // 获取房间信息
        val roomInfo = getGameProvider()?.getRoomInfo()
        val id = roomInfo?.get("id") as? String ?: ""
        if (getGameProvider() == null) {
            getLogger().logError("GameFragment","GameProviderListener未设置，无法获取房间信息")
        }
        if (id.isEmpty()) {
            getLogger().logError("GameFragment","房间ID为空，无法获取房间信息")
        }

        if (roomInfo != null) {
            try {
                val infoJson = JSONObject().apply {
                    for ((key, value) in roomInfo) {
                        if (value != null) {
                            put(key, value)
                        }
                    }
                }
                // 发送回调 - 使用callbackId确保回调正确匹配
                sendMessageToJs(callbackId, NativeResponse.GET_ROOM_INFO_BACK, infoJson.toString())
            } catch (e: JSONException) {
                getLogger().logErrorThrowable("GameFragment","创建房间信息JSON时出错", err = e)
                reportError(GlobalErrorStatus.ERROR_SDK_SEND_MESSAGE, e)
            }
        }

        // 通知游戏请求房间信息 - 转发到监听器
        getGameListener()?.onGetRoomInfo(callbackId)
    }

    private fun requestGameRoundInfo(callbackId: Int) {
        // Sends the round info only when the provider returns a map, drops null values, and unlike
        // the other requests does not notify the game listener.
        getLogger().logDebug("GameFragment","请求游戏对局信息, 回调ID: $callbackId")
        val gameRoundInfo = getGameProvider()?.getGameRoundInfo()
        if (gameRoundInfo != null) {
            try {
                val infoJson = JSONObject().apply {
                    for ((key, value) in gameRoundInfo) {
                        if (value != null) {
                            put(key, value)
                        }
                    }
                }
                // 发送回调 - 使用callbackId确保回调正确匹配
                sendMessageToJs(
                    callbackId,
                    NativeResponse.GET_GAMEROUND_INFO_BACK,
                    infoJson.toString()
                )
            } catch (e: JSONException) {
                getLogger().logErrorThrowable("GameFragment","创建GameRoundInfo JSON时出错", err = e)
                reportError(GlobalErrorStatus.ERROR_SDK_SEND_MESSAGE, e)
            }
        }
    }

    /**
     * The join is confirmed to the page with result true before the listener hears of it.
     */
    private fun notifyPlayerJoinTeam(userId: String, callbackId: Int) {
        getLogger().logDebug("GameFragment","玩家加入团队: $userId, 回调ID: $callbackId")
        // 发送加入团队成功消息 - 使用callbackId确保回调正确匹配
        try {
            val responseJson = JSONObject().apply {
                put("result", true)
            }
            sendMessageToJs(
                callbackId,
                NativeResponse.PLAYER_JOIN_TEAM_BACK,
                responseJson.toString()
            )
        } catch (e: JSONException) {
            getLogger().logErrorThrowable("GameFragment","创建玩家加入团队响应JSON时出错", err = e)
            reportError(GlobalErrorStatus.ERROR_SDK_SEND_MESSAGE, e)
        }

        // 通知游戏玩家加入团队 - 转发到监听器
        getGameListener()?.onPlayerJoinTeam(userId, callbackId)
    }


    /**
     * Same order as the join: confirm to the page, then notify the listener.
     */
    private fun notifyPlayerQuitTeam(userId: String, callbackId: Int) {
        getLogger().logDebug("GameFragment","玩家退出团队: $userId, 回调ID: $callbackId")
        // 发送退出团队成功消息 - 使用callbackId确保回调正确匹配
        try {
            val responseJson = JSONObject().apply {
                put("result", true)
            }
            sendMessageToJs(
                callbackId,
                NativeResponse.PLAYER_QUIT_TEAM_BACK,
                responseJson.toString()
            )
        } catch (e: JSONException) {
            getLogger().logErrorThrowable("GameFragment","创建玩家退出团队响应JSON时出错", err = e)
            reportError(GlobalErrorStatus.ERROR_SDK_SEND_MESSAGE, e)
        }

        // 通知游戏玩家退出团队 - 转发到监听器
        getGameListener()?.onPlayerQuitTeam(userId, callbackId)
    }

    /**
     * The id can be "" when the page sent no usable id; it is forwarded as is.
     */
    private fun openPlayerInfo(userId: String) {
        getLogger().logDebug("GameFragment","打开玩家信息: $userId")

        // 通知主应用打开玩家信息 - 转发到监听器
        getGameListener()?.onOpenPlayerInfo(userId)
    }

    /**
     * The page's error is sent to both the game listener and the error listener, using the page's
     * own code.
     */
    private fun notifyPlayerJoinTeamError(
        userId: String,
        errorCode: Int,
        errorMessage: String,
        errorData: String?,
    ) {
        getLogger().logError("GameFragment",
            "玩家加入团队错误: 用户ID=$userId, 错误码=$errorCode, 错误=$errorMessage, 详情=$errorData"
        )


        // 通知主应用玩家加入团队错误 - 转发到监听器
        getGameListener()?.onPlayerJoinTeamError(userId, errorCode, errorMessage, errorData)

        // 通知错误监听器
        GameListenerRegistry.errorListeners[gameId]?.onGameError(
            errorCode,
            "玩家加入团队错误: $errorMessage",
            PlayLinkException("玩家加入团队错误: $errorMessage")
        )
    }

    /**
     * Only forwards; the listener is read from the fragment passed in.
     */
    private fun notifyGameStage(event: String, fragment: GameFragment, eventData: String) {
        // 通知游戏阶段变化 - 转发到监听器
        fragment.getGameListener()?.onGameStage(event,eventData)
    }


    /**
     * The script calls onNativeMsg only when window.nativeWebBridge and its handler exist, so a
     * page without them gets nothing and no error.
     */
    private fun sendMessageToJs(callbackId: Int, type: String, data: String?) {
        val webView = webView ?: run {
            getLogger().logWarn("GameFragment","WebView未初始化，无法发送消息")
            return
        }

        // JSONObject.quote turns data into an escaped string literal, so the page receives data as
        // text; a null data becomes an empty string literal.
        val script = """
            window.nativeWebBridge && window.nativeWebBridge.onNativeMsg && window.nativeWebBridge.onNativeMsg({
                type: '$type',
                data: ${JSONObject.quote(data)},
                callbackId: $callbackId
            });
        """.trimIndent()

        // 在主线程中执行
        getLogger().logDebug("GameFragment", "发送消息到JS: $type")
        // evaluateJavascript must run on the main thread, so the call is posted, which lets bridge
        // threads and the catch blocks call this method too.
        mainHandler.post { webView.evaluateJavascript(script, null) }
    }

    /**
     * Not posted to the main handler, so callers must already be on the main thread; without a
     * WebView the callback is never invoked.
     */
    fun evaluateScriptWithCallback(script: String, callback: ValueCallback<String>) {
        val webView = webView
        webView?.evaluateJavascript(script, callback)
    }

    // ═══════════════════════════════════════════════════════════════
    // 内部辅助方法
    // ═══════════════════════════════════════════════════════════════

    private fun reportError(status: GlobalErrorStatus, e: Throwable) {
        // 使用 Handler 在主线程中通知错误监听器
        mainHandler.post {
            // Posted so any thread can report; the listener gets the status code and message, plus
            // a PlayLinkException wrapping the cause and using its message when one exists.
            GameListenerRegistry.errorListeners[gameId]?.onGameError(
                status.code,
                status.message,
                PlayLinkException(e.message ?: status.message, e)
            )
        }

        // 追踪错误到事件系统
        context?.let {
            // A tracker is made through GameSdk.createTracker on each report rather than using the
            // field, and tracking is skipped without a context.
            val eventTracker = GameSdk.createTracker(it.applicationContext, appId, gameId)
            eventTracker.trackEvent(
                AnalyticsEvent.GameErrorEvent(status.code, status.message, e, gameId, gamePackage?.getVersionName() ?: ""), null, null)
        }
    }

    /**
     * The values are joined in a fixed order after "?", and the result is appended to the local
     * index URL.
     */
    private fun buildQueryString(): String {
        return "?gameId=" + gameId + "&appId=" + appId + "&language=" + appLanguage + "&useNativePlayer=" + useNativePlayer
    }

    /**
     * A missing package counts as not installed.
     */
    private suspend fun checkGameInstalledSuspend(): Boolean {
        val gamePackage = gamePackage ?: return false
        return packageStoreLazy.value.isInstalled(gamePackage)
    }

    /**
     * Collects the download flow in the caller's coroutine, so initGame stays suspended until the
     * flow ends; other exceptions go straight to the error listener with -1 instead of through
     * reportError, so they are not tracked.
     */
    private suspend fun downloadAndInstallGame() {
        val gamePackage = gamePackage ?: return
        try {
            val flow = downloadManagerLazy.value.getDownloadFlow(gamePackage)
            flow.collect { status ->
                onDownloadStatus(status)
                // onDownloadStatus runs first, hiding the progress bar, and then the path is
                // refreshed before loadGameUrl reads it.
                if (status.state == DownloadStatus.State.EXTRACT_COMPLETED) {
                    downloadedGamePath = packageStoreLazy.value.getDownloadedPath(gamePackage)
                    loadGameUrl()
                }
            }
        } catch (e: CancellationException) {
            getLogger().logDebug("GameFragment", "正常取消")
        } catch (e: Exception) {
            getLogger().logErrorThrowable("GameFragment", "未知异常", err = e)
            GameListenerRegistry.errorListeners[gameId]?.onGameError(
                -1,
                "未知异常: ${e.message}",
                PlayLinkException("未知异常: ${e.message}", e)
            )
        }

    }

    private fun onDownloadStatus(status: DownloadStatus) {
        // Every status reaches the download listener first, whatever its state.
        GameListenerRegistry.downloadStatusListeners[gameId]?.onDownloadStatusChanged(status)

        when (status.state) {
            DownloadStatus.State.DOWNLOADING, DownloadStatus.State.EXTRACTING -> {
                // 使用合并后的进度（总进度）更新进度条
                progressBar.setProgress((status.combinedProgress * 100).toInt())
            }

            DownloadStatus.State.EXTRACT_COMPLETED -> {
                // 下载和解压完成：隐藏进度条和背景层
                progressBar.visibility = View.GONE
                shadowLayout.setBackgroundResource(0)
            }

            DownloadStatus.State.DOWNLOAD_COMPLETED -> {
                // 统计下载时长
                val duration = System.currentTimeMillis() - status.downloadStartTime

                // 检查是否为补丁更新（有 patchBaseLineDir 说明使用了差分补丁）
                val isUpdate = status.isUpdate
                // A non-null patchBaseLineDir marks the download as a patch.
                val isPatch = status.patchBaseLineDir != null
                // 追踪下载完成事件
                context?.let { c ->
                    val eventTracker = GameSdk.createTracker(c.applicationContext, appId, gameId)
                    val durationInt = JsonUtils.toIntClamped(duration)
                    eventTracker.trackEvent(
                        AnalyticsEvent.GameDownloadEvent(isUpdate, isPatch, durationInt, gameId, gamePackage?.getVersionName() ?: "", appId),
                        callback = { result ->
                            val error = result.exceptionOrNull()
                            if (error == null) {
                                // A true result means the event was uploaded, false that sampling
                                // filtered it out, and an exception is logged as a failed upload.
                                if (result.getOrThrow()) {
                                    getLogger().logDebug("TrackerUploader", "Event uploaded successfully")
                                } else {
                                    getLogger().logDebug("TrackerUploader", "Event filtered by sampling")
                                }
                            } else {
                                getLogger().logErrorThrowable("TrackerUploader", "Event upload failed", err = error)
                            }
                        }
                    )
                }
            }

            DownloadStatus.State.CANCELLED -> {
                // 处理取消状态
                getLogger().logDebug("GameFragment","下载已取消")
                // A cancelled download is reported with the same code as a failure.
                reportError(GlobalErrorStatus.ERROR_DOWNLOAD_FAIL, PlayLinkException("下载已取消"))
            }

            DownloadStatus.State.FAILED -> {
                // 处理下载失败
                getLogger().logError("GameFragment","下载失败: ${status.exception?.message}")
                reportError(
                    GlobalErrorStatus.ERROR_DOWNLOAD_FAIL,
                    status.exception ?: PlayLinkException("下载失败")
                )
            }

            DownloadStatus.State.EXTRACT_FAILED -> {
                // Uses the exception in the status when there is one, otherwise a generic one.
                reportError(
                    GlobalErrorStatus.ERROR_UNZIP_FAIL,
                    status.exception ?: PlayLinkException("解压失败")
                )
            }

            else -> {}
        }
    }

    private fun updateHintVisibility() {
        // The hint is shown only for a non-empty loadingText, and the same rule applies while
        // downloading and while loading.
        if (loadingText.isNotEmpty()) {
            hintView.visibility = View.VISIBLE
            hintView.text = loadingText
        } else {
            hintView.visibility = View.GONE
        }
    }

    /**
     * Reports only while loadStartTimer is running, which requires loadGameUrl to have run; both
     * timers are stopped before their elapsed times are read.
     */
    private fun reportLoadTime() {
        val timer = loadStartTimer
        if (timer?.isRunning() != true) {
            getLogger().logError("GameFragment", "游戏加载开始时间未记录")
            return
        }

        loadStartTimer?.stop()
        initTimer?.stop()

        // initTime counts from initGame and loadTime from loadGameUrl, each up to this call; a
        // missing timer gives 0.
        val initTime = initTimer?.getElapsedTime() ?: 0L
        val loadTime = loadStartTimer?.getElapsedTime() ?: 0L
        getLogger().logDebug("GameFragment", "游戏加载时间: $loadTime ms")

        // 埋点记录 - 游戏加载时间
        context?.let {
            val eventTracker = GameSdk.createTracker(it.applicationContext, appId, gameId)
            val loadTimeInt = JsonUtils.toIntClamped(loadTime)
            val initTimeInt = JsonUtils.toIntClamped(initTime)
            eventTracker.trackEvent(
                AnalyticsEvent.GameLaunchEvent(loadTimeInt, initTimeInt, gameId, gamePackage?.getVersionName() ?: "", appId),
                callback = { result ->
                    val error = result.exceptionOrNull()
                    if (error == null) {
                        if (result.getOrThrow()) {
                            getLogger().logDebug("TrackerUploader", "Load event uploaded successfully")
                        } else {
                            getLogger().logDebug("TrackerUploader", "Load event filtered by sampling")
                        }
                    } else {
                        getLogger().logErrorThrowable("TrackerUploader", "Load event upload failed", err = error)
                    }
                }
            )
        }
    }

    private fun recordRegu(regu: String) {
        // An empty id is ignored, so a page log without userId never reaches storage or tracking.
        if (regu.isEmpty()) return

        // REGU每日检查实现 - 每天仅记录一次
        val date = dateFormat.format(Date())
        // The key holds one stored id per calendar day in the device's default locale, in the form
        // REGU_<yyyy-MM-dd>.
        val key = "REGU_$date"  // 使用独立的日期作为键

        // 检查今天是否已经记录过REGU
        val storedRegu = PrefsHelper.getString(key)
        // Only the last id is kept per day, so the same user repeating is tracked once, but two
        // users alternating are tracked on every switch.
        if (regu != storedRegu) {
            // 不同的用户尝试进入，或者今天尚未记录，存储新的REGU
            PrefsHelper.putString(key, regu)

            // 追踪注册用户事件
            GameSdk.getInstance()?.let {
                // Tracked only when a GameSdk instance exists; the stored id is updated either
                // way.
                it.trackEvent(AnalyticsEvent.RegisterUserEvent(regu, gameId, gamePackage?.getVersionName() ?: ""))
            }
        }
    }

    /**
     * Safe to call more than once. It hides the overlay views, applies the minify setting, stops
     * the load timeout and sets pageShown so onStart and onStop send page events from then on.
     */
    private fun hideLoadingUi() {
        shadowLayout.visibility = View.GONE
        gameLogoView.visibility = View.GONE
        hintView.visibility = View.GONE
        backgroundView.visibility = View.GONE

        minifyView.visibility = if (showMinifyButton) View.VISIBLE else View.GONE
        // The click listener is set only when the button is shown, and cleared otherwise.
        minifyView.setOnClickListener(if (showMinifyButton) View.OnClickListener { v: View -> toggleWebView(v) } else null)
        // 停止加载超时计时
        loadTimeoutTimer?.let { timer ->
            timer.isCancelled = true
            timer.countDownTimer?.cancel()
            timer.countDownTimer = null
            timer.lifecycle.removeObserver(timer)
        }
        loadTimeoutTimer = null

        pageShown = true
    }

    /**
     * Flips the WebView between GONE and VISIBLE; INVISIBLE is treated as visible and becomes
     * GONE.
     */
    private fun toggleWebView(v: View?) {
        webView?.let {
            it.visibility =
                if (it.visibility == View.GONE) View.VISIBLE else View.GONE
        }
    }
}
