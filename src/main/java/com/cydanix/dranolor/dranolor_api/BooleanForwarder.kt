/*
 * Wraps a LiveResult<Boolean> as a one-argument function; invoke delegates to onResult, which
 * stores the value.
 */
package com.cydanix.dranolor.dranolor_api

import callback.LiveResult

class BooleanForwarder(
    private val result: LiveResult<Boolean>
) : Function1<Boolean, Unit> {

    fun onResult(bool: Boolean) {
        result.setResult(bool)
    }

    override fun invoke(bool: Boolean) {
        onResult(bool)
    }
}
