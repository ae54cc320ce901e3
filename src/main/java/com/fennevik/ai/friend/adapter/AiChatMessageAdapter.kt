/*
 * Feeds a RecyclerView of AI chat messages from an in-memory list. It picks one of four message
 * views by message type and side, and routes clicks, long clicks and actions from those views back
 * to listeners or the presenter. Callers change the list through the add, update and remove
 * methods, and each change posts the matching per-item notify call. Messages are matched by msgId
 * or by msgSendUUID. Adding an AI_FRIEND message that has tts text starts playback at once, and
 * updateTtsPlayState later pushes the play state into the row if that row is on screen.
 */
package com.fennevik.ai.friend.adapter

import app.util.StringUtils
import app.chat.ui.common.adapter.ChatAdapter as IMessageAdapter
import app.aifriend.chat.conversation.presenter.ConversationPresenter
import app.aifriend.chat.audio.player.TtsAudioPlayer as AudioPlayer
import app.chat.ui.common.view.message.ChatMessageView as MessageView

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.fennevik.ai.friend.bean.AiChatMessageBean
import com.fennevik.ai.friend.bean.AiFriendConversationBean
import com.fennevik.ai.friend.view.message.AiChatMessageTtsTextView
import com.fennevik.ai.friend.view.message.AiChatMessageUnknownView
import com.fennevik.ai.friend.view.message.AiChatMessageWaitingAiReplyView

