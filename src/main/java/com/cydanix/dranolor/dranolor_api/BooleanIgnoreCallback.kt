/*
 * Single shared Boolean callback; invoke hands the value on and nothing happens.
 */
package com.cydanix.dranolor.dranolor_api

internal object BooleanIgnoreCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        ignoreBoolean(p1)
    }

    private fun ignoreBoolean(booleanValue: Boolean) {
    }
}
