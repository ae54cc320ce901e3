/*
 * Opens the bind-playmate dialog route for the given member and always logs the popup click with
 * action "add".
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.mic.LiveTrackReporter
import router.Router
import com.cydanix.core.common.data.live.DranoLorMember
import playmate.ApiCall

class InvitePlaymateAction(private val member: DranoLorMember) : () -> Unit {
    override fun invoke() {
        val apiCall = Router
            .buildRoute("/bind/playmate/dialog")
            .addParameter("target_member", member)
            .build()
        // Only an ApiCall result gets the success tracker, so other build results log the click
        // alone.
        if (apiCall is ApiCall) {
            apiCall.setResultCallback(InviteSuccessTracker)
        }
        LiveTrackReporter.trackPopupClick("invite_wanban_nv_popup", "invite_wanban_nv_popup", "add")
    }
}
