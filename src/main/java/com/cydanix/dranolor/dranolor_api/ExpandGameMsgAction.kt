/*
 * Expands the game overlay's message area, and does nothing when the overlay view is null.
 */
package com.cydanix.dranolor.dranolor_api

class ExpandGameMsgAction(private val fragment: PublicLiveFragment) : () -> Unit {
    override fun invoke() {
        fragment.mGameOverlayView?.expandOrCollapseMsg(true)
    }
}
