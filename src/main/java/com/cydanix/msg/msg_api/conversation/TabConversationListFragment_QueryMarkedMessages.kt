/*
 * Database callback that loads messages of type "MemberGroupJoinCardDef" through the message DAO's
 * getPageByType and passes the list to the callback it was built with.
 */
package com.cydanix.msg.msg_api.conversation

import app.common3.AppGlobals
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import kotlin.jvm.internal.Lambda

internal class TabConversationListFragment_QueryMarkedMessages(private val callback: (messages: List<MsgBean>) -> Unit) :
    Lambda<Unit>(1), Function1<AppDatabase, Unit> {
    // The passed database is not used; the shared instance is looked up again.
    private fun queryMessages(db: AppDatabase) {
        // The query runs on whichever thread calls invoke, and its result goes straight to the
        // callback with no thread switch.
        callback(
            AppDatabase.getDatabase(AppGlobals.getApplicationContext())
                .getMsgDao().getPageByType("MemberGroupJoinCardDef", 1, 100)
        )
    }

    override fun invoke(p1: AppDatabase) {
        queryMessages(p1)
    }
}
