/*
 * Callback run after a gift is sent. On success it plays the gift effect through the fragment's
 * gift controller, and on failure it pops the navigator back.
 */
package com.cydanix.msg.msg_api.conversation

import cn.com.elradex.msg.api.conversation.ConversationFragment
import app.dranolor.dialog.NavigatorHolder
import com.cydanix.core.common.data.gift.GiftSend

class GiftSendCallback(
    private val fragment: ConversationFragment
) : (Boolean, GiftSend) -> Unit {

    override fun invoke(success: Boolean, giftSend: GiftSend) {
        onGiftSent(success, giftSend)
    }
    
    private fun onGiftSent(success: Boolean, giftSend: GiftSend) {
        if (success) {
            // If mChatGiftController is null, no effect is shown.
            fragment.mChatGiftController?.showGiftEffect(giftSend)
        } else {
            NavigatorHolder.popBack()
        }
    }
}
