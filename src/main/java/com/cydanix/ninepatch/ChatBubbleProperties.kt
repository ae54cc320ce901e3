package com.cydanix.ninepatch

/**
 * The json that comes with a chat bubble's nine-patch files.
 */
class ChatBubbleProperties {
    private var textColor: String? = null

    fun getTextColor(): String? = textColor
}
