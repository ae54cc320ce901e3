/*
 * Declares queries for enabled, selected, expanded and open state, with Boolean-returning setters.
 */
package com.cydanix.msg.msg_api.conversation.dialog

interface ToggleController {
    fun isEnabled(): Boolean
    fun isSelected(): Boolean
    fun isExpanded(): Boolean
    fun setExpanded(isOpen: Boolean): Boolean
    fun isOpen(): Boolean
    fun setOpen(isOpen: Boolean): Boolean
}
