/*
 * Boolean callback that discards its argument; invoking it does nothing.
 */
package com.cydanix.msg.msg_api.conversation

object IgnoreBoolAction : (Boolean) -> Unit {
    
    override fun invoke(p1: Boolean) {
        ignore(p1)
    }
    
    private fun ignore(boolean: Boolean) {
        
    }
}
