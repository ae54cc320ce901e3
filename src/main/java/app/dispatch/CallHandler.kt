package app.dispatch

import app.call.Call2

/**
 * Single entry point that hands a call on to whatever processes it.
 */
interface CallHandler {
    fun dispatch(call: Call2<*>)
}
