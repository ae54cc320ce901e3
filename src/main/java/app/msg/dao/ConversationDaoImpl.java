/*
 * Reads and writes conversation rows for Room. Whole rows go in through an INSERT OR REPLACE
 * adapter, single columns change through the shared execute helper, unread counts are summed, and
 * rows come back alone or joined with their member. Writes run inside a transaction ended in
 * finally. Reads close the cursor and release the acquired query in finally. The IN-list methods
 * append one placeholder per element, so the SQL text and the bound argument count grow together;
 * a null list counts as empty.
 */
package app.msg.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.daltavia.core.common.msg.bean.ConversationBean;
import com.daltavia.core.common.msg.bean.ConversationMemberBean;
import com.daltavia.core.common.msg.bean.StatusBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.convert.IconStatusConverter;
import app.util7.JsonUtils;

/**
 * Room data access for the conversation table. Every value goes in as a bind argument. status is
 * stored as JSON text; the joined reads take the member's name, sex, age, avatar and icon status
 * from the member table, whose id is the conversation's user_id.
 */
public final class ConversationDaoImpl implements ConversationDao {
    /**
     * Every query and transaction goes through this database; it is set once in the constructor.
     */
    public final RoomDatabase __db;

    /**
     * Writes whole ConversationBean rows; it is built in the constructor because it needs __db.
     */
    public final EntityInsertionAdapter<ConversationBean> __insertionAdapterOfConversationBean;

    /**
     * Turns the joined member's icon_status text into its object.
     */
    public final IconStatusConverter __iconStatusConverter = new IconStatusConverter();

    /** The conversation columns with the member columns of the conversation's user. */
    private static final String SELECT_WITH_MEMBER = "SELECT conversation.*, member.member_id AS member_id, "
            + "member.nick_name AS nick_name, member.sex AS sex, member.age AS age, member.avatar_url AS avatar_url, "
            + "member.icon_status AS icon_status FROM conversation LEFT JOIN member ON conversation.user_id = member.id";

