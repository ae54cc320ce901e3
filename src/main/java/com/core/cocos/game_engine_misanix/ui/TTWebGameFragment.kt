/*
 * Hosts a PlayLink GameEngine for one web game and acts as the bridge between that game and the
 * host app. onCreate reads the game and room ids from the arguments. onViewCreated builds a
 * PlayLinkConfig that registers this fragment as every listener, creates the engine and starts
 * loading. Game-to-host requests arrive in onInterceptEvent, which reads data.type and posts the
 * matching gj_ handler to the main thread. Those handlers forward work to the view model, Router,
 * analytics or the WebSocket client. Host-to-game traffic goes through gameEngine.sendCustomEvent,
 * mostly behind an isInitialized check. For two fixed game ids, socket frames and connection
 * changes are also relayed into the game.
 */
package com.core.cocos.game_engine_misanix.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import app.analytics3.AnalyticsSdk
import app.api4.RetrofitProvider
import app.game.provider.GameRoomProviderHolder
import app.common.util.isNullish
import app.common3.AppGlobals
import app.config6.ConfigManager
import app.config8.MarketConfig
import app.log6.LogFacade
import app.domain2.DomainUtil
import app.event.bus.EventBusProxy
import app.event.model.GameEvent
import app.event.model.SessionEvent
import app.game.util.DranoLorRoomHelper
import app.game.util.GameActionTracker
import app.ids2.ViewIds
import router.Router
import app.session.AuthSession
import app.util7.Crypto
import app.util7.JsonUtils
import app.misanix.log.WebGameLogger
import app.misanix.vm.MisaNixGameEngineViewModel
import analytics.AnalyticsTracker
import analytics.event2.AnalyticsEvent
import com.cydanix.dranolor.dranolor_api.ttgame.bean.CocosGameInfo
import com.cydanix.dranolor.dranolor_api.ttgame.bean.CommonGameButtonClickBean
import com.quararo.game.game_engine_common.bean.ttgame.GamePageLayoutBean
import com.cydanix.dranolor.dranolor_api.ttgame.GameSensorBean
import com.cydanix.dranolor.dranolor_api.ttgame.bean.GameStageBean
import com.quararo.game.game_engine_misanix.databinding.FragmentTtWebGameBinding
import com.telnolio.playlink.core.GameEngine
import com.telnolio.playlink.core.PlayLinkConfig
import com.telnolio.playlink.exceptions.PlayLinkException
import com.telnolio.playlink.models.DownloadStatus
import com.telnolio.playlink.models.GamePackage
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.core.uikit.containers.BaseFragment
import com.daltavia.core.wss.bean.WssC2SGameMessage
import com.daltavia.core.wss.bean.WssResponseMessage
import okhttp3.Response
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString
import org.json.JSONException
import org.json.JSONObject
import playlink.listener.DownloadStatusListener
import playlink.listener.FragmentLifecycleListener
import playlink.listener.GameErrorListener
import playlink.listener.GameEventListener
import playlink.listener.GameInfoProvider
import misanix.action.MisaNixActionCommonClick
import misanix.action.MisaNixActionJoinTeam
import misanix.action.MisaNixActionPageLayoutChange
import misanix.action.MisaNixActionPlayMusic
import misanix.action.MisaNixActionPlayMusicEffect
import wss.WssClient
import wss.WssStateListener
import wss.state.WssEventListener

