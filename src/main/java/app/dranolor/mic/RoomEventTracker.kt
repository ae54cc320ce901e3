/*
 * Builds analytics events for live-room actions and sends each to the APM SDK under a path-style
 * event name. Most methods fill the event's key-value pairs inside the track block and add a key
 * only when its value is present. They read the current room from DranoLorState inside that block.
 * The wrapper methods accept the callers' differing parameter names and pass them on to
 * trackAction or trackQuitRoom, which build the events.
 */
package app.dranolor.mic

import app.apm.ApmSdk
import app.common.util.isNullish
import app.config6.ConfigManager
import app.dranolor.state.DranoLorState
import app.session.AuthSession
import com.cydanix.core.common.data.gift.Gift
import com.cydanix.feature.config.bean.AppConfiguration

/**
 * Reads the current user id on each event, so role lookups follow a later login or logout.
 */
object RoomEventTracker {
    // Read on every access.
    private val selfMemberId: String
        get() = AuthSession.userId ?: ""

    /** Tracks the mute-others switch: action with micType 1 when muting, 0 when not. */
    fun trackMuteOthers(action: String, micType: Int) = trackAction(action, type = micType)

    /**
     * Sends the event "/cydanix/live/action/<action>". Each argument left null adds no key, so the
     * event carries only the facts the caller supplied plus the current room's id, mode and the
     * user's role.
     */
    fun trackAction(
        action: String,
        mic_num: Int? = null,
        target_id: String? = null,
        type: Int? = null,
        success: Boolean? = null,
        message: String? = null
    ) {
        ApmSdk.storage.track("/cydanix/live/action/$action") {
            val roomId = DranoLorState.currentRoom?.id
            // The room id is added only when isNullish rejects it; the ?: "" fallback is there
            // only to satisfy the non-null parameter type.
            if (!roomId.isNullish()) this.put("room_id", roomId ?: "")
            DranoLorState.currentRoom?.mode?.let { this.put("mode", it.toString()) }
            mic_num?.let { this.put("mic_num", it.toString()) }
            // The role is the signed-in user's role in the current room, so it is absent when
            // there is no room or the user is not found among its members.
            DranoLorState.currentRoom?.getMemberById(selfMemberId)?.role?.let { this.put("role", it.toString()) }
            // A target equal to the user's own id adds no member_id. Any other non-empty target
            // always adds the key, with "" when that member is not found in the current room.
            if (!target_id.isNullOrEmpty() && target_id != selfMemberId) {
                this.put("member_id", DranoLorState.currentRoom?.getMemberById(target_id)?.member_id ?: "")
            }
            type?.let { this.put("type", it.toString()) }
            success?.let { this.put("success", it.toString()) }
            if (message.isNullish() == false) this.put("message", message ?: "")
        }
    }

    /**
     * A room API call's outcome, sent as an action event named after the API. The callers name the
     * same facts in several ways (eventName, apiName or event; micIndex, position or micNum;
     * errorMessage, error or errInfo); whichever is given is sent.
     */
    fun trackApiEvent(
        eventName: String? = null,
        micIndex: Int? = null,
        roomId: String? = null,
        success: Boolean? = null,
        error: String? = null,
        apiName: String? = null,
        targetMemberId: Int? = null,
        returnType: Boolean? = null,
        errInfo: String? = null,
        event: String? = null,
        position: Int? = null,
        micAction: Int? = null,
        micNum: Int? = null,
        errorMessage: String? = null,
    ) {
        // The first non-null of the three names wins, and with none given nothing is tracked. For
        // example, eventName null and apiName "up_mic" give the action "up_mic".
        val action = eventName ?: apiName ?: event ?: return
        // The message falls back to the room id when no error text is given. For example,
        // errorMessage, error and errInfo all null and roomId "42" give "room_id:42". The mic
        // number is taken from micIndex, then position, then micNum.
        trackAction(
            action = action,
            mic_num = micIndex ?: position ?: micNum,
            target_id = targetMemberId?.toString(),
            type = micAction,
            success = success ?: returnType,
            message = errorMessage ?: error ?: errInfo ?: roomId?.let { "room_id:$it" }
        )
    }

