package app.invite

/**
 * Every method reports through the optional callback: true with the response on success, false
 * with the error body on a server error, false with null on a transport failure. A null callback
 * discards the result.
 */
class DranoLorRepository : BaseRepository() {
    fun getPeldeTiaMemberInfo(callback: ((Boolean, Any?) -> Unit)? = null) {
        request({
            // The room id is read inside the request block rather than supplied by the caller.
            getMemberInfo(IDranoLorManger.INSTANCE.currentRoomId)
        }) {
            onSuccess { _, response ->
                callback?.invoke(true, response)
            }
            onError { _, errorResponse ->
                callback?.invoke(false, errorResponse)
            }
            onFailure { call, t ->
                callback?.invoke(false, null)
            }
        }
    }

    fun getPeldeTiaReward(isNewUser: Boolean, callback: ((Boolean, Any?) -> Unit)? = null) {
        request({
            getPeldeTiaReward(isNewUser, IDranoLorManger.INSTANCE.currentRoomId)
        }) {
            onSuccess { _, response ->
                callback?.invoke(true, response)
            }
            onError { _, errorResponse ->
                callback?.invoke(false, errorResponse)
            }
            onFailure { _, _ ->
                callback?.invoke(false, null)
            }
        }
    }

    /**
     * 好友直播间场景，根据不同的livingScene请求不同的接口，以获取对应的直播间数据
     */
    fun getDranoLorRoomInfo(callback: ((Boolean, Any?) -> Unit)? = null) {
        request({
            // Scene 1 selects the private-chat room endpoint; any other value, including unknown
            // ones, falls back to the recall-mode endpoint.
            if (IDranoLorManger.INSTANCE.currentLivingScene() == 1) {
                getPrivateChatDranoLorRoom()
            } else {
                getRecallModeDranoLorRoom()
            }
        }) {
            onSuccess { _, response ->
                callback?.invoke(true, response)
            }
            onError { _, errorResponse ->
                callback?.invoke(false, errorResponse)
            }
            onFailure { _, t ->
                handleFailure(callback, t)
            }
        }
    }

    fun getPrivateChatDranoLorRoom(callback: ((Boolean, Any?) -> Unit)? = null) {
        request({ getPrivateChatDranoLorRoom() }) {
            onSuccess { _, response ->
                callback?.invoke(true, response)
            }
            onError { _, errorResponse ->
                callback?.invoke(false, errorResponse)
            }
            onFailure { _, t ->
                handleFailure(callback, t)
            }
        }
    }

    /**
     * 恢复直播间接口 [DranoLorApiService.getPrivateChatDranoLorRoom]
     */
    fun recoveryPrivateChatDranoLorRoom(callback: ((Boolean, Any?) -> Unit)? = null) {
        // Issues the same request as getPrivateChatDranoLorRoom.
        request({ getPrivateChatDranoLorRoom() }) {
            onSuccess { _, response ->
                callback?.invoke(true, response)
            }
            onError { _, errorResponse ->
                callback?.invoke(false, errorResponse)
            }
            onFailure { _, t ->
                handleFailure(callback, t)
            }
        }
    }

    fun recoveryRecallModeDranoLorRoom(callback: ((Boolean, Any?) -> Unit)? = null) {
        request({ getRecallModeDranoLorRoom() }) {
            onSuccess { _, response ->
                callback?.invoke(true, response)
            }
            onError { _, errorResponse ->
                callback?.invoke(false, errorResponse)
            }
            onFailure { _, t ->
                handleFailure(callback, t)
            }
        }
    }

    /**
     * uids is handed to getMemberWrapper unchanged as a single string.
     */
    fun getPrivateChatDranoLorRoomMember(
        uids: String,
        callback: ((Boolean, Any?) -> Unit)? = null
    ) {
        request({ getMemberWrapper(uids) }) {
            onSuccess { _, response ->
                callback?.invoke(true, response)
            }
            onError { _, errorResponse ->
                callback?.invoke(false, errorResponse)
            }
            onFailure { _, t ->
                handleFailure(callback, t)
                callback?.invoke(false, null)
            }
        }
    }

    /**
     * The throwable is dropped, so callers see only false with null and cannot tell one transport
     * failure from another.
     */
    private fun handleFailure(callback: ((Boolean, Any?) -> Unit)?, t: Throwable) {
        callback?.invoke(false, null)
    }
}
