/*
 * Mic-on callback for toggleMic; it takes the Boolean result and does nothing.
 */
package com.cydanix.dranolor.dranolor_api

internal object SudMicOnCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        handleMicOn(p1)
    }

    private fun handleMicOn(it: Boolean) {
    }
}
