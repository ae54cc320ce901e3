/*
 * Links in-room game events to seat (mic) actions and wraps the room's game and seat HTTP calls.
 * TT game join/leave events reach handlePlayerInGame through the listener set up in
 * registTTGamePlugin, and these either leave the seat or go through applyForMic. autoStartGame
 * runs getGameInfo, which runs fetchGameList, and then calls startGame after a delay. Room and
 * user are read fresh from DranoLorState and AppSession on every call, so the object keeps no room
 * state of its own beyond gameStateLiveData. Seat and mic requests report their outcome through a
 * Boolean callback and RoomEventTracker.
 */
package app.enter

import app.api.room.DranoLorApi
import app.attrs.engineLogger
import app.common.request.HttpLauncher
import app.common.util.isNullish
import app.common3.ToastUtils
import app.config6.ConfigManager
import app.dranolor.mic.GameVersionUtils
import app.dranolor.mic.RoomEventTracker
import app.dranolor.state.DranoLorState
import app.invite.DranoLorRepository
import app.log6.LogFacade
import app.api4.RetrofitProvider
import app.session.AuthSession as AppSession
import app.task3.Threads
import behavior.BehaviorTrackService
import com.cydanix.ChannelRiskChecker
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.GameInfoBean
import com.daltavia.core.common.utils.lifecycle.WrapLivedata
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.cydanix.dranolor.dranolor_api.ttgame.TTGameManager
import java.util.UUID

/**
 * 直播间游戏活动辅助类
 * 
 * 职责：
 * 1. 处理房间内游戏事件 (onPlayerMGCommonPlayerIn)
 * 2. 调用游戏开始/结束接口
 * 3. 持有游戏状态 LiveData
 * 4. 根据配置自动开始游戏
 * 5. 通用麦位操作 (上麦、开关麦)
 */
object PublicLiveGameHelper {

    /** 日志标签 */
    private val TAG = "PublicLiveGameHelper"

    /** 日志标签 */
    fun getTAG(): String = TAG

    /** 游戏状态 LiveData */
    private val gameStateLiveData = WrapLivedata<Boolean>()

    /**
     * 处理房间内游戏事件
     * @param userId 用户ID
     * @param isIn 是否加入游戏
     */
    fun handlePlayerInGame(userId: String?, isIn: Boolean) {
        // Member and mic_state are read here only for the log line below; the decision re-reads
        // the room member.
        val room = DranoLorState.getCurrentRoom()
        val member = room?.getMemberById(userId)
        val micState = member?.mic_state

        LogFacade.info("onPlayerMGCommonPlayerIn", "model.isIn:$isIn,userId:${userId}mic_state:$micState")

        // 仅处理非家族PK，且是自己的事件
        val isFamilyPking = room?.isInFamilyPKGame ?: false
        // Only events about the logged-in user are handled, only when that user is a member of the
        // current room, and never during a family PK game; events for other players fall to the
        // else branch.
        if (!isFamilyPking && userId != null && userId == AppSession.getUserId() && room?.getMemberById(userId) != null) {
            if (!isIn) {
                LogFacade.info("onPlayerMGCommonPlayerIn", "退出游戏 model.isIn:$isIn,userId:$userId")
                // A leave event always asks to exit the seat, with no check that the user is
                // seated.
                DranoLorRepository().exitMic(DranoLorState.getCurrentRoom()?.id, null, null)
            }
            // A join event requests a seat only when the user is not already seated. The empty
            // callback means a failed request shows only as the toast and tracking inside
            // applyForMic.
            if (isIn && room.getMemberById(userId)?.isInMic != true) {
                LogFacade.info("onPlayerMGCommonPlayerIn", "加入游戏 model.isIn:$isIn,userId:$userId")
                applyForMic {}
            }
        } else {
            LogFacade.info("onPlayerMGCommonPlayerIn", "check dont need handle")
        }
    }

