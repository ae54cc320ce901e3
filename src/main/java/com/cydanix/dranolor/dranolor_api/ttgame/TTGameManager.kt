/*
 * Runs one in-process game session, from loading it into a container to unloading it. loadGame2
 * records a start time and game id, then hands the container and two callback objects to the
 * loader. After the load succeeds, the game is sent its info and the loading LiveData turns true.
 * At that point script listeners are registered by event name and a coroutine starts forwarding
 * download progress. Game messages are then parsed and routed to stats, router dialogs, event-bus
 * posts or the socket, while binary socket frames go back to the game as hex. unloadGame2 reverses
 * these steps, so gameId, scope and loadStartTime only describe a session between a load and the
 * next unload.
 */
package com.cydanix.dranolor.dranolor_api.ttgame

import app.attrs.EngineLoggerHolder
import app.live.room.PlayPanelType as GiftPanelMode
import app.event.bus.EventBusProxy as EventBusHelper
import app.game.manager.GameEngineManager
import app.misanix.api.MisaNixListener
import app.router.config.Router
import playmate.ApiCall as RouteResultTarget
import app.analytics3.AnalyticsSdk
import analytics.event2.AnalyticsEvent as SensorsEventModel
import analytics.AnalyticsTracker as DefaultEventTracker
import wss.WssClient
import wss.state.WssEventListener
import app.util7.JsonUtils as JsonConverter
import app.util.StringUtils as StringUtil
import app.log6.LogUtil
import prefs.PrefUtils
import app.event2.MemberEvent as ShowMemberInfoEvent
import base.live.room.core.download.GameDownloadManager
import app.event4.DialogEvent as LiveActionEvent
import app.dranolor.state.DranoLorState
import base.live.room.core.player.GamePlayerListener
import base.live.room.core.stats.GameStatsReporter
import android.content.Context
import android.os.SystemClock
import android.util.Log
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.cocos.lib.JsbBridgeWrapper.OnScriptEventListener
import com.core.cocos.gamelib.TTGameCaller
import com.core.cocos.gamelib.TTGameLoader
import com.core.cocos.gamelib.interfaces.IGameLoadProcess
import com.cydanix.dranolor.dranolor_api.bean.OpenQuadeLioBean
import com.cydanix.dranolor.dranolor_api.ttgame.bean.CocosGameInfo
import com.cydanix.dranolor.dranolor_api.ttgame.bean.CommonGameButtonClickBean
import com.quararo.game.game_engine_common.bean.ttgame.GamePageLayoutBean
import com.cydanix.dranolor.dranolor_api.ttgame.bean.GameStageBean
import com.daltavia.core.common.utils.lifecycle.WrapLivedata
import com.daltavia.core.wss.bean.WssC2SGameMessage
import com.daltavia.core.wss.bean.WssResponseMessage
import com.daltavia.feature.webview.bean.ClientInfo
import com.daltavia.feature.webview.bean.UrlData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okio.ByteString.Companion.decodeHex
import okio.ByteString.Companion.toByteString
import misanix.action.MisaNixActionPageLayoutChange

