/*
 * Wraps a no-argument lambda as a Function0; invoke and runCallback both just run it.
 */
package com.cydanix.dranolor.dranolor_api

class CallbackRunner(
    private val callback: () -> Unit
) : Function0<Unit> {

    fun runCallback() {
        callback()
    }

    override fun invoke() {
        runCallback()
    }
}
