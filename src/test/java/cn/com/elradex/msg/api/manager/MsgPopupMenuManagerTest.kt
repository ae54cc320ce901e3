/*
 * Checks that MsgPopupMenuManager.deleteMessage removes a stored message from the local message
 * table. A row is inserted straight through the DAO and the sync consumer is started. The test
 * then polls until the row is gone, and destroys the database afterwards.
 */
package cn.com.elradex.msg.api.manager

import android.app.Application
import app.msg.util.MsgSyncManager
import com.cydanix.msg.msg_common.database.AppDatabase
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.cydanix.start.StandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.core.log.loglib.service.xlog"]) // its native load a no-op
class MsgPopupMenuManagerTest {

    /** Deleting a stored message takes it out of the chat's store once the sync round ends. */
    @Test
    fun deleteTakesTheMessageOutOfTheStore() = StandIn.run {
        StandIn.signIn("1001", "token")
        val dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).getMsgDao()
        dao.insert(MsgBean().apply { id = "m9"; seq_id = "m9"; conversation_id = "c1"; member_id = "1001"; created_at = "1"; meta_type = "TextDef"; content = "hi" })
        // Started before the delete, because the test expects the row to go when the sync round
        // ends rather than inside deleteMessage itself.
        MsgSyncManager.startConsumer()
        MsgPopupMenuManager().deleteMessage("m9")
        try {
            // Polls until the lookup by id returns null, and fails the test if that never happens.
            StandIn.until { dao.getById("m9") == null }
        } finally {
            // This is in finally, so a wait that times out still tears the database down for the
            // next test.
            AppDatabase.destroyDatabase()
        }
    }
}
