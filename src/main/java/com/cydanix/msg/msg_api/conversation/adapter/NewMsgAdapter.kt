package com.cydanix.msg.msg_api.conversation.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.conversation.ChatPresenter
import com.daltavia.core.common.msg.bean.ConversationBean

/**
 * The message list of the chat version that its card callbacks (friend apply, family and group
 * invites, group join card, quit family, CP win-back, resend) belong to: what they read from it is
 * the conversation, the presenter that resends, the change callback, and the header and container
 * views that a joined group card flies between. The concrete list supplies its rows.
 */
abstract class NewMsgAdapter(val context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var conversation: ConversationBean? = null
    var presenter: ChatPresenter? = null
    var callback: (() -> Unit)? = null
    var headerView: View? = null
    var containerView: ViewGroup? = null
}
