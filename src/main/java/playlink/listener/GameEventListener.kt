package playlink.listener

/**
 * 游戏事件监听
 * @see onInterceptEvent 全局事件拦截回调
 */
interface GameEventListener {

    /**
     * 游戏加载阶段
     */
    fun onGameLoading()

    /**
     * 游戏加载完成
     */
    fun onGameLoaded()

    /**
     * 游戏预准备
     */
    fun onGamePrepare()

    /**
     * 游戏正式对局启动
     */
    fun onGameLaunch()


    /**
     * 游戏开始对局启动
     */
    fun onGameStartLaunch() {}

    /**
     * 加载阶段事件
     */
    fun onGameStage(type: String, nowTime: String)

    /**
     * 游戏进行中
     */
    fun onGamePlaying()

    /**
     * 游戏结束
     */
    fun onGameEnd()


    /**
     * 玩家加入作战
     */
    fun onPlayerJoinTeam(userId: String, code: Int) {}

    /**
     * 玩家加入作战异常
     */
    fun onPlayerJoinTeamError(userId: String, code: Int, error: String, message: String?) {}

    /**
     * 玩家退出作战
     */
    fun onPlayerQuitTeam(userId: String, code: Int) {}

    /**
     * 用户主动退出房间
     */
    fun onExitGame(type: Int) {}

    /**
     * 游戏内申请房间用户信息
     */
    fun onGetRoomInfo(type: Int) {}

    /**
     * 游戏内申请用户信息
     */
    fun onGetUserInfo(type: Int) {}

    /**
     * 游戏播放音效
     * @param effect 音效名
     */
    fun onPlayEffect(effect: String, loop: Boolean, interrupt: Boolean)

    /**
     * 游戏播放音乐
     * @param effect 音乐名
     */
    fun onPlayMusic(effect: String, loop: Boolean, interrupt: Boolean)

    /**
     * 游戏重新对战
     */
    fun onRematchGame(type: Int) {}

    /**
     * 游戏内查看对面玩家信息
     */
    fun onOpenPlayerInfo(userId: String) {}

    /**
     * 全局事件拦截
     */
    fun onInterceptEvent(json: String): Boolean {
        // By default no JSON event is reported as intercepted. Implementers must supply
        // onGameLoading, onGameLoaded, onGamePrepare, onGameLaunch, onGameStage, onGamePlaying,
        // onGameEnd, onPlayEffect and onPlayMusic, because these have no default bodies.
        return false
    }
}