    /**
     * Joins the room's TT (Cocos) game to the room: a player joining or leaving it takes or leaves a
     * seat as in the other games, and the game unloads with the activity.
     */
    fun registTTGamePlugin(activity: FragmentActivity) {
        // Every join or leave reported by the TT game goes through the same seat logic as the
        // other games.
        TTGameManager.setPlayerListener { userId, isIn -> handlePlayerInGame(userId, isIn) }
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // The observer is added on every call, so registering twice for one activity
                // unloads the game twice on destroy.
                TTGameManager.unloadGame2(activity)
            }
        })
    }

    /**
     * 调用结束游戏接口
     * @param roomId 房间ID
     * @param gameId 游戏ID
     */
    fun endGame(roomId: String?, gameId: String?) {
        engineLogger.i(TAG, " callEndGame :: roomId = $roomId, gameId = $gameId")
        // The room id is parsed to Int, and a null or non-numeric id is sent as null. The game id
        // becomes 0L when null or non-numeric, so "abc" sends 0. Only success is logged.
        val api = RetrofitProvider.getInstance().getInstanceForClass(DranoLorApi::class.java)
        HttpLauncher.enqueue(
            api.closeGame(roomId?.toIntOrNull(), gameId?.toLongOrNull() ?: 0L)
        ) { onSuccess { call, any -> engineLogger.i(getTAG(), "callEndGame onResponse :: call = $call, any = $any") } }
    }

    /**
     * 调用开始游戏接口
     * @param roomId 房间ID
     * @param gameId 游戏ID
     */
    fun startGame(roomId: String?, gameId: String?) {
        engineLogger.i(TAG, " callStartGame :: roomId = $roomId, gameId = $gameId")
        val api = RetrofitProvider.getInstance().getInstanceForClass(DranoLorApi::class.java)
        // Same parsing as endGame, so "12x" as the game id sends 0; only success is logged.
        HttpLauncher.enqueue(
            api.enterGame(roomId?.toIntOrNull(), gameId?.toLongOrNull() ?: 0L)
        ) { onSuccess { call, any -> engineLogger.i(getTAG(), "callStartGame onResponse :: call = $call, any = $any") } }
    }

    /**
     * 根据后台配置自动开启游戏
     * @param autoStartGameId 配置的游戏ID
     */
    fun autoStartGame(autoStartGameId: Long?) {
        // The setting defaults to false when the channel risk setting or its game_enable entry is
        // missing.
        val channelSetting = ChannelRiskChecker.getChannelRiskSetting()
        val enable = channelSetting?.game_enable?.switch ?: false
        
        if (enable) return
        // A null or 0 id means no auto-start game is configured, and no request is made.
        if (autoStartGameId == null || autoStartGameId == 0L) return

        // The id is turned into a string because getGameInfo matches it against the string game_id
        // of each list entry.
        getGameInfo(autoStartGameId.toString() ?: "-1") { gameInfoBean ->
            if (gameInfoBean == null) return@getGameInfo
            
            // The game's game_support_version must be supported by this app build, otherwise
            // nothing starts.
            val supported = GameVersionUtils.isVersionSupported(gameInfoBean.game_support_version)
            if (!supported) return@getGameInfo
            
            val room = DranoLorState.getCurrentRoom()
            // Only the room owner starts the game; other members stop here.
            val isOwner = room?.checkIsOwner(AppSession.getUserId()) == true
            if (!isOwner) return@getGameInfo
            
            // After 600 ms on the main thread the room id is read again, so the call uses whatever
            // room is current when the delay ends.
            Threads.runOnMainDelayed(600L) {
                startGame(DranoLorState.getCurrentRoom()?.id, autoStartGameId.toString())
            }
        }
    }

    /**
     * 获取游戏详情信息
     * @param gameId 游戏ID
     * @param callback 结果回调
     */
    fun getGameInfo(gameId: String?, callback: (GameInfoBean?) -> Unit) {
        // Each lookup triggers a fresh fetchGameList request; the first entry whose game_id equals
        // gameId exactly wins.
        fetchGameList { gameList ->
            var result: GameInfoBean? = null
            if (gameList != null) {
                for (item in gameList) {
                    if (gameId == item.game_id) {
                        result = item
                        break
                    }
                }
            }
            // A null list or no match gives callback(null).
            callback(result)
        }
    }

    /**
     * 拉取游戏列表
     * @param callback 回调
     */
    fun fetchGameList(callback: (List<GameInfoBean>?) -> Unit) {
        val api = RetrofitProvider.getInstance().getInstanceForClass(DranoLorApi::class.java)
        // A successful fetch also refreshes the cached config that the error and failure paths
        // below fall back to.
        HttpLauncher.enqueue(api.getConfigByName("live_game_config")) {
            onSuccess { _, wrapper ->
                val liveGameConfig = wrapper?.live_game_config
                // The cache is only overwritten when the response carries a live_game_config, so
                // an empty response keeps the old cached list.
                if (wrapper != null && liveGameConfig != null) {
                    val config = ConfigManager.getModuleConfigHolder().get() as AppConfiguration?
                    if (config != null) {
                        config.live_game_config = liveGameConfig
                    }
                }
                // On success the caller gets the fetched list, not the cached one, and null when
                // the response has no config.
                callback(wrapper?.live_game_config?.game_list)
            }
            // Error and failure both return the last cached list, which is null if no config was
            // ever cached.
            onError { _, _ ->
                val config = ConfigManager.getModuleConfigHolder().get() as AppConfiguration?
                callback(config?.live_game_config?.game_list)
            }
            onFailure { _, _ ->
                val config = ConfigManager.getModuleConfigHolder().get() as AppConfiguration?
                callback(config?.live_game_config?.game_list)
            }
        }
    }

    /**
     * 获取游戏状态 LiveData
     */
    fun getGameStateLiveDataValue(): WrapLivedata<Boolean> {
        // The same instance is returned on every call, so all observers share it.
        return gameStateLiveData
    }

    // ==================== 麦位操作 ====================

    /**
     * 申请上麦
     * @param callback 结果回调 (true=成功)
     */
    fun applyForMic(callback: (Boolean) -> Unit) {
        val userId = AppSession.getUserId()
        val room = DranoLorState.getCurrentRoom()
        // A user already in a seat succeeds at once, with no request.
        val hasInMic = room?.getMemberById(userId)?.isInMic == true
        
        if (hasInMic) {
            callback(true)
            return
        }
        
        // -1 stays as the position in multi-game mode (mode 20) and show_type 17, and is sent as
        // is to applyMic.
        var position = -1
        val showType = DranoLorState.getCurrentRoom()?.show_type
        val isFiftyFifty = showType == 17
        val isMultiGame = DranoLorState.getCurrentRoom()?.mode == 20
        
        if (!isMultiGame && !isFiftyFifty) {
            // 房主从 1 号麦开始找空位，其他人从 2 号麦开始
            val start = if (DranoLorState.getCurrentRoom()?.checkIsOwner(userId) == true) 0 else 1
            for (i in start until (DranoLorState.getCurrentRoom()?.mic_areas?.size ?: 0)) {
                val micState = DranoLorState.getCurrentRoom()?.mic_areas?.firstOrNull { it.mic_num == (i + 1) }
                // A seat counts as free when its uid is nullish and its state is not 2; a missing
                // area also passes this test.
                if (micState?.uid.isNullish() && micState?.state != 2) {
                    position = i + 1
                    break
                }
            }
        }
        
        // 没有空闲麦位时提示并回调失败
        if (DranoLorState.getCurrentRoom()?.mode != 20 && !isFiftyFifty && position == -1) {
            ToastUtils.showText("麦位已满")
            RoomEventTracker.trackAction("api_up_mic", position, null, null, false, "The mic is full")
            callback(false)
            return
        }
        
        val roomId = DranoLorState.getCurrentRoom()?.id
        // Without a room id the request is not sent and the caller gets false.
        if (roomId.isNullish()) {
            callback(false)
            return
        }
        
        val call = RetrofitProvider.getInstance().getInstanceForClass(DranoLorApi::class.java)
            .applyMic(DranoLorState.getCurrentRoom()?.id, 1, position)
        // If no call object is returned, nothing is enqueued and the callback is not invoked.
        call?.let {
            HttpLauncher.enqueue(it) {
                onSuccess { _, _ ->
                    callback(true)
                    // On success the callback fires before tracking, so tracking runs after any
                    // work the caller does in it.
                    RoomEventTracker.trackAction("api_up_mic", position, null, null, true, null)
                }
                onError { _, errorCode ->
                    val errorText = errorCode?.error ?: ""
                    // A null error code is tracked with an empty string.
                    RoomEventTracker.trackAction("api_up_mic", position, null, null, false, errorText)
                    callback(false)
                }
                onFailure { _, plan ->
                    RoomEventTracker.trackAction("api_up_mic", position, null, null, false, plan.toString())
                    callback(false)
                }
            }
        }
    }

    /**
     * 切换麦克风状态
     * @param micOpen 麦克风状态: 1=开麦, 0=静音
     * @param callback 结果回调 (true=成功)
     */
    fun toggleMic(micOpen: Int, callback: (Boolean) -> Unit) {
        val userId = AppSession.getUserId()
        // Asking to mute when already muted succeeds at once without a request.
        if (micOpen == 0) {
            val isMicOpen = DranoLorState.getCurrentRoom()?.getMemberById(userId)?.isMicOpen == true
            if (!isMicOpen) {
                callback(true)
                return
            }
        }
        
        // Asking to open an already open mic succeeds at once. Values other than 0 or 1 skip both
        // checks and go to the server.
        if (micOpen == 1) {
            val isMicOpen = DranoLorState.getCurrentRoom()?.getMemberById(userId)?.isMicOpen == true
            if (isMicOpen) {
                callback(true)
                return
            }
        }
        
        // The last operation id in DranoLorState is reused to tie this click to earlier events;
        // otherwise a new random UUID is used.
        val opUid = DranoLorState.lastOpUid ?: UUID.randomUUID().toString()
        
        BehaviorTrackService.trackEvent("live", "click-mic-button", opUid) {
            event = "click-mic-button"
            name = "直播间"
            roomId = DranoLorState.getCurrentRoom()?.id
            roomType = DranoLorState.getCurrentRoom()?.mode?.toString()
            title = DranoLorState.getCurrentRoom()?.liveTitle
            micOn = micOpen
        }
        
        val call = RetrofitProvider.getInstance().getInstanceForClass(DranoLorApi::class.java)
            .switchMic(DranoLorState.getCurrentRoom()?.id, micOpen, null)
        // As in applyForMic, a null call means no request and no callback.
        if (call != null) {
            HttpLauncher.enqueue(call) {
                onSuccess { _, _ ->
                    callback(true)
                    RoomEventTracker.trackAction("switchMicOnGame", null, null, null, true, null)
                }
                onError { _, errorCode ->
                    val errorText = errorCode?.error ?: ""
                    RoomEventTracker.trackAction("switchMicOnGame", null, null, null, false, errorText)
                    callback(false)
                }
                onFailure { _, plan ->
                    RoomEventTracker.trackAction("switchMicOnGame", null, null, null, false, plan.toString())
                    callback(false)
                }
            }
        }
    }
}
