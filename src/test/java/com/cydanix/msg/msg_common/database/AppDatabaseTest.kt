/*
 * Checks the chat Room database in four ways. A message inserted again with an existing id
 * replaces the old row, and deleteById with a conversation id removes that conversation's
 * messages. The conversation screen's InsertMsgTask writes into the same msg table. A raw file at
 * schema version 1 or 3 is upgraded to version 5 with its rows kept. The first two tests use
 * in-memory databases. The upgrade tests write cydanix_msg.db directly and open it through
 * AppDatabase.getDatabase. After each test, close closes whatever was opened and calls
 * destroyDatabase.
 */
package com.cydanix.msg.msg_common.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import app.storage2.StorageManager
import cn.com.elradex.msg.api.conversation.InsertMsgTask
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.core.log.loglib.service.xlog"]) // its native load a no-op
class AppDatabaseTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Each test stores the database it opened here, so close can still close it when an assertion
     * fails.
     */
    private var opened: AppDatabase? = null

    @After
    fun close() {
        opened?.close()
        AppDatabase.destroyDatabase()
    }

    /**
     * id and seq_id get the same value and the conversation is always c1. source stays null unless
     * given, which lets a test check the msg_source column.
     */
    private fun msg(id: String, content: String, source: Int? = null) = MsgBean().apply {
        this.id = id; seq_id = id; conversation_id = "c1"; member_id = "m1"; created_at = "1"
        meta_type = "TextDef"; this.content = content; msg_source = source
    }

    @Test
    fun messageIsStoredReplacedAndGoesWithItsConversation() {
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        opened = db
        val dao = db.getMsgDao()
        dao.insert(msg("a", "first"))
        // Same primary key a: the assertion below shows the second insert replaced the first row.
        dao.insert(msg("a", "second"))
        assertEquals("second", dao.getById("a")?.content)
        dao.deleteById("c1") // the conversation's id: deletes its messages
        assertNull(dao.getById("a"))
    }

    /** The conversation screen's message task writes through this database, where the chat list reads it. */
    @Test
    fun conversationScreenMessagesAreWrittenThroughThisDatabase() {
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        opened = db
        // This is the screen-side bean from another package, where msg_source is a string. The
        // stored row is expected to hold it as the Int 2.
        fun screenMessage(content: String) = com.daltavia.core.common.msg.bean.MsgBean().apply {
            msg_id = "m1"; this.content = content; meta_type = "Text"; msg_source = "2"
            msg_status = com.daltavia.core.common.msg.bean.MsgStatus()
            conversation = com.daltavia.core.common.msg.bean.ConversationBean().apply { id = "c1" }
        }
        InsertMsgTask(screenMessage("hi").newMsg()).invoke(db)
        val stored = db.getMsgDao().getById("m1")
        // The stored id comes from msg_id, and conversation_id comes from the nested
        // ConversationBean's id.
        assertEquals(listOf("hi", "c1", 2), listOf(stored?.content, stored?.conversation_id, stored?.msg_source))
        // A second task with the same msg_id must overwrite the row, not add one.
        InsertMsgTask(screenMessage("second").newMsg()).invoke(db)
        assertEquals("second", db.getMsgDao().getById("m1")?.content)
    }

    /** A chat file of the first version: the tables without the columns versions 2 to 5 added. */
    private fun writeVersionOneFile(name: String) {
        // Any file a previous test left is deleted, so openOrCreateDatabase starts from an empty
        // file.
        val file = app.getDatabasePath(name).apply { parentFile?.mkdirs(); delete() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `msg` (`id` TEXT NOT NULL, `seq_id` TEXT NOT NULL, `conversation_id` TEXT, `member_id` TEXT, `created_at` TEXT, `meta_type` TEXT, `content` TEXT, `msg_status` TEXT, `encryption_type` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `conversation` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `rank` INTEGER NOT NULL, `first_level` INTEGER, `conversation_type` TEXT, `target_read_at` TEXT, `member_read_at` TEXT, `create_timestamp` TEXT, `last_msg_time` TEXT, `msg_preview` TEXT, `unreadCount` INTEGER NOT NULL, `valid_rounds` INTEGER NOT NULL, `encryption_type` TEXT NOT NULL, `chat_source` TEXT, `people_count` INTEGER NOT NULL, `end_timestamp` TEXT NOT NULL, `msg_user_id` TEXT, `dismatch` INTEGER NOT NULL, `status` TEXT, `hide_flag` INTEGER, `no_disturb` INTEGER, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `member` (`id` TEXT NOT NULL, `member_id` INTEGER NOT NULL, `nick_name` TEXT, `sex` INTEGER NOT NULL, `age` INTEGER NOT NULL, `avatar_url` TEXT, `icon_status` TEXT, `avatar_open` INTEGER, `online` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `LastMsg` (`id` TEXT NOT NULL, `lastId` TEXT, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `sync_result` (`id` TEXT NOT NULL, `first` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            // A single row written before the upgrade, whose content must survive it.
            db.execSQL("INSERT INTO msg (id, seq_id, conversation_id, content, meta_type, encryption_type) VALUES ('old', 'old', 'c1', 'kept', 'TextDef', 'UNKNOW')")
            // Room reads this user version and upgrades from 1 when getDatabase opens the file.
            db.version = 1
        }
    }

    @Test
    fun chatFileOfVersionOneIsMigratedNotWiped() {
        // No member is signed in, so the program opens the shared file cydanix_msg.db.
        StorageManager.getDefaultStorage().remove("pre_local_user_id")
        // The file must exist before getDatabase opens the same name.
        writeVersionOneFile("cydanix_msg.db")
        val db = AppDatabase.getDatabase(app)
        opened = db
        val dao = db.getMsgDao()
        val old = dao.getById("old")
        assertEquals("kept", old?.content)
        // msg_lock is not in the version-1 table, so reading 0 shows the upgrade added it.
        assertEquals(0, old?.msg_lock)
        dao.insert(msg("new", "x", source = 3))
        assertEquals(3, dao.getById("new")?.msg_source)
        // The opened file must now report schema version 5.
        assertEquals(5, db.openHelper.readableDatabase.version)
    }

    /** A chat file of version 3 whose msg table already holds add_integral: the upgrade still adds msg_source. */
    @Test
    fun chatFileOfVersionThreeWithAddIntegralGetsMsgSource() {
        StorageManager.getDefaultStorage().remove("pre_local_user_id")
        writeVersionOneFile("cydanix_msg.db")
        // Three columns are added by hand and the version is set to 3, so the upgrade starts from
        // version 3 rather than 1.
        SQLiteDatabase.openDatabase(app.getDatabasePath("cydanix_msg.db").path, null, SQLiteDatabase.OPEN_READWRITE).use { db ->
            db.execSQL("ALTER TABLE msg ADD COLUMN msg_lock INTEGER DEFAULT 0")
            db.execSQL("ALTER TABLE conversation ADD COLUMN content TEXT DEFAULT NULL")
            db.execSQL("ALTER TABLE msg ADD COLUMN add_integral TEXT DEFAULT NULL")
            db.version = 3
        }
        val db = AppDatabase.getDatabase(app)
        opened = db
        db.getMsgDao().insert(msg("new", "x", source = 3))
        // Reading back 3 shows msg_source exists and is written.
        assertEquals(3, db.getMsgDao().getById("new")?.msg_source)
    }
}
