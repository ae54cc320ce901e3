package com.velneto.game.mining.component.model

import androidx.lifecycle.ViewModel
import app.session.AuthSession
import router.Router

class GardenGameLiveRoomStateModel : ViewModel() {

    // Any result that is not a Boolean counts as not checked in.
    fun isMemberCheckedInMic(): Boolean {
        // Asks the router on every call, always for the current session user; no result is cached.
        return (Router.buildRoute("/live/check/in/mic")
            .request("member_id", AuthSession.getUserId())
            .build() as? Boolean) ?: false
    }

}
