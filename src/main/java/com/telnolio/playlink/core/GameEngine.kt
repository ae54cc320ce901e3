/*
 * Hosts a game inside a host app's Fragment. The constructor first initialises the SDK and checks
 * the PlayLinkConfig; with a valid config it also sets up analytics and logging and registers the
 * config's listeners under the game id. loadGame then adds a GameFragment to the given container
 * through the host's child FragmentManager. The navigation, refresh, script and event methods act
 * on that fragment's WebView while it is set. The engine observes the host lifecycle, and on
 * destroy it unregisters the listeners and drops its fragment references. The companion's install
 * and pre-download helpers need no engine instance.
 */
package com.telnolio.playlink.core

import android.content.Context
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.annotation.IdRes
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.logging2.LogInitializer
import app.span.BitmapImageSpan
import app.storage.PlayLinkSdk
import app.storage.ListenerRegistry
import app.storage.getMemberId
import app.util10.AssistantApi
import game.event.AnalyticsEvent
import game.event.GameSdk
import kotlinx.coroutines.launch
import com.telnolio.playlink.error.GlobalErrorStatus
import com.telnolio.playlink.exceptions.PlayLinkException
import com.telnolio.playlink.models.GamePackage
import com.telnolio.playlink.ui.fragment.GameFragment
import com.telnolio.playlink.ui.fragment.GameSettingsLoader
import org.json.JSONObject
import java.lang.ref.WeakReference

