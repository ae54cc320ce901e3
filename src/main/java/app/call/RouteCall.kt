/*
 * Holds the mutable status of one routed call: a volatile processing state, an integer stage with
 * an optional message, and the target route. CallFactory sets the route at creation, so
 * requireRoute succeeds unless route is later set to null.
 */
package app.call

import app.pay.model.ProcessStage
import app.route2.Route

class RouteCall<T> {
    val name = RouteCall::class.java.simpleName

    @Volatile
    var state: ProcessStage = ProcessStage.PENDING

    @Suppress("JoinDeclarationAndAssignment")
    var stage: Int

    var statusMessage: String? = null

    var route: Route? = null

    init {
        @Suppress("JoinDeclarationAndAssignment")
        stage = -1
    }

    fun updateStage(stage: Int, statusMessage: String?) {
        this.stage = stage
        this.statusMessage = statusMessage
    }

    fun markCleanup() {
        state = ProcessStage.CLEANUP
    }

    fun markExecution() {
        state = ProcessStage.EXECUTION
    }

    fun resetStage() {
        stage = 0
    }

    fun requireRoute(): Route {
        // The exception message carries the current state, to show at which point the route was
        // missing.
        return this.route ?: throw RuntimeException("route should not be null in current stage[$state]")
    }

    class CallFactory {
        fun <T> create(route: Route): RouteCall<T> {
            val call = RouteCall<T>()
            call.route = route

            return call
        }
    }

    companion object {
        @JvmField
        val FACTORY = CallFactory()
    }
}
