/*
 * Mic-off callback for toggleMic; it takes the Boolean result and does nothing.
 */
package com.cydanix.dranolor.dranolor_api

internal object SudMicOffCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        handleMicOff(p1)
    }

    private fun handleMicOff(it: Boolean) {
    }
}
