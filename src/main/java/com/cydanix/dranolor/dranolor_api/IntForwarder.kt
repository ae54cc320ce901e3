/*
 * Adapts a LiveResult<Int> into a one-argument function; each invocation sets the given Int as the
 * result.
 */
package com.cydanix.dranolor.dranolor_api

import callback.LiveResult

class IntForwarder(
    private val result: LiveResult<Int>
) : Function1<Int, Unit> {

    fun onIndex(index: Int) {
        result.setResult(index)
    }

    override fun invoke(index: Int) {
        onIndex(index)
    }
}
