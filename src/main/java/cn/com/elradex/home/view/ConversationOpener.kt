/*
 * Opens the synced conversation screen for a sent gift when its chat_id is neither empty nor "0";
 * otherwise it does nothing.
 */
package cn.com.elradex.home.view

import cn.com.elradex.member.bean.GiftSend
import app.util.StringUtils
import app.router.config.Router
internal object ConversationOpener : (GiftSend) -> Unit {
    override fun invoke(gift: GiftSend) {
        if (!StringUtils.isEmpty(gift.chat_id) && gift.chat_id != "0") {
            Router.route("/msg/conversation_detail").withValue("conversation_id", gift.chat_id)
                .withValue("conversation_sync", true).navigate()
        }
    }
}
