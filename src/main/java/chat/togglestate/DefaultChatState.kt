/*
 * BaseItem with no fields or state, so instances differ only by identity.
 */
package chat.togglestate

import app.adapter.BaseItem

class DefaultChatState() : BaseItem() {
}