object TTGameManager {
    private val TAG = TTGameManager::class.java.simpleName
    /**
     * Elapsed-realtime mark set by loadGame2. Callbacks subtract it from
     * SystemClock.elapsedRealtime() to report duration in milliseconds: a mark of 10000 and a
     * callback at 13500 report 3500.
     */
    private var loadStartTime = 0L
    /**
     * Set only by loadGame2 and cleared by unloadGame2, so any stat or layout message sent after
     * unload carries null.
     */
    private var gameId: String? = null
    /**
     * Non-null only while a progress collector may be running; registerDownloadProgressListener
     * creates it and cancelDownloadProgressListener cancels and clears it.
     */
    private var scope: CoroutineScope? = null
    private var playerListener: GamePlayerListener? = null
    /**
     * Passed to the loader with each load. Each of the six lifecycle events it handles is only
     * logged and reported against the current gameId; none of them drives the game.
     */
    private val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate(owner: LifecycleOwner) {
            Log.i(TAG, "lifeCycleObserver::onCreate")
            GameStatsReporter.instance.report(gameId, "onLifeCycle_onCreate")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy(owner: LifecycleOwner) {
            Log.i(TAG, "lifeCycleObserver::onDestroy")
            GameStatsReporter.instance.report(gameId, "onLifeCycle_onDestroy")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause(owner: LifecycleOwner) {
            Log.i(TAG, "lifeCycleObserver::onPause")
            GameStatsReporter.instance.report(gameId, "onLifeCycle_onPause")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume(owner: LifecycleOwner) {
            Log.i(TAG, "lifeCycleObserver::onResume")
            GameStatsReporter.instance.report(gameId, "onLifeCycle_onResume")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart(owner: LifecycleOwner) {
            Log.i(TAG, "lifeCycleObserver::onStart")
            GameStatsReporter.instance.report(gameId, "onLifeCycle_onStart")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop(owner: LifecycleOwner) {
            Log.i(TAG, "lifeCycleObserver::onStop")
            GameStatsReporter.instance.report(gameId, "onLifeCycle_onStop")
        }
    }

    /**
     * Callbacks the loader invokes as download, load and launch finish. Outcomes of these steps
     * are reported with the time since loadStartTime, while onGameEnd reports without a duration.
     */
    val gameLoadProcess = object : IGameLoadProcess {
        override fun onGameDownloadFailed(message: String?) {
            EngineLoggerHolder.engineLogger.i(TAG, "onGameDownloadFailed::$message")
            GameStatsReporter.instance.report(gameId, "onGameDownloadFailed", message, null, null, null, null, null, null, SystemClock.elapsedRealtime() - loadStartTime)
        }

        override fun onGameEnd(message: String?) {
            EngineLoggerHolder.engineLogger.i(TAG, "onGameEnd::$message")
            GameStatsReporter.instance.report(gameId, "onGameEnd", message)
        }

        override fun onGameLaunchFailed(message: String?) {
            EngineLoggerHolder.engineLogger.i(TAG, "onGameLaunchFailed::$message")
            GameStatsReporter.instance.report(gameId, "onGameLaunchFailed", message, null, null, null, null, null, null, SystemClock.elapsedRealtime() - loadStartTime)
            // The loaded getter also reads preferences, so this First event fires only if no
            // launch has ever succeeded on this install, not just in this process.
            if (!loaded) {
                GameStatsReporter.instance.report(gameId, "onGameLaunchFailedFirst", message, null, null, null, null, null, null, SystemClock.elapsedRealtime() - loadStartTime)
            }
        }

        override fun onGameLaunchSuccess(message: String?) {
            EngineLoggerHolder.engineLogger.i(TAG, "onGameLaunchSuccess::$message")
            GameStatsReporter.instance.report(gameId, "onGameLaunchSuccess", message, null, null, null, null, null, null, SystemClock.elapsedRealtime() - loadStartTime)
            if (!loaded) {
                GameStatsReporter.instance.report(gameId, "onGameLaunchSuccessFirst", message, null, null, null, null, null, null, SystemClock.elapsedRealtime() - loadStartTime)
            }
            // Persisted so that loaded stays true in later processes and the First events are not
            // reported again.
            PrefUtils.getInstance().putValue("has_launch_tt_game", true)
            loaded = true
        }

        override fun onGameLoadFailed(message: String?) {
            EngineLoggerHolder.engineLogger.i(TAG, "onGameLoadFailed::$message")
            GameStatsReporter.instance.report(gameId, "onGameLoadFailed", message, null, null, null, null, null, null, SystemClock.elapsedRealtime() - loadStartTime)
        }

        override fun onGameLoadSuccess(message: String?) {
            EngineLoggerHolder.engineLogger.i(TAG, "onGameLoadSuccess::$message")
            // Download state is read once and used both in the info sent to the game and in the
            // stats report, so the two agree.
            val downloading = GameDownloadManager.instance.isDownloading()
            val cocosGameInfo = CocosGameInfo()
            cocosGameInfo.gameID = gameId
            cocosGameInfo.isDownloading = downloading
            val requestStr = cocosGameInfo.toString()
            TTGameCaller.getInstance().callMethod("onGameInfo", requestStr)
            LogUtil.d(TAG, "onGameInfo: $requestStr")
            // Observers see true here, and unloadGame2 posts false.
            _gameLoadingLiveData.postValue(true)
            // Game events can reach the app, and socket frames are relayed to the game, only from
            // this point on.
            registerCocosListeners()
            registerDownloadProgressListener()
            GameStatsReporter.instance.report(gameId, "onGameLoadSuccess", message, null, null, null, null, null, null, SystemClock.elapsedRealtime() - loadStartTime, downloading)
        }
    }

    // Forwards binary frames from the socket to the game as a hex string
    val wssListener: WssEventListener<WssResponseMessage> =
        object : WssEventListener<WssResponseMessage> {
            override fun onEvent(t: WssResponseMessage) {
                // Only byte-array payloads are relayed; anything else is ignored. Bytes become
                // lowercase hex because callMethod takes a string, e.g. 0x0A 0xFF becomes "0aff".
                if (t.data is ByteArray) {
                    val bytes = t.data as? ByteArray
                    bytes?.let {
                        val responseStr = it.toByteString(0, it.size).hex()
                        TTGameCaller.getInstance().callMethod("onRecvFrame",  responseStr)
                    }
                }
            }
        }

    // True once the game has launched in this process or a launch was recorded in preferences
    var loaded = false
        get() {
            // The in-memory flag answers first; otherwise the flag persisted by a launch in an
            // earlier run decides.
            if (field) return true
            return PrefUtils.getInstance().getBoolean("has_launch_tt_game", false)
        }
        private set

    private val _gameLoadingLiveData: WrapLivedata<Boolean> = WrapLivedata()

    fun getGameLoadingLiveData(): WrapLivedata<Boolean> {
        return _gameLoadingLiveData
    }

    /**
     * Returns without side effects when context, container or id is missing. Otherwise it
     * overwrites loadStartTime and gameId, so a second load without an unload replaces the
     * previous id.
     */
    fun loadGame2(context: Context?, parentContainer: ViewGroup?, gameId: String?, sceneId: String?) {
        LogUtil.d(TAG, "loadGame::gameId::$gameId,sceneId::$sceneId")
        if (context == null || parentContainer == null || gameId.isNullOrEmpty()) {
            return
        }
        loadStartTime = SystemClock.elapsedRealtime()
        this.gameId = gameId
        TTGameLoader.getInstance().loadGame(context, parentContainer, gameLoadProcess, lifecycleObserver)
        GameStatsReporter.instance.report(this.gameId, "loadGame")
    }

    /**
     * A null context skips everything, leaving the session as it was. Otherwise progress
     * collection stops before the game is unloaded, and the unload stat uses the id before it is
     * cleared.
     */
    fun unloadGame2(context: Context?) {
        if (context == null) {
            return
        }

        cancelDownloadProgressListener()

        TTGameLoader.getInstance().unloadGame(context)
        unregisterCocosListeners()
        _gameLoadingLiveData.postValue(false)
        gameId?.let {
            GameStatsReporter.instance.report(it, "unloadGame")
        }
        gameId = null
    }

    /**
     * Receives join and quit notifications from handleGameStage; passing null stops them.
     */
    fun setPlayerListener(listener: GamePlayerListener?) {
        this.playerListener = listener
    }

    fun registerDownloadProgressListener() {
        // Creates a main-dispatcher scope only when none exists; the collector runs until
        // cancelDownloadProgressListener cancels that scope.
        if (scope == null) scope = MainScope()
        scope?.launch {
            // Each progress value is forwarded to the game in its toString() form.
            GameDownloadManager.instance.progressFlow().collect { progressData ->
                LogUtil.d(TAG, "progressData: ${progressData.toString()}")
                TTGameCaller.getInstance().callMethod("notifyDownloadStatus", progressData.toString())
            }
        }
    }

    /**
     * A cancelled scope cannot run new coroutines, so it is dropped here and the next register
     * builds a fresh one; with no scope this only assigns null.
     */
    fun cancelDownloadProgressListener() {
        scope?.let {
            it.cancel()
        }
        scope = null
    }

    /**
     * Maps each event name the game emits to a new listener instance and subscribes wssListener to
     * socket messages.
     */
    private fun registerCocosListeners() {
        TTGameCaller.getInstance().addListener("sendToServe", ServerMessageListener())
        TTGameCaller.getInstance().addListener("getUserInfo", UserInfoListener())
        TTGameCaller.getInstance().addListener("getLivingRoomInfo", LivingRoomInfoListener())
        TTGameCaller.getInstance().addListener("gameStage", GameStageListener())
        TTGameCaller.getInstance().addListener("doStatistics", DoStatisticsListener())
        TTGameCaller.getInstance().addListener("cocosButtonClick", CocosButtonClickListener())
        TTGameCaller.getInstance().addListener("pageLayout", PageLayoutListener())
        TTGameCaller.getInstance().addListener("navigate", NavigateListener())
        WssClient.addObserver(wssListener, null)
    }

    fun unregisterCocosListeners() {
        TTGameCaller.getInstance().removeListener("sendToServe")
        WssClient.removeObserver(wssListener)
    }

    /**
     * Carries the game-to-server path: hex text from the game is decoded to bytes and sent over
     * the socket. A null payload leaves byteStringData null, and okio's decodeHex throws on
     * odd-length or non-hex text.
     */
    class ServerMessageListener : OnScriptEventListener {
        override fun onScriptEvent(p0: String?) {
            val msg = WssC2SGameMessage()
            msg.byteStringData = p0?.decodeHex()
            WssClient.sendC2SGameMessage(msg)
        }
    }

    /**
     * Ignores the payload and answers with a separate onUserInfo call carrying a new ClientInfo
     * serialized to JSON.
     */
    class UserInfoListener : OnScriptEventListener {
        override fun onScriptEvent(p0: String?) {
            TTGameCaller.getInstance()
                .callMethod("onUserInfo", JsonConverter.toJson(ClientInfo()))
        }
    }

    /**
     * Replies with the current room's toString() form rather than JSON from JsonConverter.
     */
    class LivingRoomInfoListener : OnScriptEventListener {
        override fun onScriptEvent(p0: String?) {
            TTGameCaller.getInstance()
                .callMethod("onLivingRoomInfo", DranoLorState.getCurrentRoom().toString())
        }
    }

    class GameStageListener : OnScriptEventListener {
        override fun onScriptEvent(p0: String?) {
            try {
                LogUtil.d(TAG, "cocos call gameStage::p0::$p0")
                // let does not filter nulls, so a null payload still reaches fromJson. Any parse
                // or handling exception is logged and reported as gameStageException.
                handleGameStage(p0.let {
                    JsonConverter.fromJson(it, GameStageBean::class.java)
                })
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil.e(TAG, "playerQuitGame:${e.message}")
                GameStatsReporter.instance.report(gameId, "gameStageException", e.message)
            }
        }
    }

    class DoStatisticsListener : OnScriptEventListener {
        override fun onScriptEvent(p0: String?) {
            try {
                LogUtil.d(TAG, "cocos call doStatistics::p0::$p0")
                val gameSensorsEntity = p0.let {
                    JsonConverter.fromJson(it, GameSensorBean::class.java)
                }
                // When no tracker service is available, the event is dropped without a report.
                val mParams = AnalyticsSdk.getService(DefaultEventTracker::class.java)
                if (mParams != null) {
                    // Every params entry is copied into the event under its own key; a null bean
                    // passes a null event name to the constructor.
                    val tiantianSensorsBean = SensorsEventModel(gameSensorsEntity?.event)
                    gameSensorsEntity?.params?.let {
                        for (param in it.entries) {
                            tiantianSensorsBean.put(param.key, param.value)
                        }
                    }
                    mParams.handleEvent(tiantianSensorsBean)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil.e(TAG, "gameSensors:${e.message}")
                GameStatsReporter.instance.report(gameId, "doStatisticsException", e.message)
            }
        }
    }

    class CocosButtonClickListener : OnScriptEventListener {
        override fun onScriptEvent(p0: String?) {
            try {
                LogUtil.d(TAG, "cocos call cocosButtonClick::p0::$p0")
                // Parse and handling errors are only printed here, whereas the game-stage and
                // statistics listeners also report them.
                handleButtonClick(p0.let {
                    JsonConverter.fromJson(it, CommonGameButtonClickBean::class.java)
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    class PageLayoutListener : OnScriptEventListener {
        override fun onScriptEvent(p0: String?) {
            try {
                LogUtil.d(TAG, "cocos call pageLayout::p0::$p0")
                // The parsed layout type is forwarded together with the current gameId by
                // handlePageLayout.
                handlePageLayout(p0.let {
                    JsonConverter.fromJson(it, GamePageLayoutBean::class.java)
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    class NavigateListener : OnScriptEventListener {
        override fun onScriptEvent(p0: String?) {
            try {
                LogUtil.d(TAG, "cocos call navigate::navigateStr::$p0")
                // The raw string is passed on because handleNavigate parses it itself.
                handleNavigate(p0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Null beans and unknown stage names are ignored. Each known stage reports the same gameStage
     * event but fills a different positional slot, so position carries meaning: matchResult puts
     * error third and success sixth, while end puts winTeamID ninth.
     */
    private fun handleGameStage(data: GameStageBean?) {
        data?.let {
            val stage = it.stage
            when (stage) {
                "start" -> {
                    GameStatsReporter.instance.report(gameId, "gameStage", null, it.stage)
                }

                "matchResult" -> {
                    GameStatsReporter.instance.report(gameId, "gameStage", it.data?.error, it.stage, null, it.data?.success)
                }

                "kill" -> {
                    GameStatsReporter.instance.report(gameId, "gameStage", null, it.stage, null, null, it.data?.attackerId, it.data?.victimId)
                }

                "end" -> {
                    GameStatsReporter.instance.report(gameId, "gameStage", null, it.stage, null, null, null, null, it.data?.winTeamID)
                }

                "playerJoin" -> {
                    // Only join and quit reach the player listener, with true for join and false
                    // for quit, before the stat is sent.
                    playerListener?.onPlayerChanged(it.data?.id, true)
                    GameStatsReporter.instance.report(gameId, "gameStage", null, it.stage, it.data?.id)
                }

                "playerQuit" -> {
                    playerListener?.onPlayerChanged(it.data?.id, false)
                    GameStatsReporter.instance.report(gameId, "gameStage", null, it.stage, it.data?.id)
                }
            }
        }
    }

    private fun handleButtonClick(data: CommonGameButtonClickBean?) {
        // A null bean or an unknown type matches no branch and does nothing; inside the branches
        // data is known to be non-null.
        when (data?.type) {
            "bindCP" -> {
                // The bind dialog always opens with is_free false, and its result callback is
                // empty. If start() does not return that type, no callback is set.
                val targetMember = data.member
                (Router.build("/bind/cp/dialog").apply {
                    withParam("target_member", targetMember)
                    withParam("is_free", false)
                }.start() as? RouteResultTarget)?.setResultCallback { }
            }

            "memberInfo" -> {
                EventBusHelper.post(ShowMemberInfoEvent(data.member))
            }

            "openGiftPannel" -> {
                val bean = OpenQuadeLioBean()
                // Each gift type maps to a panel mode; an unknown or null type falls back to
                // CLASSIC_BLIND_BOX, the same mode as classic.
                bean.firstMode = when(data.gift_type) {
                    "guanxuan" -> GiftPanelMode.OFFICIAL_ANNOUNCEMENT
                    "wreath" -> GiftPanelMode.AVATAR
                    "relation" -> GiftPanelMode.ZALVONOR
                    "classic" -> GiftPanelMode.CLASSIC_BLIND_BOX
                    "crystal" -> GiftPanelMode.CP_BLIND_BOX
                    "wedding" -> GiftPanelMode.WEDDING_ONLY
                    "backpack" -> GiftPanelMode.PIECE_PACKET
                    else -> GiftPanelMode.CLASSIC_BLIND_BOX
                }
                bean.useNewMemberPanel = false
                bean.target = data.member
                EventBusHelper.post(LiveActionEvent("gift_panel", bean))
            }
            "addPartner" -> {
                (Router.build("/bind/playmate/dialog").apply {
                    // Unlike bindCP, this dialog's result is sent back to the game as its
                    // toString() through onAddPartner.
                    withParam("target_member", data.member)
                    withParam("original_price", data.original_price)
                    withParam("discount_price", data.discount_price)
                }.start() as? RouteResultTarget)?.setResultCallback {
                    TTGameCaller.getInstance().callMethod("onAddPartner", it.toString())
                }
            }
        }


    }

    private fun handlePageLayout(data: GamePageLayoutBean?) {
        LogUtil.d(TAG, "handleGamePageLayoutChange::: type::${data?.type}")
        // If no engine of that listener type exists, or it has no scope, the layout change is
        // dropped.
        GameEngineManager.getEngine(MisaNixListener::class.java)?.getScope()
            ?.sendMisaNixActionPageLayoutChanged(MisaNixActionPageLayoutChange(data?.type, gameId))
    }

    private fun handleNavigate(str: String?) {
        LogUtil.d(TAG, "navigateFromCocos :: str = $str")
        // A null parse result or an empty url stops here. Without params the url is navigated to
        // directly; otherwise each param entry is added to a route builder before start().
        val data = JsonConverter.fromJson(str, UrlData::class.java)
        if (data != null) {
            LogUtil.d(TAG, "navigateFromCocos :: str = $str, data = ${data.toString()}")
            LogUtil.d(TAG, "navigateFromCocos ::  url = ${data.url}, params = ${data.param}")
            if (!StringUtil.isEmpty(data.url)) {
                if (data.param.isNullOrEmpty()) {
                    data.url?.let { Router.navigate(it) }
                } else {
                    data.url?.let {
                        Router.build(it).apply {
                            data.param?.forEach {
                                withParam(it.key, it.value)
                            }
                        }.start()
                    }
                }
            }
        }
    }
}
