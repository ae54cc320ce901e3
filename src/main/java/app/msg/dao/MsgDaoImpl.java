/*
 * Reads and writes rows of the msg table through one RoomDatabase, turning each row into a MsgBean
 * or, when joined with the member table, into a MsgMemberBean. Writes take one of three routes:
 * the insertion adapter for whole MsgBean objects, SharedSQLiteStatement fields that cache fixed
 * update and delete SQL, or statements compiled per call for SQL that has no cached field. Apart
 * from insertMsg, which forwards to the interface, each write binds its arguments, runs inside
 * beginTransaction, setTransactionSuccessful and endTransaction, and then hands its statement
 * back. Reads acquire a pooled RoomSQLiteQuery, copy cursor columns into beans, close the cursor
 * and then release the query. Two converters move msg_status and icon_status between stored
 * strings and bean types.
 */
package app.msg.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydanix.msg.msg_common.msg.bean.MsgBean;
import com.daltavia.core.common.msg.bean.MsgMemberBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.convert.IconStatusConverter;
import app.convert.MsgStatusConverter;

/**
 * Holds no mutable state beyond the final fields below, and each call works only through the
 * database given to the constructor.
 */
public final class MsgDaoImpl implements MsgDao {
    /**
     * Every compiled statement, query cursor and transaction in this class comes from this
     * database.
     */
    public final RoomDatabase database;

    /**
     * Writes whole MsgBean objects with INSERT OR REPLACE and is used by insert and insertAll.
     */
    public final EntityInsertionAdapter<MsgBean> insertionAdapter;

    /**
     * Turns msg_status between the bean's status type and its stored string. It is shared by the
     * insertion binding and by every read that fills msg_status.
     */
    public final MsgStatusConverter msgStatusConverter = new MsgStatusConverter();

    /**
     * Cached SQL that deletes by conversation_id, used by deleteById, so that method removes a
     * whole conversation's rows.
     */
    public final SharedSQLiteStatement deleteByConversationStatement;

    /**
     * Cached update of content, used by updateMsgContent.
     */
    public final SharedSQLiteStatement updateContentStatement;

    /**
     * Cached delete by id, used by deleteByMsgId.
     */
    public final SharedSQLiteStatement deleteByIdStatement;

    /**
     * Cached update of msg_lock, used by updateContent.
     */
    public final SharedSQLiteStatement updateMsgLockStatement;

    /**
     * Cached update of add_integral, used by updateStatus.
     */
    public final SharedSQLiteStatement updateAddIntegralStatement;

    /**
     * Turns the joined member's icon_status string into the bean's type. Only the two queries that
     * join member use it.
     */
    public final IconStatusConverter iconStatusConverter = new IconStatusConverter();

