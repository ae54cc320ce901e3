package playlink.listener

import com.telnolio.playlink.exceptions.PlayLinkException

/**
 * 游戏错误事件监听
 */
interface GameErrorListener {
    /**
     * 游戏运行错误事件
     */
    fun onGameError(errorCode: Int, errorMessage: String, exception: PlayLinkException)
}
