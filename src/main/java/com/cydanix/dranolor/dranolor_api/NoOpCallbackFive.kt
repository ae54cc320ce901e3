/*
 * Result callback that ignores both its status and its payload.
 */
package com.cydanix.dranolor.dranolor_api

class NoOpCallbackFive : Function2<Boolean, Any?, Unit> {
    override fun invoke(p1: Boolean, p2: Any?) {}
}
