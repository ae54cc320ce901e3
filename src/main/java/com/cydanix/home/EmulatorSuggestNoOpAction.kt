/*
 * Does nothing when invoked; it is the emulator suggestion dialog's negative listener.
 */
package com.cydanix.home

object EmulatorSuggestNoOpAction : () -> Unit {
    override fun invoke() {}
}