    public ConversationDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfConversationBean = new EntityInsertionAdapter<ConversationBean>(__db) {
            @Override
            public String createQuery() {
                // A row that conflicts on a unique constraint replaces the old row whole, so
                // columns the bean leaves null are stored as null rather than kept. The 21 columns
                // here must stay in the same order as the 21 bind indexes in bind.
                return "INSERT OR REPLACE INTO `conversation` (`id`,`user_id`,`rank`,`first_level`,`conversation_type`,`target_read_at`,`member_read_at`,`create_timestamp`,`last_msg_time`,`msg_preview`,`unreadCount`,`valid_rounds`,`encryption_type`,`chat_source`,`people_count`,`end_timestamp`,`msg_user_id`,`dismatch`,`status`,`hide_flag`,`no_disturb`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ConversationBean value) {
                // Index i fills the i-th column of createQuery. Text and boolean fields go through
                // the null-aware helpers.
                bindString(stmt, 1, value.getId());
                bindString(stmt, 2, value.getUser_id());
                stmt.bindLong(3, value.getRank());
                bindBoolean(stmt, 4, value.getFirst_level());
                bindString(stmt, 5, value.getConversation_type());
                bindString(stmt, 6, value.getTarget_read_at());
                bindString(stmt, 7, value.getMember_read_at());
                bindString(stmt, 8, value.getCreate_timestamp());
                bindString(stmt, 9, value.getLast_msg_time());
                bindString(stmt, 10, value.getMsg_preview());
                stmt.bindLong(11, value.getUnreadCount());
                stmt.bindLong(12, value.getValid_rounds());
                bindString(stmt, 13, value.getEncryption_type());
                bindString(stmt, 14, value.getChat_source());
                stmt.bindLong(15, value.getPeople_count());
                bindString(stmt, 16, value.getEnd_timestamp());
                bindString(stmt, 17, value.getMsg_user_id());
                stmt.bindLong(18, value.getDismatch());
                // A null status binds NULL instead of being serialized.
                bindString(stmt, 19, value.getStatus() == null ? null : JsonUtils.INSTANCE.toJson(value.getStatus()));
                bindBoolean(stmt, 20, value.getHide_flag());
                bindBoolean(stmt, 21, value.getNo_disturb());
            }
        };
    }

    /**
     * Android's bindString rejects null, so a null value is bound as NULL instead.
     */
    private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    /**
     * Stores true as 1 and false as 0; getBoolean reads any non-zero value back as true.
     */
    private static void bindBoolean(SupportSQLiteStatement stmt, int index, Boolean value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, value ? 1 : 0);
        }
    }

    /**
     * Fills consecutive slots starting at start, binding null as NULL. For example, start 2 with
     * [a, b] fills slots 2 and 3.
     */
    private static void bindStrings(RoomSQLiteQuery query, int start, List<String> values) {
        int index = start;
        for (String value : values) {
            if (value == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, value);
            }
            index++;
        }
    }

    /**
     * An empty list yields "IN ()", which SQLite accepts: IN then matches nothing and NOT IN
     * matches every row.
     */
    private static List<String> orEmpty(List<String> values) {
        return values == null ? Collections.<String>emptyList() : values;
    }

    @Override
    public void insert(ConversationBean conversation) {
        // Room throws here if this blocking call runs inside a suspending transaction. The write
        // commits only if the adapter's insert returns.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfConversationBean.insert(conversation);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<ConversationBean> conversations) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All rows share one transaction: if any insert throws, setTransactionSuccessful is
            // skipped and endTransaction rolls the whole list back.
            __insertionAdapterOfConversationBean.insert(conversations);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public ConversationBean getById(String id) {
        // A null id binds NULL, and "id = NULL" is never true in SQL, so no row is found and the
        // method returns null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM conversation WHERE id = ?", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            return cursor.moveToFirst() ? readConversation(cursor) : null;
        } finally {
            // Running in finally, this closes the cursor and returns the query to Room's pool even
            // when reading throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Runs one UPDATE or DELETE. Arguments bind from slot 1 in order: null as NULL, an Integer as
     * a long, anything else as its toString text. For example, (3, "c1") binds 3 as a number and
     * c1 as text.
     */
    private void execute(String sql, Object... args) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = __db.compileStatement(sql);
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                stmt.bindNull(i + 1);
            } else if (arg instanceof Integer) {
                stmt.bindLong(i + 1, (Integer) arg);
            } else {
                stmt.bindString(i + 1, arg.toString());
            }
        }
        // The statement runs inside the transaction and commits only if executeUpdateDelete
        // returns.
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // The nested finally blocks close the statement even when endTransaction throws. An
            // IOException from close is dropped.
            try {
                __db.endTransaction();
            } finally {
                try {
                    stmt.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    public void updateState(String id, int state) {
        // The int state goes into hide_flag, the column that getPageByHide and deleteByTypes
        // compare against.
        execute("UPDATE conversation SET hide_flag = ? WHERE id = ?", state, id);
    }

    @Override
    public void updateTopState(String id, int topState, String topValue) {
        // One statement sets rank, the first sort key of the list queries, and also sets
        // target_read_at from topValue.
        execute("UPDATE conversation SET rank = ?, target_read_at = ? WHERE id = ?", topState, topValue, id);
    }

    @Override
    public void updateLastMsg(String id, String lastMsg) {
        execute("UPDATE conversation SET msg_preview = ? WHERE id = ?", lastMsg, id);
    }

    @Override
    public void updateUnread(String id, int unread) {
        execute("UPDATE conversation SET unreadCount = ? WHERE id = ?", unread, id);
    }

    @Override
    public void deleteById(String id) {
        execute("DELETE FROM conversation WHERE id = ?", id);
    }

    @Override
    public void deleteByIds(List<String> ids) {
        // For example, ids [a, b] give "IN (?,?)" with a and b bound as text, while a null or
        // empty list deletes nothing.
        List<String> list = orEmpty(ids);
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append("DELETE FROM conversation WHERE id IN (");
        StringUtil.appendPlaceholders(sql, list.size());
        sql.append(")");
        execute(sql.toString(), list.toArray());
    }

    @Override
    public int countByType(String conversationType) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT IFNULL(SUM(unreadCount), 0) FROM conversation WHERE conversation_type = ?", 1);
        if (conversationType == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, conversationType);
        }
        return queryInt(query);
    }

    @Override
    public void deleteByTypes(int type, List<String> conversationTypes) {
        List<String> list = orEmpty(conversationTypes);
        StringBuilder sql = StringUtil.newStringBuilder();
        // Rows whose hide_flag was never set count as 0. The type goes first in args because its ?
        // comes before the IN list.
        sql.append("DELETE FROM conversation WHERE IFNULL(hide_flag, 0) = ? AND conversation_type IN (");
        StringUtil.appendPlaceholders(sql, list.size());
        sql.append(")");
        // For example, type 1 with [x, y] binds 1, x and y to slots 1 to 3.
        Object[] args = new Object[list.size() + 1];
        args[0] = type;
        for (int i = 0; i < list.size(); i++) {
            args[i + 1] = list.get(i);
        }
        execute(sql.toString(), args);
    }

    @Override
    public int countByTypes(List<String> conversationTypes) {
        List<String> list = orEmpty(conversationTypes);
        StringBuilder sql = StringUtil.newStringBuilder();
        // Sums unread counts of the conversations whose type is outside the list. IFNULL keeps
        // rows with a NULL type in the sum, where NOT IN on a bare NULL would leave them out.
        sql.append("SELECT IFNULL(SUM(unreadCount), 0) FROM conversation WHERE IFNULL(conversation_type, '') NOT IN (");
        StringUtil.appendPlaceholders(sql, list.size());
        sql.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), list.size());
        bindStrings(query, 1, list);
        return queryInt(query);
    }

    @Override
    public int count() {
        return queryInt(RoomSQLiteQuery.acquire("SELECT IFNULL(SUM(unreadCount), 0) FROM conversation", 0));
    }

    private int queryInt(RoomSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            // An empty cursor or a NULL first column gives 0.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<ConversationMemberBean> getPageByHide(int is_hide, int pageSize, int offset) {
        // Higher rank comes first, then newer last_msg_time. The time is cast to an integer
        // because text order would put "9" after "10". For example, pageSize 20 and offset 40 give
        // rows 41 to 60.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(SELECT_WITH_MEMBER
                + " WHERE IFNULL(conversation.hide_flag, 0) = ? ORDER BY conversation.rank DESC,"
                + " CAST(conversation.last_msg_time AS INTEGER) DESC LIMIT ? OFFSET ?", 3);
        query.bindLong(1, is_hide);
        query.bindLong(2, pageSize);
        query.bindLong(3, offset);
        return queryMembers(query);
    }

    @Override
    public List<ConversationMemberBean> searchByKeywords(String keywords, List<String> extMemberList) {
        List<String> ext = orEmpty(extMemberList);
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append(SELECT_WITH_MEMBER);
        // The keyword reaches LIKE through SQL concatenation, so it stays a bound value, though %
        // and _ inside it still act as wildcards. A conversation with no member row has a NULL
        // nick_name and never matches.
        sql.append(" WHERE member.nick_name LIKE '%' || ? || '%' AND conversation.user_id NOT IN (");
        StringUtil.appendPlaceholders(sql, ext.size());
        sql.append(") ORDER BY conversation.rank DESC, CAST(conversation.last_msg_time AS INTEGER) DESC");
        // Slot 1 is the keyword and the excluded ids follow from slot 2. A null keyword makes the
        // pattern '%%', which matches every non-null nickname.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), 1 + ext.size());
        query.bindString(1, keywords == null ? "" : keywords);
        bindStrings(query, 2, ext);
        return queryMembers(query);
    }

    @Override
    public List<ConversationMemberBean> searchMembers(String keywords1, List<String> mirrorUserList, List<String> extMemberList) {
        List<String> mirror = orEmpty(mirrorUserList);
        List<String> ext = orEmpty(extMemberList);
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append(SELECT_WITH_MEMBER);
        // Keeps conversations whose user is in mirrorUserList but not in extMemberList. An empty
        // mirror list makes IN () match nothing, so the result is empty.
        sql.append(" WHERE member.nick_name LIKE '%' || ? || '%' AND conversation.user_id IN (");
        StringUtil.appendPlaceholders(sql, mirror.size());
        sql.append(") AND conversation.user_id NOT IN (");
        StringUtil.appendPlaceholders(sql, ext.size());
        sql.append(") ORDER BY conversation.rank DESC, CAST(conversation.last_msg_time AS INTEGER) DESC");
        // For example, 2 mirror ids and 1 excluded id use slot 1 for the keyword, slots 2 and 3
        // for the mirror ids, and slot 4 for the excluded id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), 1 + mirror.size() + ext.size());
        query.bindString(1, keywords1 == null ? "" : keywords1);
        bindStrings(query, 2, mirror);
        bindStrings(query, 2 + mirror.size(), ext);
        return queryMembers(query);
    }

    private List<ConversationMemberBean> queryMembers(RoomSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            // Rows are added in cursor order, which keeps the query's ORDER BY.
            List<ConversationMemberBean> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(readConversationMember(cursor));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Columns are looked up by name. A column missing from the result (index -1) reads as null,
     * the same as a NULL value.
     */
    private static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static Integer getInt(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getInt(index);
    }

    private static Boolean getBoolean(Cursor cursor, String column) {
        Integer value = getInt(cursor, column);
        return value == null ? null : value != 0;
    }

    /**
     * The fallback variants return the given value when the column is missing or NULL.
     */
    private static int getInt(Cursor cursor, String column, int fallback) {
        Integer value = getInt(cursor, column);
        return value == null ? fallback : value;
    }

    private static String getString(Cursor cursor, String column, String fallback) {
        String value = getString(cursor, column);
        return value == null ? fallback : value;
    }

    private static StatusBean getStatus(Cursor cursor) {
        String json = getString(cursor, "status");
        // A NULL column gives a null StatusBean; otherwise the adapter's JSON is parsed back.
        return json == null ? null : JsonUtils.INSTANCE.fromJson(json, StatusBean.class);
    }

    private ConversationBean readConversation(Cursor cursor) {
        ConversationBean bean = new ConversationBean();
        // When id or end_timestamp is missing or NULL it reads as "0", user_id reads as an empty
        // string, and numbers read as 0.
        bean.setId(getString(cursor, "id", "0"));
        bean.setUser_id(getString(cursor, "user_id", ""));
        bean.setRank(getInt(cursor, "rank", 0));
        bean.setFirst_level(getBoolean(cursor, "first_level"));
        bean.setConversation_type(getString(cursor, "conversation_type"));
        bean.setTarget_read_at(getString(cursor, "target_read_at"));
        bean.setMember_read_at(getString(cursor, "member_read_at"));
        bean.setCreate_timestamp(getString(cursor, "create_timestamp"));
        bean.setLast_msg_time(getString(cursor, "last_msg_time"));
        bean.setMsg_preview(getString(cursor, "msg_preview"));
        bean.setUnreadCount(getInt(cursor, "unreadCount", 0));
        bean.setValid_rounds(getInt(cursor, "valid_rounds", 0));
        // encryption_type falls back to the value a new bean already holds, so a NULL column keeps
        // the bean's own default.
        bean.setEncryption_type(getString(cursor, "encryption_type", bean.getEncryption_type()));
        bean.setChat_source(getString(cursor, "chat_source"));
        bean.setPeople_count(getInt(cursor, "people_count", 0));
        bean.setEnd_timestamp(getString(cursor, "end_timestamp", "0"));
        bean.setMsg_user_id(getString(cursor, "msg_user_id"));
        bean.setDismatch(getInt(cursor, "dismatch", 0));
        bean.setStatus(getStatus(cursor));
        bean.setHide_flag(getBoolean(cursor, "hide_flag"));
        bean.setNo_disturb(getBoolean(cursor, "no_disturb"));
        return bean;
    }

    /**
     * When the LEFT JOIN finds no member row, member_id and sex read as -1, age as 0, and the text
     * fields as null.
     */
    private ConversationMemberBean readConversationMember(Cursor cursor) {
        ConversationMemberBean bean = new ConversationMemberBean();
        bean.setId(getString(cursor, "id", "0"));
        bean.setUser_id(getString(cursor, "user_id", ""));
        bean.setRank(getInt(cursor, "rank", 0));
        bean.setFirst_level(getBoolean(cursor, "first_level"));
        bean.setConversation_type(getString(cursor, "conversation_type"));
        bean.setTarget_read_at(getString(cursor, "target_read_at"));
        bean.setMember_read_at(getString(cursor, "member_read_at"));
        bean.setCreate_timestamp(getString(cursor, "create_timestamp"));
        bean.setLast_msg_time(getString(cursor, "last_msg_time"));
        bean.setMsg_preview(getString(cursor, "msg_preview"));
        bean.setUnreadCount(getInt(cursor, "unreadCount", 0));
        bean.setValid_rounds(getInt(cursor, "valid_rounds", 0));
        bean.setEncryption_type(getString(cursor, "encryption_type", bean.getEncryption_type()));
        bean.setChat_source(getString(cursor, "chat_source"));
        bean.setPeople_count(getInt(cursor, "people_count", 0));
        bean.setEnd_timestamp(getString(cursor, "end_timestamp", "0"));
        bean.setMsg_user_id(getString(cursor, "msg_user_id"));
        bean.setDismatch(getInt(cursor, "dismatch"));
        bean.setStatus(getStatus(cursor));
        bean.setMember_id(getInt(cursor, "member_id", -1));
        bean.setNick_name(getString(cursor, "nick_name"));
        bean.setSex(getInt(cursor, "sex", -1));
        bean.setAge(getInt(cursor, "age", 0));
        bean.setAvatar_url(getString(cursor, "avatar_url"));
        String iconStatus = getString(cursor, "icon_status");
        bean.setIcon_status(iconStatus == null ? null : __iconStatusConverter.stringToIconStatus(iconStatus));
        return bean;
    }
}
