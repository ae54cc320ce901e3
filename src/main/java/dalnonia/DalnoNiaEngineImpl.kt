/*
 * Loads a game session into a host screen. attach checks real-name status over the network and
 * confirms the fragment is still added. It then fetches a token, initializes the engine through
 * DalnoNiaManager, loads the game into the given container and reports success through the view
 * model. The inner listener turns engine callbacks into view-model actions, refreshes the token
 * before it expires and destroys the engine once the game unloads. currentGameId is set by attach
 * and cleared by initialize; it labels tracking events and decides whether an unload is tracked.
 */
package dalnonia

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.api4.RetrofitProvider
import app.attrs.engineLogger
import app.callback2.SuccessCallback
import app.common.util.isNullish
import app.config6.ConfigManager
import app.game.bean.GameEngineStartBean
import app.game.util.GameActionTracker
import app.game.util.GlobalScopeHolder
import app.game.zego.GameEventHandler
import app.game.zego.DalnoNiaManager
import app.state.GameState
import app.state.LoadState
import app.state.PlayerState
import app.spine.dp2px
import com.quararo.game.game_engine_zego.bean.DalnoNiaTokenBean
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.common.kotlin_ext.HttpResult
import com.daltavia.core.common.kotlin_ext.request as awaitRequest
import com.daltavia.core.rtc.game.bean.DalnoNiaParams
import game.engine.action.ZegoActionGameLoad
import game.engine.action.ZegoActionPlayerIn
import game.engine.action.ZegoActionPlayerStateUpdate
import game.engine.network.GameEngineApi
import game.engine.viewmodel.ZegoEngineViewModel
import game.engine.vmhost.GameEngineViewModelHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DalnoNiaEngineImpl : GameEngineViewModelHost {
    private val logTag = "DalnoNiaEngineImpl"
    /**
     * One view model per instance, returned by viewModel; every action sent to the host, including
     * those from the listener, goes through it.
     */
    private val gameCallback: ZegoEngineViewModel = ZegoEngineViewModel()
    override val viewModel: ZegoEngineViewModel?
        get() = gameCallback
    /**
     * Null before attach and after initialize; runIfGameLoaded treats non-null as a loaded game.
     */
    private var currentGameId: String? = null
    override fun attach(gameStartBean: GameEngineStartBean) {
        // Set before the coroutine starts, so the tracking calls inside the init and load
        // callbacks already see this id.
        currentGameId = gameStartBean.game_id
        GlobalScopeHolder.scope.launch {
            engineLogger.i(logTag,"loadGame :: game_id = ${gameStartBean.game_id}, room_id=${gameStartBean.room_id}")
            GameActionTracker.trackEvent("zego",gameStartBean.game_id,"loadGame")
            val isRealName = checkIsRealName()
            GameActionTracker.trackEvent("zego",gameStartBean.game_id,"checkRealName"){
                it["is_real_name"] = isRealName.toString()
            }
            engineLogger.i(logTag,"loadGame :: isRealName = $isRealName")
            // Not real-name means no token request and no engine init, so the host gets no load
            // action at all.
            if (!isRealName) {
                return@launch
            }
            // Checked after the network wait, since the fragment may have been removed meanwhile;
            // a null fragment also stops here.
            if (gameStartBean.fragment?.isAdded != true) {
                engineLogger.i(logTag,"loadGame :: fragment not add")
                return@launch
            }

            // The callback runs only if a token was obtained. Only errorCode 0 moves on to
            // showGame.
            initDalnoNia(gameStartBean.member){ errorCode, errorMessage ->
                engineLogger.i(logTag,"errorCode = $errorCode, errorMessage = $errorMessage")
                GameActionTracker.trackEvent("zego",currentGameId,"InitZegoSDK"){
                    it["error_code"] = errorCode.toString()
                    it["error_message"] = errorMessage ?: ""
                }
                if (errorCode == 0) {
                    showGame(
                        gameStartBean.fragment,
                        gameStartBean.member,
                        gameStartBean.game_id,
                        gameStartBean.room_id,
                        gameStartBean.game_container
                    )
                    // Sent after showGame whatever loadGame later reports; that error code is only
                    // logged and tracked.
                    gameCallback.sendGameLoad(ZegoActionGameLoad(true))
                }
            }
        }
    }

    /**
     * Unloads any game unconditionally, and tracks the unload only while currentGameId is still
     * set. The id must therefore be cleared after runIfGameLoaded, not before.
     */
    override fun initialize(context: Context?) {
        if (!DalnoNiaManager.gameId.isNullish()) {
            engineLogger.i(logTag,"zegoExit")
        }
        DalnoNiaManager.unloadGame(true)
        runIfGameLoaded {
            GameActionTracker.trackEvent("zego",currentGameId,"unLoadGame")
        }
        currentGameId = null

    }

    /**
     * Only an OnHttpSuccess result counts as real-name; the response body is not inspected, and
     * any other result reads as false.
     */
    private suspend fun checkIsRealName(): Boolean {
        return withContext(Dispatchers.IO) {
            val api = RetrofitProvider.ApiHolder.getInstance(GameEngineApi::class.java)
            val call = api.getRealAuthInfo()
            val result = call.awaitRequest()
            result is HttpResult.OnHttpSuccess<*>
        }
    }

    private fun showGame(
        fragment: Fragment?,
        member: Member?,
        gameId: String?,
        roomId: String?,
        gameContainer: ViewGroup?
    ) {
        // Re-checked because this runs from the engine init callback, after the checks in attach.
        if (fragment?.isAdded != true) return
        gameContainer?.let { container ->
            container.setPadding(0, dp2px(68), 0, dp2px(54))
            container.setBackgroundColor(Color.parseColor(getGameBgColor(gameId)))
            engineLogger.i(logTag,"dalnoNiaId = $gameId")
            // With a null gameId the container is still padded and coloured, but no game is
            // loaded. A null roomId is passed as an empty string.
            gameId?.let {
                DalnoNiaManager.loadGame(
                    gameId,
                    roomId ?: "",
                    container
                ) { errorcode ->
                    engineLogger.i(logTag,"loadGame errorcode = $errorcode")
                    GameActionTracker.trackEvent("zego", currentGameId, "LoadDalnoNia") {
                        it["error_code"] = errorcode.toString()
                    }
                }
            }
        }

    }


    private fun runIfGameLoaded(block: () -> Unit) {
        if (currentGameId != null) {
            block.invoke()
        }
    }

    /**
     * Returns the first configured game whose zego_game_id equals gameId. A missing config, list,
     * match or colour falls back to "#000000".
     */
    private fun getGameBgColor(gameId: String?): String {

        val gameInfo =
            (ConfigManager.getConfigurationHolder().get() as AppConfiguration?)?.live_game_config?.game_list?.firstOrNull {
                // toString turns a null gameId into the text "null", so null matches only an entry
                // with that literal id.
                it.zego_game_id == gameId.toString()
            }
        return gameInfo?.game_containerview_bgcolor_hex ?: "#000000"
    }


    /**
     * Runs the call on the IO dispatcher. It returns the body only on OnHttpSuccess and null for
     * every other result.
     */
    private suspend fun requestZegoToken(): DalnoNiaTokenBean? {
        return withContext(Dispatchers.IO) {
            val api = RetrofitProvider.ApiHolder.getInstance(GameEngineApi::class.java)
            val call = api.getZegoToken()
            val result = call.awaitRequest()
            if (result is HttpResult.OnHttpSuccess<DalnoNiaTokenBean>) {
                result.data
            } else {
                null
            }
        }
    }

    /**
     * Called from onTokenWillExpire. An empty token is dropped the same way as a failed request.
     */
    private suspend fun refreshZegoToken() {
        val bean = requestZegoToken()
        // A failed refresh skips the update, so the engine keeps its current token.
        bean?.token?.takeIf { it.isNotEmpty() }?.let { DalnoNiaManager.updateToken(it) }
    }

    /**
     * A null or empty token returns without invoking callback, so attach neither tracks
     * InitZegoSDK nor shows the game.
     */
    private suspend fun initDalnoNia(user: Member?, callback: (error: Int, message: String?) -> Unit) {
        val bean = requestZegoToken()
        GameActionTracker.trackEvent("zego",currentGameId,"requestZegoToken"){
            // A missing token is tracked as length 0.
            it["token_length"] = (bean?.token?.length ?: 0).toString()
        }
        if (bean?.token.isNullOrEmpty()) {
            engineLogger.i(logTag,"initDalnoNia :: token is null")
            return
        }
        // The token is a credential, so only its length is logged
        engineLogger.i(logTag,"initDalnoNia::token length = ${bean?.token?.length}")
        // Null member fields are passed as empty strings. The same user goes to the listener, so
        // its PlayerIn actions carry this id.
        DalnoNiaManager.initEngine(
            zegoConfig = DalnoNiaParams(
                0L,
                bean?.token ?: "",
                user?.id ?: "",
                user?.nickname ?: "",
                user?.avatar ?: ""
            ),
            handler = GameEventListener(user),
            initCallback = callback
        )
    }

    /**
     * Inner so that it can read currentGameId and gameCallback from the enclosing engine.
     */
    private inner class GameEventListener(private val user: Member?) : GameEventHandler {
        override fun onPlayerStateChange(gamePlayerState: PlayerState?) {
            engineLogger.i(logTag,"initDalnoNia::onPlayerStateUpdate :: gamePlayerState = $gamePlayerState")
            // The first flag is true only for PlayerStartPlay. The second is the isEnabled value
            // last set in onGameActionRequest.
            gameCallback?.sendPlayerStateUpdate(
                ZegoActionPlayerStateUpdate(
                    gamePlayerState == PlayerState.PlayerStartPlay,
                    DalnoNiaManager.isEnabled
                )
            )
        }

        override fun onGameStateChange(gameState: GameState?) {
            engineLogger.i(logTag,"initDalnoNia::onGameStateUpdate :: gameState = $gameState")
        }

        override fun onGameLoadStateChange(loadState: LoadState?) {
            engineLogger.i(logTag,"initDalnoNia::onGameLoadStateUpdate :: loadState = $loadState")
        }

        override fun onGameStateChange(gameState: GameState?, reasonCode: Int) {
            engineLogger.i(logTag,"initDalnoNia::onGameStateUpdate :: gameState = $gameState,reasonCode = $reasonCode")
        }

        override fun onGameActionRequest(actionId: Int, data: String?, callback: SuccessCallback?) {
            engineLogger.i(logTag,"initDalnoNia::onGameActionRequest actionId = $actionId,data = $data")
            // Every request is acknowledged before its id is inspected, including ids that match
            // neither check below.
            callback?.onSuccess()
            // Checked first and then returns, so an id that matched both checks would leave
            // isEnabled true.
            if (DalnoNiaManager.isGameActionId(actionId)) {
                DalnoNiaManager.isEnabled = true
                gameCallback?.sendPlayerIn(ZegoActionPlayerIn(user?.id, true))
                return
            }
            if (DalnoNiaManager.isStartAction(actionId)) {
                DalnoNiaManager.isEnabled = false
                gameCallback?.sendPlayerIn(ZegoActionPlayerIn(user?.id, false))
            }

        }

        override fun onActionEventUpdate(actionId: Int, data: String?) {
            engineLogger.i(logTag,"initDalnoNia::onActionEventUpdate actionID = $actionId,data = $data")
        }

        override fun onChargeRequire(gameId: String?) {
            engineLogger.i(logTag,"initDalnoNia::onChargeRequire gameId = $gameId")
        }

        override fun onGameError(errorCode: Int, errorMessage: String?) {
            engineLogger.i(logTag,"initDalnoNia::onGameError errorCode = $errorCode,errorMessage = $errorMessage")
        }

        override fun onGameResult(gameId: String?) {
            engineLogger.i(logTag,"initDalnoNia::onGameResult gameId = $gameId")
        }

        override fun onGameSoundPlay(
            name: String,
            isPlay: Boolean,
            url: String,
            isLoop: Boolean,
            volume: Int
        ) {
            engineLogger.i(logTag,"initDalnoNia::onGameSoundPlay name = $name,isPlay = $isPlay,url = $url,isLoop = $isLoop,volume = $volume")
        }

        override fun onGameSoundVolumeChange(name: String, volume: Int) {
            engineLogger.i(logTag,"initDalnoNia::onGameSoundVolumeChange name = $name,volume = $volume")
        }

        override fun onMicStateChange(isMute: Boolean) {
            engineLogger.i(logTag,"initDalnoNia::onMicStateChange isMute = $isMute")
        }

        override fun onSpeakerStateChange(streamIdList: List<String>?, isMute: Boolean) {
            engineLogger.i(logTag,"initDalnoNia::onSpeakerStateChange isMute = $isMute")
        }

        override fun onTokenWillExpire() {
            engineLogger.i(logTag,"initDalnoNia::onTokenWillExpire")
            GameActionTracker.trackEvent("zego",currentGameId,"TokenWillExpire")
            // The callback is not suspending, so the refresh runs in the global scope and may
            // finish after this method returns.
            GlobalScopeHolder.scope.launch {
                refreshZegoToken()
            }
        }

        override fun onUnloaded(gameId: String?) {
            engineLogger.i(logTag,"initDalnoNia::onUnloaded gameId = $gameId")
            // If the engine is already gone, the method returns early, so a repeated unload sends
            // no second load-false action and destroys nothing twice.
            if (DalnoNiaManager.isEngineNull()) {
                engineLogger.i(logTag,"initDalnoNia::has Released")
                return
            }
            // The host hears that the game is unloaded before the engine is destroyed.
            gameCallback?.sendGameLoad(ZegoActionGameLoad(false))
            DalnoNiaManager.destroyEngine()
        }
    }
}
