/*
 * Declares the single entry point that receives a routed call for dispatch.
 */
package app.dispatch

import app.call.RouteCall

interface CallHandler {
    fun dispatch(call: RouteCall<*>)
}
