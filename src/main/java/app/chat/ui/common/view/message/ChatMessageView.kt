/*
 * Default behaviour for an AI chat row. Binding stores the message and position, fills the time
 * label, then hands off to the row's own bindMessageViewData. The list lookups go through the
 * bound adapter and fall back to null or zero when none is bound.
 */
package app.chat.ui.common.view.message

import android.util.Log
import android.view.View
import android.widget.TextView
import app.chat.ui.common.adapter.ChatAdapter
import com.fennevik.ai.friend.bean.AiChatMessageBean
import com.fennevik.ai.friend.bean.AiFriendConversationBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One row of the AI chat list. The adapter calls onCreateView once, then bindMessageAdapter and
 * bindMessageData for every bind.
 */
interface ChatMessageView {
    var message: AiChatMessageBean?
    var position: Int
    var messageAdapter: ChatAdapter?
    val messageRootView: View

    fun onCreateView()

    fun bindMessageAdapter(chatAdapter: ChatAdapter) {
        messageAdapter = chatAdapter
    }

    /**
     * Message and position are stored before the two bind steps, so helpers such as
     * isLastMessageView already see the current row during binding.
     */
    fun bindMessageData(message: AiChatMessageBean, position: Int) {
        this.message = message
        this.position = position
        bindTime(message, position)
        bindMessageViewData(message, position)
    }

    fun bindMessageViewData(message: AiChatMessageBean, position: Int)

    fun getConversation(): AiFriendConversationBean? = messageAdapter?.getConversation()

    fun messageCount(): Int = messageAdapter?.getMessageList()?.size ?: 0

    fun getMessageByPosition(position: Int): AiChatMessageBean? =
        messageAdapter?.getMessageList()?.getOrNull(position)

    /**
     * With no adapter, messageCount is 0, so position is compared with -1 and no real row counts
     * as last.
     */
    fun isLastMessageView(): Boolean = position == messageCount() - 1

    fun senderIsSelf(message: AiChatMessageBean): Boolean = message.isSelfSend

    fun getTimeView(message: AiChatMessageBean, position: Int): TextView?

    /** Shows the time (seconds) of the message, or hides the view when it has none. */
    fun bindTime(message: AiChatMessageBean, position: Int) {
        // A row without a time view skips time binding entirely.
        val timeView = getTimeView(message, position) ?: return
        // createdAt wins; receiveAt is used only when createdAt is null.
        val time = message.createdAt ?: message.receiveAt
        if (time == null || time <= 0) {
            timeView.visibility = View.GONE
            return
        }
        timeView.visibility = View.VISIBLE
        // The time is in seconds and Date takes milliseconds, so 1700000000 becomes 1700000000000;
        // the text is formatted in the device's time zone.
        timeView.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(time * 1000))
    }

    fun onViewAttachedToWindow(message: AiChatMessageBean) {}

    fun onViewDetachedFromWindow() {}

    fun log(msg: String) {
        Log.i("ChatMessageView", msg)
    }
}
