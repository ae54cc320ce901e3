/*
 * One shared callback instance that ignores its status and payload.
 */
package com.cydanix.dranolor.dranolor_api

object SingletonNoOpCallback : Function2<Boolean, Any?, Unit> {
    override fun invoke(p1: Boolean, p2: Any?) {}
}
