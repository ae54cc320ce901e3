package app.route.live.friend.mic

import app.route2.Route
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import result.LiveResult

/**
 * The mic routes /up/mic/on_mesh and /down/mic/on_mesh: take a free mic in the current room, or
 * leave the mic. The result is true when the user ends up where the route asked.
 */
object MicOnMeshHelper {

    /** Goes on a free mic (DranoLorModule.upMic: 1 on mic, 4 already on a mic). */
    @JvmStatic
    fun joinMicOnMesh(route: Route): LiveResult<Boolean> {
        val result = LiveResult<Boolean>()
        DranoLorModule.upMic(route).observe { code -> result.postValue(code == 1 || code == 4) }
        return result
    }

    /** Leaves the mic (true also when the user was not on one). */
    @JvmStatic
    fun downMicOnMesh(route: Route): LiveResult<Boolean> = DranoLorModule.leaveMic(route)
}
