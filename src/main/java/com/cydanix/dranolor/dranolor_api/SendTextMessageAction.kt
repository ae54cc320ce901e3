/*
 * Builds a fragment-bound action that wraps text in a "text" chat message for the fragment's room
 * and sends it through the view model.
 */
package com.cydanix.dranolor.dranolor_api

import com.cydanix.dranolor.dranolor_api.bean.Meta
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean

internal val SEND_TEXT_MESSAGE_ACTION: (PublicLiveFragment) -> ((String?) -> Unit) =
    { fragment ->
        { text ->
            fragment.mViewModel?.let {
                val chatMsgBean = PublicLiveChatMsgBean()
                // A null roomId leaves room_id null.
                chatMsgBean.room_id = fragment.roomId?.toString()
                chatMsgBean.meta_type = "text"
                chatMsgBean.meta = Meta().apply {
                    content = text
                }
                it.sendChatMessage(chatMsgBean)
            }
        }
    }
