/*
 * Does nothing when invoked; it is the LeiDian version dialog's negative listener.
 */
package com.cydanix.home

object LeiDianVersionNoOpAction : () -> Unit {
    override fun invoke() {}
}
