/*
 * Stores member profile rows in the member table and reads or patches them by the text id column.
 * One insertion adapter writes whole beans with INSERT OR REPLACE, turning icon status into text
 * through an IconStatusConverter and the avatar-open Boolean into 1 or 0. Four shared statements,
 * each built once in the constructor, update the avatar url, the avatar-open flag, the online
 * value, or the url and nick name together for one id. Every write method follows the same order:
 * assert it is not in a suspending transaction, acquire and bind the statement, execute it inside
 * a transaction, then end the transaction and release the statement in finally. The read maps at
 * most one row back and undoes the same conversions.
 */
package app.msg.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydanix.msg.msg_common.msg.bean.MessageMemberBean;

import java.util.List;

import app.convert.IconStatusConverter;

public final class MessageMemberDaoImpl implements MessageMemberDao {
    /**
     * One converter instance serves both directions, object to string on insert and string to
     * object on read, so both sides use the same text form.
     */
    public final IconStatusConverter __converter = new IconStatusConverter();

    public final RoomDatabase __db;

    public final EntityInsertionAdapter<MessageMemberBean> __insertionAdapterOfMessageMemberBean;

    /**
     * Each shared statement compiles its SQL once and is reused; every acquire is paired with a
     * release in a finally block.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateAvatarOpen;

    public final SharedSQLiteStatement __preparedStmtOfUpdateAvatarUrlAndNick;

    public final SharedSQLiteStatement __preparedStmtOfUpdateOnline;

    public MessageMemberDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMessageMemberBean = new EntityInsertionAdapter<MessageMemberBean>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `member` (`id`,`member_id`,`nick_name`,`sex`,`age`,`avatar_url`,`icon_status`,`avatar_open`,`online`,`hall_type`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MessageMemberBean value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                stmt.bindLong(2, value.getMember_id());
                if (value.getNick_name() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getNick_name());
                }
                stmt.bindLong(4, value.getSex());
                stmt.bindLong(5, value.getAge());
                if (value.getAvatar_url() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAvatar_url());
                }
                // Icon status is stored as the converter's string; if the converter returns null,
                // position 7 is bound as NULL.
                String mIconStatus = MessageMemberDaoImpl.getConverter(MessageMemberDaoImpl.this).iconStatusToString(value.getIcon_status());
                if (mIconStatus == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, mIconStatus);
                }
                Boolean mAvatarOpen = value.getAvatar_open();
                // The Boolean is tri-state: null stays NULL, true becomes 1 and false becomes 0,
                // so Boolean.FALSE binds 0 at position 8.
                Integer valueOf = mAvatarOpen == null ? null : mAvatarOpen ? 1 : 0;
                if (valueOf == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, valueOf.intValue());
                }
                // Online, like member_id, sex and age, is bound without a null branch, unlike the
                // nullable columns around it.
                stmt.bindLong(9, value.getOnline());
                // hall_type is a nullable Integer; null becomes NULL at position 10, and any other
                // value is bound as a long.
                if (value.getHall_type() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getHall_type().intValue());
                }
            }
        };
        // The field is declared below the constructor, but Java allows assigning it here; the
        // order of declarations does not affect this assignment.
        this.__preparedStmtOfUpdateAvatarUrl = new SharedSQLiteStatement(__db) {

            @Override
            public String createQuery() {
                return "update member set avatar_url = ? where id=?";
            }
        };
        this.__preparedStmtOfUpdateAvatarOpen = new SharedSQLiteStatement(__db) {

            @Override
            public String createQuery() {
                return "update member set avatar_open = ? where id=?";
            }
        };
        this.__preparedStmtOfUpdateOnline = new SharedSQLiteStatement(__db) {

            @Override
            public String createQuery() {
                return "update member set online = ? where id=?";
            }
        };
        this.__preparedStmtOfUpdateAvatarUrlAndNick = new SharedSQLiteStatement(__db) {

            @Override
            public String createQuery() {
                return "update member set avatar_url = ?, nick_name = ? where id=?";
            }
        };
    }

    public final SharedSQLiteStatement __preparedStmtOfUpdateAvatarUrl;

    // Gives the insertion adapter access to the icon status converter.
    public static IconStatusConverter getConverter(MessageMemberDaoImpl dao) {
        return dao.__converter;
    }

    @Override
    public void insertAll(List<MessageMemberBean> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // insert(list) binds and runs the same statement once for each bean inside this one
            // transaction, so a failure on any bean rolls back the whole batch.
            this.__insertionAdapterOfMessageMemberBean.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Sets avatar_url to str2 and nick_name to str3 on the row whose id is str; an id with no row
     * updates nothing and raises no error.
     */
    @Override // app.msg.dao.MessageMemberDao
    public void deleteByIds(String str, String str2, String str3) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateAvatarUrlAndNick.acquire();
        // Binding follows the SQL placeholders rather than the parameter order: str2 goes to 1,
        // str3 to 2, and the id str to 3.
        if (str2 == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str2);
        }
        if (str3 == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str3);
        }
        if (str == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, str);
        }
        // The transaction starts only after binding; if executeUpdateDelete throws, endTransaction
        // rolls back, and the statement is still released.
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Releasing returns the compiled statement so the next call can reuse it.
            this.__preparedStmtOfUpdateAvatarUrlAndNick.release(acquire);
        }
    }

    /**
     * Writes i into the online column of the row whose id is str; i goes to position 1 and the id
     * to position 2.
     */
    @Override // app.msg.dao.MessageMemberDao
    public void updateState(String str, int i) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateOnline.acquire();
        acquire.bindLong(1, i);
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateOnline.release(acquire);
        }
    }

    /**
     * Matches on the id column, not member_id, and returns null when no row matches or when str is
     * null.
     */
    @Override // app.msg.dao.MessageMemberDao
    public MessageMemberBean getByMemberId(String str) {
        Boolean bool;
        // num starts as null so hall_type stays null when that column holds NULL.
        Integer num = null;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM member WHERE id = ?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "member_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "nick_name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "sex");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "age");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "avatar_url");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "icon_status");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "avatar_open");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "online");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "hall_type");
            MessageMemberBean messageMemberBean = null;
            if (query.moveToFirst()) {
                MessageMemberBean messageMemberBean2 = new MessageMemberBean();
                messageMemberBean2.setId(query.getString(columnIndexOrThrow));
                messageMemberBean2.setMember_id(query.getInt(columnIndexOrThrow2));
                messageMemberBean2.setNick_name(query.getString(columnIndexOrThrow3));
                messageMemberBean2.setSex(query.getInt(columnIndexOrThrow4));
                messageMemberBean2.setAge(query.getInt(columnIndexOrThrow5));
                messageMemberBean2.setAvatar_url(query.getString(columnIndexOrThrow6));
                // The converter turns the stored string back into the icon status object written
                // by the insert adapter.
                messageMemberBean2.setIcon_status(this.__converter.stringToIconStatus(query.getString(columnIndexOrThrow7)));
                // For example, a stored 1 reads as true, 0 as false and NULL as null, so the
                // tri-state value survives a round trip; any nonzero number reads as true.
                Integer valueOf = query.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow8));
                if (valueOf == null) {
                    bool = null;
                } else {
                    bool = valueOf.intValue() != 0;
                }
                messageMemberBean2.setAvatar_open(bool);
                messageMemberBean2.setOnline(query.getInt(columnIndexOrThrow9));
                if (!query.isNull(columnIndexOrThrow10)) {
                    num = Integer.valueOf(query.getInt(columnIndexOrThrow10));
                }
                messageMemberBean2.setHall_type(num);
                messageMemberBean = messageMemberBean2;
            }
            return messageMemberBean;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Sets avatar_open to str2, bound as text at position 1, on the row whose id is str at
     * position 2.
     */
    @Override // app.msg.dao.MessageMemberDao
    public void updateByMsgId(String str, String str2) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateAvatarOpen.acquire();
        if (str2 == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str2);
        }
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateAvatarOpen.release(acquire);
        }
    }

    /**
     * Changes only avatar_url and leaves nick_name as it is.
     */
    @Override // app.msg.dao.MessageMemberDao
    public void updateAvatar(String str, String str2) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateAvatarUrl.acquire();
        // Bind positions follow the SQL: the url (str2) is 1 and the member id (str) is 2.
        if (str2 == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str2);
        }
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateAvatarUrl.release(acquire);
        }
    }
}
