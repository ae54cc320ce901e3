/*
 * Callback that takes a Boolean and any value and does nothing.
 */
package com.cydanix.dranolor.dranolor_api

object NoopBooleanCallback : Function2<Boolean, Any?, Unit> {
    override fun invoke(p1: Boolean, p2: Any?) {

    }

}
