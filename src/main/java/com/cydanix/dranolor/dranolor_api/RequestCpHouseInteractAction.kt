/*
 * Binds a fragment and an optional interact type into an action that calls requestCpHouseInteract.
 */
package com.cydanix.dranolor.dranolor_api

internal val REQUEST_CP_HOUSE_INTERACT_ACTION: (PublicLiveFragment, Int?) -> (() -> Unit) =
    { fragment, interactType ->
        {
            fragment.requestCpHouseInteract(interactType)
        }
    }
