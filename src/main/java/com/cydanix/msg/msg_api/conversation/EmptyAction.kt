/*
 * Do-nothing () -> Unit callback for places that require a listener.
 */
package com.cydanix.msg.msg_api.conversation

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
