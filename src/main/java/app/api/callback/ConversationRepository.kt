/*
 * Reads conversation records from the local database and passes them to a callback supplied by the
 * caller, as ConversationBean lists. Range reads go through LiveRoomView.loadConversations.
 * Keyword and member searches go to the conversation DAO, and each returned row is converted with
 * toConversationBean. If the underlying query returns null, the callback receives null rather than
 * an empty list.
 */
package app.api.callback

import app.common3.AppGlobals
import app.msg.cpspace.CpSpaceModule
import app.msg.util.LiveRoomView
import com.cydanix.msg.msg_common.database.AppDatabase
import com.daltavia.core.common.msg.bean.ConversationBean

class ConversationRepository : BaseConversation() {

    private val TAG: String = ConversationRepository::class.java.simpleName

    fun queryByRange(start: Int, end: Int, action: (List<ConversationBean>?) -> Unit) {
        // Each query runs inside AppDatabase.withDatabase, and action is called from within that block.
        AppDatabase.withDatabase {
            // Null entries are dropped here, but a null result from loadConversations still
            // reaches action as null.
            val queryTeamTimeList = LiveRoomView.loadConversations(0, start, end)?.filterNotNull()
            CpSpaceModule.instance.logger.i(TAG, "数据库查询到数据size ========= " + queryTeamTimeList?.size)
            action(queryTeamTimeList)
        }
    }

    fun queryByIds(tag: String?, ids: List<String>?, action: (List<ConversationBean>?) -> Unit) {
        AppDatabase.withDatabase {
            // A null tag becomes an empty string and null ids become an empty list before the DAO
            // search.
            val info =
                AppDatabase.getDatabase(AppGlobals.appContext).getConversationDao().searchByKeywords(tag.orEmpty(), ids.orEmpty())
                    ?.map { it.toConversationBean() }
            action(info)
        }
    }

    fun queryByFilter(tag: String?, ids: List<String>?, list: List<String>?, action: (List<ConversationBean>?) -> Unit) {
        AppDatabase.withDatabase {
            // The tag, ids and list arguments are each turned from null into empty values before
            // searchMembers runs.
            val info =
                AppDatabase.getDatabase(AppGlobals.appContext).getConversationDao().searchMembers(tag.orEmpty(), ids.orEmpty(), list.orEmpty())
                    ?.map { it.toConversationBean() }
            action(info)
        }
    }
}