    /**
     * A room API call made outside a mic seat: endTime carries the caller's source, targetId and
     * type the switched member and mode.
     */
    fun trackApiCall(
        apiName: String,
        endTime: String? = null,
        isSuccess: Boolean? = null,
        message: String? = null,
        targetId: String? = null,
        type: Int? = null,
        success: Boolean? = null,
        error: String? = null,
    ) {
        // Joins the source and the message with "_" and drops nulls and empty strings. For
        // example, endTime "menu" and error "timeout" give "menu_timeout". With neither present
        // the text is empty and becomes null below, so no message key is sent.
        val text = listOfNotNull(endTime, message ?: error).filter { it.isNotEmpty() }.joinToString("_")
        trackAction(
            action = apiName,
            target_id = targetId,
            type = type,
            success = isSuccess ?: success,
            message = text.ifEmpty { null }
        )
    }

    /** The exit-room request finished: an api_quit_room event for the given room. */
    fun trackRoomExit(
        isApi: Boolean,
        success: Boolean? = null,
        sessionId: String? = null,
        roomId: String? = null
    ) {
        // isApi picks api_quit_room or quit_room, and the session id is sent as the source key.
        trackQuitRoom(isApi, success = success, source = sessionId, room_id = roomId)
    }

    /** The quit-room result as the exit callbacks see it; category is the caller's source. */
    fun trackRoomResult(
        isSuccess: Boolean,
        isStarted: Boolean,
        message: String? = null,
        category: String? = null,
        roomId: String? = null
    ) {
        // isStarted, not isSuccess, decides between the api_quit_room and quit_room event names.
        trackQuitRoom(isStarted, success = isSuccess, message = message, source = category, room_id = roomId)
    }

    fun trackEnterError(roomId: String?, comeFrom: String?) {
        ApmSdk.storage.track("/cydanix/live/action/enter_error") {
            // Both keys are always sent, as empty strings when the value is null.
            this.put("room_id", roomId ?: "")
            this.put("come_from", comeFrom ?: "")
        }
    }

    fun trackEnterRoom(
        roomId: String?,
        mode: Int?,
        roomType: String?,
        success: Boolean?,
        message: String? = null,
        comeFrom: String? = null,
        referRoomId: String? = null,
        nType: Int? = null,
    ) {
        // The room id comes only from the argument; the current room state is not read here.
        ApmSdk.storage.track("/cydanix/live/action/enter_room") {
            if (!roomId.isNullish()) this.put("room_id", roomId ?: "")
            mode?.let { this.put("mode", it.toString()) }
            if (!roomType.isNullish()) this.put("room_type", roomType ?: "")
            success?.let { this.put("success", it.toString()) }
            if (!message.isNullish()) this.put("message", message ?: "")
            if (!comeFrom.isNullish()) this.put("come_from", comeFrom ?: "")
            if (!referRoomId.isNullish()) this.put("refer_room_id", referRoomId ?: "")
            nType?.let { this.put("n_type", it.toString()) }
        }
    }

    fun trackQuitRoom(
        isApi: Boolean,
        is_minimize: Boolean? = null,
        success: Boolean? = null,
        message: String? = null,
        source: String? = null,
        room_id: String? = null
    ) {
        // This is sent through getInstance() rather than storage, unlike the other events here.
        ApmSdk.getInstance()
            .track("/cydanix/live/action/${if (isApi) "api_quit_room" else "quit_room"}") {
                // An explicit room_id wins over the current room's id, but mode is still read from
                // the current room.
                val roomId = room_id ?: DranoLorState.currentRoom?.id
                if (!roomId.isNullish()) this.put("room_id", roomId ?: "")
                DranoLorState.currentRoom?.mode?.let { this.put("mode", it.toString()) }
                is_minimize?.let { this.put("is_minimize", it.toString()) }
                success?.let { this.put("success", it.toString()) }
                if (!message.isNullish()) this.put("message", message ?: "")
                if (!source.isNullish()) this.put("source", source ?: "")
            }
    }

