/*
 * Sends the call's like request through LiveCallService; once the server succeeds, the call screen
 * hears onLikeInviteSuccess, and errors and failures reach no listener.
 */
package feature.call.live.api.core.stage

import app.api4.RetrofitProvider
import app.modules.shared.api.live.call.LiveCallService
import feature.call.live.api.contract.LiveCallApi
import feature.room.live.api.callback.LiveRoomCallback
import lib.framework.common.core.api.execute

/** [LiveCallApi] against the app's server ([LiveCallService]); answers go to the call screen. */
class LiveCallApiImpl(private val listener: LiveRoomCallback) : LiveCallApi {

    override fun sendLike(targetId: String, callType: Int, liveId: String?) {
        RetrofitProvider.get(LiveCallService::class.java).sendLike(targetId, callType, liveId).execute {
            onSuccess { _, _ -> listener.onLikeInviteSuccess() }
        }
    }
}
