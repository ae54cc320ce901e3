/*
 * Shared no-op callback used as the clear-history dialog's negative-button action.
 */
package com.cydanix.msg.msg_api.conversation

import kotlin.jvm.internal.Lambda

internal object TabConversationListFragment_ItemActions_ClearCancel : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
