/*
 * Logs the add_success popup event for a playmate invite; the flag is passed in but ignored, so
 * every result logs the same event.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.mic.LiveTrackReporter

object InviteSuccessTracker : (Boolean) -> Unit {
    private fun trackInviteSuccess(success: Boolean) {
        LiveTrackReporter.trackPopupClick("invite_wanban_nv_popup", "invite_wanban_nv_popup", "add_success")
    }

    override fun invoke(success: Boolean) {
        trackInviteSuccess(success)
    }
}