@Keep
class GameEngine private constructor(
    context: Context,
    private val fragmentRef: WeakReference<Fragment>,
    @IdRes private val containerId: Int,
    private val config: PlayLinkConfig
) : DefaultLifecycleObserver {
    /**
     * Set by loadGame and cleared by closeGame and release; callers can read it but cannot replace
     * it.
     */
    var gameFragment: GameFragment? = null
        private set

    /**
     * Read fresh each time, so it follows the current GameFragment and is null before loadGame or
     * after closeGame.
     */
    private val webView: WebView?
        get() = gameFragment?.webView

    val gamePackage: GamePackage?
        get() = gameFragment?.gamePackage

    init {
        // Runs before any check, so the SDK is initialised even when the fragment or the config
        // turns out to be invalid.
        PlayLinkSdk.init2(context, config.isTestEnv)

        val appFragment = fragmentRef.get()
        // A missing host fragment only throws in the test environment; otherwise it is reported
        // and construction goes on without a lifecycle observer, so onDestroy never triggers
        // release.
        if (appFragment == null) {
            if (config.isTestEnv) {
                throw IllegalArgumentException("App Fragment is null")
            }
            onAppError(GlobalErrorStatus.ERROR_ANDROID_CONTEXT, IllegalArgumentException("App Fragment is null"))
        }

        appFragment?.lifecycle?.addObserver(this)
        // Analytics, logging and listener registration only run with a valid config; with an
        // invalid one the engine still exists, but loadGame returns false.
        if (checkPlayLinkConfigValid(config)) {
            // Shadows the constructor parameter, so everything below receives the application
            // context rather than the caller's context.
            val context = context.applicationContext
            AssistantApi.setRegion(config.region)
            GameSdk.factory.getOrCreate(context, config.appId, config.gameId).apply {
                setUserId2(getMemberId(config))
                setSessionInfo(config.region, config.language)
            }
            LogInitializer.initialize(context)
            registerListeners()
        }
    }

    /**
     * Each failing rule leaves the run block through return@run false. loadGame runs this check
     * again, so a bad config is reported each time. Example: gameId "000123456789" passes, "12345"
     * fails on length, and "12345678901a" fails the digit check.
     */
    private fun checkPlayLinkConfigValid(config: PlayLinkConfig): Boolean {
        val isValid = run {
            if (config.gameId.isEmpty() || config.gameId.length != 12 || !config.gameId.all { it.isDigit() }
                || config.apiKey.isEmpty() || config.appId.isEmpty()) {
                return@run false
            }
            // All five keys must be present and non-null, and String values must not be blank
            // after trim. Non-String values such as numbers pass as long as they are non-null,
            // while a nickname of "  " fails.
            val keys = config.gameProviderListener.getUserInfo()
            val requireKeys = listOf("member_id", "uid", "nickname", "avatar", "api_key")

            if (keys.isNullOrEmpty()
                || !keys.keys.containsAll(requireKeys)
                || keys.filter { it.key in requireKeys }.any { it.value == null || (it.value is String && (it.value as String).trim().isEmpty())}) {
                return@run false
            }

            // Applies the same rule to the single key gameround_id: it must be present and
            // non-null, and not blank if it is a String.
            val gameRoundInfo = config.gameProviderListener.gameRoundInfo
            if (gameRoundInfo.isNullOrEmpty()
                || !gameRoundInfo.containsKey("gameround_id")
                || gameRoundInfo["gameround_id"] == null || (gameRoundInfo["gameround_id"] is String && (gameRoundInfo["gameround_id"] as String).trim().isEmpty())) {
                return@run false
            }

            // 通过全部检查
            true
        }

        // Throws in the test environment; otherwise it reports ERROR_SDK_INIT_PARAM and the caller
        // only sees false.
        if (!isValid) {
            if (config.isTestEnv) {
                throw IllegalArgumentException("PlayLinkConfig is invalid")
            }
            onAppError(GlobalErrorStatus.ERROR_SDK_INIT_PARAM, IllegalArgumentException("PlayLinkConfig is invalid"))
        }
        return isValid
    }

    /**
     * These lifecycle overrides only delegate to the defaults; onDestroy is the only one that does
     * work.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // After release the weak reference is cleared, so loadGame and closeGame return false from
        // then on.
        release()
        owner.lifecycle.removeObserver(this)
    }

    /**
     * Returns false for an invalid config, a collected host fragment or a thrown exception.
     * commit() is asynchronous, so true means the transaction was scheduled; the fragment's
     * WebView may not exist yet.
     */
    fun loadGame(addToBackStack: Boolean = false): Boolean {
        if (!checkPlayLinkConfigValid(config)) {
            return false
        }
        val fragment = fragmentRef.get() ?: return false

        try {
            gameFragment = GameFragment.createInstance(
                config.gameId, config.apiKey, config.appId, config.language, config.gameListUrl, config.useNavPlayer, config
            )

            val fragmentManager = fragment.childFragmentManager
            val transaction = fragmentManager.beginTransaction()

            // The tag combines the prefix with the game id, for example "game_000123456789".
            transaction.add(containerId, gameFragment!!, "game_${config.gameId}")

            // With a back-stack entry, closeGame pops the stack instead of removing the fragment
            // directly.
            if (addToBackStack) {
                transaction.addToBackStack(null)
            }

            transaction.commit()

            // 添加启动追踪
            GameSdk.getInstance()?.let { sdk ->
                sdk.trackEvent(AnalyticsEvent.EnginStartEvent(config.gameId))
            }

            return true
        } catch (e: Exception) {
            PlayLinkSdk.getInstance().logger.logErrorThrowable(TAG, "打开Fragment失败", e)
            onAppError(GlobalErrorStatus.ERROR_OPEN_FRAGMENT, e)
            return false
        }
    }

    // 带动画的加载方法
    private fun loadGameWithAnimation(enterAnim: Int, exitAnim: Int, popEnterAnim: Int, popExitAnim: Int, addToBackStack: Boolean = false): Boolean {
        val fragment = fragmentRef.get() ?: return false

        try {
            // 使用GameFragment创建实例
            gameFragment = GameFragment.newInstance(
                config.gameId, config.apiKey, config.appId, config.language,
                config.gameListUrl, config.useNavPlayer
            )

            val fragmentManager = fragment.childFragmentManager
            val transaction = fragmentManager.beginTransaction()
            // The animations are set before add so that they apply to this fragment's transition.
            // The four ids cover enter, exit and the pop-back pair.
            transaction.setCustomAnimations(
                enterAnim, exitAnim, popEnterAnim, popExitAnim
            )
            transaction.add(containerId, gameFragment!!, "game_${config.gameId}")

            if (addToBackStack) {
                transaction.addToBackStack(null)
            }

            transaction.commit()

            // 添加启动追踪
            GameSdk.getInstance()?.let { sdk ->
                sdk.trackEvent(AnalyticsEvent.EnginStartEvent(config.gameId))
            }

            return true
        } catch (e: Exception) {
            PlayLinkSdk.getInstance().logger.logErrorThrowable(TAG, "加载游戏失败", e)
            // Failures here go straight to gameErrorEventListener with code -1 and skip onAppError
            // and its analytics tracking.
            config.gameErrorEventListener?.onGameError(-1, "加载游戏失败: ${e.message}",
                PlayLinkException("加载游戏失败", e))

            return false
        }
    }

    /**
     * The listener's message includes the config's string form. The ErrorEvent is only tracked
     * while the host fragment still has a context; otherwise only the listener is told.
     */
    private fun onAppError(status: GlobalErrorStatus, throwable: Throwable) {
        config.gameErrorEventListener?.onGameError(status.code, status.message + " - config = " + config,
            PlayLinkException(throwable.message ?: status.message, throwable))

        val fragment = fragmentRef.get()
        if (fragment != null) {
            fragment.context?.applicationContext?.let { context ->
                GameSdk.factory.getOrCreate(context, config.appId, config.gameId).trackEvent(
                    AnalyticsEvent.ErrorEvent(status.code, status.message, throwable, config.gameId, "null"))
            }
        }
    }

    /**
     * Returns true whenever canGoBack held; the WebView's own canGoBack is checked again just
     * before it navigates.
     */
    fun goBack(): Boolean {
        if (canGoBack()) {
            gameFragment?.webView?.takeIf { it.canGoBack() }?.goBack()
            return true
        }
        return false
    }

    /**
     * A back press first walks the WebView history. Only when there is none does it close the game
     * and return closeGame's result.
     */
    fun handleBackPressed(): Boolean {
        if (canGoBack()) {
            goBack()
            return true
        }
        return closeGame()
    }

    fun refresh() {
        gameFragment?.webView?.reload()
    }

    /**
     * Pops the back stack when it has entries, which is the case after loadGame(true); otherwise
     * it removes the fragment directly. gameFragment is cleared either way, so later WebView calls
     * do nothing.
     */
    fun closeGame(): Boolean {
        val fragment = fragmentRef.get() ?: return false

        try {
            val fragmentManager = fragment.childFragmentManager
            if (fragmentManager.backStackEntryCount > 0) {
                fragmentManager.popBackStack()
            } else {
                // 移除当前Fragment
                gameFragment?.let {
                    fragmentManager.beginTransaction()
                        .remove(it)
                        .commit()
                }
            }
            gameFragment = null
            return true
        } catch (e: Exception) {
            PlayLinkSdk.getInstance().logger.logErrorThrowable(TAG, "关闭游戏失败", e)
            return false
        }
    }

    fun sendCustomEvent(type: String, params: String? = null, callbackId: Int = 0) {
        // Does nothing when no game is loaded.
        gameFragment?.sendMessageToJs(callbackId, type, params)
    }

    /**
     * 执行JavaScript脚本
     * @param script JavaScript脚本内容
     * @param callback 回调函数，接收脚本执行结果
     */
    fun sendMessage(script: String, callback: ValueCallback<String>? = null) {
        // Does nothing when no game is loaded, so in that case the callback is never called by
        // this method.
        gameFragment?.evaluateScriptWithCallback(script, callback)
    }

    // 注册SDK监听器
    private fun registerListeners() {
        // Each non-null listener is stored in its ListenerRegistry map under the game id. A second
        // engine with the same id replaces these entries, and unregisterListeners removes them by
        // the same key.
        config.apply {
            val gameId = config.gameId

            // 注册游戏提供者监听器
            gameProviderListener?.let {
                ListenerRegistry.providers[gameId] = it
            }

            // 注册游戏事件处理器
            gameEventListener?.let {
                ListenerRegistry.handlers[gameId] = it
            }

            // 注册游戏下载拦截器
            gameDownloadListener?.let {
                ListenerRegistry.interceptors[gameId] = it
            }

            // 注册游戏生命周期回调
            gameLifeCycleListener?.let {
                ListenerRegistry.callbacks[gameId] = it
            }

            gameErrorEventListener?.let {
                ListenerRegistry.observers[gameId] = it
            }
        }
    }

    // 释放资源
    private fun release() {
        // 移除SDK监听器注册
        unregisterListeners()

        gameFragment = null
        // Clearing the reference makes every later method that needs the host fragment return
        // false.
        fragmentRef.clear()
    }

    // 移除SDK监听器注册
    private fun unregisterListeners() {
        config.apply {
            val gameId = config.gameId

            ListenerRegistry.providers.remove(gameId)
            ListenerRegistry.handlers.remove(gameId)
            ListenerRegistry.interceptors.remove(gameId)
            ListenerRegistry.callbacks.remove(gameId)
            ListenerRegistry.observers.remove(gameId)
        }
    }

    fun canGoBack(): Boolean {
        // False when no game is loaded or the fragment has no WebView.
        return gameFragment?.webView?.canGoBack() == true
    }

    @Keep
    companion object {
        private const val TAG = "GameEngine"

        fun create(
            context: Context,
            fragment: Fragment,
            @IdRes containerId: Int,
            config: PlayLinkConfig
        ): GameEngine {
            // This is the only way to construct the engine. Wrapping the fragment in a
            // WeakReference means the engine itself does not keep the host alive.
            return GameEngine(context, WeakReference(fragment), containerId, config)
        }

        fun getVersionName(): String {
            return "1.3.5.7"
        }

        fun installGameBundle(context: Context, gameBundles: List<GameBundleInfo>, appId: String, isTestEnv: Boolean = false) {
            PlayLinkSdk.init2(context, isTestEnv)

            // With an empty list the analytics instance is created with an empty game id.
            GameSdk.factory.getOrCreate(context, appId, gameBundles.firstOrNull()?.gameId ?: "").setUserId2("0")

            // 安装游戏包
            PlayLinkSdk.getInstance().scope.launch {
                PlayLinkSdk.getInstance().storageManager.value.installGameBundles(gameBundles)
            }
        }

        fun preDownloadGame(context: Context, gameIds: List<String>, appId: String, apiKey: String,
                            isTestEnv: Boolean = false, param: JSONObject? = null, gameListUrl: String? = null,
                            refreshLatestVersion: Boolean = false) {

            // Init and analytics setup run before the empty-list check, so they happen even when
            // nothing is downloaded.
            PlayLinkSdk.init2(context, isTestEnv)

            GameSdk.factory.getOrCreate(context, appId, gameIds.firstOrNull() ?: "").setUserId2("0")

            val logger = PlayLinkSdk.getInstance().logger
            logger.logDebug(TAG, "preDownloadGame")
            if (gameIds.isEmpty()) {
                logger.logError(TAG, "empty gameIds set")
                return
            }

            // 预下载游戏包
            PlayLinkSdk.getInstance().scope.launch {
                try {
                    // Ids for which BitmapImageSpan.resolve returns null are dropped before the
                    // fetch.
                    val resolvedIds = gameIds.mapNotNull { BitmapImageSpan.resolve(it) }
                    val result = GameSettingsLoader.fetchGamePackages(gameListUrl, resolvedIds, param, refreshLatestVersion)

                    // Packages are cached only on success, while a failed result is logged below.
                    // Exceptions thrown inside the coroutine are caught and logged, so they do not
                    // reach the SDK scope.
                    result.getOrNull()?.takeIf { result.isSuccess }?.let { gamePackages ->
                        PlayLinkSdk.getInstance().downloadManager.cachePackages(gamePackages)
                    }

                    result.exceptionOrNull()?.let { throwable ->
                        logger.logError(TAG, "Failed to get game info: ${throwable.message}")
                    }
                } catch (e: Exception) {
                    logger.logErrorThrowable(TAG, "preDownloadGame fail", e)
                }
            }
        }
    }
}
