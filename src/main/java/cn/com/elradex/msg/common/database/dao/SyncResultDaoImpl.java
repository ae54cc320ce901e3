package cn.com.elradex.msg.common.database.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

import feature.app.core.msg.common.database.dao.SyncResultDao;

/** Room data access of the sync_result table of the chat database (its syncDao); the interface declares no query yet. */
public final class SyncResultDaoImpl implements SyncResultDao {
  private final RoomDatabase __db;

  public SyncResultDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
