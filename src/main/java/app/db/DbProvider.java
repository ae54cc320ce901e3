package app.db;

import app.monitor.db.VersionDao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.frameworks.core.apm.contentprovider.MonitorContentProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import monitor.store.Listener;
import monitor.store.ListenerRegistry;

import dbconfig.DbConfig2;

import authority.AuthorityConfig;

import webview.event.MonitorGlobals;

public abstract class DbProvider<T> implements Listener {
    public final Context context = MonitorGlobals.getAppContext();
    public final String authority = context.getPackageName() + AuthorityConfig.AUTHORITY_SUFFIX;
    public Uri uri;
    public String countSql;
    /**
     * Turns the current cursor row into one T; queryList calls it once per row.
     */
    public interface RowMapper<T> {
        T mapRow(RowReader reader);
    }

    public static class RowReader {

        public Cursor c;
        public final HashMap<String, Integer> columnCache;

        public RowReader(Cursor cursor, HashMap<String, Integer> columnCache) {
            this.c = cursor;
            this.columnCache = columnCache;
        }

        /**
         * Caches each column's index, including -1 when the lookup throws, so later rows skip the
         * cursor lookup. The cache belongs to the provider and is kept across queries.
         */
        public final int getColumnIndex(String column) {
            Integer integer = columnCache.get(column);
            if (integer == null) {
                try {
                    integer = c.getColumnIndex(column);
                } catch (Throwable t) {
                    integer = -1;
                }
                columnCache.put(column, integer);
            }
            return integer;
        }

        /**
         * Returns -1 when the column is missing or unreadable; getString returns an empty string
         * in the same cases.
         */
        public long getLong(String key) {
            try {
                return c.getLong(getColumnIndex(key));
            } catch (Throwable t) {
                return -1;
            }
        }

        public String getString(String key) {
            try {
                return c.getString(getColumnIndex(key));
            } catch (Throwable t) {
                return "";
            }
        }
    }

    public static void closeCursor(Cursor cursor) {
        try {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        } catch (final Exception e) {

        }
    }

    public final String getCountSql() {
        if (countSql == null) {
            countSql = "SELECT count(*) FROM " + tableName();
        }
        return countSql;
    }

    /**
     * Registration happens in the base constructor, before any subclass field initializers have
     * run.
     */
    public DbProvider() {
        if (shouldRegister()) {
            ListenerRegistry.register(getDbPath(), this);
        }
    }


    /**
     * Returns the row id from the inserted URI, so .../table/42 gives 42. Returns 1 when the last
     * segment is not a number, and -1 when the insert throws or returns no URI.
     */
    public synchronized <I extends T> long  insert2(ContentValues contentValues) {
        try {
            Uri uri = MonitorGlobals.appContext.getContentResolver().insert(getUri(), contentValues);
            if (uri != null) {
                try {
                    return Long.parseLong(uri.getLastPathSegment());
                } catch (Exception e) {
                    return 1L;
                }
            }
        } catch (Exception localException) {
        }
        return -1L;
    }

    public long queryCount(String selection, String[] selectionArgs) {
        Cursor c = null;
        try {
            final Context appContext = MonitorGlobals.appContext;
            final Uri uri = getUri();
            // The selection becomes the whole count statement: type = ? gives SELECT count(*) FROM
            // t where type = ?. It is sent with the sort order string rawQuery.
            if (selection == null) {
                selection = getCountSql();
            } else {
                selection = getCountSql() + " where " + selection;
            }
            // read only, the value is not used here
            int providerValue = MonitorContentProvider.a;
            c = appContext.getContentResolver().query(uri, null, selection, selectionArgs, "rawQuery");
            // Returns -1 when there is no cursor or no row, and also on any exception.
            if (c != null && c.moveToNext()) {
                return c.getLong(0);
            } else {
                return -1;
            }
        } catch (final Exception e) {
            return -1;
        } finally {
            closeCursor(c);
        }
    }


    public List<T> queryList(String selection, String[] selectionArgs, String sortOrder, RowMapper<T> mapper) {
        Cursor c = null;
        try {
            c = context.getContentResolver().query(getUri(), getColumns(), selection, selectionArgs, sortOrder);
            if (c == null || c.getCount() <= 0) {
                return Collections.emptyList();
            }
            // Rows are capped by a LIMIT parsed from sortOrder. For timestamp ASC LIMIT 10 OFFSET
            // 5 it takes the text between LIMIT and OFF, which gives 10. Without OFF it uses
            // everything after LIMIT, and a LIMIT at index 0 is not parsed.
            int limit = Integer.MAX_VALUE;
            if (!TextUtils.isEmpty(sortOrder)) {
                int start = sortOrder.indexOf("LIMIT");
                if (start > 0) {
                    int end = sortOrder.indexOf("OFF");
                    if (end > 0) {
                        limit = Integer.valueOf(sortOrder.substring((start + 5), end).trim());
                    } else {
                        limit = Integer.valueOf(sortOrder.substring((start + 5)).trim());
                    }
                }
            }
            LinkedList<T> list = new LinkedList<T>();
            int count = 0;
            while (c.moveToNext() && count < limit) {
                T t = mapper.mapRow(new RowReader(c, columnCache));
                count++;
                list.add(t);
            }
            return list;
        } catch (Throwable e) {
            // Any failure, including a bad LIMIT number or a mapper exception, yields an empty
            // list instead of partial results.
            return Collections.emptyList();
        } finally {
            closeCursor(c);
        }
    }

    public abstract String[] getColumns();

    public abstract ContentValues toContentValues(T t);

    public abstract String tableName();


    public final HashMap<String, Integer> columnCache = new HashMap<String, Integer>();


    public String getDbPath() {
        return MonitorGlobals.appContext.getDatabasePath(DbConfig2.DB_NAME).getAbsolutePath();
    }

    public Uri getUri() {
        if (uri == null) {
            uri = Uri.parse("content://" + authority + "/" + DbConfig2.DB_NAME + "/" + tableName());
        }
        return uri;
    }

    public boolean shouldRegister() {
        return !(this instanceof VersionDao);
    }

    /**
     * ============================Override Listener====================================
     */
    @Override
    public String getName() {
        return tableName();
    }

    @Override
    public long getTime() {
        // Reports the table's total row count, or -1 on failure.
        return queryCount(null, null);
    }

    @Override
    public void setTime(long time) {
        String[] args = new String[]{String.valueOf(time)};
        try {
            // Deletes every row whose timestamp is at or before the given time; failures are
            // ignored.
            context.getContentResolver().delete(getUri(), "timestamp <=?", args);
        } catch (Exception e) {
        }
    }
}
