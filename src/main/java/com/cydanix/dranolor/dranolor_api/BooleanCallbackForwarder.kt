/*
 * Adapts a LiveResult<Boolean> into a Boolean-taking function, so each invocation stores the
 * passed value through setResult.
 */
package com.cydanix.dranolor.dranolor_api

import callback.LiveResult

class BooleanCallbackForwarder(
    private val result: LiveResult<Boolean>
) : Function1<Boolean, Unit> {

    fun onResult(bool: Boolean) {
        result.setResult(bool)
    }

    override fun invoke(bool: Boolean) {
        onResult(bool)
    }
}
