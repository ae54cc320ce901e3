/*
 * Accepts a flag and a value and discards both.
 */
package com.cydanix.dranolor.dranolor_api

class FlagCollector : (Boolean, Any?) -> Unit {
    override fun invoke(flag: Boolean, value: Any?) {
        // no-op
    }
}
