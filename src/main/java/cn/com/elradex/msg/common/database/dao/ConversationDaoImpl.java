package cn.com.elradex.msg.common.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.daltavia.core.common.msg.bean.MsgBean;
import com.daltavia.core.common.msg.bean.MsgBeanImpl;

import java.util.Collections;
import java.util.List;

import app.convert.MsgStatusConverter;
import feature.app.core.msg.common.database.dao.ConversationDao;

/**
 * Room data access for the msg table of the chat database (its msgDao): stores the messages of the
 * open conversation; a row with the same msg_id is replaced.
 */
public final class ConversationDaoImpl implements ConversationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MsgBean> __insertionAdapterOfMsgBean;

  private final MsgStatusConverter __msgStatusConverter = new MsgStatusConverter();

  public ConversationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMsgBean = new EntityInsertionAdapter<MsgBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `msg` (`msg_id`,`conversation_id`,`member_id`,`created_at`,`meta_type`,`sub_type`,`content`,`msg_status`,`encryption_type`,`msg_source`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MsgBean value) {
        bindText(stmt, 1, value.getMsg_id());
        bindText(stmt, 2, value.getConversation_id());
        bindText(stmt, 3, value.getMember_id());
        bindText(stmt, 4, value.getCreated_at());
        bindText(stmt, 5, value.getMeta_type());
        bindText(stmt, 6, value.getSub_type());
        bindText(stmt, 7, value.getContent());
        bindText(stmt, 8, __msgStatusConverter.statusToString(value.getMsg_status()));
        bindText(stmt, 9, value.getEncryption_type());
        bindText(stmt, 10, value.getMsg_source());
      }
    };
  }

  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insertMsg(MsgBean msg) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMsgBean.insert(msg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(MsgBeanImpl msg) {
    ConversationDao.DefaultImpls.insert(this, msg);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
