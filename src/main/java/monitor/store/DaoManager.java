/*
 * Keeps one shared instance, created on first access through Holder, that owns the module's two
 * log DAOs and a VersionDao. daos holds them in creation order, LogRecord first and then
 * ThreadRecord. daosByClass maps each record class to its DAO.
 */
package monitor.store;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.monitor.db.VersionDao;
import app.record.LogRecord;
import app.record.ThreadRecord;
import monitor.dao.BaseDao;
import monitor.dao.LocalMonitorLogDao;
import monitor.dao.LocalThreadRecordDao;

public class DaoManager {

    public List<BaseDao<? extends LogRecord>> daos = new LinkedList<>();

    // cache dao by type
    public Map<Class<?>, BaseDao<? extends LogRecord>> daosByClass = new HashMap<>();

    public VersionDao database = new VersionDao();

    public LocalMonitorLogDao localLogDao;

    public LocalThreadRecordDao monitorLogDao;

    public DaoManager() {
        localLogDao = new LocalMonitorLogDao();
        daos.add(localLogDao);
        daosByClass.put(LogRecord.class, localLogDao);
        monitorLogDao = new LocalThreadRecordDao();
        daos.add(monitorLogDao);
        daosByClass.put(ThreadRecord.class, monitorLogDao);
    }

    public static DaoManager getInstance() {
        return Holder.instance;
    }

    /**
     * Returns the live list, so a caller's changes alter the shared manager.
     */
    public List<BaseDao<? extends LogRecord>> getDaos() {
        return daos;
    }

    /**
     * RecordQueryDao locks on this instance during its queries.
     */
    public VersionDao getDatabase() {
        return database;
    }

    public static class Holder {
        public static final DaoManager instance = new DaoManager();
    }
}
