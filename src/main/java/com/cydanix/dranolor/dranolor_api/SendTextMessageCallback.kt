/*
 * Wraps typed text in a "text" chat message for the fragment's room and sends it through the view
 * model. Nothing is sent when the view model is null.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.bean.Meta
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean

class SendTextMessageCallback(private val fragment: PublicLiveFragment) : (String) -> Unit {
    private fun sendTextMessage(text: String) {
        fragment.mViewModel?.sendChatMessage(PublicLiveChatMsgBean().apply {
            // A null roomId gives a null room_id here, because of the safe call.
            room_id = fragment.roomId?.toString()
            meta_type = "text"
            meta = Meta().apply {
                content = text
            }
        })
    }

    override fun invoke(text: String) {
        sendTextMessage(text)
    }
}
