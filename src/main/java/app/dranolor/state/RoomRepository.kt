package app.dranolor.state

import com.cydanix.feature.common.bean.bean.dranolor.DranoLorRoom

/**
 * Where callers read the room the user is in: the same state as DranoLorState.
 */
object RoomRepository {

    @JvmField
    val DranoLorState = app.dranolor.state.DranoLorState

    var currentRoom: DranoLorRoom?
        @JvmName("currentRoomValue") get() = app.dranolor.state.DranoLorState.currentRoom
        set(value) {
            app.dranolor.state.DranoLorState.currentRoom = value
        }

    @JvmStatic
    fun getCurrentRoom(): DranoLorRoom? = app.dranolor.state.DranoLorState.currentRoom

    @JvmStatic
    fun getRoom(): DranoLorRoom? = app.dranolor.state.DranoLorState.currentRoom
}