    fun trackApiChangeRoomType(mode: Int?, success: Boolean? = null, message: String? = null) {
        ApmSdk.storage.track("/cydanix/live/action/api_change_room_type") {
            val roomId = DranoLorState.currentRoom?.id
            if (!roomId.isNullish()) this.put("room_id", roomId ?: "")
            // old_mode is the room's present mode, and mode is the requested one, so both appear
            // on the same event.
            DranoLorState.currentRoom?.mode?.let { this.put("old_mode", it.toString()) }
            mode?.let { this.put("mode", it.toString()) }
            DranoLorState.currentRoom?.getMemberById(selfMemberId)?.role?.let { this.put("role", it.toString()) }
            success?.let { this.put("success", it.toString()) }
            if (message.isNullish() == false) this.put("message", message ?: "")
        }
    }

    fun trackRoomInfoChange(mode: Int?, changeType: String?) {
        ApmSdk.storage.track("/cydanix/live/action/room_info_change") {
            val roomId = DranoLorState.currentRoom?.id
            if (!roomId.isNullish()) this.put("room_id", roomId ?: "")
            mode?.let { this.put("mode", it.toString()) }
            // change_type is omitted when isNullish rejects it.
            if (changeType.isNullish() == false) this.put("change_type", changeType ?: "")
        }
    }

    fun trackRoomState(roomId: String?, from: String) {
        ApmSdk.storage.track("/cydanix/live/room_state") {
            if (!roomId.isNullish()) this.put("room_id", roomId ?: "")
            // from is always sent, because it is non-null.
            this.put("from", from)
        }
    }

    fun trackMicChange(hashMap: HashMap<String, String>) {
        // The caller's map is sent as it is, with no room or role keys added.
        ApmSdk.getInstance().trackMap("/cydanix/live/action/mic_change", hashMap)
    }

    fun trackWssFail(eventName: String, msg: String?) {
        // This event uses the core wss path rather than the live action path, and msg is its only
        // key.
        ApmSdk.storage.track("/core/wss/fail_event/$eventName") {
            if (!msg.isNullish()) this.put("msg", msg ?: "")
        }
    }

    fun trackQuitGame(roomId: String?, sudRoomId: String?, zegoRoomId: String?, gameId: String?) {
        ApmSdk.storage.track("/cydanix/live/action/quit_game") {
            // All four ids are always sent, as empty strings when null.
            this.put("room_id", roomId ?: "")
            this.put("sud_room_id", sudRoomId ?: "")
            this.put("zego_room_id", zegoRoomId ?: "")
            this.put("game_id", gameId ?: "")
        }
    }

    /**
     * Evaluated once, on first access, so later configuration changes are not seen. toString on a
     * null id (no configuration or no blind-box config) yields the text "null".
     */
    val cpBlindBoxGiftId by lazy {
        (ConfigManager.getConfiguration().get() as (AppConfiguration?))?.cp_blind_box_base_config?.gift_id.toString()
    }

    fun trackCpGiftShow(gift: Gift?) {
        ApmSdk.storage.track("/cydanix/live/action/cp_gift_show") {
            // The template turns a missing gift or id into "null", whereas the name, icon and
            // bound member fall back to "".
            this.put("gift_id", "${gift?.id}")
            this.put("setting_cp_gift_id", cpBlindBoxGiftId)
            this.put("gift_name", gift?.name ?: "")
            this.put("gift_icon", gift?.icon_url ?: "")
            // Like gift_id, this key gets the text "null" when the gift or its expiry is missing.
            this.put("package_gift_expire", "${gift?.package_gift_expire}")
            this.put("bind_member", gift?.bind_member?.id ?: "")
        }
    }
}
