package chat.togglestate

import app.core.common.base.item.BaseItem

/**
 * Has no fields; only its type marks the default chat state.
 */
class DefaultChatState() : BaseItem() {
}