class TTWebGameFragment : BaseFragment(true),
    GameInfoProvider, GameEventListener, DownloadStatusListener, GameErrorListener , FragmentLifecycleListener{

    /**
     * Room id from the arguments. It is sent as both room_id and gameround_id, and becomes an
     * empty string when absent.
     */
    private var mRoomId: String? = null
    private var mGameId: String? = null
    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so later calls
     * return the same root view.
     */
    private var mBinding: FragmentTtWebGameBinding? = null

    /**
     * Assigned only in onViewCreated, and only when a context is present. Most senders check
     * ::gameEngine.isInitialized before touching it; loadGame and sendShowRtcEffect do not check,
     * so they must run after assignment.
     */
    private lateinit var gameEngine: GameEngine

    /**
     * onInterceptEvent posts its dispatch here, so the gj_ handlers run on the main thread
     * whatever thread the engine calls from.
     */
    private var mMainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Set from outside through setViewModel. While it is null, every action sent through it is
     * skipped by the safe calls.
     */
    private var mViewModel: MisaNixGameEngineViewModel? = null

    companion object {
        const val KEY_GAME_ID = "game_id"

        const val KEY_ROOM_ID = "room_id"

        const val TAG = "TTWebGameFragment"

        /**
         * The ids go into the arguments bundle so onCreate can read them back, including after the
         * system recreates the fragment.
         */
        fun createInstance(gameId: String, roomId: String): TTWebGameFragment {
            val fragment = TTWebGameFragment()
            val bundle = Bundle()
            bundle.putString(KEY_GAME_ID, gameId)
            bundle.putString(KEY_ROOM_ID, roomId)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave both ids null. A nullish game id makes onViewCreated skip
        // loadGame.
        mRoomId = arguments?.getString(KEY_ROOM_ID)
        mGameId = arguments?.getString(KEY_GAME_ID)
        LogFacade.debug(TAG, "${getHashCodeTag()} onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        if (mBinding == null) {
            mBinding = FragmentTtWebGameBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    /**
     * Detaches the socket observer added in onViewCreated, then sends a music action with start
     * false and no url, in the same argument order that onPlayMusic uses.
     */
    override fun onDestroy() {
        super.onDestroy()
        WebGameLogger.logMessage("${getHashCodeTag()} onDestroy", isSave = true)
        WssClient.removeObserver(gameWssObserver)

        mViewModel?.sendMisaNixActionPlayMusic(MisaNixActionPlayMusic(false, null, true, 0))

    }

    /**
     * Uses the GameInfoProvider default explicitly through the qualified super call.
     */
    override fun shouldInterceptRequest(request: WebResourceRequest?): Boolean {
        return super<GameInfoProvider>.shouldInterceptRequest(request)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appId = getAppId()
        LogFacade.info(
            TAG,
            "mGameId:$mGameId , appId:$appId , isTestEnv:${AppGlobals.isTestEnabled()}"
        )

        // True only for these two ids. The same two ids decide, further down, whether the socket
        // relay is set up.
        var isSpecailGame: Boolean = mGameId =="100001000001"||mGameId =="100001000002"

        // This fragment is passed as all five listeners. A null channel name gives an empty apiKey
        // and a null game id gives an empty gameId. The language is always "zh".
        var config = PlayLinkConfig(
            appId = appId,
            apiKey = AppGlobals.getChannelName()?:"",
            gameId = mGameId?:"",
            isTestEnv = AppGlobals.isTestEnabled(),
            language = "zh",
            gameProviderListener = this,
            gameEventListener = this,
            gameDownloadListener = this,
            gameErrorEventListener = this,
            gameLifeCycleListener = this,
            enableLog = true,
            isSpecialGame = isSpecailGame,
        )



        // This is the only place gameEngine is assigned; without a context it stays uninitialized.
        context?.let {
            gameEngine = GameEngine.create(it, this, ViewIds.dialogTitleId, config)
        }

        if (!isNullish(mGameId)) {
            loadGame()
        }

        // The observer is registered before onGameInfo is sent, so the game receives the info with
        // isDownloading false while frames can already be relayed.
        if (mGameId =="100001000001" ||mGameId =="100001000002") {
            WssClient.addObserver(gameWssObserver, gameConnectListener)
            val bean: CocosGameInfo = CocosGameInfo()
            bean.gameID = mGameId
            bean.isDownloading = false
            gj_sendJsonToGameEngine("onGameInfo", bean.toString())
        }
    }

    // 根据当前包名确定 PlayLink 的 appId
    private fun getAppId(): String {

        // Compares the package name against the configured names in order. A null or unmatched
        // name falls back to "10"; for example, a package equal to packageName15 yields "15".
        val packageName: String? = context?.packageName
            val appId = if (packageName == MarketConfig.packageConfig.packageName10) {
                "10"
            } else if (packageName == MarketConfig.packageConfig.packageName11) {
                "11"
            } else if (packageName == MarketConfig.packageConfig.packageName15) {
                "15"
            } else if (packageName == MarketConfig.packageConfig.packageName20) {
                "20"
            } else if (packageName == MarketConfig.packageConfig.packageName21) {
                "21"
            } else {
                "10"
            }
        return appId
    }

    // 通知游戏当前说话的用户
    fun notifyUserSpeakChanged(speakerIds: List<String>) {
        // Each speaker id is decrypted with the MEMBER key and parsed as an integer. A failed
        // decrypt or non-numeric text gives uid 0, so "0" is still sent. The log line is written
        // whether or not the engine exists.
        val enginState = ::gameEngine.isInitialized
        if (enginState) {
            for (i in speakerIds) {
                val decrypt = Crypto.decrypt(i, Crypto.CipherKey.MEMBER)
                val uid = decrypt?.toIntOrNull() ?: 0
                sendShowRtcEffect(uid.toString())
            }
        }
        WebGameLogger.logMessage(
            "${getHashCodeTag()} " +
                    " $enginState notifyUserSpeakChanged " +
                    "::"
        )
    }

    /**
     * Needs gameEngine to be assigned. The hint texts are hidden, then filled from web_game_cfg,
     * and a missing config yields empty strings.
     */
    private fun loadGame() {
        updateStatus("准备加载游戏...")
        gameEngine.loadGame(false)
        mBinding?.primaryText?.visibility = View.GONE
        mBinding?.secondaryText?.visibility = View.GONE

        mBinding?.primaryText?.text =
            (ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)?.web_game_cfg?.game_advice_desc
                ?: ""
        mBinding?.secondaryText?.text =
            (ConfigManager.getModuleConfigHolder().get() as AppConfiguration?)?.web_game_cfg?.copy_right_desc
                ?: ""
    }

    /**
     * Open maps to onWssconnect, while close and failure both map to onWssDisconnect, each with an
     * empty payload. Plain state changes are ignored.
     */
    private val gameConnectListener = object : WssStateListener {
        override fun onStateChange(state: Int) {

        }

        override fun onOpen() {
            gj_sendJsonToGameEngine("onWssconnect", "")
        }

        override fun onClosed(code: Int, reason: String) {
            gj_sendJsonToGameEngine("onWssDisconnect", "")
        }

        override fun onFailure(response: Response?, t: Throwable) {
            gj_sendJsonToGameEngine("onWssDisconnect", "")
        }
    }


    /**
     * Only ByteArray payloads reach the game; any other data type returns at once. The earlier
     * type check guarantees that bytes is non-null afterwards.
     */
    private val gameWssObserver = object : WssEventListener<WssResponseMessage> {

        override fun onEvent(bean: WssResponseMessage) {
            if (bean.data !is ByteArray) {
                return
            }
            val bytes = if (bean.data is ByteArray) {
                bean.data as ByteArray
            } else {
                null
            }
            bytes ?: return
            // Wraps the whole array and decodes it as UTF-8. For example, the bytes of {"a":1}
            // arrive in the game as the text {"a":1} under onRecvFrame.
            val byteString: ByteString = bytes.toByteString(0, bytes.size)
            val gameData = byteString.utf8()
            gj_sendJsonToGameEngine("onRecvFrame", gameData)
        }

    }


    /**
     * @param data IM data
     */
    private fun sendMsgToGameEngine(data: WssResponseMessage) {
        // Byte payloads are decoded as UTF-8 and any other payload is serialized to JSON. The
        // result is sent as GC_IMPush only when the engine exists, but it is logged in every case.
        val enginState = ::gameEngine.isInitialized
        val string =
            if (data.data is ByteArray) {
                String(data.data as ByteArray, Charsets.UTF_8)
            } else {
                JsonUtils.toJson(data.data)
            }
        if (enginState) {
            gameEngine.sendCustomEvent("GC_IMPush", string)
        }
        WebGameLogger.logMessage(
            "${getHashCodeTag()} " +
                    enginState + " sendMessageToGameEngine: " + string
        )
    }

    /**
     * 发送显示RTC麦位音波特效事件
     */
    private fun sendShowRtcEffect(uid: String) {
        // Sends a payload such as {"userId":"123"}. It has no isInitialized check of its own and
        // relies on notifyUserSpeakChanged checking first.
        try {
            val jsonObject = JSONObject()
            jsonObject.put("userId", uid)
            gameEngine.sendCustomEvent("GC_ShowRTCEffect", jsonObject.toString())
        } catch (e: JSONException) {
            LogFacade.error(TAG, "发送显示RTC音浪特效失败 ${e.message}")
        }
    }


    override fun getResponseByProxy(request: WebResourceRequest?): WebResourceResponse? {
        return super<GameInfoProvider>.getResponseByProxy(request)
    }

    /**
     * 轮次id (mRoomId)
     */
    override fun getGameRoundInfo(): HashMap<String, Any> {

        // The round id is the same value as the room id, with "" as the fallback.
        return hashMapOf("gameround_id" to (mRoomId ?: ""))
    }

    /**
     * 房间信息 (mRoomId, mode)
     */
    override fun getRoomInfo(): HashMap<String, Any> {
        // mode comes from the room looked up under "web_center", and is empty when there is no
        // room or no mode.
        val roomInfo: HashMap<String, Any> = HashMap()

        roomInfo.put("room_id", mRoomId ?: "")
        roomInfo.put(
            "mode",
            DranoLorRoomHelper.getRoomInfo("web_center")?.mode ?: ""
        )

        return roomInfo
    }


    /**
     * 提供给游戏的用户信息：api_key, uid, member_id, nickname, avatar, codetag, access_token
     */
    override fun getUserInfo(info: GamePackage?): HashMap<String, Any> {
        // The map is built with nullable values and then cast to non-null values. The avatar
        // prefers avatar_url, then avatar, then "", and the chosen value passes through
        // DomainUtil.rewriteResUrl.
        val currentMember = AuthSession.getStore().member
        var userInfo: HashMap<String, Any?> = HashMap()

        userInfo.put("api_key", AppGlobals.getChannelName() ?: "")

        userInfo.put("uid", currentMember.id ?: "")

        userInfo.put("member_id",currentMember.member_id?:"")
        userInfo.put("nickname", currentMember.nickname ?: "")
        userInfo.put(
            "avatar",
            DomainUtil.rewriteResUrl(currentMember.avatar_url ?: currentMember.avatar ?: "")
        )
        userInfo.put("codetag", AppGlobals.getPageTitle() ?: "")

        val baseUrl = RetrofitProvider.getBaseUrl()

        userInfo.put("access_token", baseUrl)

        return userInfo as HashMap<String, Any>
    }

    /**
     * Produces text like "$TTWebGameFragment_12345", which tells instances apart in the logs.
     */
    private fun getHashCodeTag(): String {
        return "$" + TAG + "_" + this.hashCode()
    }

    fun setViewModel(viewModel: MisaNixGameEngineViewModel?) {
        mViewModel = viewModel
    }


    //------------------------------cocos 事件--------------------------------
    private fun gj_sendJsonToGameEngine(eventName: String, payload: String) {
        if (::gameEngine.isInitialized) {
            gameEngine.sendCustomEvent(eventName, payload)
        }
    }

    /**
     * Answers a getLivingRoomInfo request with the provider's room id for "web_center", or "" when
     * there is no provider or no id.
     */
    fun gj_getLiveRoomInfo() {
        val roomId: String? = GameRoomProviderHolder.provider?.getRoomId("web_center")
        gj_sendJsonToGameEngine("onLivingRoomInfo", roomId ?: "")
    }

    /**
     * Answers with the provider's getGameId result for "web_center" as the onUserInfo payload, or
     * "" when it is missing.
     */
    fun gj_getUserInfo() {
        val userId: String? = GameRoomProviderHolder.provider?.getGameId("web_center")
        gj_sendJsonToGameEngine("onUserInfo", userId ?: "")
    }

    /**
     * A null json leaves byteStringData null; otherwise the text is sent as UTF-8 bytes in a
     * client-to-server game message.
     */
    fun gj_sendToServe(json: String?) {
        WssClient.sendC2SGameMessage(WssC2SGameMessage().apply {
            byteStringData = json?.encodeUtf8()
        })
    }


    /**
     * Parse or handler exceptions are caught and logged, so a malformed stage never propagates
     * back to the posted runnable.
     */
    fun gj_gameState(json: String) {
        try {
            LogFacade.info(TAG, "cocos call gameStage::p0::$json")
            handleGameStageChange(JsonUtils.fromJson(json, GameStageBean::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
            LogFacade.error(TAG, "playerQuitGame:${e.message}")
        }
    }


    fun gj_cocosButtonClick(p0: String) {
        try {
            LogFacade.info(TAG, "cocos call cocosButtonClick::p0::$p0")
            val bean = JsonUtils.fromJson(p0, CommonGameButtonClickBean::class.java)
            handleCommonClickAction(bean)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The event name and every params entry are copied into one AnalyticsEvent. Without a
     * registered AnalyticsTracker nothing is sent.
     */
    fun gj_doStatistics(json: String) {
        try {
            LogFacade.info(TAG, "cocos call doStatistics::json::$json")
            val dataBean = JsonUtils.fromJson(json, GameSensorBean::class.java)
            val tracker = AnalyticsSdk.getService(AnalyticsTracker::class.java)
            tracker?.handleEvent(AnalyticsEvent(dataBean?.event).apply {
                dataBean?.params?.forEach {
                    this.put(it.key, it.value)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            LogFacade.error(TAG, "gameSensors:${e.message}")
        }
    }

    fun gj_pageLayout(p0: String) {
        try {
            LogFacade.info(TAG, "cocos call pageLayout::p0::$p0")
            handleGamePageLayoutChange(JsonUtils.fromJson(p0, GamePageLayoutBean::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Forwards the layout type together with the current game id. A null bean still sends an
     * action with a null type.
     */
    private fun handleGamePageLayoutChange(bean: GamePageLayoutBean?) {
        LogFacade.info(TAG, "handleGamePageLayoutChange::: type::${bean?.type}")
        mViewModel?.sendMisaNixActionPageLayoutChanged(MisaNixActionPageLayoutChange(bean?.type, mGameId))
    }

    private fun handleCommonClickAction(bean: CommonGameButtonClickBean?) {
        // A null bean returns before any action is created.
        mViewModel?.sendMisaNixActionCommonClick(MisaNixActionCommonClick(bean ?: return))
    }


    /**
     * Only PL_Launch, playerJoin, playerJoinError and playerQuit act; the other listed stages are
     * no-ops. Every stage, including unknown or null ones, is still tracked at the end.
     */
    private fun handleGameStageChange(bean: GameStageBean?) {
        when (bean?.stage) {
            "start" -> {}
            "end" -> {}
            "matchResult" -> {}
            "kill" -> {}
            "PL_Launch" -> {
                mBinding?.primaryText?.visibility = View.GONE
                mBinding?.secondaryText?.visibility = View.GONE
            }
            "playerJoin" -> {
                // 加入游戏
                mViewModel?.sendMisaNixActionJoinTeam(MisaNixActionJoinTeam(bean?.data?.id ?: "", true))
            }
            "playerJoinError" -> {
                // 加入游戏失败
                val code = bean?.data?.code ?: 0
                // Only code 10015 leads to auth routing. For example, scene two_factor, source 3
                // and error x give "/game/auth/only?scene=two_factor&source=3&error=x".
                if(code ==10015){
                    var scene = bean?.data?.data?.scene
                    if(scene == "two_factor"){
                        var source = bean?.data?.data?.source ?: 0
                        var uri = "/game/auth/only?scene=${bean?.data?.data?.scene}&source=$source&error=${bean?.data?.error}"
                        Router.navigate2(uri)
                    }else{
                        Router.buildRoute("/new/auth/dialog").addParameter( "error",bean?.data?.error)
                            .addParameter( "scene",bean?.data?.data?.scene)
                            .addParameter( "source",bean?.data?.data?.source).build()
                    }
                }
            }
            "playerQuit" -> {
                // 主动离开游戏
                mViewModel?.sendMisaNixActionJoinTeam(MisaNixActionJoinTeam(bean?.data?.id ?: "", false))
            }
        }
        // Runs after the stage dispatch for every bean. A missing stage or id is recorded as "".
        GameActionTracker.trackEvent("web_center", mGameId, "gameStage") {
            it.put("stage", bean?.stage ?: "")
            it.put("id", bean?.data?.id ?: "")
        }
    }


    //----playLink listener---------------------
    /**
     * 业务侧把事件发给游戏
     * @param eventName 事件名
     * @param paramObject 自定义事件数据
     */
    @Throws(JSONException::class)
    fun sendEventToGameEngine(eventName: String, paramObject: JSONObject = JSONObject()) {
        // Wraps the event as {"event":"name","info":{...}} and sends it under GC_Event. The log is
        // written even when the engine does not exist.
        val enginState = ::gameEngine.isInitialized
        if (enginState) {
            val eventObject = JSONObject()
            eventObject.put("event", eventName) //自定义event
            eventObject.put("info", paramObject) //自定义事件数据
            gameEngine.sendCustomEvent("GC_Event", eventObject.toString())
        }
        WebGameLogger.logMessage(
            "${getHashCodeTag()}  " +
                    enginState + " sendMessageToGameEngine: $eventName" + "} ${paramObject}"
        )
    }


    /**
     * Loading, preparing and playing are each posted to the event bus as a GameEvent carrying that
     * word.
     */
    override fun onGameLoading() {
        LogFacade.info(TAG, "onGameLoading ::")
        updateStatus("加载中...")

        EventBusProxy.post(GameEvent("loading"))
    }

    /**
     * Progress is treated as a fraction and truncated by toInt, so 0.42 shows as 42% and 0.999 as
     * 99%.
     */
    override fun onDownloadStatusChanged(status: DownloadStatus) {
        when (status.state) {
            DownloadStatus.State.PENDING -> updateStatus("准备下载...")
            DownloadStatus.State.CONNECTING -> updateStatus("正在连接服务器...")
            DownloadStatus.State.DOWNLOADING -> updateStatus(
                "下载中: ${(status.progress * 100).toInt()}%, 速度: ${status.speedText}"
            )

            DownloadStatus.State.EXTRACTING -> updateStatus("解压中: ${(status.progress * 100).toInt()}%")
            DownloadStatus.State.EXTRACT_COMPLETED -> {
                updateStatus("安装完成")
            }

            DownloadStatus.State.FAILED -> {
                val errorMsg = status.exception?.message ?: "未知错误"
                updateStatus("下载失败: $errorMsg")
            }

            else -> updateStatus("下载异常: ${status.state}")
        }
    }

    override fun onGameLoaded() {
        LogFacade.info(TAG, "onGameLoaded ::")
        updateStatus("加载完成")
    }

    override fun onGameError(code: Int, message: String, error: PlayLinkException) {
        updateStatus("错误: $message")
        WebGameLogger.logMessage(
            "${getHashCodeTag()} " +
                    "onGameError errorCode: $code, description: $message, exception: $error", true
        )
    }

    /**
     * Status text only goes to WebGameLogger with the save flag set; no view changes here.
     */
    private fun updateStatus(message: String) {
        WebGameLogger.logMessage("${getHashCodeTag()} " + "updateStatus message:$message", true)
    }

    /**
     * The defaults RPBioOnly and 2 hold when extendMessage is nullish or fails to parse. A parsed
     * object that lacks the keys gives "" and 0, because optString and optInt return those
     * defaults.
     */
    override fun onPlayerJoinTeamError(
        userId: String,
        code: Int,
        error: String,
        extendMessage: String?
    ) {
        super<GameEventListener>.onPlayerJoinTeamError(userId, code, error, extendMessage)
        if(code==10015 ){
            var scene = "RPBioOnly"
            var source = 2
            if(!isNullish(extendMessage)){
                try {
                    val jsonObject = JSONObject(extendMessage?:"")
                    scene = jsonObject.optString("scene")
                    source = jsonObject.optInt("source")
                }catch ( e: Exception){
                    LogFacade.info(TAG,"onPlayerJoinTeamError details parse error:$extendMessage")
                }
            }
            if(scene == "two_factor"){
                var uri = "/game/auth/only?scene=${scene}&source=$source&error=${error}"
                Router.navigate2(uri)
            }else{
                Router.buildRoute("/new/auth/dialog").addParameter( "error",error)
                    .addParameter( "scene",scene).addParameter( "source",source).build()
            }
        }

    }

    override fun onGameEnd() {
        LogFacade.info(TAG, "onGameEnd ::")
        updateStatus("游戏结束")
    }

    override fun onGameStartLaunch() {
        super.onGameStartLaunch()
    }

    override fun onGamePlaying() {
        LogFacade.info(TAG, "onGamePlaying ::")
        EventBusProxy.post(GameEvent("playing"))
    }

    /**
     * Joining and quitting map to MisaNixActionJoinTeam with true and false respectively.
     */
    override fun onPlayerJoinTeam(userId: String, index: Int) {
        super.onPlayerJoinTeam(userId, index)
        mViewModel?.sendMisaNixActionJoinTeam(MisaNixActionJoinTeam(userId, true))
    }

    override fun onPlayerQuitTeam(userId: String, index: Int) {
        super.onPlayerQuitTeam(userId, index)
        mViewModel?.sendMisaNixActionJoinTeam(MisaNixActionJoinTeam(userId, false))
    }

    override fun onGamePrepare() {
        LogFacade.info(TAG, "onGamePrepare ::")
        updateStatus("游戏开始")
        EventBusProxy.post(GameEvent("preparing"))
    }

    /**
     * A looping track sends a repeat count of -1 and a single play sends 1.
     */
    override fun onPlayMusic(url: String, loop: Boolean, start: Boolean) {
        mViewModel?.sendMisaNixActionPlayMusic(MisaNixActionPlayMusic(start, url, loop, if (loop) -1 else 1))
    }

    override fun onPlayEffect(url: String, play: Boolean, loop: Boolean) {
        if (loop) {
            mViewModel?.sendMisaNixActionPlayMusicEffect(MisaNixActionPlayMusicEffect(0, url, 0, false))
        }
    }

    /**
     * Hides the hint texts, just as the PL_Launch stage does.
     */
    override fun onGameLaunch() {
        LogFacade.info(TAG, "onGameLaunch ::")
        updateStatus("启动中...")
        mBinding?.primaryText?.visibility = View.GONE
        mBinding?.secondaryText?.visibility = View.GONE
    }

    override fun onGameStage(type: String, jsonData: String) {
        WebGameLogger.logTagged("===GameState", "$type and $jsonData")
    }

    override fun onExitGame(resultCode: Int) {
        super.onExitGame(resultCode)
        LogFacade.info(TAG, "onExitGame ::")
        updateStatus("退出游戏...")
    }

    override fun onGetRoomInfo(resultCode: Int) {
        super.onGetRoomInfo(resultCode)
    }

    override fun onGetUserInfo(resultCode: Int) {
        super.onGetUserInfo(resultCode)
    }

    override fun onRematchGame(resultCode: Int) {
        super.onRematchGame(resultCode)
    }

    /**
     * Expects {"data":{"type":...,"data":{...}}}. The handlers run later on the main thread, so
     * this returns the super result before they run. Parse errors in the outer object are only
     * logged.
     */
    override fun onInterceptEvent(gameLaunchConfig: String): Boolean {
        try {
            val jsonObject = JSONObject(gameLaunchConfig)
            val bizType = jsonObject.optJSONObject("data")?.optString("type") ?: ""
            if (bizType.isNotEmpty()) {
                mMainHandler.post {
                    when (bizType) {
                        "getUserInfo" -> gj_getUserInfo()
                        "getLivingRoomInfo" -> gj_getLiveRoomInfo()
                        "sendToServe" -> {
                            // Reads the nested data.data.msg field as a string and passes it on to
                            // gj_sendToServe.
                            val json = jsonObject.optJSONObject("data")?.optJSONObject("data")
                                ?.optString("msg")
                            gj_sendToServe(json.toString())
                        }

                        "gameStage" -> {
                            // Passes the nested data.data object serialized back into text, which
                            // gj_gameState then parses as a GameStageBean.
                            val json = jsonObject.optJSONObject("data")?.optJSONObject("data")
                            gj_gameState(json.toString())
                        }

                        "cocosButtonClick" -> {
                            val dataJson = jsonObject.getJSONObject("data")
                            val bean = dataJson.optJSONObject("data")
                            gj_cocosButtonClick(bean.toString())
                        }

                        "pageLayout" -> {
                            val dataJson = jsonObject.getJSONObject("data")
                            val bean = dataJson.optJSONObject("data")
                            gj_pageLayout(bean.toString())
                        }

                        "doStatistics" -> {
                            val dataJson = jsonObject.getJSONObject("data")
                            val bean = dataJson.optJSONObject("data")
                            gj_doStatistics(bean.toString())
                        }

                        "navigate" -> {}
                    }
                }
            }
        } catch (e: Exception) {
            LogFacade.error(TAG, "解析old GameEvent消息失败 + ${e.message}")
        }

        return super.onInterceptEvent(gameLaunchConfig)
    }

    /**
     * A SessionEvent is posted only for a non-nullish user id.
     */
    override fun onOpenPlayerInfo(userId: String) {
        super.onOpenPlayerInfo(userId)
        if(!isNullish(userId)){
            EventBusProxy.post(SessionEvent(userId))
        }
    }

    override fun onFragmentActivityCreated(params: Bundle?) {
        super<FragmentLifecycleListener>.onFragmentActivityCreated(params)
    }

    override fun onFragmentAttach(params: Context) {
        super<FragmentLifecycleListener>.onFragmentAttach(params)
    }

    override fun onFragmentCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        params: Bundle?,
    ) {
        super<FragmentLifecycleListener>.onFragmentCreateView(inflater, container, params)
    }

    override fun onFragmentViewCreated(view: View, params: Bundle?) {
        super<FragmentLifecycleListener>.onFragmentViewCreated(view, params)
    }

    override fun onFragmentViewStateRestored(params: Bundle?) {
        super<FragmentLifecycleListener>.onFragmentViewStateRestored(params)
    }

    override fun onFragmentStart() {
        super<FragmentLifecycleListener>.onFragmentStart()
    }

    /**
     * Resume and pause only log and skip the interface defaults.
     */
    override fun onFragmentResume() {
        WebGameLogger.logMessage("${getHashCodeTag()} " + "onFragmentResume")
    }

    override fun onFragmentPause() {
        WebGameLogger.logMessage("${getHashCodeTag()} " + "onFragmentPause")
    }

    override fun onFragmentStop() {
        super<FragmentLifecycleListener>.onFragmentStop()
    }

    override fun onFragmentDestroyView() {
        super<FragmentLifecycleListener>.onFragmentDestroyView()
    }

    override fun onFragmentSaveInstanceState(params: Bundle) {
        super<FragmentLifecycleListener>.onFragmentSaveInstanceState(params)
    }

    /**
     * Destroy and create are logged with the save flag set to true.
     */
    override fun onFragmentDestroy() {
        super<FragmentLifecycleListener>.onFragmentDestroy()
        WebGameLogger.logMessage("${getHashCodeTag()} " + "onFragmentDestroy", true)
    }

    override fun onFragmentDetach() {
        super<FragmentLifecycleListener>.onFragmentDetach()
    }

    override fun onFragmentUserInteractionChanged(userInteract: Boolean) {
        super<FragmentLifecycleListener>.onFragmentUserInteractionChanged(userInteract)
    }

    override fun onFragmentVisibilityChanged(params: Boolean) {
        super<FragmentLifecycleListener>.onFragmentVisibilityChanged(params)
    }

    override fun onFragmentCreate(params: Bundle?) {
        super<FragmentLifecycleListener>.onFragmentCreate(params)
        WebGameLogger.logMessage("${getHashCodeTag()} " + "onFragmentCreate", true)
    }
}
