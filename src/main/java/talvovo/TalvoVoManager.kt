/*
 * Runs TalvoVoApi pairing and mic requests for the room the user is in. Each method reads the
 * scene id from DranoLorState.currentRoom?.ext?.pk_id, uses 0 when any part of that chain is null,
 * then builds the Call and hands it to the request extension. The class holds no state, so its
 * methods can be called in any order.
 */
package talvovo

import selvofen.TalvoVoApi
import app.common.request.request
import app.dranolor.state.DranoLorState
import app.api4.RetrofitProvider
import app.common3.ToastUtils
import app.common.util.isNullish
class TalvoVoManager {
    /**
     * 查询配对
     */
    fun inquirePairs() {
        // The scene id is read at call time, so it follows the room that is current at that
        // moment; with no room it is sent as 0.
        val scene_id: Int = DranoLorState.currentRoom?.ext?.pk_id ?: 0
        RetrofitProvider.getInstance(TalvoVoApi::class.java).queryPairs(scene_id).request {
        }
    }

    /**
     * 获取新的随机配对文案
     */
    fun randomChangeText() {
        val scene_id: Int = DranoLorState.currentRoom?.ext?.pk_id ?: 0
        RetrofitProvider.getInstance(TalvoVoApi::class.java).randomChangeText(scene_id).request {
        }
    }

    /**
     * 切换到指定麦位
     */
    fun switchDefiniteMic(mic_num: Int) {
        // A mic number of 0 gets the toast and no request. Any other value, including a negative
        // one, is sent unchanged.
        if (mic_num == 0) {
            ToastUtils.showText("Ta不在麦，请重新选择")
        } else {
            val scene_id: Int = DranoLorState.currentRoom?.ext?.pk_id ?: 0
            RetrofitProvider.getInstance(TalvoVoApi::class.java).switchDefiniteMic(scene_id, mic_num)
                .request { }
        }
    }

    /**
     * 选择配对
     */
    fun selectPairing(mic_num: Int) {
        // Uses the same rule as switchDefiniteMic: a mic number of 0 only shows the toast.
        if (mic_num == 0) {
            ToastUtils.showText("Ta不在麦，请重新选择")
        } else {
            val scene_id: Int = DranoLorState.currentRoom?.ext?.pk_id ?: 0
            RetrofitProvider.getInstance(TalvoVoApi::class.java).selectPairing(scene_id, mic_num)
                .request { }
        }
    }

    /**
     * 上报集齐进度
     */
    fun iterateProgress() {
        val scene_id: Int = DranoLorState.currentRoom?.ext?.pk_id ?: 0
        // The progress value sent is always the constant 6.
        RetrofitProvider.getInstance(TalvoVoApi::class.java).iterateProgress(
            scene_id, 6
        ).request { }
    }

    /**
     * 获取场景列表
     */
    fun getSceneList(textId: String) {
        // When isNullish reports textId as nullish, no request is made.
        if (textId.isNullish()) {
            return
        }
        val scene_id: Int = DranoLorState.currentRoom?.ext?.pk_id ?: 0
        RetrofitProvider.getInstance(TalvoVoApi::class.java).getSceneList(
            scene_id,
            textId
        ).request { }
    }

    /**
     * 切换到下一个麦位
     */
    fun switchNextMic() {
        val scene_id: Int = DranoLorState.currentRoom?.ext?.pk_id ?: 0
        RetrofitProvider.getInstance(TalvoVoApi::class.java).switchNextMic(scene_id)
            .request { }
    }
}
