/*
 * Wraps the game backend calls for the "sud" room: reporting readiness and play-together info,
 * deducting a rose asset, and fetching a login code. Each method builds GameApi through
 * RetrofitProvider and runs it with request. Room data comes from DranoLorRoomHelper. Results
 * reach callers only through callbacks, with errors reduced to false or an empty string.
 */
package app.sud.game

import app.api4.RetrofitProvider
import app.common.request.request
import app.game.network.GameApi
import app.game.util.DranoLorRoomHelper

object SudGameManager {

     var lastRoseId=0L
    /**
     * 上报游戏状态
     */
    fun reportGameEntry(isReady: Boolean) {
        // A missing room or non-numeric id falls back to 0, and missing sud ids fall back to "",
        // so the call is still sent.
        val roomInfo = DranoLorRoomHelper.getRoomInfo("sud")
        RetrofitProvider.instance.getInstanceForClass(GameApi::class.java)
            .setGameReady(roomInfo?.id?.toIntOrNull() ?: 0, if (isReady) 1 else 0,
                roomInfo?.ext?.sud_info?.sud_game_id?.toString() ?: "",roomInfo?.ext?.sud_info?.room_id?.toString() ?: "").request {
                onSuccess = { _, _ -> }
            }
    }

    /**
     * 上报房间信息
     */
    fun reportPkInfo() {
        val roomInfo = DranoLorRoomHelper.getRoomInfo("sud")
        // Only rooms with show_type 17 report; a null room compares false and sends nothing.
        if (roomInfo?.show_type == 17) {
            RetrofitProvider.instance.getInstanceForClass(GameApi::class.java)
                .reportPlayTogether(
                    roomInfo?.ext?.pk_id?.toLong() ?: 0L
                ).request {}
        }
    }

    /**
     * 赠送道具
     */
    fun sendRose(amount: Int, scene: String,callback: (isSuccess: Boolean) -> Unit){
        RetrofitProvider.instance.getInstanceForClass(GameApi::class.java)
            .deductAsset(amount, scene,DranoLorRoomHelper.getRoomId(), "rose")
            .request {
                onSuccess = { _, _ ->
                    callback(true)
                }
                // onError and onFailure both map to false, so callers cannot tell the two apart.
                onError = { _, _ ->
                    callback(false)
                }
                onFailure = { _, _ ->
                    callback(false)
                }
            }
    }

    /**
     * 获取游戏认证码
     */
    fun fetchGameCode(callback: (isSuccess: Boolean, Code: String) -> Unit) {
        RetrofitProvider.instance.getInstanceForClass(GameApi::class.java)
            .login()
            .request {
                // A null data object still counts as success but yields an empty code.
                onSuccess = { _, data ->
                    callback(true, data?.code ?: "")
                }
                onError = { _, _ ->

                    callback(false, "")
                }
                onFailure = {_, _ ->
                    callback(false, "")
                }

            }
    }
}
