package holder

import app.dranolor.callback.DranoLorRoomView
import app.dranolor.state.DranoLorState
import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom
import com.daltavia.core.rtc.service.RtcServiceImpl

/**
 * What the open voice room holds for the rest of the app: the room (the same one DranoLorState
 * keeps), whether it is being left, its screen and its presenter, and the ratio its video shows at.
 */
object FriendLiveGlobalHolder {

    var roomInfo: DranoLorRoom?
        get() = DranoLorState.currentRoom
        set(value) {
            DranoLorState.currentRoom = value
        }

    /** True while the room is being left, so no new join starts meanwhile. */
    var isExiting: Boolean = false

    /** The room screen while one is open. */
    var liveView: DranoLorRoomView?
        get() = DranoLorState.actionState
        set(value) {
            DranoLorState.actionState = value
        }

    /** The presenter of the open room: its controller, as DranoLorState keeps it. */
    val presenter: Presenter?
        get() = DranoLorState.micController

    /** The ratio the room's video shows at; none is known until a room screen sets one. */
    private var roomRatio: Float? = null

    fun getRoomRatio(): Float? = roomRatio

    interface Presenter {
        fun getTrystStatus(): Int

        fun getRtcService(): RtcServiceImpl?

        fun getRoom(): DranoLorRoom?
    }
}
