/*
 * Sends fleet and microphone requests through API instances from RetrofitProvider and the request
 * block. Leaving a fleet ignores the outcome. Dismissing a fleet logs success or error against the
 * current room. Toggling the mic records a tracking event and then reports the result to a
 * callback.
 */
package app.fleet

import app.api.room.DranoLorApi
import app.api4.RetrofitProvider
import app.common.request.request
import app.common3.AppGlobals
import app.fleet.api.FleetApi
import app.dranolor.state.DranoLorState
import app.log.LogRegistry
import behavior.BehaviorTrackService
import java.util.UUID

class FleetRepository {

    /**退出起航*/
    fun leaveFleet(fleetId: Int?){
        // The result block is empty, so callers get no signal of success or failure.
        RetrofitProvider.getInstanceForClass(FleetApi::class.java).departMotorcade(fleetId).request {
            // do nothing
        }

    }

    fun dismissFleet(fleetId: Int?){
        val fleetDismissCall = RetrofitProvider.getInstanceForClass(FleetApi::class.java).disbandMotorcade(fleetId)
        fleetDismissCall.request {
            onSuccess({ _, _ ->
                LogRegistry.record(AppGlobals.appContext, DranoLorState.currentRoom?.id,"dismissFleet")
            })

            onError({ _, _ ->

                LogRegistry.record(AppGlobals.appContext, DranoLorState.currentRoom?.id,"dismissFleetOnError")
            })

        }
    }

    fun clickMicButton(id: String?, micOn: Int, callback: (isSuccess: Boolean) -> Unit) {
        // 没有上次操作的id时生成新的uuid
        val uuid = DranoLorState.lastOpUid ?: UUID.randomUUID().toString()
        // The event is tracked before the switch request starts, so it is recorded even when the
        // request later fails.
        BehaviorTrackService.trackEvent("live", "click-mic-button", uuid) {
            this.event = "click-mic-button"
            this.name = "直播间"
            this.roomId = DranoLorState.currentRoom?.id
            this.roomType = DranoLorState.currentRoom?.mode?.toString()
            this.title = DranoLorState.currentRoom?.liveTitle
            this.micOn = micOn
        }

        // If switchMic returns null, the safe call skips request and the callback is never
        // invoked.
        RetrofitProvider.getInstanceForClass(DranoLorApi::class.java).switchMic(
            id = id,
            micOn = micOn,
            null
        )?.request {
            onSuccess { _, _ ->
                callback(true)
            }
            // Error and failure both report false, so callers see one boolean outcome.
            onError { _, _ ->
                callback(false)
            }
            onFailure { _, _ ->
                callback(false)
            }
        }
    }
}
