package feature.live.room.video.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import feature.live.room.video.ui.listener.ItemClickListener

/**
 * The video room's chat list: a row a message, "nickname: text" (the sender's name from the
 * message's remote extension). A tap on a row names its sender to [listener]. The list shows at
 * most [maxCount] messages, the newest.
 */
class ChatMessageAdapter(
    private val context: Context?,
    private val messages: List<ChatRoomMessage>,
    needUpdate: Boolean,
    private val maxCount: Int,
    private val listener: ItemClickListener<String>?
) : BaseAdapter() {

    private val first: Int get() = if (messages.size > maxCount) messages.size - maxCount else 0

    override fun getCount(): Int = messages.size - first

    override fun getItem(position: Int): ChatRoomMessage = messages[first + position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val row = convertView as? TextView ?: TextView(context ?: parent?.context).apply {
            setTextColor(Color.WHITE)
            setPadding(16, 8, 16, 8)
        }
        val message = getItem(position)
        val name = message.remoteExtension?.get("nickname") as? String ?: message.fromAccount.orEmpty()
        row.text = if (name.isEmpty()) message.content.orEmpty() else "$name: ${message.content.orEmpty()}"
        row.setOnClickListener { listener?.onItemClick(it, message.fromAccount) }
        return row
    }
}
