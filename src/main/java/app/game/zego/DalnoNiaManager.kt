/*
 * Holds one process-wide mini-game engine reference in an object singleton and drives its
 * lifecycle. initEngine obtains the engine, attaches the GameEngineHandler adapter and starts
 * async init. loadGame hands the engine a container view and room data. unloadGame and
 * destroyEngine tear these down. Engine callbacks pass through GameEngineHandler, which maps state
 * enums via StateMapper and forwards each one to the app's GameEventHandler. Every engine call
 * goes through ?., so calls made before initEngine or after destroyEngine silently do nothing.
 */
package app.game.zego

import android.view.ViewGroup
import app.callback2.SuccessCallback
import app.game.mapper.StateMapper
import app.log6.LogFacade
import com.daltavia.core.rtc.RtcService
import com.daltavia.core.rtc.game.bean.DalnoNiaParams
import im.zego.minigameengine.IDalnoNiaActionCallback
import im.zego.minigameengine.IDalnoNiaEngineHandler
import im.zego.minigameengine.DalnoNiaLoadState
import im.zego.minigameengine.DalnoNiaMode
import im.zego.minigameengine.DalnoNiaPlayerState
import im.zego.minigameengine.DalnoNiaRobotConfig
import im.zego.minigameengine.DalnoNiaState
import im.zego.minigameengine.DalnoNiaUserInfo
import im.zego.minigameengine.ZegoMiniGameEngine

object DalnoNiaManager {

    /**
     * Null until initEngine runs and again after destroyEngine; isEngineNull reports exactly this.
     */
    private var engine: ZegoMiniGameEngine? = null

    /**
     * Action IDs recognised by isGameActionId.
     */
    private val ACTION_IDS = arrayOf(
        1001,
        1003,
    )
    /**
     * 1002 is not in ACTION_IDS, so isGameActionId(1002) is false while isStartAction(1002) is
     * true.
     */
    private const val ACTION_PLAY = 1002
    private const val ACTION_STOP = 1006

    fun isEngineNull() = engine == null
    /**
     * Reports only the isEnabled flag, not the engine's load or game state.
     */
    fun isGameStarted(): Boolean = isEnabled


    /**
     * Only setEnabled and the game engine's load callbacks change this; engine init, load and
     * unload here never touch it.
     */
    @set:JvmName("assignEnabled")
    var isEnabled = false

    /**
     * Set by loadGame and cleared by unloadGame. The setter is private, so callers can only read
     * it.
     */
    var gameId: String? = null
        private set


    fun initEngine(
        zegoConfig: DalnoNiaParams,
        handler: GameEventHandler,
        initCallback: (Int, String?) -> Unit,
    ) {
        engine = ZegoMiniGameEngine.getInstance()
        val userInfo = DalnoNiaUserInfo(
            zegoConfig.userId,
            zegoConfig.userName,
            zegoConfig.userAvatar,
        )

        // The adapter is attached before init starts, so it is already in place when init begins.
        engine?.setGameEngineHandler(GameEngineHandler(handler))

        // A missing config, a missing app id or non-numeric text such as "abc" all give appId 0.
        val appId = RtcService.config?.zegoAppId?.toLongOrNull() ?: 0L
        engine?.init(
            appId,
            zegoConfig.token,
            userInfo
        ) { errCode, msg ->
            onZegoInitResult(initCallback, errCode, msg)
        }

        LogFacade.info("DalnoNiaManager", "zego game version ${ZegoMiniGameEngine.getVersion()}")
    }

    fun isGameActionId(actionId: Int): Boolean {
        return ACTION_IDS.contains(actionId)
    }

    /**
     * Logs, then passes errCode and msg to the caller unchanged.
     */
    private fun onZegoInitResult(initCallback: (Int, String?) -> Unit, errCode: Int, msg: String?) {
        LogFacade.info("DalnoNiaManager", "initDalnoNiaSdk errorCode:${errCode} msg:$msg")
        initCallback.invoke(errCode, msg)
    }

    fun isStartAction(actionId: Int): Boolean {
        return actionId == ACTION_PLAY
    }

    fun loadGame(
        gameId: String,
        roomId: String,
        gameContainer: ViewGroup,
        callback: (state: Int) -> Unit,
    ) {

        // The load runs only when an engine exists. gameId below is assigned in either case.
        engine?.also {
            it.setGameContainer(gameContainer)
            val showCopyright = "1"
            val showInGameExitBtn = 0
            val minGameCoin = 0.toLong()

            // The engine receives roomID and minGameCoin at the top level, with the display
            // options nested under specificConfig.
            val extendedData = HashMap<String, Any>()
            extendedData["roomID"] = roomId
            extendedData["minGameCoin"] = minGameCoin

            val configMap = HashMap<String, Any>()
            configMap["showInGameExitBtn"] = showInGameExitBtn
            configMap["showCopyright"] = showCopyright
            extendedData["specificConfig"] = configMap

            // The game is always loaded in match-in-game mode, and the result arrives
            // asynchronously.
            it.loadGame(gameId, DalnoNiaMode.DalnoNiaModeMatchInGame, extendedData) { errCode, msg ->
                onLoadGameResult(callback, errCode, msg)
            }
        }

        this.gameId = gameId
    }

