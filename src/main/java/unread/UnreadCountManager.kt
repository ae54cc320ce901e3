package unread

import app.msg.util.LiveRoomView
import app.task3.Threads

/**
 * Counts the unread messages over the conversations in the local message database.
 */
object UnreadCountManager {

    /**
     * Reads the database off the main thread; callback gets the total on that background thread.
     */
    fun getUnreadCount(callback: (Int) -> Unit) {
        Threads.runInBackground {
            val conversations = LiveRoomView.loadConversations(0, Int.MAX_VALUE, 0)
            callback(conversations?.sumOf { it?.unreadCount ?: 0 } ?: 0)
        }
    }
}
