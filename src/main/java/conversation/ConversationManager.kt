package conversation

import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import java.util.concurrent.CopyOnWriteArraySet

/**
 * In-memory state of the conversation list that outlives one presenter: the ids of members seen
 * online. Removing a conversation drops its id; each call hands on to done when finished.
 */
object ConversationManager {

    private val onlineUserIds = CopyOnWriteArraySet<String>()

    /** A copy of the online member ids, so callers may change it freely. */
    fun getOnlineUserIds(): Set<String> = onlineUserIds.toSet()

    fun removeConversations(ids: List<String>?, done: () -> Unit) {
        ids?.let { onlineUserIds.removeAll(it.toSet()) }
        done()
    }

    fun removeConversation(id: String?, done: () -> Unit) {
        id?.let { onlineUserIds.remove(it) }
        done()
    }

    /** A relation action on the conversation's member, done on the server; nothing is cached for it here. */
    fun handleRelationAction(action: Int, bean: ConversationBean?, done: () -> Unit) {
        done()
    }
}
