/*
 * Decides whether a requested live-room game may start and, if so, which registered game engine
 * should start it. loadGame checks the id and a channel risk switch, fetches the live game config
 * on the IO dispatcher, finds the matching entry and checks its supported version. It then
 * installs a room-ability provider on GameEngineManager and passes a GameEngineStartBean to one of
 * four engine lookups, chosen by which id field on the entry is non-empty. Each outcome is tracked
 * as an APM event. The provider answers engine queries about client info, the current room and mic
 * up/down, reading the shared DranoLorState at call time.
 */
package app.enter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import app.apm.ApmSdk
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.dranolor.mic.GameVersionUtils
import app.dranolor.state.DranoLorState
import app.game.bean.GameEngineStartBean
import app.game.engine.GameEngine
import app.game.engine.GameRoomProvider
import app.game.manager.GameEngineManager
import app.invite.DranoLorRepository
import app.log6.LogFacade
import com.cydanix.game.mesh.MeshGameEngineImpl as HqEngineImpl
import app.session.AuthSession
import app.sud.view.SudGameView
import app.task3.Threads
import app.util7.JsonUtils
import app.misanix.api.MisaNixListener
import com.cydanix.ChannelRiskChecker
import com.cydanix.core.common.data.member.EasyMember
import com.cydanix.core.common.data.member.Member
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.cydanix.feature.config.bean.LiveGameConfig
import com.cydanix.dranolor.dranolor_api.bean.LiveGameConfigWrapper
import com.cydanix.dranolor.dranolor_api.game.bean.TTLiveInfoBean
import com.cydanix.dranolor.dranolor_api.game.bean.TTUserBean
import com.daltavia.core.common.kotlin_ext.HttpResult
import com.daltavia.core.common.kotlin_ext.request as awaitRequest
import com.daltavia.feature.webview.bean.ClientInfo
import game.engine.vmhost.GameEngineViewModelHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PublicLiveGameLoadHelper {

    private val TAG = "PublicLiveGameLoadHelper"

    /**
     * Looks up the engine registered under GameEngineViewModelHost and attaches the start bean to
     * it; scene is not read.
     */
    fun sendDalnoNia(
        gameBean: GameEngineStartBean,
        scene: EnterSource
    ) {
        // If no engine is registered for this key, or it is not a GameEngine, attach is skipped
        // silently while loadGame still returns true.
        val zegoForTTEngine = GameEngineManager.getEngine(GameEngineViewModelHost::class.java) as? GameEngine
        zegoForTTEngine?.attach(gameBean)
    }

    /**
     * Writes an info log and an APM event whose path ends with section, so section
     * "notSupportGame" tracks "/live/game_enter/notSupportGame". Null ids are stored as empty
     * strings, so every key is present in each event.
     */
    private fun trackGameEnter(
        serverGameId: String?,
        settingGameId: String?,
        roomId: String?,
        scene: EnterSource,
        section: String?
    ) {
        LogFacade.info(
            TAG, "apmGameEnter ::" +
                    ", section = $section" +
                    ", serverGameId = $serverGameId" +
                    ", settingGameId = $settingGameId" +
                    ", roomId = $roomId" +
                    ", scene = ${scene.value}"
        )

        ApmSdk.getStorage().track("/live/game_enter/$section") {
            put("server_game_id", serverGameId ?: "")
            put("setting_game_id", settingGameId ?: "")
            put("room_id", roomId ?: "")
            put("scene", scene.value)
        }
    }

    /**
     * Requests the config named "live_game_config" on the IO dispatcher. It returns a value only
     * when the result is OnHttpSuccess and its data is a LiveGameConfigWrapper. Any other result
     * yields null, which loadGame reports as an unsupported game.
     */
    private suspend fun getGameConfig(): LiveGameConfig? {
        return withContext(Dispatchers.IO) {
            val result = RetrofitProvider.instance.getInstanceForClass(DranoLorApi::class.java)
                .getConfigByName("live_game_config").awaitRequest()
            if (result is HttpResult.OnHttpSuccess<*>) {
                (result.data as? LiveGameConfigWrapper)?.live_game_config?.let { config ->
                    val moduleConfig = ConfigManager.getModuleConfigHolder().get()
                    moduleConfig?.live_game_config = config
                }
                (result.data as? LiveGameConfigWrapper)?.live_game_config
            } else {
                null
            }
        }
    }

    /**
     * Rejects a null or empty id, and rejects any id when the channel risk setting's game_enable
     * switch is exactly true; a null setting or switch lets the game through.
     */
    private fun checkGameEnable(gameId: String?): Boolean {
        if (gameId.isNullOrEmpty()) {
            LogFacade.info(TAG, "游戏ID为空，无法加载游戏")
            return false
        }
        val channelRiskSetting = ChannelRiskChecker.getChannelRiskSetting()
        if (channelRiskSetting?.game_enable?.switch == true) {
            LogFacade.info(TAG, "当前版本游戏功能已被禁用")
            return false
        }
        return true
    }

    /**
     * Returns true once an engine lookup and attach has been issued, and false when the id is
     * disabled, missing from the config or needs a newer version. Only the last two cases show a
     * toast. The config fetch suspends, so this must run in a coroutine.
     */
    suspend fun loadGame(
        gameId: String?,
        roomId: String?,
        fragment: Fragment?,
        gameContainer: ViewGroup?,
        member: Member?,
        scene: EnterSource
    ): Boolean {
        if (!checkGameEnable(gameId)) {
            return false
        }
        trackGameEnter(gameId, null, roomId, scene, "startLoadGame")
        // The config is fetched again on every call; nothing here caches it.
        val gameConfig = getGameConfig()
        // Takes the first entry whose game_id equals gameId, so later duplicates are ignored; a
        // null config also lands in the unsupported branch.
        val gameBean = gameConfig?.game_list?.find { gameId == it.game_id }
        if (gameBean == null) {
            trackGameEnter(gameId, null, roomId, scene, "notSupportGame")
            ToastUtils.showToast("不支持的游戏类型")
            return false
        }
        if (!GameVersionUtils.isVersionSupported(gameBean.game_support_version)) {
            trackGameEnter(gameId, gameBean.game_id, roomId, scene, "notSupportVersion")
            ToastUtils.showToast("当前版本不支持该游戏，请升级新版本体验")
            return false
        }

        // The provider is installed before any attach, so an engine starting up can already query
        // room state; each load replaces it with a new instance.
        registerAbilityProvider()

        // Branch order sets priority: zego_game_id, then tt_game_id, then mesh_game_id, with
        // game_id as the fallback. For example, an entry with both tt_game_id and mesh_game_id set
        // takes the tt branch. Each branch puts its own id into the start bean, not the requested
        // gameId.
        if (!gameBean.zego_game_id.isNullOrEmpty()) {
            // zego游戏
            trackGameEnter(gameId, gameBean.zego_game_id, roomId, scene, "loadDalnoNia")
            sendDalnoNia(
                GameEngineStartBean(
                    gameBean.zego_game_id,
                    roomId,
                    member,
                    fragment,
                    gameContainer
                ),
                scene
            )
            return true
        } else if (!gameBean.tt_game_id.isNullOrEmpty()) {
            // 网页游戏
            val startGameBean =
                GameEngineStartBean(
                    gameBean.tt_game_id,
                    roomId,
                    member,
                    fragment,
                    gameContainer
                )
            trackGameEnter(gameId, gameBean.tt_game_id, roomId, scene, "loadMisaNixGame")
            // A tt_game_id entry goes to the engine registered under MisaNixListener.
            sendMeshGame(startGameBean, scene)
            return true
        } else if (!gameBean.mesh_game_id.isNullOrEmpty()) {
            // A mesh_game_id entry goes to the engine registered under HqEngineImpl, the alias of
            // MeshGameEngineImpl.
            trackGameEnter(gameId, gameBean.mesh_game_id, roomId, scene, "loadMeshGame")
            // mesh游戏
            sendTtGame(
                GameEngineStartBean(
                    gameBean.mesh_game_id,
                    roomId,
                    member,
                    fragment,
                    gameContainer
                ),
                scene
            )
            return true
        } else {
            trackGameEnter(gameId, gameBean.game_id, roomId, scene, "loadSudGame")
            // sud游戏
            sendSudGame(
                GameEngineStartBean(
                    gameBean.game_id,
                    roomId,
                    member,
                    fragment,
                    gameContainer
                ),
                scene
            )
            return true
        }
    }

    /**
     * After a release the engine is looked up again, so attach goes to whatever the manager
     * returns at that point. From other scenes the existing engine is attached without a release.
     */
    fun sendSudGame(gameBean: GameEngineStartBean, scene: EnterSource) {
        // sud游戏, 进入房间时候才去release
        if (scene == EnterSource.FROM_ENTER_ROOM) {
            GameEngineManager.getEngine(SudGameView::class.java)?.release()
        }
        val sudForTTEngine =
            GameEngineManager.getEngine(SudGameView::class.java) as? GameEngine
        sudForTTEngine?.attach(gameBean)
    }

    /**
     * scene is not read; when no GameEngine is registered under this key, nothing is attached.
     */
    fun sendMeshGame(gameBean: GameEngineStartBean, scene: EnterSource) {
        val ttForTTEngine =
            GameEngineManager.getEngine(MisaNixListener::class.java) as? GameEngine
        ttForTTEngine?.attach(gameBean)
    }

    /**
     * scene is not read; when no GameEngine is registered under the mesh key, nothing is attached.
     */
    fun sendTtGame(
        gameBean: GameEngineStartBean,
        scene: EnterSource
    ) {
        val ttForTTEngine =
            GameEngineManager.getEngine(HqEngineImpl::class.java) as? GameEngine
        ttForTTEngine?.attach(gameBean)
    }

    private fun registerAbilityProvider() {
        GameEngineManager.setProvider(LiveRoomAbilityProvider())
    }

    /**
     * Every answer reads DranoLorState.currentRoom when the engine calls, so values follow the
     * room the user is in at query time, not at load time.
     */
    private class LiveRoomAbilityProvider : GameRoomProvider {
        /**
         * For "web_center" it returns a reduced TTUserBean: the member keeps only id and
         * member_id, and header params keep only the "brand" key. Every other caller gets a full
         * ClientInfo serialized.
         */
        override fun getClientInfoJson(from: String?): String {
            LogFacade.info(TAG, "setLiveRoomAbilityProvider::getClientInfoJson,from=${from}")
            if (from == "web_center") {
                val clientInfo = ClientInfo()
                val ttUserBean = TTUserBean().apply {
                    this.current_timestamp = clientInfo.current_timestamp
                    this.current_member = EasyMember().apply {
                        this.id = clientInfo.current_member?.id
                        this.member_id = clientInfo.current_member?.member_id
                    }
                    this.api_key = clientInfo.api_key
                    this.code_tag = clientInfo.code_tag
                    this.channel = clientInfo.channel
                    this.auth_token = clientInfo.auth_token
                    this.httpUrl = clientInfo.httpUrl
                    this.headerParam = clientInfo.headerParam.filterKeys { it == "brand" }
                }
                // the serialized bean carries the auth token and api key, so only a marker is logged
                LogFacade.info(
                    TAG,
                    "setLiveRoomAbilityProvider::getClientInfoJson,ttUserInfo built"
                )
                return JsonUtils.toJson(ttUserBean)
            }

            return JsonUtils.toJson(ClientInfo())
        }

        /**
         * "web_center" receives only the room id and mode, defaulting to "" and 0 when there is no
         * current room. Other callers receive the whole current room object serialized.
         */
        override fun getRoomId(from: String): String {
            if (from == "web_center") {
                return TTLiveInfoBean().apply {
                    this.id = DranoLorState.currentRoom?.id ?: ""
                    this.mode = DranoLorState.currentRoom?.mode ?: 0
                }.run {
                    JsonUtils.toJson(this)
                }
            }
            return JsonUtils.toJson(DranoLorState.currentRoom)
        }

        /**
         * Delegates to PublicLiveGameHelper.applyForMic and passes its result to cb on the main
         * thread after a 50 ms delay.
         */
        override fun enterRoom(from: String, cb: (Boolean) -> Unit) {
            // 实现enterRoom逻辑
            PublicLiveGameHelper.applyForMic {
                LogFacade.info(
                    TAG,
                    "setLiveRoomAbilityProvider::selfUpMic :: success = $it,from=$from"
                )

                Threads.runOnMainDelayed(50) {
                    cb.invoke(it)
                }
            }
        }

        /**
         * Exits the mic only when the current user is found in the room and isInMic. Otherwise cb
         * gets true on the main thread after 20 ms, so leaving is reported as success when the
         * user is already off the mic.
         */
        override fun leaveRoom(from: String, cb: (Boolean) -> Unit) {
            // 实现leaveRoom逻辑
            val current = DranoLorState.currentRoom?.getMemberById(AuthSession.getUserId())
            if (current?.isInMic() == true) {
                DranoLorRepository().exitMic(DranoLorState.currentRoom?.id, null) { success, _ ->
                    LogFacade.info(
                        TAG,
                        "setLiveRoomAbilityProvider::selfDownMic:: exitMic :: success = $success,from=$from"
                    )
                    cb.invoke(success)
                }
            } else {
                LogFacade.info(
                    TAG,
                    "setLiveRoomAbilityProvider::selfDownMic:: alreadyDownMic,from=$from"
                )
                Threads.runOnMainDelayed(20) {
                    cb.invoke(true)
                }
            }
        }

        /**
         * Ignores from and returns the current room's sud_game_id, or "" when there is no room or
         * the id is null.
         */
        override fun getGameId(from: String): String {
            return DranoLorState.currentRoom?.sud_game_id ?: ""
        }

        override fun getLiveRoomInfo(from: String?): DranoLorRoom? {
            // 实现getLiveRoomInfo逻辑
            LogFacade.info(TAG, "setLiveRoomAbilityProvider::getLiveRoomInfo,from=${from}")
            return DranoLorState.currentRoom
        }
    }
}
