package com.cydanix.msg.msg_api.conversation

/**
 * Cancel handler of the block dialog; invoking it does nothing.
 */
object CancelBlockAction : () -> Unit {

    override fun invoke() {
        
    }
}
