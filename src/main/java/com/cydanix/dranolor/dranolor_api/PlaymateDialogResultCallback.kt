/*
 * Receives the playmate dialog's Boolean outcome and stores it in the wrapped LiveResult through
 * onResult.
 */
package com.cydanix.dranolor.dranolor_api

import callback.LiveResult

class PlaymateDialogResultCallback(
    private val result: LiveResult<Boolean>
) : Function1<Boolean, Unit> {

    fun onResult(bool: Boolean) {
        result.setResult(bool)
    }

    override fun invoke(bool: Boolean) {
        onResult(bool)
    }
}