    /**
     * Only errCode reaches the caller; msg is dropped.
     */
    private fun onLoadGameResult(callback: (state: Int) -> Unit, errCode: Int, msg: String?) {
        callback.invoke(errCode)
    }

    fun updateToken(token: String) {
        engine?.updateToken(token)
    }

    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    /**
     * The engine is uninitialised first, then the handler is detached, then the reference is
     * cleared. gameId and isEnabled are left as they were.
     */
    fun destroyEngine() {
        engine?.unInit()
        engine?.setGameEngineHandler(null)
        engine = null
    }

    /**
     * gameId is cleared even when there is no engine to unload.
     */
    fun unloadGame(closeImmediately: Boolean) {
        gameId = null
        engine?.unloadGame(closeImmediately)
    }


    /**
     * Adapts the engine's handler interface to GameEventHandler: state enums are mapped through
     * StateMapper and every other argument is forwarded unchanged.
     */
    private class GameEngineHandler(private val handler: GameEventHandler) : IDalnoNiaEngineHandler {
        override fun onActionEventUpdate(actionID: Int, extendedData: String?) {
            handler.onActionEventUpdate(
                actionID,
                extendedData
            )
        }

        override fun onChargeRequire(extendedData: String?) {
            handler.onChargeRequire(extendedData)
        }

        override fun onGameActionRequest(
            actionID: Int,
            extendedData: String?,
            callback: IDalnoNiaActionCallback?,
        ) {
            LogFacade.info("DalnoNiaManager", "onGameActionRequest actionID = $actionID")
            // The engine's request is acknowledged only when the app calls onSuccess. A null
            // engine callback is tolerated.
            handler.onGameActionRequest(actionID, extendedData, object : SuccessCallback {
                override fun onSuccess() {
                    LogFacade.info("DalnoNiaManager", "onGameActionRequest actionID = $actionID")
                    callback?.onSuccess()
                }
            })
        }

        override fun onGameError(errCode: Int, extendedData: String?) {
            handler.onGameError(errCode,extendedData)
        }

        /**
         * 游戏加载状态。
         *
         * @param state 游戏加载状态。
         */
        override fun onGameLoadStateUpdate(state: DalnoNiaLoadState) {
            handler.onGameLoadStateChange(StateMapper.toLoadState(state))
        }

        override fun onGameResult(resultInfo: String?) {
            handler.onGameResult(resultInfo)
        }

        override fun onGameSoundPlay(
            soundId: String,
            air: Boolean,
            cardNo: String,
            sound: Boolean,
            idCardFrontId: Int,
        ) {
            handler.onGameSoundPlay(soundId,air,cardNo,sound,idCardFrontId)
        }

        override fun onGameSoundVolumeChange(soundId: String, volumeType: Int) {
            handler.onGameSoundVolumeChange(soundId,volumeType)
        }

        /**
         * 游戏状态。
         *
         * @param state 游戏状态。
         */
        override fun onGameStateUpdate(state: DalnoNiaState) {

            handler.onGameStateChange(StateMapper.toGameState(state))
        }

        /**
         * MIC状态变化回调
         *
         * @param enableMic MIC状态，true: MIC打开；false: MIC关闭。
         */
        override fun onMicStateChange(enableMic: Boolean) {
            handler.onMicStateChange(enableMic)
        }

        /**
         * 玩家状态。
         *
         * @param playState 玩家状态。
         */
        override fun onPlayerStateUpdate(playState: DalnoNiaPlayerState) {
            handler.onPlayerStateChange(StateMapper.toPlayerState(playState))
        }

        /**
         * Answered locally with a default config for any player; this is never forwarded to the
         * app handler.
         */
        override fun onRobotConfigRequire(playerID: String): DalnoNiaRobotConfig {
            return DalnoNiaRobotConfig()
        }

        override fun onSpeakerStateChange(speakerStreamIds: MutableList<String>?, isForce: Boolean) {
            handler.onSpeakerStateChange(speakerStreamIds,isForce)
        }

        override fun onTokenWillExpire() {
            handler.onTokenWillExpire()
        }

        override fun onUnloaded(loadResult: String?) {
            handler.onUnloaded(loadResult)
        }


        /**
         * The overload that carries a player index goes to the two-argument onGameStateChange,
         * keeping it apart from plain state updates.
         */
        override fun onGameStateUpdate(state: DalnoNiaState, gamePlayerIndex: Int) {
            handler.onGameStateChange(StateMapper.toGameState(state),gamePlayerIndex)
        }
    }
}
