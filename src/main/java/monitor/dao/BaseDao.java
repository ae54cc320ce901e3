/*
 * Adds batch delete and batch insert over DbProvider's content-provider storage. deleteByIds joins
 * the ids into a comma list, deleteWhere wraps it in an id clause, and positive counts lower
 * cachedCount. insertBatch converts records in chunks of 50 and sends each chunk as one
 * applyBatch, emptying the caller's list as it goes.
 */
package monitor.dao;

import java.util.ArrayList;
import java.util.List;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.text.TextUtils;
import android.util.Log;
import apm.util.ApmUtils;
import app.db.DbProvider;
import app.record.LogRecord;
import app.text.TextJoiner;
import webview.event.ListUtils;
import webview.event.MonitorGlobals;

/**
 * @Description 增加批量操作的接口
 */
public abstract class BaseDao<T extends LogRecord> extends DbProvider<T> implements DbProvider.RowMapper<T> {

    public static final int INSERT_BATCH_SIZE = 50;

    /**
     * Starts at -1; deleteByIds lowers it by each positive delete count.
     */
    public long cachedCount = -1;

    public int retryCount;

    /**
     * 删除指定ID的日志
     *
     * @param ids ID
     * @return 删除日志的条目数
     */
    public synchronized int deleteByIds(List<Long> ids) {
        if (ApmUtils.isListEmpty(ids)) {
            // Returns the same -1 that deleteWhere gives for an empty clause or a failed delete.
            return -1;
        }
        String inCls = ApmUtils.joinCollection(ids, ",");
        final int ret = deleteWhere(inCls);
        if (ret > 0) {
            cachedCount -= ret;
        }
        return ret;
    }

    /**
     * 按条件删除日志
     *
     * @param inCls where后的条件，format为1,2,3...
     *              最终语句为：
     *              DELETE FROM XXX WHERE _id in ( 1,2,3... )
     */
    public synchronized int deleteWhere(String inCls) {
        if (!TextUtils.isEmpty(inCls)) {
            // For example, ids 1,2,3 become "_id in ( 1,2,3 )". No selection args are passed, so
            // the ids go straight into the clause text.
            inCls = "_id in ( " + inCls + " )";
            try {
                return context.getContentResolver().delete(
                        getUri(),
                        inCls,
                        null
                );
            } catch (Exception e) {

            }
        }
        return -1;
    }

    /**
     * 批量插入操作
     * 完成后会将上层list的ref置空
     *
     * @param datas 需要插入的数据
     */
    public synchronized void insertBatch(List<T> datas) {
        if (ApmUtils.isListEmpty(datas)) {
            return;
        }
        final int item_count = datas.size();
        // Ceiling division: 120 items give 119/50+1 = 3 chunks, covering 0–49, 50–99 and 100–119.
        final int batchCount = (item_count - 1) / INSERT_BATCH_SIZE + 1;
        ArrayList<ContentProviderOperation> operations = null;
        ContentValues values = null;
        ArrayList<ContentValues> cache = null;
        T record;
        int start, end;
        int size;
        for (int i = 0; i < batchCount; i++) {
            start = i * INSERT_BATCH_SIZE;
            end = start + INSERT_BATCH_SIZE;
            // Clamps the last chunk: for 120 items at i=2, end 150 becomes 120.
            if (end > item_count) {
                end = item_count;
            }
            size = end - start;
            cache = new ArrayList<>(size);
            for (; start < end; start++) {
                record = datas.get(start);
                try {
                    values = toContentValues(record);
                } catch (Throwable t) {
                    // A failed conversion is reported under a tag built from type and type2, and
                    // that record is skipped.
                    ListUtils.Reporter.instance.report(t, "apm_AbsLogDao_" + record.type + record.type2);
                    values = null;
                }
                if (values == null) {
                    // Each slot is nulled once read, converted or not, so the caller's list drops
                    // every processed record.
                    datas.set(start, null);
                    continue;
                }
                cache.add(values);
                datas.set(start, null);
            }
            int j;
            synchronized (this) {
                if (ApmUtils.isListEmpty(cache)) {
                    continue;
                }
                for (j = 0; j < cache.size(); ) {
                    operations = new ArrayList<>(8);
                    for (int k = 0; k < INSERT_BATCH_SIZE && j < cache.size(); k++, j++) {
                        ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(getUri());
                        builder.withValues(cache.get(j));
                        operations.add(builder.build());
                    }
                    try {
                        // Failures are swallowed, so a failed chunk's records are lost; results
                        // are only logged in debug mode.
                        ContentProviderResult[] ret = MonitorGlobals.appContext.getContentResolver().applyBatch(authority, operations);
                        if (MonitorGlobals.isDebugMode()) {
                            for (final ContentProviderResult aret : ret) {
                                final String string = aret.uri.toString();
                                Log.i("<monitor><store>", TextJoiner.join(new String[]{
                                    "insertBatch ret: ",
                                    string
                                }));
                            }

                        }
                    } catch (Throwable ignored) {
                    }
                }
            }
            cache.clear();
        }
        datas.clear();
    }

}
