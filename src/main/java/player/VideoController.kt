/*
 * Contract for a controller view that shows or hides, receives a PlayerControl and state codes,
 * and exposes a key and its View.
 */
package player

import android.view.View

/**
 * 视频播放控制器接口
 */
interface VideoController {

    fun setPlayerState(playerState: Int)

    fun hide()

    fun show()

    fun attachPlayer(player: PlayerControl?)

    fun setControlState(controlState: Int)

    fun destroy()

    fun getKey():String

    fun getView():View
}
