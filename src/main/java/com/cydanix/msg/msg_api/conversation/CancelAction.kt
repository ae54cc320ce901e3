package com.cydanix.msg.msg_api.conversation

/**
 * Cancel handler of the clear-chat dialog; invoking it does nothing.
 */
object CancelAction : () -> Unit {

    override fun invoke() {
        
    }
}
