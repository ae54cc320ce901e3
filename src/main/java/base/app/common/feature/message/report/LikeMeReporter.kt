package base.app.common.feature.message.report

import com.cydanix.msg.msg_common.database.AppDatabase

/** Writes a conversation's unread count (the "liked me" entry's too) to the message database. */
object LikeMeReporter {
    @JvmStatic
    fun updateCount(conversationId: String?, count: Int) {
        AppDatabase.withDatabase { it.getConversationDao().updateUnread(conversationId, count) }
    }
}