    /**
     * Each SharedSQLiteStatement below wraps one fixed SQL string. It is taken with acquire and
     * handed back with release after every use.
     */
    public MsgDaoImpl(RoomDatabase __db) {
        this.database = __db;
        // Supplies the SQL through createQuery and fills its twelve placeholders through bind for
        // each entity the adapter writes.
        this.insertionAdapter = new EntityInsertionAdapter<MsgBean>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE deletes any existing row that clashes on a unique key, such as the
                // same id, and then inserts the new one, so re-inserting a message replaces it
                // instead of failing. The column list follows the same order as bind indices 1 to
                // 12 below.
                return "INSERT OR REPLACE INTO `msg` (`id`,`seq_id`,`conversation_id`,`member_id`,`created_at`,`meta_type`,`content`,`msg_status`,`encryption_type`,`msg_lock`,`add_integral`,`msg_source`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    MsgBean entity) {
                // bindString needs a non-null value, so each nullable field is checked first and
                // an absent value is bound with bindNull.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getSeq_id() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getSeq_id());
                }
                if (entity.getConversation_id() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getConversation_id());
                }
                if (entity.getMember_id() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getMember_id());
                }
                if (entity.getCreated_at() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCreated_at());
                }
                if (entity.getMeta_type() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getMeta_type());
                }
                if (entity.getContent() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getContent());
                }
                // The converter first turns msg_status into its stored string. If the converter
                // returns null, the column is written as NULL.
                final String _tmp = msgStatusConverter.statusToString(entity.getMsg_status());
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp);
                }
                if (entity.getEncryption_type() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getEncryption_type());
                }
                // msg_lock is an Integer that is unboxed and widened to long for bindLong; for
                // example, 1 is stored as the integer 1.
                if (entity.getMsg_lock() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getMsg_lock());
                }
                // add_integral is stored as text, unlike the integer columns on either side of it.
                if (entity.getAdd_integral() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getAdd_integral());
                }
                // msg_source, the twelfth placeholder, is bound as an integer here, while
                // insertMsgRow writes the same column as text.
                if (entity.getMsg_source() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getMsg_source());
                }
            }
        };
        // Each shared statement returns one fixed SQL string. SharedSQLiteStatement compiles it on
        // first acquire and reuses the compiled form whenever no other caller holds it.
        this.deleteByConversationStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // One placeholder: the conversation id.
                final String _query = "delete from msg where conversation_id=?";
                return _query;
            }
        };
        this.updateContentStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the new content and placeholder 2 is the message id, and
                // callers must bind them in that order.
                final String _query = "update msg set content = ? where id = ?";
                return _query;
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from msg where id=?";
                return _query;
            }
        };
        this.updateMsgLockStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the lock value and placeholder 2 is the id.
                final String _query = "update msg set msg_lock = ? where id=?";
                return _query;
            }
        };
        this.updateAddIntegralStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the add_integral text and placeholder 2 is the id.
                final String _query = "update msg set add_integral = ? where id=?";
                return _query;
            }
        };
    }

    /**
     * Writes one message between beginTransaction and endTransaction. endTransaction sits in finally, so it runs even when the
     * insert throws.
     */
    @Override
    public void insert(final MsgBean msg) {
        // This is Room's check that a blocking call is not made inside a coroutine-based
        // transaction, and it runs before any work starts.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The adapter binds the bean through the bind method above and runs the INSERT OR
            // REPLACE.
            insertionAdapter.insert(msg);
            // This marks the transaction for commit. If insert throws, the line is skipped and
            // endTransaction rolls the write back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The whole list goes in under a single beginTransaction/endTransaction pair, not one pair per row.
     */
    @Override
    public void insertAll(final List<MsgBean> msgs) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The adapter binds and executes once per element, in list order. If any row fails,
            // the exception skips setTransactionSuccessful and no row from the list is kept. An
            // empty list inserts nothing and commits an empty transaction, and a null list throws
            // when iterated.
            insertionAdapter.insert(msgs);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The argument is matched against conversation_id, so every message of that conversation goes
     * in one statement. A null argument binds NULL, and because conversation_id=NULL is never true
     * in SQL, no row is deleted.
     */
    @Override
    public void deleteById(final String conversationId) {
        database.assertNotSuspendingTransaction();
        // The statement is bound before beginTransaction. It is released in the finally block after endTransaction,
        // so it goes back even if the delete throws.
        final SupportSQLiteStatement _stmt = deleteByConversationStatement.acquire();
        if (conversationId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, conversationId);
        }
        database.beginTransaction();
        try {
            // executeUpdateDelete returns the affected row count, which is dropped here, so
            // callers cannot tell whether any row matched.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByConversationStatement.release(_stmt);
        }
    }

    // Sets msg_lock of the message with the given id.
    @Override
    public void updateContent(final int num, final String id) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateMsgLockStatement.acquire();
        // num is widened to long and written to msg_lock, and id fills the second placeholder. A
        // null id matches no row, so nothing changes.
        _stmt.bindLong(1, num);
        if (id == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, id);
        }
        database.beginTransaction();
        try {
            // An id with no matching message updates zero rows, and the transaction still commits
            // without error.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateMsgLockStatement.release(_stmt);
        }
    }

    // Sets content of the message with the given id.
    @Override
    public void updateMsgContent(final String msgId, final String content) {
        database.assertNotSuspendingTransaction();
        // The statement's first placeholder is content and its second is id, the reverse of this
        // method's parameter order, so content binds to 1 and msgId binds to 2.
        final SupportSQLiteStatement _stmt = updateContentStatement.acquire();
        // A null content stores NULL in the column rather than keeping the old text.
        if (content == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, content);
        }
        if (msgId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, msgId);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateContentStatement.release(_stmt);
        }
    }

    /**
     * Writes one row from the chat screen's columns; a row with the same id is replaced. Each
     * value is bound to its placeholder, a null one as NULL.
     */
    @Override
    public void insertMsgRow(final String id, final String seqId, final String conversationId,
            final String memberId, final String createdAt, final String metaType, final String content,
            final String msgStatus, final String encryptionType, final String msgSource) {
        database.assertNotSuspendingTransaction();
        // This statement is compiled fresh on each call instead of coming from a cached field, and
        // it is closed in the finally block through closeStatement. Only ten columns are listed,
        // leaving out msg_lock and add_integral. Because OR REPLACE deletes the old row before
        // inserting, a replaced message gets those two columns back at their column defaults
        // rather than their earlier values.
        final SupportSQLiteStatement _stmt = database.compileStatement("INSERT OR REPLACE INTO msg (id, seq_id, conversation_id, member_id, created_at, meta_type, content, msg_status, encryption_type, msg_source) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
        // The array order must match the column list, because index i binds placeholder i+1; for
        // example, id at index 0 goes to placeholder 1 and msgSource at index 9 goes to
        // placeholder 10.
        final String[] _args = {id, seqId, conversationId, memberId, createdAt, metaType, content, msgStatus, encryptionType, msgSource};
        for (int _i = 0; _i < _args.length; _i++) {
            if (_args[_i] == null) {
                _stmt.bindNull(_i + 1);
            } else {
                // Every value, msgStatus and msgSource included, is bound as text, and msgStatus
                // is written as given without passing through the status converter.
                _stmt.bindString(_i + 1, _args[_i]);
            }
        }
        database.beginTransaction();
        try {
            // executeInsert returns the new rowid, which is not used.
            _stmt.executeInsert();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            closeStatement(_stmt);
        }
    }

    @Override
    public void insertMsg(final com.daltavia.core.common.msg.bean.MsgBean msg) {
        // The body comes from the interface's DefaultImpls holder. This override passes this DAO
        // as the first argument, together with the other MsgBean type it receives.
        MsgDao.DefaultImpls.insertMsg(this, msg);
    }

    // Removes the messages of one conversation that came from the given source.
    @Override
    public void deleteByConversation(final int source, final String conversationId) {
        database.assertNotSuspendingTransaction();
        // This statement is compiled per call and closed by closeStatement afterwards. Both
        // conditions must hold, so rows of the same conversation with a different or NULL
        // msg_source are kept.
        final SupportSQLiteStatement _stmt = database.compileStatement("delete from msg where msg_source=? and conversation_id=?");
        // source is bound as an integer, the same way the insertion adapter writes msg_source.
        _stmt.bindLong(1, source);
        if (conversationId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, conversationId);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            closeStatement(_stmt);
        }
    }

    /**
     * Closes a statement made by compileStatement. SupportSQLiteStatement is Closeable, so close
     * declares IOException. The exception is swallowed so that a failed close, which runs in a
     * finally block, cannot replace an exception already propagating or make an already committed
     * write look as if it failed.
     */
    private static void closeStatement(final SupportSQLiteStatement stmt) {
        try {
            stmt.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Removes every row whose id equals the argument. A null id binds NULL and deletes nothing.
     */
    @Override
    public void deleteByMsgId(final String id) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        if (id == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, id);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByIdStatement.release(_stmt);
        }
    }

    /**
     * The IN list is built at call time with one placeholder per element, so the SQL text changes
     * with the list size and cannot live in a cached field. The statement is compiled here and
     * closed afterwards. A null list throws NullPointerException at size() before anything runs.
     */
    @Override
    public void deleteByIds(final List<String> conversationIds) {
        database.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("delete from msg where conversation_id in (");
        // For three ids this appends ?,?,? and produces "delete from msg where conversation_id in
        // (?,?,?)". An empty list appends nothing and leaves "in ()".
        StringUtil.appendPlaceholders(_stringBuilder, conversationIds.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        // _argIndex starts at 1 and advances once per element, so placeholders line up with list
        // elements in order. A null element binds NULL and matches no row.
        for (final String _item : conversationIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            closeStatement(_stmt);
        }
    }

    /**
     * Looks up one message by id and rebuilds it column by column. It returns null when no row
     * matches, and that includes a null id, because id=NULL is never true.
     */
    @Override
    public MsgBean getById(final String id) {
        // acquire takes the SQL and its placeholder count, 1 here, and hands out a pooled query
        // object. That object must go back through release, which the finally block does after the
        // cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from msg where id=?", 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        database.assertNotSuspendingTransaction();
        // The false argument tells DBUtil not to copy the cursor, and null means no cancellation
        // signal, so rows are read straight from the database cursor.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Each column index is looked up by name once, before any row is read.
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so a
            // missing column fails here and never partway through a row.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_id");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfMetaType = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_type");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_status");
            final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
            final int _cursorIndexOfMsgLock = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_lock");
            final int _cursorIndexOfAddIntegral = CursorUtil.getColumnIndexOrThrow(_cursor, "add_integral");
            final int _cursorIndexOfMsgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_source");
            final MsgBean _result;
            // moveToFirst is false on an empty result, which is the only path to a null return. If
            // more than one row matched, only the first is read.
            if (_cursor.moveToFirst()) {
                _result = new MsgBean();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpSeq_id;
                _tmpSeq_id = _cursor.getString(_cursorIndexOfSeqId);
                _result.setSeq_id(_tmpSeq_id);
                final String _tmpConversation_id;
                _tmpConversation_id = _cursor.getString(_cursorIndexOfConversationId);
                _result.setConversation_id(_tmpConversation_id);
                final String _tmpMember_id;
                _tmpMember_id = _cursor.getString(_cursorIndexOfMemberId);
                _result.setMember_id(_tmpMember_id);
                final String _tmpCreated_at;
                _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
                _result.setCreated_at(_tmpCreated_at);
                final String _tmpMeta_type;
                _tmpMeta_type = _cursor.getString(_cursorIndexOfMetaType);
                _result.setMeta_type(_tmpMeta_type);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _result.setContent(_tmpContent);
                final String _tmpMsg_status;
                _tmpMsg_status = _cursor.getString(_cursorIndexOfMsgStatus);
                // The stored string goes back through the same converter the insert used, so
                // statusToString and stringToStatus must stay inverse for a status to survive a
                // write and a read.
                _result.setMsg_status(msgStatusConverter.stringToStatus(_tmpMsg_status));
                final String _tmpEncryption_type;
                _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
                _result.setEncryption_type(_tmpEncryption_type);
                final Integer _tmpMsg_lock;
                // isNull is checked first so that a NULL msg_lock becomes null in the bean instead
                // of being read through getInt.
                if (_cursor.isNull(_cursorIndexOfMsgLock)) {
                    _tmpMsg_lock = null;
                } else {
                    _tmpMsg_lock = _cursor.getInt(_cursorIndexOfMsgLock);
                }
                _result.setMsg_lock(_tmpMsg_lock);
                final String _tmpAdd_integral;
                _tmpAdd_integral = _cursor.getString(_cursorIndexOfAddIntegral);
                _result.setAdd_integral(_tmpAdd_integral);
                final Integer _tmpMsg_source;
                if (_cursor.isNull(_cursorIndexOfMsgSource)) {
                    _tmpMsg_source = null;
                } else {
                    _tmpMsg_source = _cursor.getInt(_cursorIndexOfMsgSource);
                }
                _result.setMsg_source(_tmpMsg_source);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, on both the normal path and the
            // exception path.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the conversation's single newest message by created_at, or null when the
     * conversation has no rows or id is null. When two rows have the same created_at, SQLite
     * decides which one comes back.
     */
    @Override
    public MsgBean getLastByConversation(final String id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from msg where conversation_id=? order by created_at desc limit 1", 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_id");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfMetaType = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_type");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_status");
            final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
            final int _cursorIndexOfMsgLock = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_lock");
            final int _cursorIndexOfAddIntegral = CursorUtil.getColumnIndexOrThrow(_cursor, "add_integral");
            final int _cursorIndexOfMsgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_source");
            final MsgBean _result;
            // The row-to-bean copy here is the same as in getById, getPageByType and getByMsgId,
            // so a change to the column mapping has to be made in each of them.
            if (_cursor.moveToFirst()) {
                _result = new MsgBean();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpSeq_id;
                _tmpSeq_id = _cursor.getString(_cursorIndexOfSeqId);
                _result.setSeq_id(_tmpSeq_id);
                final String _tmpConversation_id;
                _tmpConversation_id = _cursor.getString(_cursorIndexOfConversationId);
                _result.setConversation_id(_tmpConversation_id);
                final String _tmpMember_id;
                _tmpMember_id = _cursor.getString(_cursorIndexOfMemberId);
                _result.setMember_id(_tmpMember_id);
                final String _tmpCreated_at;
                _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
                _result.setCreated_at(_tmpCreated_at);
                final String _tmpMeta_type;
                _tmpMeta_type = _cursor.getString(_cursorIndexOfMetaType);
                _result.setMeta_type(_tmpMeta_type);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _result.setContent(_tmpContent);
                final String _tmpMsg_status;
                _tmpMsg_status = _cursor.getString(_cursorIndexOfMsgStatus);
                _result.setMsg_status(msgStatusConverter.stringToStatus(_tmpMsg_status));
                final String _tmpEncryption_type;
                _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
                _result.setEncryption_type(_tmpEncryption_type);
                final Integer _tmpMsg_lock;
                if (_cursor.isNull(_cursorIndexOfMsgLock)) {
                    _tmpMsg_lock = null;
                } else {
                    _tmpMsg_lock = _cursor.getInt(_cursorIndexOfMsgLock);
                }
                _result.setMsg_lock(_tmpMsg_lock);
                final String _tmpAdd_integral;
                _tmpAdd_integral = _cursor.getString(_cursorIndexOfAddIntegral);
                _result.setAdd_integral(_tmpAdd_integral);
                final Integer _tmpMsg_source;
                if (_cursor.isNull(_cursorIndexOfMsgSource)) {
                    _tmpMsg_source = null;
                } else {
                    _tmpMsg_source = _cursor.getInt(_cursorIndexOfMsgSource);
                }
                _result.setMsg_source(_tmpMsg_source);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Newest non-empty messages of a conversation, joined with their senders.
    @Override
    public List<MsgMemberBean> getMembersByConversation(final String id, final Integer num) {
        // msg.* supplies the twelve message columns and the join adds five member columns. LEFT
        // JOIN keeps a message whose member_id has no member row, and that row's member columns
        // come back NULL. Rows with meta_type 'Empty' are skipped, and so are rows with a NULL
        // meta_type, because NULL != 'Empty' is not true.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select msg.* ,nick_name,sex,age,avatar_url,icon_status from msg left join member on msg.member_id = member.id where conversation_id=? and meta_type != 'Empty' order by created_at desc limit ?", 2);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        // num becomes the LIMIT; for example, 20 returns the 20 newest qualifying messages, newest
        // first.
        if (num == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindLong(2, num);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // member.id is not in the select list, so the "id" column read here is always the
            // message's id.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_id");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfMetaType = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_type");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_status");
            final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
            final int _cursorIndexOfMsgLock = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_lock");
            final int _cursorIndexOfAddIntegral = CursorUtil.getColumnIndexOrThrow(_cursor, "add_integral");
            final int _cursorIndexOfMsgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_source");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
            final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
            final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
            final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
            final int _cursorIndexOfIconStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_status");
            // The list is sized from the cursor's row count, so a query with no rows returns an
            // empty list, never null.
            final List<MsgMemberBean> _result = new ArrayList<MsgMemberBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final MsgMemberBean _item;
                _item = new MsgMemberBean();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setMsg_id(_tmpId);
                final String _tmpSeq_id;
                _tmpSeq_id = _cursor.getString(_cursorIndexOfSeqId);
                _item.setSeq_id(_tmpSeq_id);
                final String _tmpConversation_id;
                _tmpConversation_id = _cursor.getString(_cursorIndexOfConversationId);
                _item.setConversation_id(_tmpConversation_id);
                final String _tmpMember_id;
                _tmpMember_id = _cursor.getString(_cursorIndexOfMemberId);
                _item.setMember_id(_tmpMember_id);
                final String _tmpCreated_at;
                _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
                _item.setCreated_at(_tmpCreated_at);
                final String _tmpMeta_type;
                _tmpMeta_type = _cursor.getString(_cursorIndexOfMetaType);
                _item.setMeta_type(_tmpMeta_type);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _item.setContent(_tmpContent);
                final String _tmpMsg_status;
                _tmpMsg_status = _cursor.getString(_cursorIndexOfMsgStatus);
                _item.setMsg_status(msgStatusConverter.stringToStatus(_tmpMsg_status));
                final String _tmpEncryption_type;
                _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
                _item.setEncryption_type(_tmpEncryption_type);
                final Integer _tmpMsg_lock;
                if (_cursor.isNull(_cursorIndexOfMsgLock)) {
                    _tmpMsg_lock = null;
                } else {
                    _tmpMsg_lock = _cursor.getInt(_cursorIndexOfMsgLock);
                }
                _item.setMsg_lock(_tmpMsg_lock);
                final String _tmpAdd_integral;
                _tmpAdd_integral = _cursor.getString(_cursorIndexOfAddIntegral);
                _item.setAdd_integral(_tmpAdd_integral);
                final Integer _tmpMsg_source;
                if (_cursor.isNull(_cursorIndexOfMsgSource)) {
                    _tmpMsg_source = null;
                } else {
                    _tmpMsg_source = _cursor.getInt(_cursorIndexOfMsgSource);
                }
                // msg_source is read as an integer, but MsgMemberBean takes a string, so 2 becomes
                // "2" and NULL stays null rather than becoming "null".
                _item.setMsg_source(_tmpMsg_source == null ? null : String.valueOf(_tmpMsg_source));
                final String _tmpNickName;
                _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                _item.setNick_name(_tmpNickName);
                final int _tmpSex;
                // sex and age are read with getInt without the isNull check used for msg_lock and
                // msg_source. For a message without a member row, these columns are NULL and the
                // int is whatever the cursor's getInt gives for NULL.
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _item.setSex(_tmpSex);
                final int _tmpAge;
                _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                _item.setAge(_tmpAge);
                final String _tmpAvatarUrl;
                _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
                _item.setAvatar_url(_tmpAvatarUrl);
                final String _tmpIcon_status;
                _tmpIcon_status = _cursor.getString(_cursorIndexOfIconStatus);
                // icon_status text goes through iconStatusConverter, which receives null when the
                // message has no member row.
                _item.setIcon_status(iconStatusConverter.stringToIconStatus(_tmpIcon_status));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Loads messages older than a given one: msgID picks the anchor message, id names the
     * conversation, and num caps the count.
     */
    @Override
    public List<MsgMemberBean> getMembersByMsgId(final String id, final String msgID, final Integer num) {
        // The subquery finds the anchor's created_at. If msgID matches no row, the subquery yields
        // NULL, created_at < NULL is never true, and the result is empty. The comparison is
        // strict, so the anchor and any message with exactly the same created_at are left out. The
        // anchor is found by id alone, not within the conversation.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT msg.* ,nick_name,sex,age,avatar_url,icon_status FROM msg left join member on msg.member_id = member.id where conversation_id=? and  meta_type != 'Empty' and created_at< (SELECT created_at FROM msg WHERE id = ?) order by created_at desc limit ?", 3);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        if (msgID == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, msgID);
        }
        if (num == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindLong(3, num);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_id");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfMetaType = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_type");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_status");
            final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
            final int _cursorIndexOfMsgLock = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_lock");
            final int _cursorIndexOfAddIntegral = CursorUtil.getColumnIndexOrThrow(_cursor, "add_integral");
            final int _cursorIndexOfMsgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_source");
            final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
            final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
            final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
            final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
            final int _cursorIndexOfIconStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_status");
            // From here on the mapping matches getMembersByConversation field for field, including
            // the step that turns msg_source into a string.
            final List<MsgMemberBean> _result = new ArrayList<MsgMemberBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final MsgMemberBean _item;
                _item = new MsgMemberBean();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setMsg_id(_tmpId);
                final String _tmpSeq_id;
                _tmpSeq_id = _cursor.getString(_cursorIndexOfSeqId);
                _item.setSeq_id(_tmpSeq_id);
                final String _tmpConversation_id;
                _tmpConversation_id = _cursor.getString(_cursorIndexOfConversationId);
                _item.setConversation_id(_tmpConversation_id);
                final String _tmpMember_id;
                _tmpMember_id = _cursor.getString(_cursorIndexOfMemberId);
                _item.setMember_id(_tmpMember_id);
                final String _tmpCreated_at;
                _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
                _item.setCreated_at(_tmpCreated_at);
                final String _tmpMeta_type;
                _tmpMeta_type = _cursor.getString(_cursorIndexOfMetaType);
                _item.setMeta_type(_tmpMeta_type);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _item.setContent(_tmpContent);
                final String _tmpMsg_status;
                _tmpMsg_status = _cursor.getString(_cursorIndexOfMsgStatus);
                _item.setMsg_status(msgStatusConverter.stringToStatus(_tmpMsg_status));
                final String _tmpEncryption_type;
                _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
                _item.setEncryption_type(_tmpEncryption_type);
                final Integer _tmpMsg_lock;
                if (_cursor.isNull(_cursorIndexOfMsgLock)) {
                    _tmpMsg_lock = null;
                } else {
                    _tmpMsg_lock = _cursor.getInt(_cursorIndexOfMsgLock);
                }
                _item.setMsg_lock(_tmpMsg_lock);
                final String _tmpAdd_integral;
                _tmpAdd_integral = _cursor.getString(_cursorIndexOfAddIntegral);
                _item.setAdd_integral(_tmpAdd_integral);
                final Integer _tmpMsg_source;
                if (_cursor.isNull(_cursorIndexOfMsgSource)) {
                    _tmpMsg_source = null;
                } else {
                    _tmpMsg_source = _cursor.getInt(_cursorIndexOfMsgSource);
                }
                _item.setMsg_source(_tmpMsg_source == null ? null : String.valueOf(_tmpMsg_source));
                final String _tmpNickName;
                _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
                _item.setNick_name(_tmpNickName);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _item.setSex(_tmpSex);
                final int _tmpAge;
                _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                _item.setAge(_tmpAge);
                final String _tmpAvatarUrl;
                _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
                _item.setAvatar_url(_tmpAvatarUrl);
                final String _tmpIcon_status;
                _tmpIcon_status = _cursor.getString(_cursorIndexOfIconStatus);
                _item.setIcon_status(iconStatusConverter.stringToIconStatus(_tmpIcon_status));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<MsgBean> getPageByType(final String metaType, final int msgSource, final int pageNumber) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM msg WHERE meta_type=? and msg_source=? limit ?", 3);
        if (metaType == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, metaType);
        }
        // Placeholders are filled by index: 1 is metaType, 2 is msgSource and 3 is the limit.
        int _argIndex = 2;
        _statement.bindLong(_argIndex, msgSource);
        _argIndex = 3;
        // pageNumber is bound as the LIMIT, so it caps the row count; for example, 20 returns at
        // most 20 rows. The SQL has no OFFSET and no ORDER BY, so SQLite decides which rows come
        // back and in what order.
        _statement.bindLong(_argIndex, pageNumber);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_id");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfMetaType = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_type");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_status");
            final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
            final int _cursorIndexOfMsgLock = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_lock");
            final int _cursorIndexOfAddIntegral = CursorUtil.getColumnIndexOrThrow(_cursor, "add_integral");
            final int _cursorIndexOfMsgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_source");
            final List<MsgBean> _result = new ArrayList<MsgBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final MsgBean _item;
                _item = new MsgBean();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpSeq_id;
                _tmpSeq_id = _cursor.getString(_cursorIndexOfSeqId);
                _item.setSeq_id(_tmpSeq_id);
                final String _tmpConversation_id;
                _tmpConversation_id = _cursor.getString(_cursorIndexOfConversationId);
                _item.setConversation_id(_tmpConversation_id);
                final String _tmpMember_id;
                _tmpMember_id = _cursor.getString(_cursorIndexOfMemberId);
                _item.setMember_id(_tmpMember_id);
                final String _tmpCreated_at;
                _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
                _item.setCreated_at(_tmpCreated_at);
                final String _tmpMeta_type;
                _tmpMeta_type = _cursor.getString(_cursorIndexOfMetaType);
                _item.setMeta_type(_tmpMeta_type);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _item.setContent(_tmpContent);
                final String _tmpMsg_status;
                _tmpMsg_status = _cursor.getString(_cursorIndexOfMsgStatus);
                _item.setMsg_status(msgStatusConverter.stringToStatus(_tmpMsg_status));
                final String _tmpEncryption_type;
                _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
                _item.setEncryption_type(_tmpEncryption_type);
                final Integer _tmpMsg_lock;
                if (_cursor.isNull(_cursorIndexOfMsgLock)) {
                    _tmpMsg_lock = null;
                } else {
                    _tmpMsg_lock = _cursor.getInt(_cursorIndexOfMsgLock);
                }
                _item.setMsg_lock(_tmpMsg_lock);
                final String _tmpAdd_integral;
                _tmpAdd_integral = _cursor.getString(_cursorIndexOfAddIntegral);
                _item.setAdd_integral(_tmpAdd_integral);
                final Integer _tmpMsg_source;
                if (_cursor.isNull(_cursorIndexOfMsgSource)) {
                    _tmpMsg_source = null;
                } else {
                    _tmpMsg_source = _cursor.getInt(_cursorIndexOfMsgSource);
                }
                // msg_source stays an Integer here, as MsgBean holds it; only MsgMemberBean takes
                // it as text.
                _item.setMsg_source(_tmpMsg_source);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Sets add_integral of the message with the given id.
    @Override
    public void updateStatus(final String msgId, final String addIntegral) {
        database.assertNotSuspendingTransaction();
        // The add_integral text binds to placeholder 1 and msgId binds to placeholder 2, the
        // reverse of the parameter order. A null addIntegral clears the column.
        final SupportSQLiteStatement _stmt = updateAddIntegralStatement.acquire();
        if (addIntegral == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, addIntegral);
        }
        if (msgId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, msgId);
        }
        database.beginTransaction();
        try {
            // Zero matched rows is not an error, and the transaction still commits.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateAddIntegralStatement.release(_stmt);
        }
    }

    // Returns the id of the oldest message in the given conversation.
    @Override
    public String getConversationIdByMsgId(final String msgId) {
        // msgId is matched against conversation_id. Ascending order is the SQL default, so LIMIT 1
        // keeps the row with the earliest created_at.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM msg WHERE conversation_id =? order by created_at LIMIT 1", 1);
        if (msgId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, msgId);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                // Column 0 is the only selected column, id. A null return means either no row or a
                // row whose id is NULL, and the caller cannot tell the two cases apart.
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs the same lookup by id as getById and builds the bean the same way, returning null when
     * nothing matches.
     */
    @Override
    public MsgBean getByMsgId(final String msgId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM msg WHERE id =?", 1);
        if (msgId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, msgId);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_id");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfMetaType = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_type");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfMsgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_status");
            final int _cursorIndexOfEncryptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "encryption_type");
            final int _cursorIndexOfMsgLock = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_lock");
            final int _cursorIndexOfAddIntegral = CursorUtil.getColumnIndexOrThrow(_cursor, "add_integral");
            final int _cursorIndexOfMsgSource = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_source");
            final MsgBean _result;
            // Only the first row is read. A null msgId binds NULL, and because id = NULL is never
            // true, the method ends with null.
            if (_cursor.moveToFirst()) {
                _result = new MsgBean();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpSeq_id;
                _tmpSeq_id = _cursor.getString(_cursorIndexOfSeqId);
                _result.setSeq_id(_tmpSeq_id);
                final String _tmpConversation_id;
                _tmpConversation_id = _cursor.getString(_cursorIndexOfConversationId);
                _result.setConversation_id(_tmpConversation_id);
                final String _tmpMember_id;
                _tmpMember_id = _cursor.getString(_cursorIndexOfMemberId);
                _result.setMember_id(_tmpMember_id);
                final String _tmpCreated_at;
                _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
                _result.setCreated_at(_tmpCreated_at);
                final String _tmpMeta_type;
                _tmpMeta_type = _cursor.getString(_cursorIndexOfMetaType);
                _result.setMeta_type(_tmpMeta_type);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _result.setContent(_tmpContent);
                final String _tmpMsg_status;
                _tmpMsg_status = _cursor.getString(_cursorIndexOfMsgStatus);
                _result.setMsg_status(msgStatusConverter.stringToStatus(_tmpMsg_status));
                final String _tmpEncryption_type;
                _tmpEncryption_type = _cursor.getString(_cursorIndexOfEncryptionType);
                _result.setEncryption_type(_tmpEncryption_type);
                final Integer _tmpMsg_lock;
                if (_cursor.isNull(_cursorIndexOfMsgLock)) {
                    _tmpMsg_lock = null;
                } else {
                    _tmpMsg_lock = _cursor.getInt(_cursorIndexOfMsgLock);
                }
                _result.setMsg_lock(_tmpMsg_lock);
                final String _tmpAdd_integral;
                _tmpAdd_integral = _cursor.getString(_cursorIndexOfAddIntegral);
                _result.setAdd_integral(_tmpAdd_integral);
                final Integer _tmpMsg_source;
                if (_cursor.isNull(_cursorIndexOfMsgSource)) {
                    _tmpMsg_source = null;
                } else {
                    _tmpMsg_source = _cursor.getInt(_cursorIndexOfMsgSource);
                }
                // msg_source keeps the Integer read from the cursor, and a NULL column stays null.
                _result.setMsg_source(_tmpMsg_source);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Cleanup follows the same order as the other reads: the cursor first, then the pooled
            // query.
            _cursor.close();
            _statement.release();
        }
    }
}
