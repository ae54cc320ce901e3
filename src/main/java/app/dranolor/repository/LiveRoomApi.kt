/*
 * Declares the live room operations a repository must implement, each reporting its result through
 * an optional callback that receives a success flag and an untyped payload. lockMic and
 * setRoomMode have default bodies that forward to banMicOnRoom and sayHi, so implementers only
 * supply those two. The companion's reportApiEvent writes one call's outcome to the log, naming
 * the implementing class.
 */
package app.dranolor.repository

import app.log6.LogFacade
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import okhttp3.MultipartBody

interface LiveRoomApi {

    fun getRoomStatus(callback: ((Boolean, Any?) -> Unit)?)

    fun getRoomDetail(
        roomId: String?,
        callback: ((Boolean, Any?) -> Unit)?
    )

    fun uploadRoomImages(
        roomId: String?,
        id: Int?,
        image: ArrayList<MultipartBody.Part>?,
        callback: ((Boolean, Any?) -> Unit)?
    )

    fun queryRoomMembers(
        roomId: String?,
        id: Int?,
        callback: ((Boolean, Any?) -> Unit)?
    )


    fun sendGift(
        giftId: Int?,
        callback: ((Boolean, Any?) -> Unit)?
    )


    /**
     * The callback defaults to null, so callers may send without waiting for a result; the message
     * bean is the only argument here that cannot be null.
     */
    fun sendChatMessage(
        char: PublicLiveChatMsgBean,
        callback: ((Boolean, Any?) -> Unit) ? = null
    )

    fun setMicState(roomId: String?, state: Int, callback: ((Boolean, Any?) -> Unit)?)

    /** Locks a mic seat; the repository sends it as the ban-mic call. */
    fun lockMic(roomId: String?, micId: String?, callback: ((Boolean, Any?) -> Unit)?) =
        banMicOnRoom(roomId, micId, callback)

    /**
     * lockMic also ends up here, so any change to this call's behaviour changes mic locking too.
     */
    fun banMicOnRoom(roomId: String?, micId: String?, callback: ((Boolean, Any?) -> Unit)?)

    fun kickOutRoom(
        roomId: String?, uid: String?, mode: String?,
        callback: ((Boolean, Any?) -> Unit)? = null
    )

    /** Switches the room mode; the repository sends it as its sayHi call. */
    fun setRoomMode(mode: Int, callback: ((Boolean, Any?) -> Unit)?) = sayHi(mode, callback)

    /**
     * setRoomMode passes its mode here unchanged, so implementations receive room mode switches
     * through this method.
     */
    fun sayHi(roomMode: Int, callback: ((Boolean, Any?) -> Unit)?)

    /**
     * Unlike kickOutRoom and exitMic, this takes a non-null room id and an Int uid rather than a
     * String.
     */
    fun muteMic(
        roomId: String, uid: Int, ope: Int,
        callback: ((Boolean, Any?) -> Unit)?
    )

    fun exitMic(
        roomId: String?, uid: String? = null,
        callback: ((Boolean, Any?) -> Unit)? = null
    )

    fun reportUser(
        roomId: String?, type: Int, suid: String?,
        callback: ((Boolean, Any?) -> Unit)?
    )

    fun sendGameAction(
        gameId: Int, action: Int, extId: String, gameRule: String,
        callback: ((Boolean, Any?) -> Unit)?
    )

    fun selectGamePKMember(
        roomId: String?, micNum: Int?, uid: String?, ope: Int?,
        uniqueId: String?, callback: ((Boolean, Any?) -> Unit)? = null
    )

    fun applyMicNum(roomId: String?, uid: Int, callback: ((Boolean, Any?) -> Unit)? = null)

    fun inviteMicNum(
        roomId: String?,
        uid: String?,
        micNum: Int,
        callback: ((Boolean, Any?) -> Unit)? = null
    )

    companion object {
        /**
         * Reports one room API event (which call, for which room, and how it ended) to the room
         * log.
         */
        fun reportApiEvent(
            repository: LiveRoomApi,
            roomId: String?,
            api: String = "",
            success: Boolean = true,
            errorMsg: String = "",
            description: String = ""
        ) {
            // Logged at info level under the "LiveRoomApi" tag; with only repository and roomId
            // given, the defaults record a successful event with empty api, error and description
            // fields.
            LogFacade.info(
                "LiveRoomApi",
                "reportApiEvent :: repository = ${repository.javaClass.simpleName}, roomId = $roomId, " +
                    "api = $api, success = $success, errorMsg = $errorMsg, description = $description"
            )
        }
    }
}