class AiChatMessageAdapter(
    private val recyclerView: RecyclerView,
    private val conversationPresenter: ConversationPresenter,
    private val audioPlayer: AudioPlayer
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), IMessageAdapter {
    /**
     * Positions in this list are adapter positions, so every change to it must be paired with the
     * matching notify call or RecyclerView will index the wrong message.
     */
    private val messageList: MutableList<AiChatMessageBean> = ArrayList()
    /**
     * Stays null until setConversation is called, and getConversation returns it as is.
     */
    private var conversation: AiFriendConversationBean? = null
    /**
     * While this is null, onMessageClick does nothing.
     */
    private var messageClickListener: ((AiChatMessageBean, Int) -> Unit)? = null
    /**
     * While this is null, onMessageLongClick returns false, so the long click is reported as not
     * consumed.
     */
    private var longClickListener: ((AiChatMessageBean, Int) -> Boolean)? = null

    override fun onMessageAction(msg: AiChatMessageBean, index: Int) {
        conversationPresenter.handleMessageAction(msg, index)
    }

    override fun onMessageClick(msg: AiChatMessageBean, index: Int) {
        messageClickListener?.invoke(msg, index)
    }

    override fun getConversation(): AiFriendConversationBean? {
        return conversation
    }

    /**
     * Acts only when the row is currently laid out and is a TTS text view; any other row is
     * skipped without notice.
     */
    override fun hideFeedbackOption(position: Int) {
        val view = getMessageViewAt(position)
        if (view is AiChatMessageTtsTextView) {
            view.hiddenFeedbackOptionUI()
        }
    }

    /**
     * Returns the backing list itself, so callers see later adds and removals.
     */
    override fun getMessageList(): List<AiChatMessageBean> {
        return messageList
    }

    override fun getAudioPlayer(): AudioPlayer {
        return audioPlayer
    }

    override fun onMessageLongClick(msg: AiChatMessageBean, index: Int): Boolean {
        return longClickListener?.invoke(msg, index) ?: false
    }

    override fun refreshItem(index: Int) {
        notifyItemChanged(index)
    }

    fun setConversation(conversation: AiFriendConversationBean) {
        this.conversation = conversation
    }

    fun getMessageAt(index: Int): AiChatMessageBean {
        return messageList[index]
    }

    /**
     * Returns the first index whose item matches on either check. The checks are both ids non-null
     * and equal, or the item's msgSendUUID non-empty and equal to msg's. The UUID check applies
     * even when both msgIds are set and differ. Returns -1 when no item matches.
     */
    fun indexOfMessage(msg: AiChatMessageBean): Int {
        messageList.forEachIndexed { messageIndex, item ->
            if (msg.msgId != null &&
                item.msgId != null &&
                (msg.msgId == item.msgId)
            ) {
                return messageIndex
            }

            if (!StringUtils.isEmpty(item.msgSendUUID) &&
                msg.msgSendUUID == item.msgSendUUID
            ) {
                return messageIndex
            }
        }
        return -1
    }

    /**
     * A negative index, such as -1 from indexOfMessage, returns null without asking RecyclerView.
     * Rows that are not currently laid out also give null.
     */
    fun getMessageViewAt(index: Int): MessageView? {
        if (index < 0) {
            return null
        }
        val holder = recyclerView.findViewHolderForAdapterPosition(index)
        return if (holder is MessageViewHolder) {
            holder.messageView
        } else null
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addMessage(msg: AiChatMessageBean) {
        messageList.add(msg)
        // The new message sits at size - 1 after the append, so that is the inserted position.
        notifyItemInserted(messageList.size - 1)
        // Playback starts for AI_FRIEND messages with non-empty tts whatever isSelfSend is; other
        // types never reach the player here.
        if (msg.msgType == "AI_FRIEND") {
            if (!StringUtils.isEmpty(msg.tts)) {
                // AI消息交给播放器播放
                audioPlayer.play(msg)
            }
        }
    }

    fun updateMessage(msg: AiChatMessageBean) {
        val index = indexOfMessage(msg)
        // 发送失败的消息从列表中移除
        if (msg.isSendFailedMsg) {
            if (index < 0 || index > messageList.size - 1) {
                return
            }
            messageList.removeAt(index)
            notifyItemRemoved(index)
            return
        }
        if (index < 0 || index > messageList.size - 1) {
            return
        }
        // Stores the new instance in place of the old one, so later binds use its fields.
        messageList[index] = msg
        notifyItemChanged(index)
    }

    fun updateTtsPlayState(msg: AiChatMessageBean, isPlaying: Boolean) {
        // If the message is not found, the index is -1 and no view is touched; only a visible TTS
        // text row is refreshed.
        val index = indexOfMessage(msg)
        getMessageViewAt(index)?.let { messageView ->
            (messageView as? AiChatMessageTtsTextView)?.refreshTtsPlayUi(isPlaying)
        }
    }

    fun setLongClickListener(listener: ((AiChatMessageBean, Int) -> Boolean))  {
        longClickListener = listener
    }

    override fun getItemCount(): Int {
        return messageList.size
    }

    override fun getItemViewType(position: Int): Int {
        val msg = getMessageAt(position)
        // AI_FRIEND messages split into right or left text rows by isSelfSend, "waiting_ai_apply"
        // gets the waiting placeholder, and any other type falls to the unknown view.
        return when (msg.msgType) {
            "AI_FRIEND" -> {
                if (msg.isSelfSend) {
                    VIEW_TEXT_RIGHT
                } else VIEW_TEXT_LEFT
            }
            "waiting_ai_apply" -> {
                VIEW_WAITING_LEFT
            }
            else -> VIEW_UNKNOWN
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val msg = getMessageAt(position)
        if (holder !is MessageViewHolder) {
            return
        }
        val messageView = holder.messageView
        // ‼️先调用 bindMessageAdapter 再调用 bindMessageData
        messageView.bindMessageAdapter(this)
        messageView.bindMessageData(msg, position)
    }

    /**
     * Each branch builds a view that is both a MessageView and a FrameLayout, kept in two
     * references so layout params and callbacks can each be reached.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val messageView: MessageView
        val layout: FrameLayout
        when (viewType) {
            VIEW_TEXT_LEFT -> {
                val view = AiChatMessageTtsTextView(context).also {
                    it.isLeft = true
                }
                messageView = view
                layout = view
            }
            VIEW_TEXT_RIGHT -> {
                val view = AiChatMessageTtsTextView(context).also {
                    it.isLeft = false
                }
                messageView = view
                layout = view
            }
            VIEW_WAITING_LEFT -> {
                val view = AiChatMessageWaitingAiReplyView(context).also {
                    it.isLeft = true
                }
                messageView = view
                layout = view
            }
            else -> {
                val view = AiChatMessageUnknownView(context)
                messageView = view
                layout = view
            }
        }
        // Full width and wrap-content height let each message row size to its content.
        layout.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        // Runs once per created view, before any bind.
        messageView.onCreateView()
        return MessageViewHolder(messageView)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // During pending updates or removal the position can be -1, so the range check keeps
        // getMessageAt from throwing.
        val aip = holder.adapterPosition
        if (aip < 0 || aip > itemCount - 1) {
            return
        }
        val msg = getMessageAt(aip)
        if (holder is MessageViewHolder) {
            holder.messageView.onViewAttachedToWindow(msg)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val aip = holder.adapterPosition
        // The detach callback needs no message, yet it is skipped too when the position is no
        // longer valid.
        if (aip < 0 || aip > itemCount - 1) {
            return
        }
        if (holder is MessageViewHolder) {
            holder.messageView.onViewDetachedFromWindow()
        }
    }

    fun removeWaitingMessages() {
        if (messageList.size <= 0) {
            return
        }
        // Walking from the end means removeAt never shifts entries still to be visited. For
        // waiting rows at 2 and 4, removing 4 first leaves index 2 valid, and each
        // notifyItemRemoved gets the correct current position.
        for (pos in messageList.size - 1 downTo 0) {
            val msg = messageList[pos]
            when (msg.msgType) {
                "waiting_ai_apply" -> {
                    messageList.removeAt(pos)
                    notifyItemRemoved(pos)
                }
            }
        }
    }

    fun notifyMessageChanged(msg: AiChatMessageBean?) {
        var lastIndex: Int = -1
        // This match differs from indexOfMessage because the last match wins and only that row is
        // refreshed. When msg has a msgId, only equal msgIds count. When msg or its msgId is null,
        // an item counts if its msgId is also null or its msgSendUUID equals msg's.
        messageList.forEachIndexed { msgIndex, limItem ->
            if (msg?.msgId == limItem.msgId) {
                lastIndex = msgIndex
            } else if (msg?.msgId == null) {
                if (msg?.msgSendUUID == limItem.msgSendUUID) {
                    lastIndex = msgIndex
                }
            }
        }
        // Nothing is notified when no item matched.
        if (lastIndex > -1) {
            notifyItemChanged(lastIndex)
        }
    }

    /**
     * The holder's itemView is the view's messageRootView, and messageView is kept so binds and
     * attach callbacks can reach it.
     */
    class MessageViewHolder(val messageView: MessageView) : RecyclerView.ViewHolder(
        messageView.messageRootView
    )

    fun release() {
    }

    /**
     * These values only need to be distinct; getItemViewType and onCreateViewHolder must use the
     * same set.
     */
    companion object {
        private const val VIEW_UNKNOWN = 0
        private const val VIEW_TEXT_LEFT = 1
        private const val VIEW_TEXT_RIGHT = 2
        private const val VIEW_WAITING_LEFT = 3
    }
}
