/*
 * Reports a long press on a conversation row, with its position and the pressed view.
 */
package app.msg.contract

import android.view.View

interface ConversationLongClickListener {
    fun onConversationListLongClick(position: Int, view: View)
}
