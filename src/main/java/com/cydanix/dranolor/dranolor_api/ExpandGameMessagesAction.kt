/*
 * Binds a fragment to an action that expands its game overlay messages, if the overlay exists.
 */
package com.cydanix.dranolor.dranolor_api

internal val EXPAND_GAME_MESSAGES_ACTION: (PublicLiveFragment) -> (() -> Unit) =
    { fragment ->
        {
            fragment.mGameOverlayView?.expandOrCollapseMsg(true)
        }
    }
