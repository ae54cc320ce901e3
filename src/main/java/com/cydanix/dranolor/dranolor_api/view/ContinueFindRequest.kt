/*
 * Callback that opens the match-finding route, passing continue_find as the event source.
 */
package com.cydanix.dranolor.dranolor_api.view

import router.Router

object ContinueFindRequest: () -> Unit {
    override fun invoke() {
        Router.buildRoute("/find/cp/match")
            .addParameter("event_source", "continue_find")
            .build()
    }
}
