package cn.com.elradex.msg.common.database.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

import feature.app.core.msg.common.database.dao.MsgDao;

/** Room data access of the chat database's conversationDao; the interface declares no query yet. */
public final class MsgDaoImpl implements MsgDao {
  private final RoomDatabase __db;

  public MsgDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
