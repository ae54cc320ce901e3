package cn.com.elradex.msg.common.database.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

import feature.app.core.msg.common.database.dao.MemberDao;

/** Room data access of the member table of the chat database (its userDao); the interface declares no query yet. */
public final class MemberDaoImpl implements MemberDao {
  private final RoomDatabase __db;

  public MemberDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
