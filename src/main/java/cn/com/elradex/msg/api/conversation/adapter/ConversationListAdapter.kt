/*
 * Keeps its own copy of the conversations, and idMap is kept in step with it so a conversation can
 * be found or removed by id. Every replace or remove rebuilds the map and redraws the whole list.
 * Select mode, the marked ids and the reply status only change how rows look when they are bound.
 * A tap either toggles selection or opens the detail route. A long press reports the row's current
 * position to the listener.
 */
package cn.com.elradex.msg.api.conversation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.module.msg.core.conversation.contract.ConversationItemListener
import app.base.module.msg.core.conversation.presenter.ConversationListPresenter
import app.image2.ImageLoader
import app.router.config.Router
import cn.com.elradex.member.bean.Member
import cn.com.elradex.msg.api.databinding.MsgViewItemConversationListBinding
import cn.com.elradex.msg.common.bean.ConversationStatus
import com.daltavia.core.common.msg.bean.ConversationBean

/**
 * The rows of the conversation tab: avatar, name, last message, time and unread count; a tap opens
 * the conversation, a long press goes to the listener. idMap maps each conversation id to its row.
 */
class ConversationListAdapter(
    private val context: Context?,
    private val presenter: ConversationListPresenter
) : RecyclerView.Adapter<ConversationListAdapter.Holder>() {

    class Holder(val binding: MsgViewItemConversationListBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * updateConversations copies the caller's list into this one, so items the caller later adds
     * or removes do not appear here.
     */
    private val conversations = ArrayList<ConversationBean>()
    private var listener: ConversationItemListener? = null
    /**
     * Setting the status does not redraw, so the reply tip changes only when each row is next
     * bound.
     */
    private var conversationStatus: ConversationStatus? = null
    private var member: Member? = null

    /**
     * Maps a conversation id to its index in conversations. It is valid only after rebuildIdMap,
     * which updateConversations and removeItem both call.
     */
    val idMap: HashMap<String, Int> = HashMap()

    /** In select mode a tap toggles the row in the selection (shown selected) instead of opening it. */
    private var selectMode = false
    /**
     * Keeps insertion order, so getSelectedIdList returns ids in the order the rows were first
     * selected.
     */
    private val selectedIds = LinkedHashSet<String>()
    /** Conversations that hold a marked message (a group join card): their rows show activated. */
    private var markedIds: List<String?>? = null

    /**
     * Entering or leaving select mode clears the selection and redraws every row.
     */
    fun setSelectMode(on: Boolean) {
        selectMode = on
        selectedIds.clear()
        notifyDataSetChanged()
    }

    fun getSelectedIdList(): List<String> = selectedIds.toList()

    /**
     * The ids are only stored here, and rows pick them up when next bound.
     */
    fun setMarkedIds(ids: List<String?>?) {
        markedIds = ids
    }

    fun setListener(listener: ConversationItemListener?) {
        this.listener = listener
    }

    fun setConversationStatus(status: ConversationStatus?) {
        conversationStatus = status
    }

    /** The current member, once their real-name state changed. */
    fun setMember(member: Member?) {
        this.member = member
        notifyDataSetChanged()
    }

    /**
     * Returns null for an out-of-range position instead of throwing.
     */
    fun getConversation(position: Int): ConversationBean? = conversations.getOrNull(position)

    fun updateConversations(list: List<ConversationBean>) {
        conversations.clear()
        conversations.addAll(list)
        rebuildIdMap()
        notifyDataSetChanged()
    }

    /**
     * Ignores positions outside the list. Removing index 2 of 5 shifts the old indices 3 and 4 to
     * 2 and 3, which is why the map is rebuilt.
     */
    fun removeItem(position: Int) {
        if (position !in conversations.indices) return
        conversations.removeAt(position)
        rebuildIdMap()
        notifyDataSetChanged()
    }

    fun removeConversationById(conversationId: String?) {
        // A null id, or an id not in the map, returns without any change.
        val position = idMap[conversationId ?: return] ?: return
        removeItem(position)
    }

    private fun rebuildIdMap() {
        idMap.clear()
        // If two conversations share an id, the later index overwrites the earlier one.
        conversations.forEachIndexed { index, conversation -> idMap[conversation.id] = index }
    }

    override fun getItemCount(): Int = conversations.size

    /**
     * Falls back to the parent's context when the adapter was given none.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(MsgViewItemConversationListBinding.inflate(LayoutInflater.from(context ?: parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val conversation = conversations[position]
        val binding = holder.binding
        ImageLoader.loadImage(binding.ivAvatar, conversation.user?.avatar_url, isCircle = true)
        binding.tvNickname.text = conversation.user?.nick_name
        binding.tvPreview.text = conversation.msg_preview
        binding.tvTime.text = conversation.getLastTime()
        binding.tvUnread.visibility = if (conversation.unreadCount > 0) View.VISIBLE else View.GONE
        // The unread badge caps at 99+: a count of 150 shows 99+ and 7 shows 7. A count of 0 hides
        // the badge (see above).
        binding.tvUnread.text = if (conversation.unreadCount > 99) "99+" else conversation.unreadCount.toString()
        // Shows the tip only on the row whose id equals the status's reply id. A null status hides
        // it on every row.
        binding.replyTipTv.visibility =
            if (conversationStatus?.conversationReplyId == conversation.id) View.VISIBLE else View.GONE
        // A row shows as selected only in select mode, so stale ids cannot mark rows outside that
        // mode.
        binding.root.isSelected = selectMode && conversation.id in selectedIds
        // A null marked list leaves every row unactivated.
        binding.root.isActivated = markedIds?.contains(conversation.id) == true
        binding.root.setOnClickListener {
            if (selectMode) {
                // remove returns false when the id was absent, so one call toggles the row: a
                // selected row is deselected and an unselected one is added.
                if (!selectedIds.remove(conversation.id)) selectedIds.add(conversation.id)
                // Uses the holder's current position, because the position captured at bind time
                // can be stale after removals.
                notifyItemChanged(holder.bindingAdapterPosition)
                return@setOnClickListener
            }
            // Passes both the conversation object and its id to the detail route.
            Router.build("/msg/conversation_detail")
                .addParameter("conversation", conversation)
                .addParameter("conversation_id", conversation.id)
                .navigate()
        }
        binding.root.setOnLongClickListener { view ->
            listener?.onConversationListLongClick(holder.bindingAdapterPosition, view)
            // Returning true consumes the long press, so the click listener does not also fire.
            true
        }
    }
}
