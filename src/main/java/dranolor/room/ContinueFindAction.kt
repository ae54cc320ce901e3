package dranolor.room

import app.router.config.Router

/**
 * Opens the cp match page to continue finding.
 */
object ContinueFindAction : Function0<Unit> {
    override fun invoke() {
        // event_source tells the match page this entry is continue_find.
        Router.buildRoute("/find/cp/match")
            .addParameter("event_source", "continue_find").build()
    }
}
