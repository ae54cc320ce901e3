package com.cydanix.msg.msg_api.conversation

/**
 * No-argument callback whose invocation has no effect at all.
 */
object CancelDeleteAction : () -> Unit {

    override fun invoke() {
        
    }
}
